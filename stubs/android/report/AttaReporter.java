package report;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the QQ Open SDK's Atta reporter (not served). Nothing is sent: a report is only recorded
 * (in pendingReports until the app fields are known, then in reportQueue).
 */
public final class AttaReporter {
    private static AttaReporter instance;
    public String appId, appName, appVersion, packageName, qqInstalled, qqVersion, openId;
    public final List<Object> pendingReports = new ArrayList<>();
    public final List<Object> reportQueue = new ArrayList<>();

    public static synchronized AttaReporter getInstance() {
        if (instance == null) {
            instance = new AttaReporter();
        }
        return instance;
    }

    public synchronized void report(String event, String value, String appIdValue) {
        ReportItem item = new ReportItem();
        item.params.put("attaid", event);
        item.params.put("data", value);
        item.params.put("appid", appIdValue);
        item.params.put("time", String.valueOf(System.currentTimeMillis()));
        (appId == null ? pendingReports : reportQueue).add(item);
    }
}
