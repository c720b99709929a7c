package com.lxj.xpopup.photoview;

import android.graphics.RectF;

/** Stand-in for XPopup's photoview OnMatrixChangedListener (not served by Maven Central). */
public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
