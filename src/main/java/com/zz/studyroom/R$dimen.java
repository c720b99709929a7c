/*
 * Holds integer IDs for dimension resources, which must be resolved through Resources to yield an
 * actual size.
 */
package com.zz.studyroom;

public final class R$dimen {
    public static int custom_peek_height = 0x7f07006a;
    public static int dialog_task_record_circle_size = 0x7f07009c;
    public static int price_padding_top_bottom = 0x7f070367;
    public static int tab_script_margin_left = 0x7f07036f;
    public static int top_bar_height = 0x7f070378;
}
