/*
 * Holds public static int fields named like view identifiers, each with a fixed numeric value. The
 * class is abstract and has no methods, so the values are read only through the class name. Fields
 * are sorted in ASCII order of their names, and the values climb with that order, with gaps
 * between many neighbours.
 */
package app.res;

public abstract class PageNumHolder
{

        /**
         * Fields are not final, so each read returns the current value and any assignment is seen
         * by every other reader.
         */
        public static int accessibility_action_clickable_span=2131361808;
    /**
     * The custom action names follow the string order of their suffix, not its numeric order: _1
     * is followed by _10 through _19 before _2 appears.
     */
    public static int accessibility_custom_action_0=2131361809;
    public static int accessibility_custom_action_1=2131361810;
    /**
     * Values count up by one in that string order, so _10 is 2131361811, right after _1 at
     * 2131361810, while _2 is 2131361821; a value cannot be computed as a base plus the suffix.
     */
    public static int accessibility_custom_action_10=2131361811;
    public static int accessibility_custom_action_11=2131361812;
    public static int accessibility_custom_action_12=2131361813;
    public static int accessibility_custom_action_13=2131361814;
    public static int accessibility_custom_action_14=2131361815;
    public static int accessibility_custom_action_15=2131361816;
    public static int accessibility_custom_action_16=2131361817;
    public static int accessibility_custom_action_17=2131361818;
    public static int accessibility_custom_action_18=2131361819;
    public static int accessibility_custom_action_19=2131361820;
    public static int accessibility_custom_action_2=2131361821;
    public static int accessibility_custom_action_20=2131361822;
    public static int accessibility_custom_action_21=2131361823;
    public static int accessibility_custom_action_22=2131361824;
    public static int accessibility_custom_action_23=2131361825;
    public static int accessibility_custom_action_24=2131361826;
    public static int accessibility_custom_action_25=2131361827;
    public static int accessibility_custom_action_26=2131361828;
    public static int accessibility_custom_action_27=2131361829;
    public static int accessibility_custom_action_28=2131361830;
    public static int accessibility_custom_action_29=2131361831;
    public static int accessibility_custom_action_3=2131361832;
    public static int accessibility_custom_action_30=2131361833;
    public static int accessibility_custom_action_31=2131361834;
    /**
     * The 32 custom action entries, _0 to _31, cover 2131361809 to 2131361840 with no gaps.
     */
    public static int accessibility_custom_action_4=2131361835;
    public static int accessibility_custom_action_5=2131361836;
    public static int accessibility_custom_action_6=2131361837;
    public static int accessibility_custom_action_7=2131361838;
    public static int accessibility_custom_action_8=2131361839;
    public static int accessibility_custom_action_9=2131361840;
    /**
     * After the accessibility group the values jump by five, from 2131361840 to 2131361845.
     */
    public static int action_bar=2131361845;
    public static int action_bar_activity_content=2131361846;
    public static int action_bar_container=2131361847;
    public static int action_bar_root=2131361848;
    public static int action_bar_spinner=2131361849;
    public static int action_bar_subtitle=2131361850;
    public static int action_bar_title=2131361851;
    public static int action_container=2131361852;
    public static int action_context_bar=2131361853;
    /**
     * Gaps also appear inside groups: action_context_bar is 2131361853 and action_divider is
     * 2131361855, and action_image at 2131361857 skips 2131361856 as well.
     */
    public static int action_divider=2131361855;
    public static int action_image=2131361857;
    public static int action_menu_divider=2131361858;
    public static int action_menu_presenter=2131361859;
    public static int action_mode_bar=2131361860;
    public static int action_mode_bar_stub=2131361861;
    public static int action_mode_close_button=2131361862;
    public static int action_text=2131361864;
    public static int actions=2131361865;
    public static int activity_chooser_view_content=2131361867;
    /**
     * Short names such as add, async and blocking sit between groups only because of their
     * alphabetical position.
     */
    public static int add=2131361868;
    public static int alertTitle=2131361869;
    public static int async=2131361883;
    public static int blocking=2131361927;
    public static int both_month_week_view=2131361928;
    public static int buttonPanel=2131361974;
    public static int checkbox=2131362039;
    public static int checked=2131362040;
    public static int chronometer=2131362042;
    public static int content=2131362087;
    public static int contentPanel=2131362088;
    public static int custom=2131362116;
    public static int customPanel=2131362118;
    public static int decor_content_parent=2131362133;
    public static int default_activity_button=2131362134;
    public static int default_mode=2131362135;
    public static int dialog_button=2131362143;
    public static int disabled=2131362153;
    public static int edit_query=2131362205;
    public static int expand=2131362243;
    public static int expand_activities_button=2131362250;
    public static int expanded_menu=2131362253;
    public static int first_day_of_month=2131362259;
    public static int forever=2131362369;
    public static int frameContent=2131362372;
    public static int group_divider=2131362385;
    public static int home=2131362393;
    public static int icon=2131362407;
    public static int icon_group=2131362409;
    public static int image=2131362413;
    public static int info=2131362424;
    public static int italic=2131362430;
    public static int item_touch_helper_previous_elevation=2131362432;
    /**
     * Between item_touch_helper_previous_elevation and last_select_day the value jumps by 237.
     */
    public static int last_select_day=2131362669;
    public static int last_select_day_ignore_current=2131362670;
    public static int line=2131362809;
    public static int line1=2131362810;
    public static int line3=2131362811;
    public static int listMode=2131362818;
    public static int list_item=2131362819;
    /**
     * ll_week lies 368 above list_item.
     */
    public static int ll_week=2131363187;
    public static int message=2131363250;
    /**
     * The three mode_ names take consecutive values 2131363254 to 2131363256, and mon follows
     * directly at 2131363257.
     */
    public static int mode_all=2131363254;
    public static int mode_fix=2131363255;
    public static int mode_only_current=2131363256;
    public static int mon=2131363257;
    public static int multi_mode=2131363292;
    public static int multiply=2131363293;
    public static int none=2131363314;
    public static int normal=2131363315;
    /**
     * The three notification names are consecutive; off and on follow them directly at 2131363320
     * and 2131363321.
     */
    public static int notification_background=2131363317;
    public static int notification_main_column=2131363318;
    public static int notification_main_column_container=2131363319;
    public static int off=2131363320;
    public static int on=2131363321;
    public static int only_month_view=2131363323;
    public static int only_week_view=2131363324;
    public static int parentPanel=2131363348;
    public static int progress_circular=2131363373;
    public static int progress_horizontal=2131363374;
    public static int radio=2131363393;
    public static int range_mode=2131363394;
    public static int right_icon=2131363410;
    public static int right_side=2131363411;
    public static int sat=2131363477;
    public static int screen=2131363500;
    public static int scrollIndicatorDown=2131363502;
    public static int scrollIndicatorUp=2131363503;
    public static int scrollView=2131363504;
    /**
     * The search_ names form one unbroken run of ten values, from 2131363506 to 2131363515.
     */
    public static int search_badge=2131363506;
    public static int search_bar=2131363507;
    public static int search_button=2131363508;
    public static int search_close_btn=2131363509;
    public static int search_edit_frame=2131363510;
    public static int search_go_btn=2131363511;
    public static int search_mag_icon=2131363512;
    public static int search_plate=2131363513;
    public static int search_src_text=2131363514;
    public static int search_voice_btn=2131363515;
    /**
     * selectLayout precedes select_dialog_listview because a capital L sorts before the underscore
     * in ASCII; titleDividerNoCustom and title_template follow the same rule.
     */
    public static int selectLayout=2131363539;
    public static int select_dialog_listview=2131363541;
    public static int shortcut=2131363549;
    public static int shrink=2131363553;
    public static int single_mode=2131363555;
    public static int spacer=2131363571;
    public static int split_action_bar=2131363575;
    /**
     * src_atop, src_in and src_over are three consecutive values.
     */
    public static int src_atop=2131363580;
    public static int src_in=2131363581;
    public static int src_over=2131363582;
    public static int submenuarrow=2131363598;
    public static int submit_area=2131363599;
    public static int sun=2131363600;
    public static int tabMode=2131363644;
    /**
     * The tag_ values are not one run: tag_accessibility_pane_title is 2131363649 but
     * tag_screen_reader_focusable is 2131363653.
     */
    public static int tag_accessibility_actions=2131363646;
    public static int tag_accessibility_clickable_spans=2131363647;
    public static int tag_accessibility_heading=2131363648;
    public static int tag_accessibility_pane_title=2131363649;
    public static int tag_screen_reader_focusable=2131363653;
    public static int tag_transition_group=2131363655;
    public static int tag_unhandled_key_event_manager=2131363656;
    public static int tag_unhandled_key_listeners=2131363657;
    /**
     * text2 comes before textSpacerNoButtons because the digit 2 sorts before a capital S.
     */
    public static int text=2131363659;
    public static int text2=2131363660;
    public static int textSpacerNoButtons=2131363662;
    public static int textSpacerNoTitle=2131363663;
    public static int time=2131363678;
    public static int title=2131363679;
    public static int titleDividerNoCustom=2131363680;
    public static int title_template=2131363688;
    public static int topPanel=2131363694;
    /**
     * unchecked lies 719 above topPanel, the widest step between neighbours in the list.
     */
    public static int unchecked=2131364413;
    public static int uniform=2131364414;
    public static int up=2131364416;
    public static int vp_month=2131364477;
    public static int vp_week=2131364480;
    /**
     * wrap_content holds the largest value, 2131364532, as the last name in alphabetical order.
     */
    public static int wrap_content=2131364532;

    }
