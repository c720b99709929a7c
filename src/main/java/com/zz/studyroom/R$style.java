/*
 * Maps style and theme resource names to the integer ids that theme and dialog calls take. Ids
 * rise in case-sensitive name order with capitalised names first, so bgTranslateDialogTheme, at
 * 2132018334, comes after every capitalised name.
 */
package com.zz.studyroom;

public final class R$style {

    public static int ActivityDialogTheme = 2132017152;

    public static int AppBottomSheetDialogTheme = 2132017164;

    public static int AppModalStyle = 2132017165;

    public static int CustomAppTheme = 2132017446;

    public static int CustomParentAppTheme = 2132017447;

    public static int DialogFromBottomAnim = 2132017449;

    public static int DialogFromBottomStyle = 2132017450;

    public static int MyCommonDialogStyle = 2132017476;

    public static int QQLoginTheme = 2132017529;

    public static int bgTranslateDialogTheme = 2132018334;

    public static int itemBackgroundRipple = 2132018337;

    public static int iv_line_schedule = 2132018338;

    public static int weekName = 2132018347;
}
