/*
 * Maps XML resource names to integer ids, one static field each, including the files whose names
 * start with xml_widget_. Values rise with name order but skip a step, from 2132148227 to
 * 2132148229, so ids can't be derived by counting.
 */
package com.zz.studyroom;

public final class R$xml {

    public static int live_wallpaper = 2132148225;

    public static int network_security_config = 2132148226;

    public static int provider_paths = 2132148227;

    public static int xml_widget_line = 2132148229;

    public static int xml_widget_lock_grid = 2132148230;

    public static int xml_widget_lv = 2132148231;

    public static int xml_widget_plan_list = 2132148232;

    public static int xml_widget_plan_month = 2132148233;

    public static int xml_widget_plan_priority = 2132148234;

    public static int xml_widget_plan_week = 2132148235;

    public static int xml_widget_post_list = 2132148236;

    public static int xml_widget_task_grid = 2132148237;

    public static int xml_widget_task_one_month = 2132148238;

    public static int xml_widget_task_one_small = 2132148239;

    public static int xml_widget_vertical = 2132148240;
}
