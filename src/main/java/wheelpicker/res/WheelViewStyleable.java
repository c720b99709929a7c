/*
 * Pairs the WheelView array of attribute IDs with index constants 0 to 21 giving each attribute's
 * position. This is the shape obtainStyledAttributes takes: a value is read from the resulting
 * TypedArray at these indices.
 */
package wheelpicker.res;

public abstract class WheelViewStyleable {
    /**
     * The entries are ascending and match the WheelAttrs values in field order; reordering them
     * would break every index constant below.
     */
    public static int[] WheelView = {2130970183, 2130970184, 2130970185, 2130970186, 2130970187, 2130970188,
            2130970189, 2130970190, 2130970191, 2130970197, 2130970198, 2130970199, 2130970201, 2130970202, 2130970203,
            2130970204, 2130970205, 2130970206, 2130970207, 2130970210, 2130970214, 2130970220};
    /**
     * Each index is the position of the same-named WheelAttrs value in WheelView; for example, 17
     * points at wheel_itemTextSize's value 2130970206.
     */
    public static int WheelView_wheel_atmosphericEnabled = 0;
    public static int WheelView_wheel_curtainColor = 1;
    public static int WheelView_wheel_curtainCorner = 2;
    public static int WheelView_wheel_curtainEnabled = 3;
    public static int WheelView_wheel_curtainRadius = 4;
    public static int WheelView_wheel_curvedEnabled = 5;
    public static int WheelView_wheel_curvedIndicatorSpace = 6;
    public static int WheelView_wheel_curvedMaxAngle = 7;
    public static int WheelView_wheel_cyclicEnabled = 8;
    public static int WheelView_wheel_indicatorColor = 9;
    public static int WheelView_wheel_indicatorEnabled = 10;
    public static int WheelView_wheel_indicatorSize = 11;
    public static int WheelView_wheel_itemSpace = 12;
    public static int WheelView_wheel_itemTextAlign = 13;
    public static int WheelView_wheel_itemTextBoldSelected = 14;
    public static int WheelView_wheel_itemTextColor = 15;
    public static int WheelView_wheel_itemTextColorSelected = 16;
    public static int WheelView_wheel_itemTextSize = 17;
    public static int WheelView_wheel_itemTextSizeSelected = 18;
    public static int WheelView_wheel_maxWidthText = 19;
    public static int WheelView_wheel_sameWidthEnabled = 20;
    public static int WheelView_wheel_visibleItemCount = 21;
}
