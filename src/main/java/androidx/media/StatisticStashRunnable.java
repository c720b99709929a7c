/*
 * Holds a context, a payment statistics reporter and two strings; run saves a statistic built from
 * the reporter's logger and why, with details, and catches every Throwable.
 */
package androidx.media;

import android.content.Context;
import app.report.PayStatisticsContext;

/** Stashes one payment's collected statistics in the background (CommonUtils.stashStatistic). */
public final class StatisticStashRunnable implements Runnable {
    public final Object context;
    private final PayStatisticsContext reporter;
    private final String why;
    private final String details;

    public StatisticStashRunnable(Context context, PayStatisticsContext app, String why, String details) {
        this.context = context;
        this.reporter = app;
        this.why = why;
        this.details = details;
    }

    @Override
    public void run() {
        // A failure, including a failed cast of context, goes to g.a and never escapes run.
        try {
            app.util.PayStatisticStore.saveStatistic((Context) context, reporter.logger.d(why), details);
        } catch (Throwable e) {
            com.alipay.sdk.m.y.g.a(e);
        }
    }
}
