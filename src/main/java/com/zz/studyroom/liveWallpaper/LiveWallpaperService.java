/*
 * Supplies the system wallpaper framework with a new LiveWallpaperEngine, bound to this service,
 * for each engine request.
 */
package com.zz.studyroom.liveWallpaper;

import android.service.wallpaper.WallpaperService;

import wallpaper.LiveWallpaperEngine;

public class LiveWallpaperService extends WallpaperService {

    @Override
    public final Engine onCreateEngine() {
        return new LiveWallpaperEngine(LiveWallpaperService.this);
    }
}
