/*
 * Holds integer IDs for font resources; resolve each to a Typeface, for example with
 * ResourcesCompat.getFont, before use.
 */
package com.zz.studyroom;

public final class R$font {
    public static int bebas_neue_regular = 0x7f090000;
    public static int din_medium = 0x7f090001;
    public static int din_regular = 0x7f090002;
    public static int gilroy_medium_2 = 0x7f090003;
    public static int gilroy_regular_3 = 0x7f090004;
    public static int number_display = 0x7f090005;
}
