/*
 * Saves a seek bar's progress to one of three widget preferences, then asks the WidgetListFragment
 * to redraw the matching style. The mode given at construction picks both the preference key and
 * the refresh method. The preference write always happens before the refresh call.
 */
package com.zz.studyroom.fragment;

import android.widget.SeekBar;

import com.zz.studyroom.utils.StudyRoomHelper;

public final class DisplaySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    // 0 font scale, 1 header alpha, anything else content alpha
    public final int mode;
    public final WidgetListFragment target;

    public DisplaySeekBarListener(WidgetListFragment target, int i) {
        this.mode = i;
        this.target = target;
    }

    private void startTrackingFontScale(SeekBar seekBar) {
    }

    private void stopTrackingFontScale(SeekBar seekBar) {
    }

    private void startTrackingHeaderAlpha(SeekBar seekBar) {
    }

    private void stopTrackingHeaderAlpha(SeekBar seekBar) {
    }

    private void startTrackingContentAlpha(SeekBar seekBar) {
    }

    private void stopTrackingContentAlpha(SeekBar seekBar) {
    }

    /**
     * The third argument, which tells whether the user moved the bar, is ignored, so progress set
     * from code is saved too. The raw progress is stored unscaled: progress 40 saves 40.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean z) {
        switch (mode) {
            case 0:
                StudyRoomHelper.savePref("WIDGET_MATTER_FONT_SCALE", progress);
                target.refreshFontScale();
                return;
            case 1:
                StudyRoomHelper.savePref("WIDGET_MATTER_HEADER_ALPHA", progress);
                target.refreshHeaderStyle();
                return;
            default:
                StudyRoomHelper.savePref("WIDGET_MATTER_CONTENT_ALPHA", progress);
                target.refreshContentStyle();
        }
    }


    /**
     * Touch start and stop change no preference and refresh nothing; only progress changes have an
     * effect.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int i = mode;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int i = mode;
    }
}
