/*
 * Lets the user style a plan-list home-screen widget and see a live preview of it inside this
 * screen before the changes reach the desktop. onCreate inflates the layout and checks that every
 * required view is present. It then works out which widget instance is being edited and builds
 * per-instance setting keys by appending that id. Finally it paints the preview through the
 * refresh methods. Each refresh method reads its value from StudyRoomHelper with a default, tints
 * the preview and its controls, and calls WidgetHelper.notifyAllWidgets so placed widgets redraw.
 * Clicks, seek bars, switches, the color picker, the color popups and the preset theme row write
 * under the same keys, so the keys, binding and adapter set in onCreate must exist before any of
 * those handlers run.
 */
package com.zz.studyroom.activity;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import views.ViewFinder;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.lxj.easyadapter.ItemClickDispatcher;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.suke.widget.SwitchButton;
import com.zz.studyroom.R;
import com.zz.studyroom.adapter.PlanWidgetAdapter;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.WidgetTheme;
import com.zz.studyroom.dialog.PermissionTipsDialog;
import com.zz.studyroom.dialog.WidgetPlanBottomShortcutColorPopup;
import com.zz.studyroom.dialog.WidgetPlanIconColorPopup;
import com.zz.studyroom.dialog.WidgetPlanMiddleTextColorPopup;
import com.zz.studyroom.dialog.WidgetPlanTimeColorPopup;
import com.zz.studyroom.fragment.PermissionTipsDismissListener;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.WidgetConfig;
import com.zz.studyroom.view.ColorCircleView;
import com.zz.studyroom.widget.WidgetProviderPlanList;

import app.widget.WidgetHelper;

import app.callback.ActionDispatcher;
import dispatchers.CheckedChangeDispatcher;

import app.handlers.PlanSettingsSeekListener;
import app.handlers.PlanSettingsRunnable;

import java.util.ArrayList;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import bindings.WidgetPlanBinding;
import bindings.PlanInnerBinding;

import app.binding.CallbackAdapter;


/**
 * Acts as its own click listener and color-picker callback, so every tap on the settings rows and
 * the preview, and every picker result, comes back through onClick and onColorSelected on this
 * same instance.
 */
public class WidgetPlanSettingsAct extends BaseActivity implements View.OnClickListener, ColorPickerDialogListener {
    /**
     * Setting keys for one widget instance. Each is a fixed prefix plus appWidgetId, assigned in
     * onCreate before the first refresh, and every getter and putter in this class uses these
     * fields rather than the bare prefixes.
     */
    public String header_color_key;
    public String header_alpha_key;
    public String content_color_key;
    public String content_alpha_key;
    public String content_corner_radius_key;
    public String icon_color_key;
    public String boottom_shortcut_color_key;
    public String middle_text_color_key;
    public String time_color_key;
    public String font_scale_key;
    /**
     * Receiver registered in onCreate for the widget update action and unregistered in onDestroy,
     * so its lifetime matches the activity.
     */
    public WidgetProviderPlanList widgetReceiver;
    /**
     * Holds every view of the screen plus the nested preview widget; assigned only on the success
     * path of the lookup blocks in onCreate.
     */
    public WidgetPlanBinding binding;
    public String is_show_done_plan_key;
    public String is_show_detail_plan_key;
    public String is_show_lock_plan_key;
    /**
     * Marks "no widget id given"; it is both the default read from the intent extras and the value
     * that triggers the smallest-installed-id fallback.
     */
    public static final int DEFAULT_WIDGET_ID = 0;

    /**
     * Supplies the sample plan rows of the preview list; font-size, middle-text and time refreshes
     * reload or redraw it, so it must be set before those refreshes run.
     */
    public PlanWidgetAdapter adapter;
    /**
     * Id of the widget instance being styled; stays 0 when neither the intent nor the installed
     * widgets provide one, and then the keys end in 0.
     */
    public int appWidgetId = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and without attaching; setContentView attaches it after the
        // binding has been built from it.
        View rootView = getLayoutInflater().inflate(R.layout.act_widget_plan_setting, null, false);
        //逐个查找布局中的视图，缺少必需的视图时抛出异常
        int missingViewId;
        // Outer label wrapping both lookup blocks. Only the success path leaves it, through break
        // bound, which skips both throws, so code after the block always finds binding assigned.
        bound:
        {
            // Every null lookup breaks to the throw that follows this block. missingViewId is
            // overwritten before each lookup, so at the throw it holds the id of the first absent
            // view; if color_view_header were missing, the message would name that resource and no
            // later view would be searched.
            missingView:
            {
                missingViewId = R.id.color_view_content;
                ColorCircleView colorViewContent = (ColorCircleView) ViewFinder.findById(missingViewId, rootView);
                if (colorViewContent == null) break missingView;
                missingViewId = R.id.color_view_header;
                ColorCircleView colorViewHeader = (ColorCircleView) ViewFinder.findById(missingViewId, rootView);
                if (colorViewHeader == null) break missingView;
                missingViewId = R.id.color_view_icon;
                ColorCircleView colorViewIcon = (ColorCircleView) ViewFinder.findById(missingViewId, rootView);
                if (colorViewIcon == null) break missingView;
                missingViewId = R.id.color_view_middle_text;
                ColorCircleView colorViewMiddleText = (ColorCircleView) ViewFinder.findById(missingViewId, rootView);
                if (colorViewMiddleText == null) break missingView;
                missingViewId = R.id.color_view_shortcut;
                ColorCircleView colorViewShortcut = (ColorCircleView) ViewFinder.findById(missingViewId, rootView);
                if (colorViewShortcut == null) break missingView;
                missingViewId = R.id.color_view_time;
                ColorCircleView colorViewTime = (ColorCircleView) ViewFinder.findById(missingViewId, rootView);
                if (colorViewTime == null) break missingView;
                missingViewId = R.id.fl_wallpaper;
                // Only checked for presence and not kept; the layout must still contain it or
                // creation fails.
                if ((FrameLayout) ViewFinder.findById(missingViewId, rootView) == null) break missingView;
                missingViewId = R.id.iv_add_content_alpha;
                ImageView ivAddContentAlpha = (ImageView) ViewFinder.findById(missingViewId, rootView);
                if (ivAddContentAlpha == null) break missingView;
                missingViewId = R.id.iv_add_content_corner_radius;
                ImageView ivAddContentCornerRadius = (ImageView) ViewFinder.findById(missingViewId, rootView);
                if (ivAddContentCornerRadius == null) break missingView;
                missingViewId = R.id.iv_add_font_size;
                ImageView ivAddFontSize = (ImageView) ViewFinder.findById(missingViewId, rootView);
                if (ivAddFontSize == null) break missingView;
                missingViewId = R.id.iv_add_header_alpha;
                ImageView ivAddHeaderAlpha = (ImageView) ViewFinder.findById(missingViewId, rootView);
                if (ivAddHeaderAlpha == null) break missingView;
                missingViewId = R.id.iv_close_tips;
                ImageView ivCloseTips = (ImageView) ViewFinder.findById(missingViewId, rootView);
                if (ivCloseTips == null) break missingView;
                missingViewId = R.id.iv_minus_content_alpha;
                ImageView ivMinusContentAlpha = (ImageView) ViewFinder.findById(missingViewId, rootView);
                if (ivMinusContentAlpha == null) break missingView;
                missingViewId = R.id.iv_minus_content_corner_radius;
                ImageView ivMinusContentCornerRadius = (ImageView) ViewFinder.findById(missingViewId, rootView);
                if (ivMinusContentCornerRadius == null) break missingView;
                missingViewId = R.id.iv_minus_font_size;
                ImageView ivMinusFontSize = (ImageView) ViewFinder.findById(missingViewId, rootView);
                if (ivMinusFontSize == null) break missingView;
                missingViewId = R.id.iv_minus_header_alpha;
                ImageView ivMinusHeaderAlpha = (ImageView) ViewFinder.findById(missingViewId, rootView);
                if (ivMinusHeaderAlpha == null) break missingView;
                missingViewId = R.id.iv_wallpaper;
                ImageView ivWallpaper = (ImageView) ViewFinder.findById(missingViewId, rootView);
                if (ivWallpaper == null) break missingView;
                missingViewId = R.id.ll_icon_color;
                LinearLayout llIconColor = (LinearLayout) ViewFinder.findById(missingViewId, rootView);
                if (llIconColor == null) break missingView;
                missingViewId = R.id.ll_permission;
                LinearLayout llPermission = (LinearLayout) ViewFinder.findById(missingViewId, rootView);
                if (llPermission == null) break missingView;
                missingViewId = R.id.ll_permission_auto_start;
                LinearLayout llPermissionAutoStart = (LinearLayout) ViewFinder.findById(missingViewId, rootView);
                if (llPermissionAutoStart == null) break missingView;
                missingViewId = R.id.ll_select_content_bg;
                LinearLayout llSelectContentBg = (LinearLayout) ViewFinder.findById(missingViewId, rootView);
                if (llSelectContentBg == null) break missingView;
                missingViewId = R.id.ll_select_header_bg;
                LinearLayout llSelectHeaderBg = (LinearLayout) ViewFinder.findById(missingViewId, rootView);
                if (llSelectHeaderBg == null) break missingView;
                missingViewId = R.id.ll_shortcut_color;
                LinearLayout llShortcutColor = (LinearLayout) ViewFinder.findById(missingViewId, rootView);
                if (llShortcutColor == null) break missingView;
                missingViewId = R.id.ll_sw_detail;
                // The three switch rows are required but only the switches inside them go into the
                // binding.
                if ((LinearLayout) ViewFinder.findById(missingViewId, rootView) == null) break missingView;
                missingViewId = R.id.ll_sw_isdone;
                if ((LinearLayout) ViewFinder.findById(missingViewId, rootView) == null) break missingView;
                missingViewId = R.id.ll_sw_lock;
                if ((LinearLayout) ViewFinder.findById(missingViewId, rootView) == null) break missingView;
                missingViewId = R.id.ll_text_middle_color;
                LinearLayout llTextMiddleColor = (LinearLayout) ViewFinder.findById(missingViewId, rootView);
                if (llTextMiddleColor == null) break missingView;
                missingViewId = R.id.ll_theme;
                LinearLayout llTheme = (LinearLayout) ViewFinder.findById(missingViewId, rootView);
                if (llTheme == null) break missingView;
                missingViewId = R.id.ll_time_color;
                LinearLayout llTimeColor = (LinearLayout) ViewFinder.findById(missingViewId, rootView);
                if (llTimeColor == null) break missingView;
                missingViewId = R.id.ll_tips;
                LinearLayout llTips = (LinearLayout) ViewFinder.findById(missingViewId, rootView);
                if (llTips == null) break missingView;
                missingViewId = R.id.ll_widget_add_tips;
                LinearLayout llWidgetAddTips = (LinearLayout) ViewFinder.findById(missingViewId, rootView);
                if (llWidgetAddTips == null) break missingView;
                missingViewId = R.id.ll_widget_set_tips;
                // Required like the other tip rows but not kept, so it gets no click listener
                // here.
                if ((LinearLayout) ViewFinder.findById(missingViewId, rootView) == null) break missingView;
                missingViewId = R.id.ll_widget_space_tips;
                LinearLayout llWidgetSpaceTips = (LinearLayout) ViewFinder.findById(missingViewId, rootView);
                if (llWidgetSpaceTips == null) break missingView;
                missingViewId = R.id.ll_widget_unable_update_tips;
                LinearLayout llWidgetUnableUpdateTips = (LinearLayout) ViewFinder.findById(missingViewId, rootView);
                if (llWidgetUnableUpdateTips == null) break missingView;
                missingViewId = R.id.seekbar_content_alpha;
                AppCompatSeekBar seekbarContentAlpha = (AppCompatSeekBar) ViewFinder.findById(missingViewId, rootView);
                if (seekbarContentAlpha == null) break missingView;
                missingViewId = R.id.seekbar_content_corner_radius;
                AppCompatSeekBar seekbarContentCornerRadius = (AppCompatSeekBar) ViewFinder.findById(missingViewId, rootView);
                if (seekbarContentCornerRadius == null) break missingView;
                // The resource id name has a double underscore; the lookup needs this exact id.
                missingViewId = R.id.seekbar__font_size;
                AppCompatSeekBar seekbarFontSize = (AppCompatSeekBar) ViewFinder.findById(missingViewId, rootView);
                if (seekbarFontSize == null) break missingView;
                missingViewId = R.id.seekbar_header_bg;
                AppCompatSeekBar seekbarHeaderBg = (AppCompatSeekBar) ViewFinder.findById(missingViewId, rootView);
                if (seekbarHeaderBg == null) break missingView;
                missingViewId = R.id.sw_detail;
                SwitchButton swDetail = (SwitchButton) ViewFinder.findById(missingViewId, rootView);
                if (swDetail == null) break missingView;
                missingViewId = R.id.sw_isdone;
                SwitchButton swIsdone = (SwitchButton) ViewFinder.findById(missingViewId, rootView);
                if (swIsdone == null) break missingView;
                missingViewId = R.id.sw_lock;
                SwitchButton swLock = (SwitchButton) ViewFinder.findById(missingViewId, rootView);
                if (swLock == null) break missingView;
                missingViewId = R.id.tv_content_alpha;
                TextView tvContentAlpha = (TextView) ViewFinder.findById(missingViewId, rootView);
                if (tvContentAlpha == null) break missingView;
                missingViewId = R.id.tv_content_corner_radius;
                TextView tvContentCornerRadius = (TextView) ViewFinder.findById(missingViewId, rootView);
                if (tvContentCornerRadius == null) break missingView;
                missingViewId = R.id.tv_font_size;
                TextView tvFontSize = (TextView) ViewFinder.findById(missingViewId, rootView);
                if (tvFontSize == null) break missingView;
                missingViewId = R.id.tv_header_alpha;
                TextView tvHeaderAlpha = (TextView) ViewFinder.findById(missingViewId, rootView);
                if (tvHeaderAlpha == null) break missingView;
                // The preview widget's root; its inner views are searched under this sub-tree in
                // the nested block, not under rootView.
                missingViewId = R.id.widget;
                View widgetView = ViewFinder.findById(missingViewId, rootView);
                if (widgetView == null) break missingView;
                // The cast requires the preview root to be a LinearLayout; any other type throws
                // ClassCastException here, before any inner lookup runs.
                LinearLayout widgetLayout = (LinearLayout) widgetView;
                int missingWidgetViewId;
                // Same pattern as the outer block, with its own id variable, so a missing inner
                // preview view is reported by its own resource name.
                missingWidgetView:
                {
                    missingWidgetViewId = R.id.fl_bottom;
                    FrameLayout flBottom = (FrameLayout) ViewFinder.findById(missingWidgetViewId, widgetView);
                    if (flBottom == null) break missingWidgetView;
                    missingWidgetViewId = R.id.fl_content;
                    // fl_content is required but not stored in the inner binding.
                    if ((FrameLayout) ViewFinder.findById(missingWidgetViewId, widgetView) == null) break missingWidgetView;
                    missingWidgetViewId = R.id.iv_add;
                    ImageView ivAdd = (ImageView) ViewFinder.findById(missingWidgetViewId, widgetView);
                    if (ivAdd == null) break missingWidgetView;
                    missingWidgetViewId = R.id.iv_bottom_bg;
                    ImageView ivBottomBg = (ImageView) ViewFinder.findById(missingWidgetViewId, widgetView);
                    if (ivBottomBg == null) break missingWidgetView;
                    missingWidgetViewId = R.id.iv_content_bg;
                    ImageView ivContentBg = (ImageView) ViewFinder.findById(missingWidgetViewId, widgetView);
                    if (ivContentBg == null) break missingWidgetView;
                    missingWidgetViewId = R.id.iv_enter_app;
                    ImageView ivEnterApp = (ImageView) ViewFinder.findById(missingWidgetViewId, widgetView);
                    if (ivEnterApp == null) break missingWidgetView;
                    missingWidgetViewId = R.id.iv_header_bg;
                    ImageView ivHeaderBg = (ImageView) ViewFinder.findById(missingWidgetViewId, widgetView);
                    if (ivHeaderBg == null) break missingWidgetView;
                    missingWidgetViewId = R.id.iv_line_a;
                    ImageView ivLineA = (ImageView) ViewFinder.findById(missingWidgetViewId, widgetView);
                    if (ivLineA == null) break missingWidgetView;
                    missingWidgetViewId = R.id.iv_line_b;
                    ImageView ivLineB = (ImageView) ViewFinder.findById(missingWidgetViewId, widgetView);
                    if (ivLineB == null) break missingWidgetView;
                    missingWidgetViewId = R.id.iv_more;
                    ImageView ivMore = (ImageView) ViewFinder.findById(missingWidgetViewId, widgetView);
                    if (ivMore == null) break missingWidgetView;
                    missingWidgetViewId = R.id.iv_refresh;
                    ImageView ivRefresh = (ImageView) ViewFinder.findById(missingWidgetViewId, widgetView);
                    if (ivRefresh == null) break missingWidgetView;
                    missingWidgetViewId = R.id.iv_select_collection;
                    ImageView ivSelectCollection = (ImageView) ViewFinder.findById(missingWidgetViewId, widgetView);
                    if (ivSelectCollection == null) break missingWidgetView;
                    missingWidgetViewId = R.id.ll_widget_header;
                    LinearLayout llWidgetHeader = (LinearLayout) ViewFinder.findById(missingWidgetViewId, widgetView);
                    if (llWidgetHeader == null) break missingWidgetView;
                    missingWidgetViewId = R.id.lv_widget;
                    ListView lvWidget = (ListView) ViewFinder.findById(missingWidgetViewId, widgetView);
                    if (lvWidget == null) break missingWidgetView;
                    missingWidgetViewId = R.id.tv_collection_name;
                    TextView tvCollectionName = (TextView) ViewFinder.findById(missingWidgetViewId, widgetView);
                    if (tvCollectionName == null) break missingWidgetView;
                    missingWidgetViewId = R.id.tv_shortcut_a;
                    TextView tvShortcutA = (TextView) ViewFinder.findById(missingWidgetViewId, widgetView);
                    if (tvShortcutA == null) break missingWidgetView;
                    missingWidgetViewId = R.id.tv_shortcut_b;
                    TextView tvShortcutB = (TextView) ViewFinder.findById(missingWidgetViewId, widgetView);
                    if (tvShortcutB == null) break missingWidgetView;
                    missingWidgetViewId = R.id.tv_shortcut_c;
                    TextView tvShortcutC = (TextView) ViewFinder.findById(missingWidgetViewId, widgetView);
                    if (tvShortcutC == null) break missingWidgetView;
                    // Groups the preview widget's views; it becomes binding.widget, which the
                    // refresh methods tint.
                    PlanInnerBinding widgetBinding = new PlanInnerBinding(flBottom, ivAdd, ivBottomBg,
                            ivContentBg, ivEnterApp, ivHeaderBg, ivLineA, ivLineB,
                            ivMore, ivRefresh, ivSelectCollection, llWidgetHeader,
                            lvWidget, tvCollectionName, tvShortcutA, tvShortcutB, tvShortcutC);
                    // Requires the layout root itself to be a LinearLayout for the binding.
                    LinearLayout root = (LinearLayout) rootView;
                    binding = new WidgetPlanBinding(root, colorViewContent, colorViewHeader, colorViewIcon,
                            colorViewMiddleText, colorViewShortcut, colorViewTime, ivAddContentAlpha,
                            ivAddContentCornerRadius, ivAddFontSize, ivAddHeaderAlpha, ivCloseTips,
                            ivMinusContentAlpha, ivMinusContentCornerRadius, ivMinusFontSize,
                            ivMinusHeaderAlpha, ivWallpaper, llIconColor, llPermission,
                            llPermissionAutoStart, llSelectContentBg, llSelectHeaderBg, llShortcutColor,
                            llTextMiddleColor, llTheme, llTimeColor, llTips, llWidgetAddTips,
                            llWidgetSpaceTips, llWidgetUnableUpdateTips, seekbarContentAlpha,
                            seekbarContentCornerRadius, seekbarFontSize, seekbarHeaderBg, swDetail,
                            swIsdone, swLock, tvContentAlpha, tvContentCornerRadius, tvFontSize,
                            tvHeaderAlpha, widgetBinding);
                    // Success exit: jumps past both throws with binding fully assigned.
                    break bound;
                }
                // getResourceName turns the numeric id into its package:type/name form, so the
                // message names the view readably instead of showing a number.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(widgetView.getResources().getResourceName(missingWidgetViewId)));
            }
            // Reached only from the outer block; its id was recorded just before the failed
            // lookup.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(missingViewId)));
        }
        // The binding's root is the view inflated above, so setContentView shows exactly the tree
        // that was checked.
        setContentView(binding.root);
        // A new provider instance is registered dynamically for the update action below, so
        // broadcasts with that action reach it while this screen is open.
        widgetReceiver = new WidgetProviderPlanList();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zz.studyroom.widget_update");
        // Uses the base context rather than the activity for registration; onDestroy unregisters
        // the same receiver object.
        CommonUtils.registerReceiverSafely(getBaseContext(), widgetReceiver, filter);
        //得到系统分配的appWidgetId
        Bundle extras = getIntent().getExtras();
        // Without extras appWidgetId keeps its field value 0 and falls through to the lookup
        // below.
        if (extras != null) {
            appWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    DEFAULT_WIDGET_ID);
        }
        //如果没有appWidgetId,则以appwidget目前最小的id为默认
        if (appWidgetId == DEFAULT_WIDGET_ID) {
            // Any failure while asking AppWidgetManager is only printed; appWidgetId then stays 0
            // and the keys use that suffix.
            try {
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
                ComponentName thisWidget = new ComponentName(this, WidgetProviderPlanList.class);
                int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
                // When no widget of this provider is placed, the array is empty and appWidgetId
                // stays 0.
                if (appWidgetIds != null && appWidgetIds.length > 0) {
                    // Linear scan for the smallest id. With installed ids {57, 12, 33}, min_id
                    // starts at 57, drops to 12 and stays there, so the screen edits widget 12.
                    int min_id = appWidgetIds[0];
                    for (int id : appWidgetIds) {
                        if (id < min_id) {
                            min_id = id;
                        }
                    }
                    appWidgetId = min_id;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Publishes the chosen id in static shared state so code outside this activity can read
        // which instance is being edited; it is set before the adapter and refreshes run.
        WidgetConfig.widgetIdPlan = appWidgetId;


        // Keys are built only after the final id is known. For widget 12 this gives
        // WIDGET_PLAN_HEADER_COLOR12, so two placed widgets keep separate styles.
        header_color_key = "WIDGET_PLAN_HEADER_COLOR" + appWidgetId;
        header_alpha_key = "WIDGET_PLAN_HEADER_ALPHA" + appWidgetId;
        content_color_key = "WIDGET_PLAN_CONTENT_COLOR" + appWidgetId;
        content_alpha_key = "WIDGET_PLAN_CONTENT_ALPHA" + appWidgetId;
        content_corner_radius_key = "WIDGET_PLAN_CONTENT_CORNER_RADIUS" + appWidgetId;
        font_scale_key = "WIDGET_PLAN_FONT_SCALE" + appWidgetId;
        icon_color_key = "WIDGET_PLAN_ICON_COLOR" + appWidgetId;
        boottom_shortcut_color_key = "WIDGET_PLAN_BOTTOM_SHORTCUT_COLOR" + appWidgetId;
        middle_text_color_key = "WIDGET_PLAN_MIDDLE_TEXT_COLOR" + appWidgetId;
        time_color_key = "WIDGET_PLAN_TIME_COLOR" + appWidgetId;
        // The three switch keys use their own prefixes but the same per-instance suffix.
        is_show_done_plan_key = "IS_SHOW_DONE_PLAN_LIST_WIDGET" + appWidgetId;
        is_show_detail_plan_key = "IS_SHOW_DETAIL_PLAN_IN_APP" + appWidgetId;
        is_show_lock_plan_key = "IS_SHOW_LOCK_PLAN_LIST_WIDGET" + appWidgetId;

        initTitleBar("桌面小部件");

        // The adapter gets this activity and the widget id before loading its sample rows, then is
        // attached to the preview list.
        adapter = new PlanWidgetAdapter();
        adapter.activity = this;
        adapter.appWidgetId = appWidgetId;
        adapter.loadSamplePlans();
        binding.widget.lvWidget.setAdapter(adapter);

        // Tries to show the device wallpaper behind the preview; on failure the permission row
        // stays visible.
        loadWallpaper();

        //刷新各项设置的预览
        refreshHeaderColor();
        // These refreshes must run after the keys and adapter are set: refreshMiddleTextColor,
        // refreshTimeColor and refreshFontSize call the adapter, and every refresh reads the key
        // fields.
        refreshContentColor();
        refreshContentCornerRadius();
        refreshIconColor();
        refreshBottomShortcutColor();
        // Each refresh also calls notifyAllWidgets, so opening this screen redraws placed widgets
        // several times.
        refreshMiddleTextColor();
        refreshTimeColor();
        refreshFontSize();

        //给其它组件添加监听
        binding.widget.llWidgetHeader.setOnClickListener(this);
        // Tapping a preview region and its settings row reach the same onClick branch, so either
        // opens the same editor.
        binding.llSelectHeaderBg.setOnClickListener(this);
        binding.colorViewHeader.setOnClickListener(this);
        binding.ivAddHeaderAlpha.setOnClickListener(this);
        binding.ivMinusHeaderAlpha.setOnClickListener(this);
        // Each seek bar gets its own PlanSettingsSeekListener with a distinct index, which
        // separates the four sliders inside that listener.
        binding.seekbarHeaderBg.setOnSeekBarChangeListener(new PlanSettingsSeekListener(this, 1));
        // Tapping the preview's bottom bar opens the shortcut color popup, the same as its
        // settings row.
        binding.widget.flBottom.setOnClickListener(this);
        binding.llSelectContentBg.setOnClickListener(this);
        binding.colorViewContent.setOnClickListener(this);
        binding.ivAddContentAlpha.setOnClickListener(this);
        binding.ivMinusContentAlpha.setOnClickListener(this);
        binding.ivAddContentCornerRadius.setOnClickListener(this);
        binding.ivMinusContentCornerRadius.setOnClickListener(this);
        binding.seekbarContentAlpha.setOnSeekBarChangeListener(new PlanSettingsSeekListener(this, 2));
        binding.seekbarContentCornerRadius.setOnSeekBarChangeListener(new PlanSettingsSeekListener(this, 3));
        binding.ivAddFontSize.setOnClickListener(this);
        binding.ivMinusFontSize.setOnClickListener(this);
        binding.seekbarFontSize.setOnSeekBarChangeListener(new PlanSettingsSeekListener(this, 0));
        binding.llIconColor.setOnClickListener(this);
        binding.colorViewIcon.setOnClickListener(this);
        binding.llShortcutColor.setOnClickListener(this);
        binding.colorViewShortcut.setOnClickListener(this);
        binding.llTextMiddleColor.setOnClickListener(this);
        binding.colorViewMiddleText.setOnClickListener(this);
        binding.llTimeColor.setOnClickListener(this);
        binding.colorViewTime.setOnClickListener(this);
        // The four preview header icons and the collection name all lead to the icon color popup.
        binding.widget.tvCollectionName.setOnClickListener(this);
        binding.widget.ivSelectCollection.setOnClickListener(this);
        binding.widget.ivAdd.setOnClickListener(this);
        binding.widget.ivRefresh.setOnClickListener(this);
        binding.widget.ivEnterApp.setOnClickListener(this);
        //取出桌面小部件显示已完成计划的开关状态，并设置
        boolean isShowDonePlan = StudyRoomHelper.getBooleanSetting(is_show_done_plan_key,
                true);
        // The saved state is restored before the listener is attached, so restoring it does not
        // fire the listener and write the value back.
        binding.swIsdone.setChecked(isShowDonePlan);
        binding.swIsdone.setOnCheckedChangeListener(new ActionDispatcher(16, this));
        //在应用内显示详情的开关状态
        boolean isShowDetailPlan = StudyRoomHelper.getBooleanSetting(is_show_detail_plan_key,
                true);
        binding.swDetail.setChecked(isShowDetailPlan);
        binding.swDetail.setOnCheckedChangeListener(new CheckedChangeDispatcher(23, this));
        //加锁计划开关状态
        boolean isShowLockPlan = StudyRoomHelper.getBooleanSetting(is_show_lock_plan_key,
                true);
        binding.swLock.setChecked(isShowLockPlan);
        binding.swLock.setOnCheckedChangeListener(new CallbackAdapter(23, this));
        //点击小部件设置提示
        binding.llTips.setOnClickListener(this);
        //点击关闭提示
        binding.ivCloseTips.setOnClickListener(this);
        //点击开启壁纸预览权限
        binding.llPermission.setOnClickListener(this);
        //显示小部件设置提示tips
        boolean isShow = StudyRoomHelper.getBooleanSetting("WIDGET_SETTINGS_ACT_TIPS_IS_SHOW",
                true);
        if (!isShow) {
            binding.llTips.setVisibility(View.GONE);
        }
        //打开添加小部件说明
        binding.llWidgetAddTips.setOnClickListener(this);
        //打开小部件空间设置
        binding.llWidgetSpaceTips.setOnClickListener(this);
        //打开小部件无法更新说明
        binding.llWidgetUnableUpdateTips.setOnClickListener(this);
        //显示自启动权限设置入口，并设置点击
        binding.llPermissionAutoStart.setVisibility(View.VISIBLE);
        binding.llPermissionAutoStart.setOnClickListener(this);
        //导入预设主题
        binding.llTheme.removeAllViews();
        // Builds 28 preset themes in display order: two defaults, twenty palette themes from the
        // loop and six named themes. Alpha values are on the 0 to 100 scale that
        // applyAlphaAndColor converts.
        ArrayList<WidgetTheme> communityThemeList = new ArrayList<>();

        // Light default: white header and body at alpha 75 with grey icons and dark middle text.
        WidgetTheme theme = new WidgetTheme();
        theme.setHeaderColor("#ffffff");
        theme.setHeaderAlpha(75);
        theme.setContentColor("#ffffff");
        theme.setContentAlpha(75);
        theme.setIconColor("#757575");
        theme.setBottomShortCutColor("#757575");
        theme.setMiddleTextColor("#2f2f2f");
        theme.setTimeColor("#617fde");
        theme.setThemeName("默认白");
        communityThemeList.add(theme);

        // Dark counterpart of the theme above, with white icons and text on a dark body.
        theme = new WidgetTheme();
        theme.setHeaderColor("#2f2f2f");
        theme.setHeaderAlpha(75);
        theme.setContentColor("#2f2f2f");
        theme.setContentAlpha(75);
        theme.setIconColor("#ffffff");
        theme.setBottomShortCutColor("#ffffff");
        theme.setMiddleTextColor("#ffffff");
        theme.setTimeColor("#617fde");
        theme.setThemeName("默认黑");
        communityThemeList.add(theme);

        //2001到2020的预设配色主题
        for (int i = 2001; i <= 2020; i++) {
            // A fresh theme object per iteration so list entries do not share state. color starts
            // at #C74375, which only 2001 keeps because its case sets no color.
            theme = new WidgetTheme();
            String color = "#C74375";
            // Only the name and accent color vary per id; the shared layout of colors is applied
            // after the switch.
            switch (i) {
                case 2001:
                    theme.setThemeName("桃红玫瑰");
                    break;
                case 2002:
                    theme.setThemeName("正红");
                    color = "#b6122b";
                    break;
                case 2003:
                    theme.setThemeName("水色天空");
                    color = "#75c9c9";
                    break;
                case 2004:
                    theme.setThemeName("虎皮百合");
                    color = "#e05035";
                    break;
                case 2005:
                    theme.setThemeName("蓝色绿松石");
                    color = "#47aeaa";
                    break;
                case 2006:
                    theme.setThemeName("沙色");
                    color = "#dccbbb";
                    break;
                case 2007:
                    theme.setThemeName("辣椒红");
                    color = "#981028";
                    break;
                case 2008:
                    theme.setThemeName("蓝色鸢尾花");
                    color = "#4e54a0";
                    break;
                case 2009:
                    theme.setThemeName("含羞草黄");
                    color = "#ebbb3f";
                    break;
                case 2010:
                    theme.setThemeName("绿松石");
                    color = "#37b6a1";
                    break;
                case 2011:
                    theme.setThemeName("忍冬红");
                    color = "#e56284";
                    break;
                case 2012:
                    theme.setThemeName("探戈橘");
                    color = "#da340e";
                    break;
                case 2013:
                    theme.setThemeName("翡翠绿");
                    color = "#3f9976";
                    break;
                case 2014:
                    theme.setThemeName("兰花紫");
                    color = "#bc96c7";
                    break;
                case 2015:
                    theme.setThemeName("玛萨拉酒红");
                    color = "#8a3b3e";
                    break;
                case 2016:
                    theme.setThemeName("静谧蓝");
                    color = "#a1aeda";
                    break;
                case 2017:
                    theme.setThemeName("草木绿");
                    color = "#8bb14c";
                    break;
                case 2018:
                    theme.setThemeName("紫外光");
                    color = "#72529b";
                    break;
                case 2019:
                    theme.setThemeName("活珊瑚橘");
                    color = "#fc6d61";
                    break;
                case 2020:
                    theme.setThemeName("粉晶");
                    color = "#e8cfd2";
                    break;
            }
            // The accent color goes to the header, shortcut bar and time; icons are white and the
            // body defaults to white with dark middle text.
            theme.setHeaderColor(color);
            theme.setHeaderAlpha(75);
            theme.setContentColor("#ffffff");
            theme.setContentAlpha(75);
            theme.setIconColor("#ffffff");
            theme.setBottomShortCutColor(color);
            theme.setMiddleTextColor("#2f2f2f");
            theme.setTimeColor(color);
            // These nine ids flip to a dark body with white middle text. For 2003 the header,
            // shortcuts and time are #75c9c9, the body becomes #2f2f2f and the middle text
            // #ffffff.
            if (i == 2003 || i == 2006 || i == 2009 || i == 2011 || i == 2014
                    || i == 2016 || i == 2017 || i == 2019 || i == 2020) {
                theme.setContentColor("#2f2f2f");
                theme.setMiddleTextColor("#ffffff");
            }
            communityThemeList.add(theme);
        }

        // Six hand-picked themes follow, each with explicit colors. The first two use alpha 81
        // instead of 75.
        theme = new WidgetTheme();
        theme.setHeaderColor("#a41f4c");
        theme.setHeaderAlpha(81);
        theme.setContentColor("#0251a0");
        theme.setContentAlpha(81);
        theme.setIconColor("#dfb406");
        theme.setBottomShortCutColor("#dfb406");
        theme.setMiddleTextColor("#ffffff");
        theme.setTimeColor("#dfb406");
        theme.setThemeName("巴萨红蓝");
        communityThemeList.add(theme);

        theme = new WidgetTheme();
        theme.setHeaderColor("#552583");
        theme.setHeaderAlpha(81);
        theme.setContentColor("#2f2f2f");
        theme.setContentAlpha(81);
        theme.setIconColor("#fdb927");
        theme.setBottomShortCutColor("#fdb927");
        theme.setMiddleTextColor("#ffffff");
        theme.setTimeColor("#fdb927");
        theme.setThemeName("紫金湖人");
        communityThemeList.add(theme);

        theme = new WidgetTheme();
        theme.setHeaderColor("#1966b6");
        theme.setHeaderAlpha(75);
        theme.setContentColor("#ffffff");
        theme.setContentAlpha(75);
        theme.setIconColor("#fbc115");
        theme.setBottomShortCutColor("#1966b6");
        theme.setMiddleTextColor("#2f2f2f");
        theme.setTimeColor("#1966b6");
        theme.setThemeName("金州勇士");
        communityThemeList.add(theme);

        theme = new WidgetTheme();
        theme.setHeaderColor("#fb7299");
        theme.setHeaderAlpha(75);
        theme.setContentColor("#2f2f2f");
        theme.setContentAlpha(75);
        theme.setIconColor("#ffffff");
        theme.setBottomShortCutColor("#fb7299");
        theme.setMiddleTextColor("#ffffff");
        theme.setTimeColor("#fb7299");
        theme.setThemeName("哔哩粉");
        communityThemeList.add(theme);

        theme = new WidgetTheme();
        theme.setHeaderColor("#0f9d58");
        theme.setHeaderAlpha(75);
        theme.setContentColor("#ffffff");
        theme.setContentAlpha(75);
        theme.setIconColor("#ffffff");
        theme.setBottomShortCutColor("#0f9d58");
        theme.setMiddleTextColor("#2f2f2f");
        theme.setTimeColor("#0f9d58");
        theme.setThemeName("酷安绿");
        communityThemeList.add(theme);

        theme = new WidgetTheme();
        theme.setHeaderColor("#2196f3");
        theme.setHeaderAlpha(75);
        theme.setContentColor("#ffffff");
        theme.setContentAlpha(75);
        theme.setIconColor("#ffffff");
        theme.setBottomShortCutColor("#2196f3");
        theme.setMiddleTextColor("#2f2f2f");
        theme.setTimeColor("#2196f3");
        theme.setThemeName("知乎蓝");
        communityThemeList.add(theme);

        // Each theme becomes a small preview card in the theme row. removeAllViews above keeps
        // cards from piling up if this code runs again.
        for (WidgetTheme wt : communityThemeList) {
            // Inflated without a parent and then added, so the row's layout decides the card's
            // parameters.
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_widget_theme, null, false);
            binding.llTheme.addView(itemView);

            // These lookups are not null-checked, so item_widget_theme must contain all four ids.
            ImageView ivHeader = (ImageView) itemView.findViewById(R.id.iv_header_bg);
            ImageView ivContent = (ImageView) itemView.findViewById(R.id.iv_content_bg);
            ImageView ivIcon = (ImageView) itemView.findViewById(R.id.iv_refresh);
            applyAlphaAndColor(ivHeader, wt.getHeaderAlpha(), wt.getHeaderColor());
            applyAlphaAndColor(ivContent, wt.getContentAlpha(), wt.getContentColor());
            // The icon is drawn at full opacity, just like the preview header icons in
            // refreshIconColor.
            applyAlphaAndColor(ivIcon, 100, wt.getIconColor());

            TextView tv = (TextView) itemView.findViewById(R.id.tv_theme_name);
            // Color.parseColor throws IllegalArgumentException on a malformed string; every theme
            // string here is #rrggbb.
            tv.setTextColor(Color.parseColor(wt.getMiddleTextColor()));
            tv.setText(wt.getThemeName());
            // The dispatcher carries the theme object itself, so the click handler receives the
            // whole set of colors to apply.
            itemView.setOnClickListener(new ItemClickDispatcher(this, wt, 16));
        }
    }

    @Override
    public final void onDestroy() {
        // Pairs with the registration in onCreate; the receiver registered there is released here.
        super.onDestroy();
        unregisterReceiver(widgetReceiver);
    }

    /**
     * Loads the system wallpaper into the preview background and hides the permission row, but
     * only when loading succeeds.
     */
    public final void loadWallpaper() {
        try {
            WallpaperManager wallpaperManager =
                    WallpaperManager.getInstance(this);
            // WallpaperManager.getDrawable can throw when access to the wallpaper is not granted;
            // the catch logs the error and leaves the permission row visible.
            Drawable d = wallpaperManager.getDrawable();
            binding.ivWallpaper.setImageDrawable(d);
            binding.llPermission.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.logError("载入壁纸失败:" + e.getMessage());
        }
    }

    /**
     * Required by ColorPickerDialogListener. Closing the picker without choosing a color leaves
     * every setting unchanged.
     */
    @Override
    public final void onDialogDismissed(int dialogId) {
    }

    //颜色选择器回调，按请求码保存对应颜色并刷新
    @Override
    public final void onColorSelected(int requestCode, int selectedColor) {
        // Integer.toHexString yields eight digits for an opaque color, so 0xFF75C9C9 becomes
        // #ff75c9c9, which Color.parseColor reads as alpha-red-green-blue. A color with alpha 0
        // would lose its leading zeros.
        String color = "#" + Integer.toHexString(selectedColor);
        // The code is the dialog id set when the picker was opened: 101 and 102 are set in
        // onClick. Each case stores the color under its key and repaints that part, and unknown
        // codes are ignored.
        switch (requestCode) {
            case 101:
                StudyRoomHelper.putSettingValue(header_color_key, color);
                refreshHeaderColor();
                break;
            case 102:
                StudyRoomHelper.putSettingValue(content_color_key, color);
                refreshContentColor();
                break;
            case 103:
                StudyRoomHelper.putSettingValue(icon_color_key, color);
                refreshIconColor();
                break;
            case 105:
                StudyRoomHelper.putSettingValue(boottom_shortcut_color_key, color);
                refreshBottomShortcutColor();
                break;
            case 106:
                StudyRoomHelper.putSettingValue(time_color_key, color);
                refreshTimeColor();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the header color and alpha (defaults #75c9c9 and 75), tints the preview header and
     * syncs the swatch, the label and the seek bar to the stored values.
     */
    public final void refreshHeaderColor() {
        String color = StudyRoomHelper.getStringSetting(header_color_key,
                "#75c9c9");
        int alpha = StudyRoomHelper.getIntSetting(header_alpha_key,
                75);
        applyAlphaAndColor(binding.widget.ivHeaderBg, alpha, color);
        binding.colorViewHeader.setSolidColorStr(color);
        TextHelper.setTextWithPrefix(alpha, binding.tvHeaderAlpha, "");
        // Moving the seek bar to the stored alpha keeps the slider in step when the value came
        // from a button or a theme.
        binding.seekbarHeaderBg.setProgress(alpha);
        // Pushes the new style to placed widgets after the preview has been updated.
        WidgetHelper.notifyAllWidgets(this);
    }

    public final void refreshContentColor() {
        String color = StudyRoomHelper.getStringSetting(content_color_key,
                "#2f2f2f");
        int alpha = StudyRoomHelper.getIntSetting(content_alpha_key,
                75);
        // The bottom bar and the content area share one color and alpha, so one setting tints
        // both.
        applyAlphaAndColor(binding.widget.ivBottomBg, alpha, color);
        applyAlphaAndColor(binding.widget.ivContentBg, alpha, color);
        binding.colorViewContent.setSolidColorStr(color);
        TextHelper.setTextWithPrefix(alpha, binding.tvContentAlpha, "");
        binding.seekbarContentAlpha.setProgress(alpha);
        WidgetHelper.notifyAllWidgets(this);
    }

    /**
     * Reads the corner radius, default 3, and passes it as the image level of both the header and
     * content backgrounds.
     */
    public final void refreshContentCornerRadius() {
        int radius = StudyRoomHelper.getIntSetting(content_corner_radius_key,
                3);
        binding.widget.ivHeaderBg.setImageLevel(radius);
        binding.widget.ivContentBg.setImageLevel(radius);
        binding.tvContentCornerRadius.setText(String.valueOf(radius));
        // The seek bar is offset by 3: the default radius 3 shows as progress 0, and radius 16
        // shows as progress 13, the top value the add button allows.
        binding.seekbarContentCornerRadius.setProgress(radius - 3);
        WidgetHelper.notifyAllWidgets(this);
    }

    /**
     * Font scale defaults to 10; the buttons in onClick keep it within 6 to 13.
     */
    public final void refreshFontSize() {
        int font_scale = StudyRoomHelper.getIntSetting(font_scale_key,
                10);
        TextHelper.setTextWithPrefix(font_scale, binding.tvFontSize, "");
        binding.seekbarFontSize.setProgress(font_scale);
        // Sample plans are reloaded before notifying, so the preview rows are rebuilt with the new
        // scale rather than only redrawn.
        adapter.loadSamplePlans();
        adapter.notifyDataSetChanged();
        WidgetHelper.notifyAllWidgets(this);
    }

    /**
     * Icon color, default #ffffff, tints the four header icons at full opacity and also colors the
     * collection name text.
     */
    public final void refreshIconColor() {
        String color = StudyRoomHelper.getStringSetting(icon_color_key,
                "#ffffff");
        applyAlphaAndColor(binding.widget.ivSelectCollection, 100, color);
        applyAlphaAndColor(binding.widget.ivAdd, 100, color);
        applyAlphaAndColor(binding.widget.ivRefresh, 100, color);
        applyAlphaAndColor(binding.widget.ivEnterApp, 100, color);
        binding.widget.tvCollectionName.setTextColor(Color.parseColor(color));
        binding.colorViewIcon.setSolidColorStr(color);
        WidgetHelper.notifyAllWidgets(this);
    }

    /**
     * Shortcut color, default #75c9c9, tints the two divider lines at alpha 75, the more icon at
     * 100 and all three shortcut labels.
     */
    public final void refreshBottomShortcutColor() {
        String color = StudyRoomHelper.getStringSetting(boottom_shortcut_color_key,
                "#75c9c9");
        applyAlphaAndColor(binding.widget.ivLineA, 75, color);
        applyAlphaAndColor(binding.widget.ivLineB, 75, color);
        applyAlphaAndColor(binding.widget.ivMore, 100, color);
        binding.widget.tvShortcutA.setTextColor(Color.parseColor(color));
        binding.widget.tvShortcutB.setTextColor(Color.parseColor(color));
        binding.widget.tvShortcutC.setTextColor(Color.parseColor(color));
        binding.colorViewShortcut.setSolidColorStr(color);
        WidgetHelper.notifyAllWidgets(this);
    }

    /**
     * The color read here only updates the swatch; the preview rows pick up the change when the
     * adapter redraws them.
     */
    public final void refreshMiddleTextColor() {
        String color = StudyRoomHelper.getStringSetting(middle_text_color_key,
                "#ffffff");
        adapter.notifyDataSetChanged();
        binding.colorViewMiddleText.setSolidColorStr(color);
        WidgetHelper.notifyAllWidgets(this);
    }

    /**
     * Same pattern as the middle text: the swatch shows the color and the list is redrawn for the
     * time text.
     */
    public final void refreshTimeColor() {
        String color = StudyRoomHelper.getStringSetting(time_color_key,
                "#75c9c9");
        adapter.notifyDataSetChanged();
        binding.colorViewTime.setSolidColorStr(color);
        WidgetHelper.notifyAllWidgets(this);
    }

    /**
     * Converts a 0 to 100 alpha into the 0 to 255 image alpha using integer division. For 75 that
     * is 19125 / 100 = 191, for 100 it is 255 and for 0 it is 0; floor does not change the
     * already-truncated int. setColorFilter with a plain color uses SRC_ATOP, so the image keeps
     * its shape and takes the tint.
     */
    public static void applyAlphaAndColor(ImageView drawable, int alpha, String colorStr) {
        drawable.setImageAlpha((int) Math.floor((alpha * 255) / 100));
        drawable.setColorFilter(Color.parseColor(colorStr));
    }

    /**
     * Dispatches on the view id; several ids share a branch so a preview element and its settings
     * row open the same editor.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_widget_header || id == R.id.ll_select_header_bg || id == R.id.color_view_header) {
            String color = StudyRoomHelper.getStringSetting(header_color_key,
                    "#75c9c9");
            // Dialog id 101 ties the picker's result to case 101 in onColorSelected, and the
            // picker opens on the stored color.
            ColorPickerDialog.Builder request = ColorPickerDialog.newBuilder();
            request.setDialogId(101);
            request.setColor(Color.parseColor(color));
            request.show(this);
        } else if (id == R.id.iv_minus_header_alpha) {
            // The step starts from the seek bar's position, not the stored value, so it follows
            // what the user sees. At 0 the result clamps and stays 0.
            int alpha = binding.seekbarHeaderBg.getProgress();
            alpha -= 1;
            if (alpha < 0) {
                alpha = 0;
            }
            binding.seekbarHeaderBg.setProgress(alpha);
            TextHelper.setTextWithPrefix(alpha, binding.tvHeaderAlpha, "");
            // Stored first, then refreshHeaderColor reads it back and rewrites the label and seek
            // bar with the same value.
            StudyRoomHelper.putSettingValue(header_alpha_key, alpha);
            refreshHeaderColor();
        } else if (id == R.id.iv_add_header_alpha) {
            // Mirror of the minus branch with an upper clamp: 100 + 1 becomes 100 again.
            int alpha = binding.seekbarHeaderBg.getProgress();
            alpha += 1;
            if (alpha > 100) {
                alpha = 100;
            }
            binding.seekbarHeaderBg.setProgress(alpha);
            TextHelper.setTextWithPrefix(alpha, binding.tvHeaderAlpha, "");
            StudyRoomHelper.putSettingValue(header_alpha_key, alpha);
            refreshHeaderColor();
        } else if (id == R.id.ll_select_content_bg || id == R.id.color_view_content) {
            String color = StudyRoomHelper.getStringSetting(content_color_key,
                    "#2f2f2f");
            ColorPickerDialog.Builder request = ColorPickerDialog.newBuilder();
            // Dialog id 102 routes the picker's result to the content color case.
            request.setDialogId(102);
            request.setColor(Color.parseColor(color));
            request.show(this);
        } else if (id == R.id.iv_minus_content_alpha) {
            // Same step-and-clamp pattern as the header alpha, on the content alpha seek bar and
            // key.
            int alpha = binding.seekbarContentAlpha.getProgress();
            alpha -= 1;
            if (alpha < 0) {
                alpha = 0;
            }
            binding.seekbarContentAlpha.setProgress(alpha);
            TextHelper.setTextWithPrefix(alpha, binding.tvContentAlpha, "");
            StudyRoomHelper.putSettingValue(content_alpha_key, alpha);
            refreshContentColor();
        } else if (id == R.id.iv_add_content_alpha) {
            int alpha = binding.seekbarContentAlpha.getProgress();
            alpha += 1;
            if (alpha > 100) {
                alpha = 100;
            }
            binding.seekbarContentAlpha.setProgress(alpha);
            TextHelper.setTextWithPrefix(alpha, binding.tvContentAlpha, "");
            StudyRoomHelper.putSettingValue(content_alpha_key, alpha);
            refreshContentColor();
        } else if (id == R.id.iv_minus_content_corner_radius) {
            // Moves only the corner-radius seek bar, clamped at 0; this branch neither stores a
            // value nor calls refreshContentCornerRadius.
            int alpha = binding.seekbarContentCornerRadius.getProgress();
            alpha -= 1;
            if (alpha < 0) {
                alpha = 0;
            }
            binding.seekbarContentCornerRadius.setProgress(alpha);
        } else if (id == R.id.iv_add_content_corner_radius) {
            // Upper clamp at 13, matching the offset of 3 that refreshContentCornerRadius applies
            // to the radius.
            int alpha = binding.seekbarContentCornerRadius.getProgress();
            alpha += 1;
            if (alpha > 13) {
                alpha = 13;
            }
            binding.seekbarContentCornerRadius.setProgress(alpha);
        } else if (id == R.id.iv_minus_font_size) {
            // Font scale is kept in 6 to 13: from 6 the minus button gives 5, which clamps back to
            // 6.
            int alpha = binding.seekbarFontSize.getProgress();
            alpha -= 1;
            if (alpha < 6) {
                alpha = 6;
            }
            binding.seekbarFontSize.setProgress(alpha);
            TextHelper.setTextWithPrefix(alpha, binding.tvFontSize, "");
            StudyRoomHelper.putSettingValue(font_scale_key, alpha);
            refreshFontSize();
        } else if (id == R.id.iv_add_font_size) {
            // From 13 the plus button gives 14, which clamps back to 13.
            int alpha = binding.seekbarFontSize.getProgress();
            alpha += 1;
            if (alpha > 13) {
                alpha = 13;
            }
            binding.seekbarFontSize.setProgress(alpha);
            TextHelper.setTextWithPrefix(alpha, binding.tvFontSize, "");
            StudyRoomHelper.putSettingValue(font_scale_key, alpha);
            refreshFontSize();
        } else if (id == R.id.color_view_icon || id == R.id.ll_icon_color
                || id == R.id.tv_collection_name || id == R.id.iv_select_collection
                || id == R.id.iv_add || id == R.id.iv_refresh || id == R.id.iv_enter_app) {
            // Opens the icon color popup anchored at the icon swatch, with a shadow and no
            // dismissal on outside taps, passing the key it edits.
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.hasShadowBg(true);
            builder.atView(binding.colorViewIcon);
            builder.dismissOnTouchOutside(Boolean.FALSE);
            BasePopupView popupView = new WidgetPlanIconColorPopup(this, icon_color_key);
            builder.asCustom(popupView);
            // Each of the four color popups gets a PlanSettingsRunnable with a distinct index, 0
            // to 3, together with the key it writes.
            popupView.dismissWith(new PlanSettingsRunnable(this, 0));
            popupView.show();
        } else if (id == R.id.fl_bottom || id == R.id.color_view_shortcut
                || id == R.id.ll_shortcut_color) {
            // Same setup for the bottom shortcut color, anchored at its swatch.
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.hasShadowBg(true);
            builder.atView(binding.colorViewShortcut);
            builder.dismissOnTouchOutside(Boolean.FALSE);
            BasePopupView popupView = new WidgetPlanBottomShortcutColorPopup(this, boottom_shortcut_color_key);
            builder.asCustom(popupView);
            popupView.dismissWith(new PlanSettingsRunnable(this, 1));
            popupView.show();
        } else if (id == R.id.color_view_middle_text || id == R.id.ll_text_middle_color) {
            // Same setup for the middle text color, anchored at its swatch.
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.hasShadowBg(true);
            builder.atView(binding.colorViewMiddleText);
            builder.dismissOnTouchOutside(Boolean.FALSE);
            BasePopupView popupView = new WidgetPlanMiddleTextColorPopup(this, middle_text_color_key);
            builder.asCustom(popupView);
            popupView.dismissWith(new PlanSettingsRunnable(this, 2));
            popupView.show();
        } else if (id == R.id.color_view_time || id == R.id.ll_time_color) {
            // Same setup for the time color, anchored at its swatch.
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.hasShadowBg(true);
            builder.atView(binding.colorViewTime);
            builder.dismissOnTouchOutside(Boolean.FALSE);
            BasePopupView popupView = new WidgetPlanTimeColorPopup(this, time_color_key);
            builder.asCustom(popupView);
            popupView.dismissWith(new PlanSettingsRunnable(this, 3));
            popupView.show();
        } else if (id == R.id.ll_tips || id == R.id.ll_widget_add_tips) {
            // PAGE_STR_ID chooses which page PageActivity shows; the tips banner and the
            // add-widget row open the same page.
            Bundle bundle = new Bundle();
            bundle.putString("PAGE_STR_ID", "widgetAddForPlan");
            StudyRoomHelper.startActivityWithBundle(this, PageActivity.class, bundle);
        } else if (id == R.id.iv_close_tips) {
            // Persisting false makes onCreate hide the banner on later visits for every widget
            // instance, since the key has no id suffix.
            StudyRoomHelper.putSettingValue("WIDGET_SETTINGS_ACT_TIPS_IS_SHOW",
                    Boolean.FALSE);
            binding.llTips.setVisibility(View.GONE);
            StudyRoomHelper.showLongToast(this, "已隐藏，可在页面底部《常见问题》再次查看");
        } else if (id == R.id.ll_widget_space_tips) {
            // Same page mechanism with a different page id.
            Bundle bundle = new Bundle();
            bundle.putString("PAGE_STR_ID", "widgetSpaceForPlan");
            StudyRoomHelper.startActivityWithBundle(this, PageActivity.class, bundle);
        } else if (id == R.id.ll_widget_unable_update_tips) {
            // The unable-to-update row and the auto-start row below both open SettingTipsActivity
            // with no extras.
            StudyRoomHelper.startActivityWithBundle(this, SettingTipsActivity.class, null);
        } else if (id == R.id.ll_permission) {
            // If image read access is already granted, the wallpaper is loaded, the row is hidden
            // and the return skips the tips dialog.
            if (XXPermissions.isGrantedPermissions(
                    this, new IPermission[]{PermissionLists.getReadMediaImagesPermission()})) {
                loadWallpaper();
                binding.llPermission.setVisibility(View.GONE);
                return;
            }
            // Otherwise a bottom-sheet tips dialog explains why storage access is needed.
            Dialog dialog = new PermissionTipsDialog(this, R.style.AppBottomSheetDialogTheme,
                    "开启桌面壁纸预览，需要访问存储权限");
            // The dismiss listener gets the dialog and a request code, so the follow-up after the
            // tips runs when the dialog closes.
            dialog.setOnDismissListener(new PermissionTipsDismissListener(this, dialog, 21));
            dialog.show();
        } else if (id == R.id.ll_permission_auto_start) {
            // Same destination as the unable-to-update row.
            StudyRoomHelper.startActivityWithBundle(this, SettingTipsActivity.class, null);
        }
    }
}
