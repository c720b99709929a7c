/*
 * Holds integer IDs for animation resources; each value is passed wherever an animation resource
 * ID is expected.
 */
package com.zz.studyroom;

public final class R$anim {
    public static int enter_in_bottom = 0x7f01001f;
    public static int exit_to_bottom = 0x7f010020;
    public static int fade_in = 0x7f010021;
    public static int fade_out = 0x7f010022;
    public static int picture_anim_down_out = 0x7f01003f;
    public static int picture_anim_up_in = 0x7f010040;
}
