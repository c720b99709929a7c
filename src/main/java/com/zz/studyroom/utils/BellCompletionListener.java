package com.zz.studyroom.utils;

import android.media.MediaPlayer;

/**
 * BellUtil's completion listener: kind 0 is set while the sound is prepared, kind 1 once it
 * plays. A finished bell leaves the shared player as it is; the next playBell resets it.
 */
public final class BellCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;

    public BellCompletionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
    }
}
