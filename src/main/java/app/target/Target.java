package app.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;

import request.Request;
import request.SizeReadyCallback;

import transition.Transition;

/**
 * Extending LifecycleListener means implementations also get start, stop and destroy events.
 */
public interface Target extends LifecycleListener
{
    Request getRequest();

    /**
     * The size is delivered through the callback, not as a return value.
     */
    void getSize(SizeReadyCallback cb);

    void onLoadCleared(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onLoadStarted(Drawable placeholder);

    void onResourceReady(Object resource, Transition transition);

    void removeCallback(SizeReadyCallback cb);

    void setRequest(Request request);
}
