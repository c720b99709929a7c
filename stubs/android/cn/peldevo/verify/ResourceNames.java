package cn.peldevo.verify;

/** Stand-in for the one-tap login SDK's resource-name prefix (MobTech SecVerify renamed under cn.peldevo, not served). */
public final class ResourceNames {
    private ResourceNames() {
    }

    /** Prefix of the SDK's resource names. */
    public static String getPrefix() {
        return "sec_verify";
    }

    /** The same prefix, under the name the SDK's pages use. */
    public static String a() {
        return getPrefix();
    }
}
