package com.lxj.xpopup.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;

/** Stand-in for XPopup's photoview PhotoView (not served by Maven Central): an ImageView that can be pinch-zoomed. */
public class PhotoView extends ImageView {
    public final PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        super(context);
        attacher = new PhotoViewAttacher(this);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        attacher.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return attacher.onTouch(event) | super.onTouchEvent(event);
    }
}
