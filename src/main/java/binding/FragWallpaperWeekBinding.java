/*
 * Holds the ten views of the weekly wallpaper screen in final fields set once by the constructor.
 * Each field is declared View, so the CardView, RelativeLayout and SwitchButton types the
 * constructor takes are not kept, and callers must cast back before using those classes' own
 * methods.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;

import com.suke.widget.SwitchButton;

/**
 * Views of frag_wallpaper_week as WallpaperWeekFragment looks them up.
 */
public final class FragWallpaperWeekBinding {
    /**
     * Declared View although the constructor takes a ScrollView.
     */
    public final View root;
    public final View lockSystemCard;
    public final View lockWallpaperCard;
    public final View systemWallpaperCard;
    public final View tipsAutoUpdateLayout;
    public final View tipsMessLayout;
    public final View tipsOriginalLayout;
    public final View toChatLayout;
    /**
     * Both switches arrive as SwitchButton, and a cast back is needed for that class's methods.
     */
    public final View lockWallpaperSwitch;
    public final View systemWallpaperSwitch;

    /**
     * Arguments are positional, and the four RelativeLayout rows sit side by side, so swapping two
     * of them still compiles and binds the wrong row.
     */
    public FragWallpaperWeekBinding(ScrollView root, CardView lockSystemCard, CardView lockWallpaperCard,
                                    CardView systemWallpaperCard, RelativeLayout tipsAutoUpdateLayout,
                                    RelativeLayout tipsMessLayout, RelativeLayout tipsOriginalLayout,
                                    RelativeLayout toChatLayout, SwitchButton lockWallpaperSwitch,
                                    SwitchButton systemWallpaperSwitch) {
        this.root = root;
        this.lockSystemCard = lockSystemCard;
        this.lockWallpaperCard = lockWallpaperCard;
        this.systemWallpaperCard = systemWallpaperCard;
        this.tipsAutoUpdateLayout = tipsAutoUpdateLayout;
        this.tipsMessLayout = tipsMessLayout;
        this.tipsOriginalLayout = tipsOriginalLayout;
        this.toChatLayout = toChatLayout;
        this.lockWallpaperSwitch = lockWallpaperSwitch;
        this.systemWallpaperSwitch = systemWallpaperSwitch;
    }
}
