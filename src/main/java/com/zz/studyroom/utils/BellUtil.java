/*
 * Plays a raw sound resource through one shared MediaPlayer, held by a lazily created process-wide
 * instance. Each playBell call resets the player, picks the music or ring stream from the
 * LOCK_FINISHED_BELL_TYPE setting, loads the resource by file descriptor, prepares it
 * synchronously and starts it.
 */
package com.zz.studyroom.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * @noinspection unused
 */
public class BellUtil {

    public static BellUtil instance;
    public final Context context;
    public final MediaPlayer player;

    public BellUtil(Context context) {
        this.context = context;
        AudioManager audioManager= (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        player=new MediaPlayer();
    }

    /**
     * Double-checked creation: only the first caller's context is kept, and later contexts are
     * ignored.
     */
    public static BellUtil getInstance(Context context) {
        if (BellUtil.instance == null) {
            synchronized (BellUtil.class) {
                if (BellUtil.instance == null) {
                    BellUtil.instance = new BellUtil(context);
                }
            }
        }
        return BellUtil.instance;
    }

    public final void playBell(int id) {
        MediaPlayer mediaPlayer=this.player;
        // Returning the player to idle lets a new data source be set even when an earlier bell was
        // loaded.
        mediaPlayer.reset();

        String audioType = AppUtils.getStringSetting("LOCK_FINISHED_BELL_TYPE","MUSIC");

        // Any setting value other than "MUSIC" selects the ring stream.
        mediaPlayer.setAudioStreamType(audioType.equals("MUSIC") ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_RING);

        mediaPlayer.setOnCompletionListener(new BellCompletionListener(0));
        try {
            Resources res = context.getResources();
            AssetFileDescriptor afd;
            // The descriptor covers the resource's slice of the package, so its offset and length
            // go to setDataSource to read just that slice.
            afd = res.openRawResourceFd(id);
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),afd.getLength());
            afd.close();
            mediaPlayer.setVolume(1.0f, 1.0f);
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mediaPlayer != null) {
            // Replaces the listener set before loading with one built with 1, just before
            // playback.
            mediaPlayer.setOnCompletionListener(new BellCompletionListener(1));
            mediaPlayer.start();
        }
    }

}
