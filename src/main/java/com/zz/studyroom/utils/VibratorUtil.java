/*
 * Vibrates the device through the system Vibrator service, held by a lazily created process-wide
 * instance. Both methods play a fixed off/on pattern once.
 */
package com.zz.studyroom.utils;

import android.content.Context;
import android.os.Vibrator;

public class VibratorUtil {

    public static VibratorUtil instance;
    public final Vibrator vibrator;

    public VibratorUtil(Context context) {
        vibrator= (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Only the first caller's context is used.
     */
    public static VibratorUtil getInstance(Context context) {
        if (VibratorUtil.instance == null) {
            synchronized (VibratorUtil.class) {
                if (VibratorUtil.instance == null) {
                    VibratorUtil.instance = new VibratorUtil(context);
                }
            }
        }
        return VibratorUtil.instance;
    }

    public final void vibrateSimple() {
        // Pattern alternates wait and vibrate in milliseconds, starting with a wait: 100 off, 1000
        // on, 500 off, 1000 on, 2600 in all; repeat index -1 plays it once.
        final long[] pattern={100,1000,500,1000};
        vibrator.vibrate(pattern, -1);
    }

    public final void vibratePattern() {
        // Does nothing when getSystemService returned null.
        if(vibrator!=null){
            // Six pairs: 6400 ms off and 6000 ms on, 12.4 seconds in all.
            final long[] pattern={
                    100,1000,
                    500,1000,
                    1600,1000,
                    2100,1000,
                    500,1000,
                    1600,1000
            };
            vibrator.vibrate(pattern, -1);
        }
    }

}
