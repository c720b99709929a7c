/*
 * Holds integer IDs for custom view attributes, so code can name each styled attribute instead of
 * using a raw number. Every value starts with 0x7f04 and the values rise strictly down the list,
 * so no two fields here hold the same ID. The fields are static but not final. Java inlines only
 * constant expressions, so each read fetches the field's current value at run time, and these
 * names cannot serve as switch case labels.
 */
package com.zz.studyroom;

public final class R$attr {
    /**
     * An attribute ID names an attribute, not its setting; the actual color, size or flag comes
     * from resolving the ID against a view's styled attributes or the current theme.
     */
    public static int bgColor = 0x7f04007d;
    public static int bgShadowColor = 0x7f04007e;
    public static int click_able = 0x7f0400ef;
    public static int color_checked = 0x7f040144;
    public static int color_tick = 0x7f040145;
    public static int color_unchecked = 0x7f040146;
    public static int color_unchecked_stroke = 0x7f040147;
    public static int dayTextBackground = 0x7f04019b;
    public static int dayTextColor = 0x7f04019c;
    public static int dayTextSize = 0x7f04019d;
    public static int duration = 0x7f0401d3;
    /**
     * The eiv_, psts and ss_ prefixes are part of the names and keep similar attributes apart:
     * selectedColor at 0x7f0404e2 and ss_selectedColor at 0x7f040529 are separate IDs, so reading
     * one never yields the other's setting.
     */
    public static int eiv_animationDuration = 0x7f0401d9;
    public static int eiv_color = 0x7f0401da;
    public static int eiv_colorIntermediate = 0x7f0401db;
    public static int eiv_colorLess = 0x7f0401dc;
    public static int eiv_colorMore = 0x7f0401dd;
    public static int eiv_padding = 0x7f0401de;
    public static int eiv_roundedCorners = 0x7f0401df;
    public static int eiv_switchColor = 0x7f0401e0;
    public static int hourTextBackground = 0x7f04027c;
    public static int hourTextColor = 0x7f04027d;
    public static int hourTextSize = 0x7f04027e;
    public static int minTextBackground = 0x7f0403a3;
    public static int minTextColor = 0x7f0403a4;
    public static int minTextSize = 0x7f0403a5;
    public static int pstsDividerColor = 0x7f040452;
    public static int pstsDividerPaddingTopBottom = 0x7f040453;
    public static int pstsIndicatorColor = 0x7f040454;
    public static int pstsIndicatorHeight = 0x7f040455;
    public static int pstsScaleZoomMax = 0x7f040456;
    public static int pstsScrollOffset = 0x7f040457;
    public static int pstsShouldExpand = 0x7f040458;
    public static int pstsSmoothScrollWhenClickTab = 0x7f040459;
    public static int pstsTabBackground = 0x7f04045a;
    public static int pstsTabPaddingLeftRight = 0x7f04045b;
    public static int pstsTextAllCaps = 0x7f04045c;
    public static int pstsTextSelectedColor = 0x7f04045d;
    public static int pstsUnderlineColor = 0x7f04045e;
    public static int pstsUnderlineHeight = 0x7f04045f;
    public static int ringSweepAngle = 0x7f0404a2;
    public static int ringWidthScale = 0x7f0404a3;
    public static int rotate = 0x7f0404a6;
    public static int secTextBackground = 0x7f0404d8;
    public static int secTextColor = 0x7f0404d9;
    public static int secTextSize = 0x7f0404da;
    /**
     * The values are not spaced to any rule, for example 0x7f0404e2 here and 0x7f0404f9 on the
     * next field. Look an ID up by its field name, not by adding an offset to a neighbour.
     */
    public static int selectedColor = 0x7f0404e2;
    public static int showBackground = 0x7f0404f9;
    public static int showBackgroundShadow = 0x7f0404fa;
    public static int showRingCorner = 0x7f0404ff;
    public static int solidColor = 0x7f040514;
    public static int ss_animDuration = 0x7f040521;
    public static int ss_containerBackground = 0x7f040522;
    public static int ss_containerColor = 0x7f040523;
    public static int ss_cornerRadius = 0x7f040524;
    public static int ss_equalWidth = 0x7f040525;
    public static int ss_itemPaddingHorizontal = 0x7f040526;
    public static int ss_itemPaddingVertical = 0x7f040527;
    public static int ss_selectedBackground = 0x7f040528;
    public static int ss_selectedColor = 0x7f040529;
    public static int ss_selectedStrokeColor = 0x7f04052a;
    public static int ss_selectedTextColor = 0x7f04052b;
    public static int ss_textSize = 0x7f04052c;
    public static int ss_unselectedTextColor = 0x7f04052d;
    public static int strokeColor = 0x7f040543;
    /**
     * Upper-case letters sort before lower-case ones, so stroke_width comes after strokeColor, and
     * their values rise the same way, from 0x7f040543 to 0x7f040546.
     */
    public static int stroke_width = 0x7f040546;
}
