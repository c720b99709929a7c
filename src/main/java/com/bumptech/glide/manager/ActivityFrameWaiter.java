package com.bumptech.glide.manager;

import androidx.fragment.app.FragmentActivity;

/**
 * Told of the activity a request manager is created for; ConsumerAdapter does nothing with it.
 */
public interface ActivityFrameWaiter {
    void registerSelf(FragmentActivity activity);
}
