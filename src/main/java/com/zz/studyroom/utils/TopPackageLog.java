/*
 * Keeps an in-memory text log of the foreground app seen during a timer session. start clears the
 * log and arms recording only when the TOP_PACKAGE_LOG_ENABLE setting is on. Each log call then
 * prepends one entry with time, event type, whitelist label, timer mode, elapsed seconds, package
 * and activity. dumpLog joins the entries newest first. The synchronized methods share the class
 * lock.
 */
package com.zz.studyroom.utils;

import com.google.gson.Gson;
import com.zz.studyroom.bean.CurrentTopPkg;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public abstract class TopPackageLog {
    public static final ArrayList logEntries = new ArrayList();
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    public static int timerMode = 0; // 0=倒计时  1=正计时
    public static int elapsedSeconds = 0;
    public static boolean recording = false;


    public static synchronized void log(CurrentTopPkg currentTopPkg, String type) {
        // Nothing is added unless the setting is on, a session has started and the package name is
        // non-blank; the blank check also keeps a null name away from describeWhiteListStatus.
        if (!isEnabled()) return;
        if (!recording) return;
        if (StudyRoomHelper.isNullOrBlankText(currentTopPkg.getPkgName())) return;
        String mode = timerMode == 0 ? "\u5012\u8ba1\u65f6" : "\u6b63\u8ba1\u65f6";
        String actClassName = currentTopPkg.getActClassName();
        String actClassNameDisplay = StudyRoomHelper.isNullOrBlankText(actClassName) ? "" : actClassName;
        String whiteListStatus = describeWhiteListStatus(currentTopPkg);
        String entry = timeFormat.format(new Date()) + "  " +
                type + "\n" +
                whiteListStatus + "  " +
                mode + elapsedSeconds + "秒" +
                "  topPackageName=" + currentTopPkg.getPkgName() +
                "  actClassName=" + actClassNameDisplay;
        // Entries are kept newest first and capped at 100, so the 101st entry pushes the oldest
        // one off the tail.
        logEntries.add(0, entry);
        if (logEntries.size() > 100) {
            logEntries.remove(logEntries.size() - 1);
        }
    }

    public static String describeWhiteListStatus(CurrentTopPkg currentTopPkg) {
        String pkgName = currentTopPkg.getPkgName();
        // pkgName must be non-null, because this call runs outside the try. The app's own package
        // gets its own label before the whitelist is read.
        if (pkgName.equalsIgnoreCase("com.zz.studyroom")) {
            return "自己App";
        }
        try {
            String json = StudyRoomHelper.getStringSetting("WHITE_LIST_APP_LIST", "");
            if (!StudyRoomHelper.isNullOrBlankText(json)) {
                ArrayList<String> list = new Gson().fromJson(json, new TopPackageLogUtil$1().getType());
                if (list != null) {
                    String lowerCase = pkgName.toLowerCase();
                    Iterator<String> it = list.iterator();
                    while (it.hasNext()) {
                        String rule = it.next();
                        // Matching is a case-insensitive substring test, so the rule "Maps"
                        // matches com.example.maps.lite. Blank rules are skipped.
                        if (!StudyRoomHelper.isNullOrBlankText(rule) && lowerCase.contains(rule.toLowerCase())) {
                            return "白名单";
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "名单之外";
    }

    public static synchronized String dumpLog() {
        StringBuilder sb = new StringBuilder();
        Iterator<String> it = logEntries.iterator();
        while (it.hasNext()) {
            String s = it.next();
            sb.append(s);
            sb.append("\n\n");
        }
        // trim removes the trailing blank-line separator, and an empty log yields an empty string.
        return sb.toString().trim();
    }

    public static synchronized boolean isEnabled() {
        return StudyRoomHelper.getBooleanSetting("TOP_PACKAGE_LOG_ENABLE", false);
    }

    public static synchronized void start(int mode) {
        // Starting always empties the log. With the setting off, recording stays false, so log
        // ignores calls until a later start.
        if (!isEnabled()) {
            logEntries.clear();
            recording = false;
            return;
        }
        logEntries.clear();
        timerMode = mode;
        elapsedSeconds = 0;
        recording = true;
    }
}
