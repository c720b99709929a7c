/*
 * Maps string resource names to the integer ids that lookups such as getString take, one public
 * static int field per string. The fields are static but not final, so their values are not
 * compile-time constants: they can't serve as switch case labels and are read at run time. Each id
 * is unique in the class, and the values rise in the same order as the field names sort.
 */
package com.zz.studyroom;

public final class R$string {

    public static int about = 2131951643;

    public static int about_life = 2131951644;

    public static int about_study = 2131951645;

    public static int about_work_manage = 2131951646;

    /**
     * Neighbouring ids need not be consecutive: about_work_manage is 2131951646 and this one is
     * 2131951663. Code must use each field's own value and never derive one id from another by an
     * offset.
     */
    public static int alpha_percent = 2131951663;

    public static int app_name = 2131951665;

    public static int app_name_with_postfix = 2131951666;

    public static int appraise = 2131951668;

    public static int before_date_in_gaokao = 2131951669;

    public static int cancel = 2131951683;

    public static int confirm = 2131951688;

    public static int content = 2131951689;

    public static int dark_mode = 2131951696;

    public static int date_in_gaokao = 2131951697;

    public static int delete = 2131951698;

    public static int feedback = 2131951705;

    public static int get_sms_code = 2131951809;

    public static int how_to_study_in_room = 2131951811;

    public static int input_content_hint = 2131951813;

    public static int input_phone_number = 2131951814;

    public static int input_title_hint = 2131951815;

    public static int input_verify_code = 2131951816;

    public static int loading_tips = 2131951818;

    public static int lock_bg_collect_list_tip = 2131951819;

    public static int lock_bg_show_type_different = 2131951820;

    public static int lock_bg_why_vip = 2131951821;

    public static int lock_white_list_settings_tips = 2131951822;

    public static int logout = 2131951823;

    public static int matter_content = 2131951862;

    public static int matter_name = 2131951863;

    public static int message = 2131951864;

    public static int note = 2131951928;

    public static int permission_to_setting = 2131951934;

    public static int permission_why = 2131951935;

    public static int plan_calendar_widget_add = 2131951936;

    public static int plan_calendar_widget_next_month = 2131951937;

    public static int plan_calendar_widget_previous_month = 2131951938;

    public static int plan_calendar_widget_today = 2131951939;

    public static int plan_month_widget_description = 2131951940;

    public static int plan_month_widget_name = 2131951941;

    public static int plan_week_widget_description = 2131951942;

    public static int plan_week_widget_empty = 2131951943;

    public static int plan_week_widget_name = 2131951944;

    public static int policy_tips = 2131951945;

    public static int post_search_type_post = 2131951946;

    public static int post_search_type_reply = 2131951947;

    public static int post_search_type_second_reply = 2131951948;

    public static int relative_bottom_bug = 2131952025;

    /**
     * The rsq_ ids follow name order, not the order their suffixes suggest: rsq_five is 2131952026
     * and rsq_four is 2131952027 because "five" sorts before "four". A list of these ids must be
     * built field by field rather than by counting up from rsq_one.
     */
    public static int rsq_five = 2131952026;

    public static int rsq_four = 2131952027;

    public static int rsq_one = 2131952028;

    public static int rsq_six = 2131952029;

    public static int rsq_sunday = 2131952030;

    public static int rsq_three = 2131952031;

    public static int rsq_two = 2131952032;

    public static int save = 2131952034;

    public static int selected_date = 2131952040;

    public static int set_account_tips = 2131952042;

    public static int set_nick_name_tips = 2131952043;

    public static int set_password_tips = 2131952044;

    public static int setting_font = 2131952045;

    public static int stat_lock_minute_tips = 2131952226;

    public static int summary = 2131952228;

    /**
     * The six tab_ ids run from 2131952231 to 2131952236 in name order (about, cal, lock, plan,
     * room, task), which need not match the order the tabs appear on screen.
     */
    public static int tab_about = 2131952231;

    public static int tab_cal = 2131952232;

    public static int tab_lock = 2131952233;

    public static int tab_plan = 2131952234;

    public static int tab_room = 2131952235;

    public static int tab_task = 2131952236;

    /**
     * The task_select_ group holds ten consecutive ids, 2131952237 through 2131952246, with no
     * gaps.
     */
    public static int task_select_display_type = 2131952237;

    public static int task_select_display_type_desc = 2131952238;

    public static int task_select_empty_group_tips = 2131952239;

    public static int task_select_lock_only_and_num_tips = 2131952240;

    public static int task_select_lock_only_tips = 2131952241;

    public static int task_select_lock_tips = 2131952242;

    public static int task_select_num_only_tips = 2131952243;

    public static int task_select_query_need_one = 2131952244;

    public static int task_select_show_lock_type = 2131952245;

    public static int task_select_show_num_type = 2131952246;

    public static int text_size = 2131952247;

    public static int tips = 2131952249;

    public static int title = 2131952250;

    public static int wallpaper_hms_invaild = 2131952264;

    public static int wallpaper_hms_q1 = 2131952265;

    public static int wallpaper_week_original = 2131952266;

    public static int why_room_gone = 2131952268;
}
