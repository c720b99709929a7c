package com.bumptech.glide.manager;

/**
 * A listener with two callbacks that OpenIdProvider answers by doing nothing.
 */
public interface l {
    void h();

    void b();
}
