/*
 * Holds a single static integer ID field named WheelDefault.
 */
package wheelpicker.res;

public abstract class WheelDefaults {
    public static int WheelDefault = 2132017950;
}
