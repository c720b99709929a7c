/*
 * Five fully opaque ARGB colours: a light grey background, a white centre, two greys for lines and
 * a light blue holo line.
 */
package app.theme;

/** The wheel backgrounds' colours (ARGB). */
public final class ColorPalette {
    public static final int backgroundColor = 0xFFF5F5F5;
    public static final int centerColor = 0xFFFFFFFF;
    public static final int lineColor = 0xFFDDDDDD;
    public static final int boldLineColor = 0xFFBBBBBB;
    public static final int holoLineColor = 0xFF83CDE6;
}
