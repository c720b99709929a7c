/*
 * Loads a saved wallpaper bitmap once in onCreate and keeps it in originalWallpaper for preview.
 * Clicks are then handled in onClick: the back icon closes the screen, and the set button writes
 * the kept bitmap to the system as both home and lock wallpaper.
 */
package com.zz.studyroom.activity;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.snatik.storage.Storage;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.utils.StudyRoomHelper;

import app.util.WallpaperUtils;

/**
 * Shows the wallpaper the phone had before the weekly wallpaper was first set (saved by
 * WallpaperWeekFragment as wallpaper/originalPhoto.png) and puts it back as home and lock
 * wallpaper.
 */
public class WallpaperOriginalActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Null when no saved wallpaper could be loaded. The set button then does nothing.
     */
    public Bitmap originalWallpaper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_wallpaper_original);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_set_original_wallpaper).setOnClickListener(this);
        // Loaded once here and reused by the set button, so the file is not read again on each
        // click.
        originalWallpaper = WallpaperUtils.loadOriginalWallpaperBitmap(this, new Storage(this));
        if (originalWallpaper == null) {
            StudyRoomHelper.showShortToast(this, "未找到原壁纸");
        } else {
            ((ImageView) findViewById(R.id.iv_wallpaper)).setImageBitmap(originalWallpaper);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_set_original_wallpaper && originalWallpaper != null) {
            try {
                // A null crop hint applies the whole bitmap, and the flags set the home and lock
                // screens together in a single call.
                WallpaperManager.getInstance(this).setBitmap(originalWallpaper, null, true,
                        WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
                StudyRoomHelper.showShortToast(this, "已恢复原壁纸");
            } catch (Exception e) {
                e.printStackTrace();
                StudyRoomHelper.showShortToast(this, "恢复失败");
            }
        }
    }
}
