package com.mob;

/** Stand-in for MobTech MobSDK (not on Maven Central): records the user's privacy-policy consent. */
public final class MobSDK {
    private static boolean policyGranted;

    private MobSDK() {
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    public static boolean isPolicyGranted() {
        return policyGranted;
    }
}
