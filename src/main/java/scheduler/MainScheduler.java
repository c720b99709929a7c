package scheduler;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程调度器
 */
public abstract class MainScheduler {

    /**
     * 主线程调度器
     */
    public static final HandlerScheduler mainScheduler =
        new HandlerScheduler(new Handler(Looper.getMainLooper()));
}
