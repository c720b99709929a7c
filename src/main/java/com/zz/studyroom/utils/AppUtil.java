/*
 * Groups small app helpers: an MD5 hex digest, this package's version code and name read through
 * PackageManager, and a set of widget colour settings chosen from a theme number. The methods
 * share no state and can be called in any order. The widget method writes each value through
 * StudyRoomHelper.putSettingValue and only stores settings.
 */
package com.zz.studyroom.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class AppUtil {
    //MD5 摘要，转为小写十六进制字符串
    public static String md5Hex(byte[] source) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(source);
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Each digest byte becomes exactly two lowercase hex digits, so the 16-byte MD5
                // result gives a 32-character string; for example byte 0x0a becomes "0a", not "a".
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable, so callers must handle a null result.
        return null;
    }

    public static int getVersionCode(FragmentActivity context) {
        // The version code is read as an int, turned into a string and parsed back with
        // Integer.valueOf.
        String versionCode = "";
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = "" + info.versionCode;//版本号
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return Integer.valueOf(versionCode);
    }

    /**
     * 返回当前程序版本名
     */
    public static String getVersionName(Context context) {
        // Starts as the empty string, which is returned if the package lookup throws; otherwise
        // the result is whatever versionName PackageInfo holds.
        String versionName = "";
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;//版本名
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
    /**
     * 根据主题编号设置小部件主题颜色，同时设置默认透明度和其他颜色
     */
    public static void applyWidgetMatterColors(int theme) {
        // Each theme number from 2002 to 2020 maps to its own header colour; any other value, such
        // as 2001 or 0, takes the default.
        String headerColor;
        switch (theme) {
            case 2002: headerColor = "#b6122b"; break;
            case 2003: headerColor = "#75c9c9"; break;
            case 2004: headerColor = "#e05035"; break;
            case 2005: headerColor = "#47aeaa"; break;
            case 2006: headerColor = "#dccbbb"; break;
            case 2007: headerColor = "#981028"; break;
            case 2008: headerColor = "#4e54a0"; break;
            case 2009: headerColor = "#ebbb3f"; break;
            case 2010: headerColor = "#37b6a1"; break;
            case 2011: headerColor = "#e56284"; break;
            case 2012: headerColor = "#da340e"; break;
            case 2013: headerColor = "#3f9976"; break;
            case 2014: headerColor = "#bc96c7"; break;
            case 2015: headerColor = "#8a3b3e"; break;
            case 2016: headerColor = "#a1aeda"; break;
            case 2017: headerColor = "#8bb14c"; break;
            case 2018: headerColor = "#72529b"; break;
            case 2019: headerColor = "#fc6d61"; break;
            case 2020: headerColor = "#e8cfd2"; break;
            default:   headerColor = "#C74375"; break; // 默认颜色
        }

        // 顶部区域：主题颜色 + 透明度75%
        StudyRoomHelper.putSettingValue("WIDGET_MATTER_HEADER_COLOR", headerColor);
        // Colours are stored as "#rrggbb" strings and alphas as int values, so putSettingValue is
        // called with both kinds.
        StudyRoomHelper.putSettingValue("WIDGET_MATTER_HEADER_ALPHA", 75);

        // 主体区域：白色 + 透明度75%，图标白色
        StudyRoomHelper.putSettingValue("WIDGET_MATTER_CONTENT_COLOR", "#ffffff");
        StudyRoomHelper.putSettingValue("WIDGET_MATTER_CONTENT_ALPHA", 75);
        StudyRoomHelper.putSettingValue("WIDGET_MATTER_ICON_COLOR", "#ffffff");

        // 底部快捷按钮背景：主题色
        StudyRoomHelper.putSettingValue("WIDGET_MATTER_BOTTOM_SHORTCUT_COLOR", headerColor);

        // 中间文字：深色
        StudyRoomHelper.putSettingValue("WIDGET_MATTER_MIDDLE_TEXT_COLOR", "#2f2f2f");

        // 日期时间颜色：主题色
        StudyRoomHelper.putSettingValue("WIDGET_MATTER_TIME_COLOR", headerColor);

        // 特定主题：主体文字深色，中间文字白色  2003 2006 2009 2011 2014 2016 2017 2019 2020
        if (theme == 2003 || theme == 2006 || theme == 2009 || theme == 2011
                || theme == 2014 || theme == 2016 || theme == 2017 || theme == 2019 || theme == 2020) {
            // These two puts overwrite the defaults written above, so they must stay after them;
            // for example theme 2003 ends with header #75c9c9, content #2f2f2f and middle text
            // #ffffff, while theme 2002 keeps content #ffffff and middle text #2f2f2f.
            StudyRoomHelper.putSettingValue("WIDGET_MATTER_CONTENT_COLOR", "#2f2f2f");
            StudyRoomHelper.putSettingValue("WIDGET_MATTER_MIDDLE_TEXT_COLOR", "#ffffff");
        }

    }
}
