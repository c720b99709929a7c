package cn.peldevo;

/** Stand-in for the one-tap login SDK's core (renamed MobTech MobSDK under cn.peldevo, not served): records the privacy-policy consent. */
public final class FlySDK {
    private static boolean policyGranted;

    private FlySDK() {
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    public static boolean isPolicyGranted() {
        return policyGranted;
    }
}
