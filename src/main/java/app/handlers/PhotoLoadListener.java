/*
 * Image-load listener for a PhotoDraweeView: when the final image arrives it passes the image's
 * width and height to the view, and on failure it shows a short toast on the activity.
 */
package app.handlers;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import com.zz.studyroom.activity.PhotoViewActivity;
import com.zz.studyroom.utils.StudyRoomHelper;

import me.relex.photodraweeview.PhotoDraweeView;

public final class PhotoLoadListener extends BaseControllerListener<ImageInfo> {
    public final PhotoViewActivity activity;
    public final PhotoDraweeView photoView;

    public PhotoLoadListener(PhotoViewActivity activity, PhotoDraweeView photoView) {
        this.activity = activity;
        this.photoView = photoView;
    }

    @Override
    public final void onFinalImageSet(String str, ImageInfo imageSize, Animatable animatable) {
        // No update happens when the info is null, so the view is left as it was.
        if (imageSize != null) {
            this.photoView.update(imageSize.getWidth(), imageSize.getHeight());
        }
    }

    @Override
    public final void onFailure(String str, Throwable th) {
        StudyRoomHelper.showShortToast(this.activity, "图片加载失败");
    }
}
