/*
 * Gives uCrop a Glide-backed image loader; only the String overload loads anything, with the
 * request tied to the given context.
 */
package app.handlers;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yalantis.ucrop.UCropImageEngine;

public final class GlideImageLoader implements UCropImageEngine {
    @Override
    public final void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Empty body: the callback is never invoked, so a caller waiting on it gets no result.
     */
    @Override
    public final void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener call) {
    }
}
