/*
 * Gesture listener that claims every single tap-up, so the GestureDetector using it reports each
 * tap as handled.
 */
package com.zz.studyroom.fragment;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SingleTapConsumeListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return true; // Consume single tap events
    }
}
