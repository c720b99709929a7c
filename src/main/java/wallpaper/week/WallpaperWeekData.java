/*
 * Mutable public-field holder whose six values WallpaperWeekBean's constructor copies.
 */
package wallpaper.week;

public final class WallpaperWeekData {
    public String textColor;
    public boolean isVisible;
    public int left;
    public int top;
    public String event;
    public String date;

}
