package app.report;

/** One Alipay payment's statistics context: the SDK's record that CommonUtils logs events into. */
public final class PayStatisticsContext {
    public com.alipay.sdk.m.m.b logger;
}
