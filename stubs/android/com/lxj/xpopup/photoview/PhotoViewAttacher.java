package com.lxj.xpopup.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** Stand-in for XPopup's photoview PhotoViewAttacher (not served by Maven Central): pinch zoom (1x to 3x) through the image matrix. */
public class PhotoViewAttacher {
    public final ImageView imageView;
    public final Matrix suppMatrix = new Matrix();
    OnMatrixChangedListener listener;
    private final ScaleGestureDetector detector;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        // This stub handles only pinch gestures; the library's PhotoView also drags a zoomed image
        // and zooms on a double tap.
        detector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float[] values = new float[9];
                suppMatrix.getValues(values);
                float factor = Math.max(1f, Math.min(values[Matrix.MSCALE_X] * d.getScaleFactor(), 3f)) / values[Matrix.MSCALE_X];
                suppMatrix.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    boolean onTouch(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    /** Shows the drawable through suppMatrix and tells the listener where it now lies. */
    public void applyMatrix() {
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(suppMatrix);
        if (listener != null && imageView.getDrawable() != null) {
            RectF rect = new RectF(0, 0, imageView.getDrawable().getIntrinsicWidth(), imageView.getDrawable().getIntrinsicHeight());
            suppMatrix.mapRect(rect);
            listener.onMatrixChanged(rect);
        }
    }
}
