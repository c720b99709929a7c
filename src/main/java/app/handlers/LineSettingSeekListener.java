/*
 * One listener class serves two seek bars of the widget line settings screen, selected by mode: 0
 * drives background alpha and any other value drives text size. During a drag, each progress
 * change writes the value into an activity field, updates its label and repaints the preview at
 * once. The value is saved through putSettingValue under the activity's key only when the touch
 * ends. Because those activity fields are shared state, onStopTrackingTouch saves whatever
 * onProgressChanged stored last.
 */
package app.handlers;

import android.util.TypedValue;
import android.widget.SeekBar;

import com.zz.studyroom.activity.WidgetLineSettingActivity;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

public final class LineSettingSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final WidgetLineSettingActivity activity;

    public LineSettingSeekListener(WidgetLineSettingActivity widgetLineSettingActivity, int i) {
        this.mode = i;
        this.activity = widgetLineSettingActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Any mode other than 0 falls through to the text-size branch.
        switch (this.mode) {
            case 0:
                WidgetLineSettingActivity widgetLineSettingActivity = this.activity;
                widgetLineSettingActivity.bgAlphaValue = i;
                TextHelper.setTextWithPrefix(widgetLineSettingActivity.bgAlphaValue, widgetLineSettingActivity.bgAlphaText, "");
                // Repaints the preview with the new alpha and the activity's current bgColor, so
                // the chosen colour is kept while the alpha changes.
                widgetLineSettingActivity.applyBackground(widgetLineSettingActivity.bgAlphaValue, widgetLineSettingActivity.bgColor);
                return;
            default:
                WidgetLineSettingActivity widgetLineSettingActivity2 = this.activity;
                // Text size is progress plus 16, so progress 0 gives 16 and progress 8 gives 24.
                TextHelper.appendAndSetText(new StringBuilder(), widgetLineSettingActivity2.textSizeValue = i + 16, "", widgetLineSettingActivity2.textSizeText);
                // The size is applied in sp units, so the preview also follows the user's system
                // font scale.
                widgetLineSettingActivity2.previewText.setTextSize(TypedValue.COMPLEX_UNIT_SP, widgetLineSettingActivity2.textSizeValue);
                return;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        int i = this.mode;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
                WidgetLineSettingActivity widgetLineSettingActivity = this.activity;
                // Saving only on release means one settings write per drag instead of one per
                // progress step.
                StudyRoomHelper.putSettingValue(widgetLineSettingActivity.bgAlphaKey, widgetLineSettingActivity.bgAlphaValue);
                return;
            default:
                WidgetLineSettingActivity widgetLineSettingActivity2 = this.activity;
                StudyRoomHelper.putSettingValue(widgetLineSettingActivity2.textSizeKey, widgetLineSettingActivity2.textSizeValue);
                return;
        }
    }
}
