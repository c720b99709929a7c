package countdown;

/** The starting values of a WallpaperConfig. */
public class WallpaperConfigBuilder {
    public boolean fitXY;
    public String fillColor;
}
