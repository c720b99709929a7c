package app.handlers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zz.studyroom.activity.LiveWallpaperSettingActivity;

/**
 * Ticks once a second while LiveWallpaperSettingActivity is open, so its three countdown previews
 * (number, ring, four circles) count the seconds down; the activity clears the queue in onDestroy.
 */
public final class WallpaperHandler extends Handler {
    public final LiveWallpaperSettingActivity activity;

    public WallpaperHandler(LiveWallpaperSettingActivity activity, Context context) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.updateNumberCountdown();
        activity.updateRingCountdown();
        activity.updateFourCircleCountdown();
        sendEmptyMessageDelayed(0, 1000);
    }
}
