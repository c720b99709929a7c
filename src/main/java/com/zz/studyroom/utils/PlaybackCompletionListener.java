/*
 * Completion listener for MediaPlayer: mode 0 seeks back to position 0 when playback ends, and any
 * other mode stops the player.
 */
package com.zz.studyroom.utils;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;

    public PlaybackCompletionListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.mode) {
            case 0:
                mediaPlayer.seekTo(0);
                return;
            default:
                mediaPlayer.stop();
                return;
        }
    }
}
