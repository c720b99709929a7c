/*
 * Static integer attribute IDs for a wheel picker view. WheelStyle stands apart; the other 22
 * values appear in the same order in WheelViewStyleable.WheelView, whose index constants locate
 * each one.
 */
package wheelpicker.res;

public abstract class WheelAttrs {

    /**
     * WheelStyle is not in the WheelView array, so no index constant refers to it.
     */
    public static int WheelStyle = 2130968578;
    /**
     * From here on, each value must equal the WheelView array entry at the index of the same name
     * in WheelViewStyleable.
     */
    public static int wheel_atmosphericEnabled = 2130970183;
    public static int wheel_curtainColor = 2130970184;
    public static int wheel_curtainCorner = 2130970185;
    public static int wheel_curtainEnabled = 2130970186;
    public static int wheel_curtainRadius = 2130970187;
    public static int wheel_curvedEnabled = 2130970188;
    public static int wheel_curvedIndicatorSpace = 2130970189;
    public static int wheel_curvedMaxAngle = 2130970190;
    public static int wheel_cyclicEnabled = 2130970191;
    public static int wheel_indicatorColor = 2130970197;
    public static int wheel_indicatorEnabled = 2130970198;
    public static int wheel_indicatorSize = 2130970199;
    public static int wheel_itemSpace = 2130970201;
    public static int wheel_itemTextAlign = 2130970202;
    public static int wheel_itemTextBoldSelected = 2130970203;
    public static int wheel_itemTextColor = 2130970204;
    public static int wheel_itemTextColorSelected = 2130970205;
    public static int wheel_itemTextSize = 2130970206;
    public static int wheel_itemTextSizeSelected = 2130970207;
    public static int wheel_maxWidthText = 2130970210;
    public static int wheel_sameWidthEnabled = 2130970214;
    public static int wheel_visibleItemCount = 2130970220;
}
