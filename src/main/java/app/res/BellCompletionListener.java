/*
 * Holds public static int fields, one per layout-style name, that other code reads through the
 * class itself. The class is abstract and declares no methods, so it serves only as a holder for
 * these values.
 */
package app.res;

public abstract class BellCompletionListener
{
        /**
         * The fields are not final, so they are not compile-time constants: each read fetches the
         * current value, and an assignment anywhere changes it for every reader.
         */
        public static int abc_action_bar_title_item=2131558416;
        public static int abc_action_bar_up_container=2131558417;
        public static int abc_action_menu_item_layout=2131558418;
        public static int abc_action_menu_layout=2131558419;
        public static int abc_action_mode_bar=2131558420;
        public static int abc_action_mode_close_item_material=2131558421;
        public static int abc_activity_chooser_view=2131558422;
        public static int abc_activity_chooser_view_list_item=2131558423;
        public static int abc_alert_dialog_button_bar_material=2131558424;
        public static int abc_alert_dialog_material=2131558425;
        public static int abc_alert_dialog_title_material=2131558426;
        /**
         * Names run in alphabetical order and values rise with them, exactly one apart through the
         * whole abc_ group.
         */
        public static int abc_cascading_menu_item_layout=2131558427;
        public static int abc_dialog_title_material=2131558428;
        public static int abc_expanded_menu_layout=2131558429;
        public static int abc_list_menu_item_checkbox=2131558430;
        public static int abc_list_menu_item_icon=2131558431;
        public static int abc_list_menu_item_layout=2131558432;
        public static int abc_list_menu_item_radio=2131558433;
        public static int abc_popup_menu_header_item_layout=2131558434;
        public static int abc_popup_menu_item_layout=2131558435;
        public static int abc_screen_content_include=2131558436;
        public static int abc_screen_simple=2131558437;
        public static int abc_screen_simple_overlay_action_mode=2131558438;
        public static int abc_screen_toolbar=2131558439;
        public static int abc_search_dropdown_item_icons_2line=2131558440;
        public static int abc_search_view=2131558441;
        public static int abc_select_dialog_material=2131558442;
        public static int abc_tooltip=2131558443;
        /**
         * Values leave gaps after the abc_ group, so the set is not one contiguous range and
         * cannot be walked by adding one to a value.
         */
        public static int custom_dialog=2131558566;
        public static int cv_layout_calendar_view=2131558567;
        public static int cv_week_bar=2131558568;
        /**
         * These two notification values sit one apart, then the next name jumps by seven, so
         * neighbouring names do not imply neighbouring values.
         */
        public static int notification_action=2131558893;
        public static int notification_action_tombstone=2131558894;
        public static int notification_template_custom_big=2131558901;
        public static int notification_template_icon_group=2131558902;
        public static int notification_template_part_chronometer=2131558906;
        public static int notification_template_part_time=2131558907;
        public static int select_dialog_item_material=2131558961;
        public static int select_dialog_multichoice_material=2131558962;
        public static int select_dialog_singlechoice_material=2131558963;
        public static int support_simple_spinner_dropdown_item=2131558967;


}
