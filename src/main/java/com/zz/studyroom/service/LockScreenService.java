/*
 * onStartCommand builds an opaque black full-screen window with centred white text and adds it
 * through the WindowManager, and onDestroy takes it down again. The long-press listener links the
 * two: it only calls stopSelf, and the system then runs onDestroy.
 */
package com.zz.studyroom.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Legacy full-screen lock of LockScreenActivity: covers the whole screen with an overlay window
 * (one per service; repeated starts keep it). A long press on it takes it away and ends the service.
 */
public class LockScreenService extends Service {
    public WindowManager windowManager;
    public TextView lockView;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // lockView doubles as the built-once flag, so a later start finds it set and only returns.
        if (lockView == null) {
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            lockView = new TextView(this);
            lockView.setText("锁屏中\n\n长按解锁");
            lockView.setTextColor(Color.WHITE);
            lockView.setGravity(Gravity.CENTER);
            lockView.setBackgroundColor(Color.BLACK);
            lockView.setOnLongClickListener(v -> {
                stopSelf();
                return true;
            });
            // TYPE_APPLICATION_OVERLAY is used from Android 8 on and TYPE_SYSTEM_ALERT before.
            // Neither FLAG_NOT_FOCUSABLE nor FLAG_NOT_TOUCHABLE is set, so the window takes the
            // touches that reach it, which the long press needs.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.OPAQUE);
            windowManager.addView(lockView, params);
        }
        // With START_NOT_STICKY the service is not recreated after its process is killed, so the
        // overlay is not rebuilt on its own.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // isAttachedToWindow guards removeView, which throws IllegalArgumentException for a view
        // the window manager does not hold.
        if (lockView != null && lockView.isAttachedToWindow()) {
            windowManager.removeView(lockView);
        }
        super.onDestroy();
    }
}
