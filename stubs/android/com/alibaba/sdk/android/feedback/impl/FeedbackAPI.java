package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

/**
 * Stand-in for Alibaba Cloud Feedback's FeedbackAPI (not served by Maven Central). There is no
 * feedback service here: opening feedback starts an e-mail draft (ACTION_SENDTO) whose body holds the
 * app's extra info, for whatever mail app the device has.
 */
public final class FeedbackAPI {
    private static Application application;
    private static JSONObject appExtInfo;
    private static int backIcon;

    private FeedbackAPI() {
    }

    public static void init(Application app, String appKey, String appSecret) {
        application = app;
    }

    public static void setBackIcon(int resId) {
        backIcon = resId;
    }

    public static void setAppExtInfo(JSONObject info) {
        appExtInfo = info;
    }

    public static void openFeedbackActivity() {
        if (application == null) return;
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_TEXT, appExtInfo == null ? "" : appExtInfo.toString());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(application.getPackageManager()) != null) application.startActivity(intent);
    }
}
