/*
 * Joins Glide's Target with LifecycleListener, so one object receives both load callbacks and
 * start, stop and destroy events. It declares the load, size and request methods that SizedTarget
 * and BaseTarget implement.
 */
package app.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

import com.bumptech.glide.request.transition.Transition;

public interface Target<R> extends LifecycleListener, com.bumptech.glide.request.target.Target<R>
{
    Request getRequest();

    void getSize(SizeReadyCallback cb);

    void onLoadCleared(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onLoadStarted(Drawable placeholder);

    void onResourceReady(R resource, Transition<? super R> transition);

    void removeCallback(SizeReadyCallback cb);

    void setRequest(Request request);
}
