/*
 * Writes the color and alpha settings for the task and plan widgets through
 * AppUtils.putSettingValue. Each key is a setting name followed by the widget id held in a static
 * field. Both apply methods map a theme index from 2002 to 2020 to a header color and use one
 * default color for any other index. They then store header, content, icon, shortcut and middle
 * colors, along with alphas of 75. The matching static id has to be set before either method runs,
 * because every key is built from it at write time.
 */
package com.zz.studyroom.utils;

public abstract class WidgetConfig {
    /**
     * Suffix for every task-widget key. It is an int field, so it is 0 until assigned, and the
     * header color would then land under "WIDGET_TASK_HEADER_COLOR0".
     */
    public static int widgetIdTask;
    /**
     * Suffix for every plan-widget key; applyPlanWidgetTheme reads it on each appendSetting and
     * append.
     */
    public static int widgetIdPlan;

    /**
     * The key is str followed by widgetIdTask. With widgetIdTask 12,
     * putWidgetInt("WIDGET_TASK_HEADER_ALPHA", 75) stores 75 under "WIDGET_TASK_HEADER_ALPHA12".
     */
    public static void putWidgetInt(String str, Integer num) {
        AppUtils.putSettingValue(TextHelper.newBuilder(str).append(widgetIdTask).toString(), num);
    }

    public static void putWidgetString(String str, String str2) {
        AppUtils.putSettingValue(TextHelper.newBuilder(str).append(widgetIdTask).toString(), str2);
    }

    /**
     * Any index outside 2002 to 2020, such as 2001 or 0, takes the default "#C74375".
     */
    public static void applyTaskWidgetTheme(int index) {
        String colorToHex;
        switch (index) {
            case 2002: colorToHex = "#b6122b"; break;
            case 2003: colorToHex = "#75c9c9"; break;
            case 2004: colorToHex = "#e05035"; break;
            case 2005: colorToHex = "#47aeaa"; break;
            case 2006: colorToHex = "#dccbbb"; break;
            case 2007: colorToHex = "#981028"; break;
            case 2008: colorToHex = "#4e54a0"; break;
            case 2009: colorToHex = "#ebbb3f"; break;
            case 2010: colorToHex = "#37b6a1"; break;
            case 2011: colorToHex = "#e56284"; break;
            case 2012: colorToHex = "#da340e"; break;
            case 2013: colorToHex = "#3f9976"; break;
            case 2014: colorToHex = "#bc96c7"; break;
            case 2015: colorToHex = "#8a3b3e"; break;
            case 2016: colorToHex = "#a1aeda"; break;
            case 2017: colorToHex = "#8bb14c"; break;
            case 2018: colorToHex = "#72529b"; break;
            case 2019: colorToHex = "#fc6d61"; break;
            case 2020: colorToHex = "#e8cfd2"; break;
            default: colorToHex = "#C74375"; break;
        }

        // The theme color goes to the header and the bottom shortcut, and "#ffffff" goes to
        // content, icon and middle item. Both alphas are 75.
        putWidgetString("WIDGET_TASK_HEADER_COLOR", colorToHex);
        putWidgetInt("WIDGET_TASK_HEADER_ALPHA", 75);
        putWidgetString("WIDGET_TASK_CONTENT_COLOR", "#ffffff");
        putWidgetInt("WIDGET_TASK_CONTENT_ALPHA", 75);
        putWidgetString("WIDGET_TASK_ICON_COLOR", "#ffffff");
        putWidgetString("WIDGET_TASK_BOTTOM_SHORTCUT_COLOR", colorToHex);
        putWidgetString("WIDGET_TASK_MIDDLE_ITEM_COLOR", "#FFFFFF");

        // These nine indexes rewrite content and middle item to "#2f2f2f" after the values above,
        // and the later write replaces the earlier one. Index 2006, for example, ends with header
        // "#dccbbb" and content "#2f2f2f".
        if (index == 2003 || index == 2006 || index == 2009 || index == 2011 ||
                index == 2014 || index == 2016 || index == 2017 || index == 2019 ||
                index == 2020) {
            putWidgetString("WIDGET_TASK_CONTENT_COLOR", "#2f2f2f");
            putWidgetString("WIDGET_TASK_MIDDLE_ITEM_COLOR", "#2f2f2f");
        }
    }

    /**
     * Uses the same index-to-color table and default as applyTaskWidgetTheme.
     */
    public static void applyPlanWidgetTheme(int index) {
        String colorToHex;
        switch (index) {
            case 2002: colorToHex = "#b6122b"; break;
            case 2003: colorToHex = "#75c9c9"; break;
            case 2004: colorToHex = "#e05035"; break;
            case 2005: colorToHex = "#47aeaa"; break;
            case 2006: colorToHex = "#dccbbb"; break;
            case 2007: colorToHex = "#981028"; break;
            case 2008: colorToHex = "#4e54a0"; break;
            case 2009: colorToHex = "#ebbb3f"; break;
            case 2010: colorToHex = "#37b6a1"; break;
            case 2011: colorToHex = "#e56284"; break;
            case 2012: colorToHex = "#da340e"; break;
            case 2013: colorToHex = "#3f9976"; break;
            case 2014: colorToHex = "#bc96c7"; break;
            case 2015: colorToHex = "#8a3b3e"; break;
            case 2016: colorToHex = "#a1aeda"; break;
            case 2017: colorToHex = "#8bb14c"; break;
            case 2018: colorToHex = "#72529b"; break;
            case 2019: colorToHex = "#fc6d61"; break;
            case 2020: colorToHex = "#e8cfd2"; break;
            default: colorToHex = "#C74375"; break;
        }

        // Each TextHelper.appendSetting call is passed a key name, widgetIdPlan, a value and the
        // name of the next key. The builder it returns gets widgetIdPlan appended to form that
        // next key, which is then written directly. Here colorToHex is passed with the header
        // color key, and the header alpha is written as 75.
        StringBuilder headerAlphaKey = TextHelper.appendSetting(new StringBuilder("WIDGET_PLAN_HEADER_COLOR"), widgetIdPlan, colorToHex, "WIDGET_PLAN_HEADER_ALPHA");
        AppUtils.putSettingValue(headerAlphaKey.append(widgetIdPlan).toString(), 75);
        // "#ffffff" is passed with the content color key, and the content alpha is written as 75.
        StringBuilder contentAlphaKey = TextHelper.appendSetting(new StringBuilder("WIDGET_PLAN_CONTENT_COLOR"), widgetIdPlan, "#ffffff", "WIDGET_PLAN_CONTENT_ALPHA");
        AppUtils.putSettingValue(contentAlphaKey.append(widgetIdPlan).toString(), 75);
        // The nested calls pass "#ffffff" for the icon color, colorToHex for the bottom shortcut
        // and "#2f2f2f" for the middle text. The time color key built from the result is written
        // with colorToHex.
        StringBuilder timeColorKey = TextHelper.appendSetting(TextHelper.appendSetting(TextHelper.appendSetting(new StringBuilder("WIDGET_PLAN_ICON_COLOR"), widgetIdPlan, "#ffffff",
                "WIDGET_PLAN_BOTTOM_SHORTCUT_COLOR"), widgetIdPlan, colorToHex, "WIDGET_PLAN_MIDDLE_TEXT_COLOR"), widgetIdPlan, "#2f2f2f",
                "WIDGET_PLAN_TIME_COLOR");
        AppUtils.putSettingValue(timeColorKey.append(widgetIdPlan).toString(), colorToHex);

        // For the same nine indexes as the task theme, passes "#2f2f2f" with the content color key
        // and writes "#ffffff" under the middle text key. Every other index skips this step.
        switch (index) {
            case 2003:
            case 2006:
            case 2009:
            case 2011:
            case 2014:
            case 2016:
            case 2017:
            case 2019:
            case 2020:
                StringBuilder middleTextKey = TextHelper.appendSetting(new StringBuilder("WIDGET_PLAN_CONTENT_COLOR"), widgetIdPlan, "#2f2f2f", "WIDGET_PLAN_MIDDLE_TEXT_COLOR");
                AppUtils.putSettingValue(middleTextKey.append(widgetIdPlan).toString(), "#ffffff");
                break;
        }
    }
}
