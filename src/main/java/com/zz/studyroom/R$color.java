/*
 * Holds integer IDs for color resources, one field per name, for code that sets colors on views,
 * paints or widgets. An ID is not a color. It has to be resolved, for example through
 * Resources.getColor or ContextCompat.getColor, before it can be drawn. Passed straight where an
 * ARGB int is expected, the ID's own bits would be drawn instead. Every value starts with 0x7f06
 * and the values rise strictly down the list, so each name maps to its own ID. The fields are
 * static and not final, so each read happens at run time and the names cannot be used as switch
 * case labels.
 */
package com.zz.studyroom;

public final class R$color {
    /**
     * Capitalised names sort first. Their values run 0x7f060000 to 0x7f060023 without a gap, then
     * accent jumps to 0x7f060044. Because of such gaps, a field's position in the list never gives
     * its ID.
     */
    public static int AquaSky2003 = 0x7f060000;
    public static int BlueIris2008 = 0x7f060001;
    public static int BlueTurquoise2005 = 0x7f060002;
    public static int ChiliPepper2007 = 0x7f060003;
    public static int Emerald2013 = 0x7f060004;
    public static int FuchsiaRose2001 = 0x7f060005;
    public static int Greenery2017 = 0x7f060006;
    public static int Honeysuckle2011 = 0x7f060007;
    /**
     * IE_, IU_, UE_ and UU_ each have four members: _1, _month_task, _month_task_done and _solid.
     * Code that switches between these groups must pick all four matching fields together, or it
     * will mix colors from two groups.
     */
    public static int IE_1 = 0x7f060008;
    public static int IE_month_task = 0x7f060009;
    public static int IE_month_task_done = 0x7f06000a;
    public static int IE_solid = 0x7f06000b;
    public static int IU_1 = 0x7f06000c;
    public static int IU_month_task = 0x7f06000d;
    public static int IU_month_task_done = 0x7f06000e;
    public static int IU_solid = 0x7f06000f;
    public static int LivingCoral2019 = 0x7f060010;
    public static int Marsala2015 = 0x7f060011;
    public static int Mimosa2009 = 0x7f060012;
    public static int RadiantOrchid2014 = 0x7f060013;
    public static int RoseQuartz2016 = 0x7f060014;
    public static int SandDollar2006 = 0x7f060015;
    public static int Serenity2016 = 0x7f060016;
    public static int TangerineTango2012 = 0x7f060017;
    public static int Tigerlily2004 = 0x7f060018;
    public static int TrueRed2002 = 0x7f060019;
    public static int Turquoise2010 = 0x7f06001a;
    public static int UE_1 = 0x7f06001b;
    public static int UE_month_task = 0x7f06001c;
    public static int UE_month_task_done = 0x7f06001d;
    public static int UE_solid = 0x7f06001e;
    public static int UU_1 = 0x7f06001f;
    public static int UU_month_task = 0x7f060020;
    public static int UU_month_task_done = 0x7f060021;
    public static int UU_solid = 0x7f060022;
    public static int UltraViolet2018 = 0x7f060023;
    public static int accent = 0x7f060044;
    public static int basa_blue = 0x7f060054;
    public static int basa_red = 0x7f060055;
    public static int basa_yellow = 0x7f060056;
    public static int bbs_post_list_gap_bg = 0x7f060057;
    /**
     * Digits in a name are only part of the name. bg_blue_e3f2fd holds 0x7f060058, and nothing in
     * the int carries e3f2fd, so the name alone does not say what the resource resolves to.
     */
    public static int bg_blue_e3f2fd = 0x7f060058;
    public static int bg_gray_eceff1 = 0x7f060059;
    public static int bg_green_e8f5e8 = 0x7f06005a;
    public static int bg_purple_673ab7 = 0x7f06005b;
    public static int bg_red_ffebee = 0x7f06005c;
    public static int bg_surface = 0x7f06005d;
    public static int bg_surface_deep = 0x7f06005e;
    public static int bg_yellow_fff3e0 = 0x7f06005f;
    /**
     * Names are used exactly as they are spelled. Java names are case-sensitive, so blue_006DCC
     * and a lower-case spelling of it would be two different identifiers.
     */
    public static int blud_49afcd = 0x7f060060;
    public static int blue_006DCC = 0x7f060061;
    public static int blue_0088cc = 0x7f060062;
    public static int blue_52abfb = 0x7f060063;
    public static int blue_deep_bg = 0x7f060064;
    public static int blue_dida = 0x7f060065;
    public static int blue_light = 0x7f060066;
    public static int blue_middle = 0x7f060067;
    public static int blue_middle_2 = 0x7f060068;
    public static int blue_middle_3 = 0x7f060069;
    public static int blue_of_blog = 0x7f06006a;
    public static int blue_zhifubao = 0x7f06006b;
    public static int bottomBarDark = 0x7f06006c;
    public static int brown_795548 = 0x7f060073;
    public static int btn_bg_green = 0x7f060074;
    public static int btn_bg_green_press = 0x7f060075;
    public static int btn_bg_red = 0x7f060076;
    public static int btn_bg_red_press = 0x7f060077;
    public static int btn_text_green = 0x7f060078;
    public static int btn_text_red = 0x7f060079;
    public static int canlendar_text_color = 0x7f06007e;
    public static int color_month_view = 0x7f060083;
    public static int color_month_weekend = 0x7f060084;
    public static int control_color_high_light = 0x7f060085;
    /**
     * The cute_ names hold consecutive values from 0x7f060086 to 0x7f060097. That adjacency is an
     * observation about these values only, not a rule other code can count on.
     */
    public static int cute_blue_85cbf8 = 0x7f060086;
    public static int cute_deep_blue_7bbeeb = 0x7f060087;
    public static int cute_deep_green_5dbc9d = 0x7f060088;
    public static int cute_deep_green_66bfa1 = 0x7f060089;
    public static int cute_deep_purple_8d6c9f = 0x7f06008a;
    public static int cute_deep_red_d8688b = 0x7f06008b;
    public static int cute_deep_yellow_f6d397 = 0x7f06008c;
    public static int cute_deep_yellow_f9dd8f = 0x7f06008d;
    public static int cute_green_72caaf = 0x7f06008e;
    public static int cute_light_blue_bbdef9 = 0x7f06008f;
    public static int cute_light_red_f283a5 = 0x7f060090;
    public static int cute_light_red_f98cb3 = 0x7f060091;
    public static int cute_light_yellow_faefde = 0x7f060092;
    public static int cute_purple_8686ce = 0x7f060093;
    public static int cute_red_e0678f = 0x7f060094;
    public static int cute_red_ed7899 = 0x7f060095;
    public static int cute_yellow_f9e3ae = 0x7f060096;
    public static int cute_yellow_ffeb9b = 0x7f060097;
    public static int cyan_7db191 = 0x7f060098;
    public static int cyan_black = 0x7f060099;
    public static int dark = 0x7f06009a;
    public static int dark_161616 = 0x7f06009b;
    public static int dark_212121 = 0x7f06009c;
    public static int dark_2f2f2f = 0x7f06009d;
    public static int deep_blue_2196f3 = 0x7f06009e;
    public static int deep_gray_607d8b = 0x7f06009f;
    public static int deep_green_4caf50 = 0x7f0600a0;
    public static int deep_purple_673ab7 = 0x7f0600a1;
    public static int deep_red_f44336 = 0x7f0600a2;
    public static int deep_trans_black = 0x7f0600a3;
    public static int deep_trans_white = 0x7f0600a4;
    public static int deep_yellow_ff9800 = 0x7f0600a5;
    public static int dialog_btn_green = 0x7f0600cc;
    public static int divider = 0x7f0600d1;
    public static int drawer_text_color = 0x7f0600d2;
    public static int edit_hint = 0x7f0600d3;
    /**
     * eeffffff and eightffffff look like color literals but hold the IDs 0x7f0600d4 and
     * 0x7f0600d5. Both must be resolved like every other field.
     */
    public static int eeffffff = 0x7f0600d4;
    public static int eightffffff = 0x7f0600d5;
    public static int gray_222222 = 0x7f0600e4;
    public static int gray_333333 = 0x7f0600e5;
    public static int gray_555555 = 0x7f0600e6;
    public static int gray_666666 = 0x7f0600e7;
    public static int gray_757575 = 0x7f0600e8;
    public static int gray_7f7f7f = 0x7f0600e9;
    /**
     * An eight-digit suffix such as 80cfcfcf is also just text in the name; the field still holds
     * the ID 0x7f0600ea.
     */
    public static int gray_80cfcfcf = 0x7f0600ea;
    public static int gray_999999 = 0x7f0600eb;
    public static int gray_aaaaaa = 0x7f0600ec;
    public static int gray_afafaf = 0x7f0600ed;
    public static int gray_bbbbbb = 0x7f0600ee;
    public static int gray_cccccc = 0x7f0600ef;
    public static int gray_clock = 0x7f0600f0;
    public static int gray_dddddd = 0x7f0600f1;
    public static int gray_dfdfdf = 0x7f0600f2;
    public static int gray_e1e1e1 = 0x7f0600f3;
    public static int gray_e6e6e6 = 0x7f0600f4;
    public static int gray_eeeeee = 0x7f0600f5;
    public static int gray_efefef = 0x7f0600f6;
    public static int gray_light_bg = 0x7f0600f7;
    public static int green_029b68 = 0x7f0600f8;
    public static int green_1dd2a5 = 0x7f0600f9;
    public static int green_5bb75b = 0x7f0600fa;
    public static int green_72caaf = 0x7f0600fb;
    public static int green_AAD8CB = 0x7f0600fc;
    public static int green_EAF6F2 = 0x7f0600fd;
    public static int green_weixin = 0x7f0600fe;
    public static int grey_525252 = 0x7f0600ff;
    public static int grey_5a5a5a = 0x7f060100;
    public static int grey_929292 = 0x7f060101;
    public static int grey_9e9e9e = 0x7f060102;
    public static int grid_add_photo_bg = 0x7f060103;
    public static int grid_add_photo_plus = 0x7f060104;
    public static int icons = 0x7f060108;
    /**
     * ie_stroke, iu_stroke, ue_stroke and uu_stroke are separate fields from the upper-case IE_
     * and UE_ groups. Their values, 0x7f060109, 0x7f060110, 0x7f060477 and 0x7f060478, lie far
     * from those groups.
     */
    public static int ie_stroke = 0x7f060109;
    public static int indicator_text_unselected = 0x7f06010a;
    public static int indigo_3f51b5 = 0x7f06010b;
    public static int ink = 0x7f06010c;
    public static int item_divider = 0x7f06010f;
    public static int iu_stroke = 0x7f060110;
    public static int lakers_purple = 0x7f060111;
    public static int lakers_yellow = 0x7f060112;
    public static int layout_bg_color = 0x7f060113;
    public static int layout_bg_color_deep = 0x7f060114;
    public static int light_trans_black = 0x7f060115;
    public static int light_trans_white = 0x7f060116;
    public static int lock_record_cal_day_bg_default = 0x7f060117;
    public static int lock_record_cal_day_bg_scheme = 0x7f060118;
    public static int lock_record_cal_day_border_selected_default = 0x7f060119;
    public static int lock_seekbar_track_bg = 0x7f06011a;
    public static int lock_view_bg = 0x7f06011b;
    public static int locking_btn = 0x7f06011c;
    /**
     * The jump from 0x7f06011c to 0x7f0602d3 here, and the next one to 0x7f060371, are further
     * gaps. Neighbouring names can sit hundreds of IDs apart.
     */
    public static int material_divider_color = 0x7f0602d3;
    /**
     * The ten month_view_ fields run consecutively from 0x7f060371 to 0x7f06037a. Item text and
     * its done state are separate IDs, 0x7f060376 and 0x7f060377.
     */
    public static int month_view_day_bg = 0x7f060371;
    public static int month_view_day_bg_selected = 0x7f060372;
    public static int month_view_item_bg = 0x7f060373;
    public static int month_view_item_done = 0x7f060374;
    public static int month_view_item_more_bg = 0x7f060375;
    public static int month_view_item_text = 0x7f060376;
    public static int month_view_item_text_done = 0x7f060377;
    public static int month_view_rest = 0x7f060378;
    public static int month_view_week_panel_bg = 0x7f060379;
    public static int month_view_work = 0x7f06037a;
    public static int more_deep_trans_white = 0x7f06037b;
    public static int orange_ffc48c = 0x7f0603b6;
    public static int picture_color_grey = 0x7f0603b7;
    public static int pink_ed7899 = 0x7f0603b8;
    public static int pink_f09793 = 0x7f0603b9;
    public static int pink_light = 0x7f0603ba;
    public static int pink_light_fdefef = 0x7f0603bb;
    /**
     * plan_cal_, plan_dialog_, plan_edit_, plan_group_ and plan_top_ fields run from 0x7f0603bc to
     * 0x7f0603ca. The _normal and _selected text pair at the end are two IDs that callers choose
     * between by state.
     */
    public static int plan_cal_badge_bg = 0x7f0603bc;
    public static int plan_cal_badge_count_text = 0x7f0603bd;
    public static int plan_cal_badge_holiday_text = 0x7f0603be;
    public static int plan_cal_badge_work_text = 0x7f0603bf;
    public static int plan_cal_selected_day_text = 0x7f0603c0;
    public static int plan_cal_selected_lunar_text = 0x7f0603c1;
    public static int plan_cal_selected_text = 0x7f0603c2;
    public static int plan_cal_selected_theme = 0x7f0603c3;
    public static int plan_dialog_action_border = 0x7f0603c4;
    public static int plan_edit_content_hint = 0x7f0603c5;
    public static int plan_edit_content_text = 0x7f0603c6;
    public static int plan_group_bg = 0x7f0603c7;
    public static int plan_top_collection_selected_bg = 0x7f0603c8;
    public static int plan_top_collection_text_normal = 0x7f0603c9;
    public static int plan_top_collection_text_selected = 0x7f0603ca;
    /**
     * The post_search_type_ names come in three parallel sets, post, reply and second_reply, each
     * with a plain, _background and _stroke member. Code that styles an entry by its type should
     * take all three fields from the same set.
     */
    public static int post_search_highlight_background = 0x7f0603cb;
    public static int post_search_highlight_text = 0x7f0603cc;
    public static int post_search_type_post = 0x7f0603cd;
    public static int post_search_type_post_background = 0x7f0603ce;
    public static int post_search_type_post_stroke = 0x7f0603cf;
    public static int post_search_type_reply = 0x7f0603d0;
    public static int post_search_type_reply_background = 0x7f0603d1;
    public static int post_search_type_reply_stroke = 0x7f0603d2;
    public static int post_search_type_second_reply = 0x7f0603d3;
    public static int post_search_type_second_reply_background = 0x7f0603d4;
    public static int post_search_type_second_reply_stroke = 0x7f0603d5;
    public static int primary = 0x7f0603d7;
    public static int primary_dark = 0x7f0603d8;
    public static int primary_light = 0x7f0603db;
    public static int primary_text = 0x7f0603de;
    /**
     * priority_matrix_ and priority_setting_ fields are consecutive from 0x7f0603e3 to 0x7f0603ea.
     * The row pair _normal and _selected are distinct IDs, 0x7f0603e9 and 0x7f0603ea.
     */
    public static int priority_matrix_card_bg = 0x7f0603e3;
    public static int priority_matrix_nav_bg = 0x7f0603e4;
    public static int priority_matrix_page_bg = 0x7f0603e5;
    public static int priority_setting_card_bg = 0x7f0603e6;
    public static int priority_setting_checkbox_unchecked = 0x7f0603e7;
    public static int priority_setting_checkbox_unchecked_stroke = 0x7f0603e8;
    public static int priority_setting_row_normal = 0x7f0603e9;
    public static int priority_setting_row_selected = 0x7f0603ea;
    public static int purple_9563e7 = 0x7f060416;
    public static int qq = 0x7f060417;
    public static int red_b72f2f = 0x7f060418;
    public static int red_b86071 = 0x7f060419;
    public static int red_d66767 = 0x7f06041a;
    /**
     * red_d66767 and red_d66767_alpha are two independent IDs, 0x7f06041a and 0x7f06041b. Nothing
     * links them except their names.
     */
    public static int red_d66767_alpha = 0x7f06041b;
    public static int red_da3f49 = 0x7f06041c;
    public static int red_dd8a7a = 0x7f06041d;
    public static int red_ec5c77 = 0x7f06041e;
    public static int red_ec8089 = 0x7f06041f;
    public static int red_light = 0x7f060420;
    public static int ripple_black_40000000 = 0x7f060421;
    public static int ripple_night_dim_22000000 = 0x7f060424;
    public static int ripple_night_dim_33000000 = 0x7f060425;
    public static int ripple_white_50ffffff = 0x7f060426;
    public static int room_joined_card_border = 0x7f060427;
    public static int room_public_grid_item_bg = 0x7f060428;
    public static int room_public_grid_item_text = 0x7f060429;
    public static int secondary_text = 0x7f06042d;
    public static int select_date_calendar_bg = 0x7f060432;
    public static int select_date_current_month_lunar_text = 0x7f060433;
    public static int select_date_dailog_tool_tips_bg = 0x7f060434;
    public static int select_date_day_bg = 0x7f060435;
    public static int select_date_day_bg_selected_stroke = 0x7f060436;
    public static int select_date_day_text = 0x7f060437;
    public static int select_date_day_text_other_month = 0x7f060438;
    public static int select_date_day_text_selected = 0x7f060439;
    public static int select_date_lunar_text = 0x7f06043a;
    public static int select_date_other_month_text = 0x7f06043b;
    public static int select_date_selected_theme = 0x7f06043c;
    public static int select_date_week_bg = 0x7f06043d;
    public static int select_date_week_divider = 0x7f06043e;
    public static int select_date_week_text = 0x7f06043f;
    /**
     * The selector_ names hold plain int IDs like the rest. The field type does not show what kind
     * of color resource each one points to, so the resolving call must suit that resource.
     */
    public static int selector_priority_setting_text_desc = 0x7f060440;
    public static int selector_priority_setting_text_title = 0x7f060441;
    public static int splash_bg = 0x7f060448;
    public static int switch_uncheck_color = 0x7f06044f;
    public static int task_detail_week_unchecked = 0x7f060450;
    public static int task_edit_card_bg = 0x7f060451;
    public static int task_edit_page_bg = 0x7f060452;
    /**
     * The four task_quarter_level_ IDs happen to be consecutive, 0x7f060453 to 0x7f060456. An
     * array of the four fields indexed by level minus one maps level 3 to task_quarter_level_3
     * without relying on that spacing.
     */
    public static int task_quarter_level_1 = 0x7f060453;
    public static int task_quarter_level_2 = 0x7f060454;
    public static int task_quarter_level_3 = 0x7f060455;
    public static int task_quarter_level_4 = 0x7f060456;
    public static int topBarBg = 0x7f060459;
    public static int translate = 0x7f06045a;
    public static int ue_stroke = 0x7f060477;
    public static int uu_stroke = 0x7f060478;
    public static int vip = 0x7f060479;
    public static int vip_price = 0x7f06047a;
    public static int vip_selected = 0x7f06047b;
    public static int white = 0x7f06047c;
    public static int white_f0f0f0 = 0x7f06047d;
    public static int white_f8f8f8 = 0x7f06047e;
    public static int white_fafafa = 0x7f06047f;
    /**
     * The eleven widget_plan_calendar_ fields run from 0x7f060480 to 0x7f06048a. Only the ID goes
     * into a widget call that takes a color resource; resolve it first wherever an actual color is
     * needed.
     */
    public static int widget_plan_calendar_accent = 0x7f060480;
    public static int widget_plan_calendar_background = 0x7f060481;
    public static int widget_plan_calendar_day_muted = 0x7f060482;
    public static int widget_plan_calendar_day_subtitle = 0x7f060483;
    public static int widget_plan_calendar_day_text = 0x7f060484;
    public static int widget_plan_calendar_empty_text = 0x7f060485;
    public static int widget_plan_calendar_holiday_text = 0x7f060486;
    public static int widget_plan_calendar_other_month_background = 0x7f060487;
    public static int widget_plan_calendar_title = 0x7f060488;
    public static int widget_plan_calendar_weekday = 0x7f060489;
    public static int widget_plan_calendar_workday_text = 0x7f06048a;
    public static int withe_f5f5f5 = 0x7f06048b;
    public static int yellow_ddec8d = 0x7f06048c;
    public static int yellow_ecd35f = 0x7f06048d;
    /**
     * yellow_faa732 holds 0x7f06048e, the highest value in this list.
     */
    public static int yellow_faa732 = 0x7f06048e;
}
