/*
 * Holds the views of the plan widget settings screen: the root, forty child views and the nested
 * PlanInnerBinding, all in final fields that the constructor sets once. Fields keep their concrete
 * types, so callers use ColorCircleView, AppCompatSeekBar and SwitchButton methods directly.
 * Nothing here looks views up or attaches listeners; the wiring is left to whoever builds the
 * binding and reads its fields. Within each type group, fields are in alphabetical order, and the
 * constructor parameters follow the same order.
 */
package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.suke.widget.SwitchButton;
import com.zz.studyroom.view.ColorCircleView;

/**
 * Views of act_widget_plan_setting (WidgetPlanSettingsAct); widget is the embedded plan-list preview.
 */
public final class WidgetPlanBinding {
    public final LinearLayout root;
    /**
     * Six colour circles, named for the content, header, icon, middle text, shortcut and time
     * colours.
     */
    public final ColorCircleView colorViewContent;
    public final ColorCircleView colorViewHeader;
    public final ColorCircleView colorViewIcon;
    public final ColorCircleView colorViewMiddleText;
    public final ColorCircleView colorViewShortcut;
    public final ColorCircleView colorViewTime;
    /**
     * The ten images are four add and four minus images, named for content alpha, content corner
     * radius, font size and header alpha, plus the close-tips and wallpaper images.
     */
    public final ImageView ivAddContentAlpha;
    public final ImageView ivAddContentCornerRadius;
    public final ImageView ivAddFontSize;
    public final ImageView ivAddHeaderAlpha;
    public final ImageView ivCloseTips;
    public final ImageView ivMinusContentAlpha;
    public final ImageView ivMinusContentCornerRadius;
    public final ImageView ivMinusFontSize;
    public final ImageView ivMinusHeaderAlpha;
    public final ImageView ivWallpaper;
    /**
     * Thirteen LinearLayout rows; they form the longest run of one type in the constructor, so
     * they are the easiest to mix up.
     */
    public final LinearLayout llIconColor;
    public final LinearLayout llPermission;
    public final LinearLayout llPermissionAutoStart;
    public final LinearLayout llSelectContentBg;
    public final LinearLayout llSelectHeaderBg;
    public final LinearLayout llShortcutColor;
    public final LinearLayout llTextMiddleColor;
    public final LinearLayout llTheme;
    public final LinearLayout llTimeColor;
    public final LinearLayout llTips;
    public final LinearLayout llWidgetAddTips;
    public final LinearLayout llWidgetSpaceTips;
    public final LinearLayout llWidgetUnableUpdateTips;
    /**
     * The seek bars and the text views below are separate fields, and this binding does not link a
     * bar to any text view; showing a value is the caller's job.
     */
    public final AppCompatSeekBar seekbarContentAlpha;
    public final AppCompatSeekBar seekbarContentCornerRadius;
    public final AppCompatSeekBar seekbarFontSize;
    public final AppCompatSeekBar seekbarHeaderBg;
    public final SwitchButton swDetail;
    public final SwitchButton swIsdone;
    public final SwitchButton swLock;
    public final TextView tvContentAlpha;
    public final TextView tvContentCornerRadius;
    public final TextView tvFontSize;
    public final TextView tvHeaderAlpha;
    /**
     * The embedded preview's views live in their own binding, so reach them as widget.ivAdd and so
     * on rather than through fields here.
     */
    public final PlanInnerBinding widget;

    /**
     * Forty-two positional arguments with long runs of one type, such as ten ImageViews and
     * thirteen LinearLayouts. A swap inside a run compiles and binds the wrong view, so add any
     * new view at the same place in the field list, the parameter list and the assignments.
     */
    public WidgetPlanBinding(LinearLayout root, ColorCircleView colorViewContent, ColorCircleView colorViewHeader, ColorCircleView colorViewIcon,
            ColorCircleView colorViewMiddleText, ColorCircleView colorViewShortcut, ColorCircleView colorViewTime, ImageView ivAddContentAlpha,
            ImageView ivAddContentCornerRadius, ImageView ivAddFontSize, ImageView ivAddHeaderAlpha, ImageView ivCloseTips,
            ImageView ivMinusContentAlpha, ImageView ivMinusContentCornerRadius, ImageView ivMinusFontSize, ImageView ivMinusHeaderAlpha,
            ImageView ivWallpaper, LinearLayout llIconColor, LinearLayout llPermission, LinearLayout llPermissionAutoStart,
            LinearLayout llSelectContentBg, LinearLayout llSelectHeaderBg, LinearLayout llShortcutColor, LinearLayout llTextMiddleColor,
            LinearLayout llTheme, LinearLayout llTimeColor, LinearLayout llTips, LinearLayout llWidgetAddTips,
            LinearLayout llWidgetSpaceTips, LinearLayout llWidgetUnableUpdateTips, AppCompatSeekBar seekbarContentAlpha, AppCompatSeekBar seekbarContentCornerRadius,
            AppCompatSeekBar seekbarFontSize, AppCompatSeekBar seekbarHeaderBg, SwitchButton swDetail, SwitchButton swIsdone,
            SwitchButton swLock, TextView tvContentAlpha, TextView tvContentCornerRadius, TextView tvFontSize,
            TextView tvHeaderAlpha, PlanInnerBinding widget) {
        // Assignments only, with no null checks, so a null argument stays in its final field.
        this.root = root;
        this.colorViewContent = colorViewContent;
        this.colorViewHeader = colorViewHeader;
        this.colorViewIcon = colorViewIcon;
        this.colorViewMiddleText = colorViewMiddleText;
        this.colorViewShortcut = colorViewShortcut;
        this.colorViewTime = colorViewTime;
        this.ivAddContentAlpha = ivAddContentAlpha;
        this.ivAddContentCornerRadius = ivAddContentCornerRadius;
        this.ivAddFontSize = ivAddFontSize;
        this.ivAddHeaderAlpha = ivAddHeaderAlpha;
        this.ivCloseTips = ivCloseTips;
        this.ivMinusContentAlpha = ivMinusContentAlpha;
        this.ivMinusContentCornerRadius = ivMinusContentCornerRadius;
        this.ivMinusFontSize = ivMinusFontSize;
        this.ivMinusHeaderAlpha = ivMinusHeaderAlpha;
        this.ivWallpaper = ivWallpaper;
        this.llIconColor = llIconColor;
        this.llPermission = llPermission;
        this.llPermissionAutoStart = llPermissionAutoStart;
        this.llSelectContentBg = llSelectContentBg;
        this.llSelectHeaderBg = llSelectHeaderBg;
        this.llShortcutColor = llShortcutColor;
        this.llTextMiddleColor = llTextMiddleColor;
        this.llTheme = llTheme;
        this.llTimeColor = llTimeColor;
        this.llTips = llTips;
        this.llWidgetAddTips = llWidgetAddTips;
        this.llWidgetSpaceTips = llWidgetSpaceTips;
        this.llWidgetUnableUpdateTips = llWidgetUnableUpdateTips;
        this.seekbarContentAlpha = seekbarContentAlpha;
        this.seekbarContentCornerRadius = seekbarContentCornerRadius;
        this.seekbarFontSize = seekbarFontSize;
        this.seekbarHeaderBg = seekbarHeaderBg;
        this.swDetail = swDetail;
        this.swIsdone = swIsdone;
        this.swLock = swLock;
        this.tvContentAlpha = tvContentAlpha;
        this.tvContentCornerRadius = tvContentCornerRadius;
        this.tvFontSize = tvFontSize;
        this.tvHeaderAlpha = tvHeaderAlpha;
        this.widget = widget;
    }
}
