package com.github.mikephil.charting.animation;

/** Stand-in for MPAndroidChart's Easing (not served by Maven Central). */
public final class Easing {
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction Linear = input -> input;
    public static final EasingFunction EaseInOutQuad = input -> input < 0.5f ? 2 * input * input : 1 - (float) Math.pow(-2 * input + 2, 2) / 2;

    private Easing() {
    }
}
