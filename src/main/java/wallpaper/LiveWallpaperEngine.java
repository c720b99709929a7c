package wallpaper;

import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.zz.studyroom.liveWallpaper.LiveWallpaperService;
import com.zz.studyroom.liveWallpaper.LiveWallpaperView;

/**
 * Engine of the countdown live wallpaper: while visible it renders LiveWallpaperView's frame (the
 * countdowns over the base photo) once a second and draws it on the wallpaper surface.
 */
public final class LiveWallpaperEngine extends WallpaperService.Engine implements Runnable {
    public final LiveWallpaperService service;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LiveWallpaperView wallpaperView;

    public LiveWallpaperEngine(LiveWallpaperService service) {
        service.super();
        this.service = service;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        handler.removeCallbacks(this);
        if (visible) {
            // A new view reads the settings saved since the wallpaper was last shown.
            wallpaperView = new LiveWallpaperView(service);
            handler.post(this);
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        super.onSurfaceDestroyed(holder);
        handler.removeCallbacks(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        wallpaperView.updateCachedFrame();
        wallpaperView.drawCachedFrame(getSurfaceHolder());
        handler.postDelayed(this, 1000);
    }
}
