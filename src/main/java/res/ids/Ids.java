/*
 * Holds integer identifiers as public static fields on an abstract class, so code reads them by
 * name without creating an instance. The fields are not final, so any code can reassign one and
 * every later reader sees the new value. For the same reason they are not constant expressions and
 * cannot serve as switch case labels.
 */
package res.ids;

public abstract class Ids {
    /**
     * Declaration order does not matter: each field is read on its own by name, and the values are
     * not sorted.
     */
    public static int action_divider = 2131361855;
    public static int action0 = 2131361841;
    public static int async = 2131361883;
    public static int blocking = 2131361927;
    public static int end_padder = 2131362224;
    public static int forever = 2131362369;
    public static int info = 2131362424;
    public static int line1 = 2131362810;
    public static int line3 = 2131362811;
    public static int media_actions = 2131363246;
    public static int none = 2131363314;
    public static int normal = 2131363315;
    public static int right_side = 2131363411;
    public static int status_bar_latest_event_content = 2131363595;
    public static int text = 2131363659;
    public static int text2 = 2131363660;
    public static int time = 2131363678;
    public static int title = 2131363679;
    public static int action_image = 2131361857;
    public static int action_text = 2131361864;
    public static int actions = 2131361865;
    public static int cancel_action = 2131361982;
    public static int chronometer = 2131362042;
    public static int end = 2131362222;
    public static int icon = 2131362407;
    public static int icon_group = 2131362409;
    public static int italic = 2131362430;
    public static int notification_background = 2131363317;
    public static int notification_main_column = 2131363318;
    public static int notification_main_column_container = 2131363319;
    public static int right_icon = 2131363410;
    public static int start = 2131363586;
    public static int top = 2131363693;
    public static int action_container = 2131361852;
    public static int divider = 2131362155;
    public static int tag_unhandled_key_listeners = 2131363657;
    public static int bottom = 2131361929;
    public static int right = 2131363408;
    public static int left = 2131362806;

    public static int btn_confirm = 2131361945;
    public static int btn_cancel = 2131361943;

    /**
     * These two orientation names hold different values, so comparing one identifier against both
     * matches at most one of them.
     */
    public static int horizontal = 2131362396;
    public static int vertical = 2131364418;

    public static int tag_transition_group = 2131363655;

    public static int tag_unhandled_key_event_manager = 2131363656;

    public static int center = 2131362027;
    public static int tv_title = 2131364269;
}
