/*
 * Collects integer identifiers for layouts under readable names, as public static fields of an
 * abstract class so no instance is needed. Most names belong to notification templates, and one
 * belongs to a picker dialog. The fields are not final, so they can change at run time and are not
 * compile-time constants, which means they cannot label switch cases.
 */
package res.ids;

public abstract class Layouts {
    public static int dialog_pickerview_default = 2131558629;
    public static int notification_template_custom_big = 2131558901;
    public static int notification_template_icon_group = 2131558902;
    public static int notification_action_tombstone = 2131558894;
    public static int notification_media_action = 2131558895;
    public static int notification_media_cancel_action = 2131558896;
    public static int notification_action = 2131558893;
    public static int notification_template_big_media_narrow = 2131558899;
    public static int notification_template_big_media_narrow_custom = 2131558900;
    public static int notification_template_media_custom = 2131558905;
    public static int notification_template_big_media_custom = 2131558898;
    public static int notification_template_part_chronometer = 2131558906;
    public static int notification_template_big_media = 2131558897;
    public static int notification_template_lines_media = 2131558903;
    public static int notification_template_media = 2131558904;
    public static int notification_template_part_time = 2131558907;
}
