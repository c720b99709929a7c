/*
 * Implements the picture picker's image loading by handing each request to Glide with the caller's
 * context. Each call starts its own Glide request, and the engine keeps nothing between calls.
 */
package handlers;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Kind 5: the picture helper's shared instance (GridImgUtil.pool), the image engine every
 * PictureSelector call of the app is given; it loads the picker's pictures with Glide.
 */
public final class GlideImageEngine implements ImageEngine {
    public final int kind;

    public GlideImageEngine(int kind) {
        this.kind = kind;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        // Passing maxWidth and maxHeight as the override fixes the decoded size, so large sources
        // are downsampled before they are shown.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        // Album covers are decoded as bitmaps and center-cropped to 180x180 px. Grid thumbnails
        // are 200x200.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        // Pausing and resuming act on every request Glide tracks for that context, not only those
        // started by this engine.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
