/*
 * Maps style names to integer identifiers through public static fields on an abstract class, so no
 * instance is needed. The notification text appearance names come in plain and Media pairs,
 * covering the base entry, title, info, line two and time, next to widget and dialog entries. The
 * fields are not final, so any caller can overwrite them.
 */
package res.ids;

public abstract class Styles {

    public static int TextAppearance_Compat_Notification_Title_Media = 2132017666;
    public static int TextAppearance_Compat_Notification_Media = 2132017662;
    public static int TextAppearance_Compat_Notification_Info_Media = 2132017659;
    public static int TextAppearance_Compat_Notification_Line2_Media = 2132017661;
    public static int TextAppearance_Compat_Notification = 2132017657;


    public static int TextAppearance_Compat_Notification_Title = 2132017665;


    public static int TextAppearance_Compat_Notification_Info = 2132017658;
    public static int TextAppearance_Compat_Notification_Line2 = 2132017660;
    public static int TextAppearance_Compat_Notification_Time = 2132017663;
    public static int TextAppearance_Compat_Notification_Time_Media = 2132017664;




    public static int Widget_Compat_NotificationActionText = 2132018025;
    public static int Widget_Compat_NotificationActionContainer = 2132018024;

    public static int Widget_Support_CoordinatorLayout = 2132018327;

    public static int picker_dialog_anim = 2132018339;
    public static int dialog_pickerview = 2132018336;

}
