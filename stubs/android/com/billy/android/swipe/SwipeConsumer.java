package com.billy.android.swipe;

/** Stand-in for SmartSwipe's SwipeConsumer (com.billy.android:smart-swipe, not served by Maven Central): what a swipe on the wrapper does. */
public abstract class SwipeConsumer {
    public static final int DIRECTION_LEFT = 1;

    protected SmartSwipeWrapper wrapper;
    protected float relativeMoveFactor = 0.5f;
    protected int enabledDirections;

    public SwipeConsumer setRelativeMoveFactor(float factor) {
        relativeMoveFactor = Math.max(0f, Math.min(factor, 1f));
        return this;
    }

    public SwipeConsumer enableDirection(int direction) {
        enabledDirections |= direction;
        return this;
    }

    public boolean isDirectionEnabled(int direction) {
        return (enabledDirections & direction) != 0;
    }

    /** The finger moved dx from where the drag began; the content follows. */
    protected abstract void onDrag(float dx);

    /** The finger was lifted after moving dx. */
    protected abstract void onRelease(float dx);
}
