package countdown;

/**
 * How a wallpaper's base photo is shown: stretched to the whole screen (fitXY) or fitted inside
 * it, with fillColor ("#rrggbb") behind it. Kept in the settings as JSON.
 */
public class WallpaperConfig {
    private boolean fitXY;
    private String fillColor;

    public WallpaperConfig(WallpaperConfigBuilder builder) {
        fitXY = builder.fitXY;
        fillColor = builder.fillColor;
    }

    public boolean isFitXY() { return fitXY; }
    public void setFitXY(boolean fitXY) { this.fitXY = fitXY; }
    public String getFillColor() { return fillColor; }
    public void setFillColor(String fillColor) { this.fillColor = fillColor; }
}
