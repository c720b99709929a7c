/*
 * Lets the user style a task-grid home-screen widget while watching a live preview built from the
 * same widget layout pieces. onCreate binds every view, derives per-widget preference keys from
 * the WIDGET_ID extra, fills the preview grid with six sample tasks and builds a row of preset
 * themes. The refresh methods each read one group of stored settings through StudyRoomHelper, tint
 * the matching preview views with applyTint, sync the editing controls and ask WidgetHelper to
 * update placed widgets. Clicks open either color pickers, whose results onColorSelected stores
 * and then redraws, or popups that are handed the relevant key. The keys must therefore be set
 * before any refresh runs.
 */
package com.zz.studyroom.activity;

import android.app.WallpaperManager;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.lxj.easyadapter.ItemClickDispatcher;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.zz.studyroom.R;
import com.zz.studyroom.adapter.TaskGridAdapter;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.WidgetTheme;
import com.zz.studyroom.dialog.PermissionTipsDialog;
import com.zz.studyroom.dialog.WidgetPlanBottomShortcutColorPopup;
import com.zz.studyroom.dialog.WidgetPlanIconColorPopup;
import com.zz.studyroom.dialog.WidgetTaskMiddleColorPopup;
import com.zz.studyroom.fragment.PermissionTipsDismissListener;
import com.zz.studyroom.utils.WidgetConfig;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.view.ColorCircleView;
import com.zz.studyroom.widget.WidgetTaskGrid;

import app.widget.WidgetHelper;

import app.handlers.WidgetGridSeekListener;
import app.handlers.WidgetGridRunnable;

import java.util.ArrayList;
import java.util.Iterator;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import app.viewbinding.ListPanelBinding;
import app.viewbinding.WidgetTaskGridSettingsBinding;

import views.ViewFinder;


/**
 * Serves as the click handler for all controls and preview parts and as the color-picker callback;
 * dialog ids 101 and 102 are issued in onClick and routed back in onColorSelected.
 */
public class WidgetTaskGridSettingsAct extends BaseActivity implements View.OnClickListener, ColorPickerDialogListener {

    /**
     * Zero is also the value widgetId keeps when the launching intent carries no WIDGET_ID extra.
     */
    public static final int defaultWidgetId = 0;

    /**
     * Holds the settings views plus, in widgetBinding, the preview widget's views; set once in
     * onCreate before setContentView and read by every refresh method.
     */
    public WidgetTaskGridSettingsBinding binding;
    /**
     * Listens for the widget_update broadcast while this screen lives; registered in onCreate and
     * unregistered in onDestroy.
     */
    public WidgetTaskGrid widgetUpdateReceiver;
    /**
     * Preference keys for each style setting; each is a fixed prefix plus widgetId, so widget 7
     * stores its header color under WIDGET_TASK_HEADER_COLOR7 and two placed widgets never share
     * settings.
     */
    public String headerColorKey;
    public String headerAlphaKey;
    public String contentColorKey;
    public String contentAlphaKey;
    public String cornerRadiusKey;
    public String iconColorKey;
    public String bottomShortcutColorKey;
    public String middleItemColorKey;

    /**
     * Which placed widget is being edited; read from the WIDGET_ID extra and also copied to the
     * static WidgetConfig.widgetIdTask.
     */
    public int widgetId = 0;

    /**
     * Adapter for the preview grid; refreshMiddleTextColor calls notifyDataSetChanged on it, so it
     * must exist before that refresh runs.
     */
    public TaskGridAdapter taskAdapter;

    /**
     * Order matters here: views are bound first, then the keys are built from widgetId, then the
     * adapter is created, and only then do the refresh methods run, since they read the keys and
     * one of them touches the adapter.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the view is attached with setContentView only after all
        // lookups succeed.
        View root = getLayoutInflater().inflate(R.layout.act_widget_task_grid_setting, null, false);
        // Look up every required view; the first one that is missing is reported by its resource name.
        View missingParent = root;
        int missingId = R.id.color_view_content;
        WidgetTaskGridSettingsBinding settingsBinding = null;
        // Any failed lookup breaks out of this labeled block, leaving settingsBinding null and
        // missingId naming the view that was not found; the check after the block turns that into
        // an exception.
        findViews:
        {
            ColorCircleView contentColorView = (ColorCircleView) ViewFinder.findChildView(missingId, root);
            if (contentColorView == null) break findViews;
            missingId = R.id.color_view_header;
            ColorCircleView headerColorView = (ColorCircleView) ViewFinder.findChildView(missingId, root);
            if (headerColorView == null) break findViews;
            missingId = R.id.color_view_icon;
            ColorCircleView iconColorView = (ColorCircleView) ViewFinder.findChildView(missingId, root);
            if (iconColorView == null) break findViews;
            missingId = R.id.color_view_middle_text;
            ColorCircleView middleTextColorView = (ColorCircleView) ViewFinder.findChildView(missingId, root);
            if (middleTextColorView == null) break findViews;
            missingId = R.id.color_view_shortcut;
            ColorCircleView shortcutColorView = (ColorCircleView) ViewFinder.findChildView(missingId, root);
            if (shortcutColorView == null) break findViews;
            missingId = R.id.fl_wallpaper;
            // The wallpaper frame only has to exist; it is not kept in the binding.
            if ((FrameLayout) ViewFinder.findChildView(missingId, root) == null) break findViews;
            missingId = R.id.iv_add_content_alpha;
            ImageView addContentAlphaButton = (ImageView) ViewFinder.findChildView(missingId, root);
            if (addContentAlphaButton == null) break findViews;
            missingId = R.id.iv_add_content_corner_radius;
            ImageView addContentRadiusButton = (ImageView) ViewFinder.findChildView(missingId, root);
            if (addContentRadiusButton == null) break findViews;
            missingId = R.id.iv_add_header_alpha;
            ImageView addHeaderAlphaButton = (ImageView) ViewFinder.findChildView(missingId, root);
            if (addHeaderAlphaButton == null) break findViews;
            missingId = R.id.iv_minus_content_alpha;
            ImageView minusContentAlphaButton = (ImageView) ViewFinder.findChildView(missingId, root);
            if (minusContentAlphaButton == null) break findViews;
            missingId = R.id.iv_minus_content_corner_radius;
            ImageView minusContentRadiusButton = (ImageView) ViewFinder.findChildView(missingId, root);
            if (minusContentRadiusButton == null) break findViews;
            missingId = R.id.iv_minus_header_alpha;
            ImageView minusHeaderAlphaButton = (ImageView) ViewFinder.findChildView(missingId, root);
            if (minusHeaderAlphaButton == null) break findViews;
            missingId = R.id.iv_wallpaper;
            ImageView wallpaperImage = (ImageView) ViewFinder.findChildView(missingId, root);
            if (wallpaperImage == null) break findViews;
            missingId = R.id.ll_icon_color;
            LinearLayout iconColorLayout = (LinearLayout) ViewFinder.findChildView(missingId, root);
            if (iconColorLayout == null) break findViews;
            missingId = R.id.ll_permission;
            LinearLayout permissionLayout = (LinearLayout) ViewFinder.findChildView(missingId, root);
            if (permissionLayout == null) break findViews;
            missingId = R.id.ll_select_content_bg;
            LinearLayout selectContentBgLayout = (LinearLayout) ViewFinder.findChildView(missingId, root);
            if (selectContentBgLayout == null) break findViews;
            missingId = R.id.ll_select_header_bg;
            LinearLayout selectHeaderBgLayout = (LinearLayout) ViewFinder.findChildView(missingId, root);
            if (selectHeaderBgLayout == null) break findViews;
            missingId = R.id.ll_shortcut_color;
            LinearLayout shortcutColorLayout = (LinearLayout) ViewFinder.findChildView(missingId, root);
            if (shortcutColorLayout == null) break findViews;
            missingId = R.id.ll_text_middle_color;
            LinearLayout middleTextColorLayout = (LinearLayout) ViewFinder.findChildView(missingId, root);
            if (middleTextColorLayout == null) break findViews;
            missingId = R.id.ll_theme;
            LinearLayout themeLayout = (LinearLayout) ViewFinder.findChildView(missingId, root);
            if (themeLayout == null) break findViews;
            missingId = R.id.ll_widget_unable_update_tips;
            LinearLayout widgetUnableUpdateTipsLayout = (LinearLayout) ViewFinder.findChildView(missingId, root);
            if (widgetUnableUpdateTipsLayout == null) break findViews;
            missingId = R.id.seekbar_content_alpha;
            AppCompatSeekBar contentAlphaSeekBar = (AppCompatSeekBar) ViewFinder.findChildView(missingId, root);
            if (contentAlphaSeekBar == null) break findViews;
            missingId = R.id.seekbar_content_corner_radius;
            AppCompatSeekBar cornerRadiusSeekBar = (AppCompatSeekBar) ViewFinder.findChildView(missingId, root);
            if (cornerRadiusSeekBar == null) break findViews;
            missingId = R.id.seekbar_header_bg;
            AppCompatSeekBar headerAlphaSeekBar = (AppCompatSeekBar) ViewFinder.findChildView(missingId, root);
            if (headerAlphaSeekBar == null) break findViews;
            missingId = R.id.tv_content_alpha;
            TextView contentAlphaText = (TextView) ViewFinder.findChildView(missingId, root);
            if (contentAlphaText == null) break findViews;
            missingId = R.id.tv_content_corner_radius;
            TextView cornerRadiusText = (TextView) ViewFinder.findChildView(missingId, root);
            if (cornerRadiusText == null) break findViews;
            missingId = R.id.tv_header_alpha;
            TextView headerAlphaText = (TextView) ViewFinder.findChildView(missingId, root);
            if (headerAlphaText == null) break findViews;
            missingId = R.id.widget;
            View widgetView = ViewFinder.findChildView(missingId, root);
            if (widgetView == null) break findViews;
            LinearLayout widgetLayout = (LinearLayout) widgetView;
            // From here on the missing view belongs to the widget preview.
            missingParent = widgetView;
            missingId = R.id.fl_bottom;
            FrameLayout bottomLayout = (FrameLayout) ViewFinder.findChildView(missingId, widgetView);
            if (bottomLayout == null) break findViews;
            missingId = R.id.fl_content;
            // Like fl_wallpaper, fl_content is only checked for presence and not kept.
            if ((FrameLayout) ViewFinder.findChildView(missingId, widgetView) == null) break findViews;
            missingId = R.id.gv_task;
            GridView taskGrid = (GridView) ViewFinder.findChildView(missingId, widgetView);
            if (taskGrid == null) break findViews;
            missingId = R.id.iv_bottom_bg;
            ImageView bottomBgImage = (ImageView) ViewFinder.findChildView(missingId, widgetView);
            if (bottomBgImage == null) break findViews;
            missingId = R.id.iv_content_bg;
            ImageView contentBgImage = (ImageView) ViewFinder.findChildView(missingId, widgetView);
            if (contentBgImage == null) break findViews;
            missingId = R.id.iv_enter_app;
            ImageView enterAppImage = (ImageView) ViewFinder.findChildView(missingId, widgetView);
            if (enterAppImage == null) break findViews;
            missingId = R.id.iv_header_bg;
            ImageView headerBgImage = (ImageView) ViewFinder.findChildView(missingId, widgetView);
            if (headerBgImage == null) break findViews;
            missingId = R.id.iv_line_a;
            ImageView lineAImage = (ImageView) ViewFinder.findChildView(missingId, widgetView);
            if (lineAImage == null) break findViews;
            missingId = R.id.iv_line_b;
            ImageView lineBImage = (ImageView) ViewFinder.findChildView(missingId, widgetView);
            if (lineBImage == null) break findViews;
            missingId = R.id.iv_more;
            ImageView moreImage = (ImageView) ViewFinder.findChildView(missingId, widgetView);
            if (moreImage == null) break findViews;
            missingId = R.id.iv_refresh;
            ImageView refreshImage = (ImageView) ViewFinder.findChildView(missingId, widgetView);
            if (refreshImage == null) break findViews;
            missingId = R.id.iv_select_collection;
            ImageView selectCollectionImage = (ImageView) ViewFinder.findChildView(missingId, widgetView);
            if (selectCollectionImage == null) break findViews;
            missingId = R.id.ll_widget_header;
            LinearLayout widgetHeaderLayout = (LinearLayout) ViewFinder.findChildView(missingId, widgetView);
            if (widgetHeaderLayout == null) break findViews;
            missingId = R.id.tv_collection_name;
            TextView collectionNameText = (TextView) ViewFinder.findChildView(missingId, widgetView);
            if (collectionNameText == null) break findViews;
            missingId = R.id.tv_shortcut_a;
            TextView shortcutAText = (TextView) ViewFinder.findChildView(missingId, widgetView);
            if (shortcutAText == null) break findViews;
            missingId = R.id.tv_shortcut_b;
            TextView shortcutBText = (TextView) ViewFinder.findChildView(missingId, widgetView);
            if (shortcutBText == null) break findViews;
            missingId = R.id.tv_shortcut_c;
            TextView shortcutCText = (TextView) ViewFinder.findChildView(missingId, widgetView);
            if (shortcutCText == null) break findViews;
            // Groups the views found under the preview widget; the argument order must match the
            // constructor's parameter order.
            ListPanelBinding widgetBinding = new ListPanelBinding(bottomLayout, taskGrid, bottomBgImage,
                    contentBgImage, enterAppImage, headerBgImage, lineAImage, lineBImage,
                    moreImage, refreshImage, selectCollectionImage, widgetHeaderLayout,
                    collectionNameText, shortcutAText, shortcutBText, shortcutCText);
            LinearLayout rootLayout = (LinearLayout) root;
            settingsBinding = new WidgetTaskGridSettingsBinding(rootLayout, contentColorView, headerColorView,
                    iconColorView, middleTextColorView, shortcutColorView, addContentAlphaButton,
                    addContentRadiusButton, addHeaderAlphaButton, minusContentAlphaButton,
                    minusContentRadiusButton, minusHeaderAlphaButton, wallpaperImage, iconColorLayout,
                    permissionLayout, selectContentBgLayout, selectHeaderBgLayout, shortcutColorLayout,
                    middleTextColorLayout, themeLayout, widgetUnableUpdateTipsLayout, contentAlphaSeekBar,
                    cornerRadiusSeekBar, headerAlphaSeekBar, contentAlphaText, cornerRadiusText,
                    headerAlphaText, widgetBinding);
        }
        // For example, if iv_more is absent, missingParent is the widget view and the message
        // carries the full resource name of iv_more.
        if (settingsBinding == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(missingParent.getResources().getResourceName(missingId)));
        }
        binding = settingsBinding;
        // Runs only after every view was found, so a broken layout fails before anything is shown.
        setContentView(root);
        this.widgetUpdateReceiver = new WidgetTaskGrid();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zz.studyroom.widget_update");
        // The receiver is registered on the base context for the com.zz.studyroom.widget_update
        // action only.
        CommonUtils.registerReceiverCompat(getBaseContext(), this.widgetUpdateReceiver, intentFilter);
        Bundle extras = getIntent().getExtras();
        // Without extras, widgetId stays at 0; present extras lacking WIDGET_ID also yield 0.
        if (extras != null) {
            this.widgetId = extras.getInt("WIDGET_ID", 0);
        }
        // Published in a static field so code outside this screen can see which widget is being
        // edited.
        WidgetConfig.widgetIdTask = widgetId;
        // For widgetId 3 this yields WIDGET_TASK_HEADER_COLOR3; every key below follows the same
        // prefix-plus-id pattern.
        this.headerColorKey = "WIDGET_TASK_HEADER_COLOR" + widgetId;
        this.headerAlphaKey = "WIDGET_TASK_HEADER_ALPHA" + widgetId;
        this.contentColorKey = "WIDGET_TASK_CONTENT_COLOR" + widgetId;
        this.contentAlphaKey = "WIDGET_TASK_CONTENT_ALPHA" + widgetId;
        this.cornerRadiusKey = "WIDGET_TASK_CONTENT_CORNER_RADIUS" + widgetId;

        this.iconColorKey = "WIDGET_TASK_ICON_COLOR" + widgetId;

        this.bottomShortcutColorKey = "WIDGET_TASK_BOTTOM_SHORTCUT_COLOR" + widgetId;
        this.middleItemColorKey = "WIDGET_TASK_MIDDLE_ITEM_COLOR" + widgetId;
        initTitleBar("项目网格小部件");
        String str=middleItemColorKey;
        // The adapter gets this activity and the middle-item key, not a color value, as
        // themeColor; the six tasks below are sample data for the preview and are not stored here.
        TaskGridAdapter taskGridAdapter = new TaskGridAdapter();
        taskGridAdapter.activity = this;
        taskGridAdapter.themeColor = str;
        taskGridAdapter.tasks = new ArrayList<>();
        Task task = new Task();
        task.setTitle("Math");
        task.setType(0);
        task.setTxColor("#673AB7");
        task.setIsDone(0);
        Task task2 = new Task();
        task2.setTitle("上班工作备忘");
        task2.setType(1);
        task2.setTxColor("#E91E63");
        task2.setIsDone(1);
        Task task3 = new Task();
        task3.setTitle("备考数学");
        task3.setType(1);
        task3.setTxColor("#4CAF50");
        task3.setIsDone(1);
        Task task4 = new Task();
        task4.setTitle("番茄工作法");
        task4.setType(0);
        task4.setTxColor("#FF9800");
        task4.setIsDone(0);
        // This sample task sets no text color, unlike the other five.
        Task task5 = new Task();
        task5.setTitle("冥想15分钟");
        task5.setType(0);
        task5.setIsDone(1);
        Task task6 = new Task();
        task6.setTitle("喝水8杯");
        task6.setType(1);
        task6.setTxColor("#2196F3");
        task6.setIsDone(0);
        taskGridAdapter.tasks.add(task);
        taskGridAdapter.tasks.add(task2);
        taskGridAdapter.tasks.add(task3);
        taskGridAdapter.tasks.add(task4);
        taskGridAdapter.tasks.add(task5);
        taskGridAdapter.tasks.add(task6);
        this.taskAdapter = taskGridAdapter;
        GridView gridView = (GridView) this.binding.widgetBinding.gridView;
        // Two columns, so the six sample tasks fill three rows.
        gridView.setNumColumns(2);
        gridView.setAdapter(this.taskAdapter);

        // Tries to show the device wallpaper behind the preview; on failure it only shows a toast.
        loadWallpaper();

        // Each refresh reads its saved values, or defaults for a widget never styled, and pushes
        // them into the preview and the controls; each also calls notifyAllWidgets, so opening
        // this screen makes six such calls.
        refreshHeaderColor();
        refreshContentColor();
        refreshCornerRadius();
        refreshIconColor();
        refreshShortcutColor();
        refreshMiddleTextColor();
        // Preview parts get the listener too; onClick matches them by id, for example
        // ll_widget_header opens the header color picker and fl_bottom the shortcut color popup.
        binding.widgetBinding.container.setOnClickListener(this);
        binding.selectHeaderBgLayout.setOnClickListener(this);
        binding.headerColorView.setOnClickListener(this);
        binding.addHeaderAlphaButton.setOnClickListener(this);
        binding.minusHeaderAlphaButton.setOnClickListener(this);
        // Each seek bar gets its own WidgetGridSeekListener with a distinct code: 0 here for
        // header alpha, 1 for content alpha, 2 for corner radius.
        binding.headerAlphaSeekBar.setOnSeekBarChangeListener(new WidgetGridSeekListener(this, 0));
        ((FrameLayout) binding.widgetBinding.panelOne).setOnClickListener(this);
        binding.selectContentBgLayout.setOnClickListener(this);
        binding.contentColorView.setOnClickListener(this);
        binding.addContentAlphaButton.setOnClickListener(this);
        binding.minusContentAlphaButton.setOnClickListener(this);
        binding.addContentRadiusButton.setOnClickListener(this);
        binding.minusContentRadiusButton.setOnClickListener(this);
        binding.contentAlphaSeekBar.setOnSeekBarChangeListener(new WidgetGridSeekListener(this, 1));
        binding.cornerRadiusSeekBar.setOnSeekBarChangeListener(new WidgetGridSeekListener(this, 2));
        binding.iconColorLayout.setOnClickListener(this);
        binding.iconColorView.setOnClickListener(this);
        binding.shortcutColorLayout.setOnClickListener(this);
        binding.shortcutColorView.setOnClickListener(this);
        binding.middleTextColorLayout.setOnClickListener(this);
        binding.middleTextColorView.setOnClickListener(this);
        binding.widgetBinding.titleView.setOnClickListener(this);
        ((ImageView) binding.widgetBinding.listView).setOnClickListener(this);
        ((ImageView) binding.widgetBinding.checkOne).setOnClickListener(this);
        ((ImageView) binding.widgetBinding.panelFour).setOnClickListener(this);
        binding.permissionLayout.setOnClickListener(this);
        binding.widgetUnableUpdateTipsLayout.setOnClickListener(this);
        // Cleared first so the theme row holds only the presets added below.
        binding.themeLayout.removeAllViews();
        // Preset themes offered as quick choices below the preview.
        ArrayList<WidgetTheme> widgetThemes = new ArrayList<>();
        // Two fixed presets come first, light and dark, both at 75 percent header and content
        // alpha.
        WidgetTheme widgetTheme = new WidgetTheme();
        widgetTheme.setHeaderColor("#ffffff");
        widgetTheme.setHeaderAlpha(75);
        widgetTheme.setContentColor("#ffffff");
        widgetTheme.setContentAlpha(75);
        widgetTheme.setIconColor("#757575");
        widgetTheme.setBottomShortCutColor("#757575");
        widgetTheme.setMiddleTextColor("#2f2f2f");
        widgetTheme.setTimeColor("#617fde");
        widgetTheme.setThemeName("默认白");
        widgetThemes.add(widgetTheme);
        WidgetTheme widgetTheme2 = new WidgetTheme();
        widgetTheme2.setHeaderColor("#2f2f2f");
        widgetTheme2.setHeaderAlpha(75);
        widgetTheme2.setContentColor("#2f2f2f");
        widgetTheme2.setContentAlpha(75);
        widgetTheme2.setIconColor("#ffffff");
        widgetTheme2.setBottomShortCutColor("#ffffff");
        widgetTheme2.setMiddleTextColor("#ffffff");
        widgetTheme2.setTimeColor("#617fde");
        widgetTheme2.setThemeName("默认黑");
        widgetThemes.add(widgetTheme2);
        // Twenty color presets, 2001 through 2020, share one template; only the name and the
        // accent differ, and the accent feeds the header, shortcut and time colors.
        for (int i = 2001; i <= 2020; i++) {
            WidgetTheme widgetTheme3 = new WidgetTheme();
            // Fallback accent; case 2001 sets no color of its own, so it keeps this one.
            String bestContrastColor="#C74375";
            switch (i) {
                case 2001:
                    widgetTheme3.setThemeName("桃红玫瑰");
                    break;
                case 2002:
                    widgetTheme3.setThemeName("正红");
                    bestContrastColor="#b6122b";
                    break;
                case 2003:
                    widgetTheme3.setThemeName("水色天空");
                    bestContrastColor="#75c9c9";
                    break;
                case 2004:
                    widgetTheme3.setThemeName("虎皮百合");
                    bestContrastColor="#e05035";
                    break;
                case 2005:
                    widgetTheme3.setThemeName("蓝色绿松石");
                    bestContrastColor="#47aeaa";
                    break;
                case 2006:
                    widgetTheme3.setThemeName("沙色");
                    bestContrastColor="#dccbbb";
                    break;
                case 2007:
                    widgetTheme3.setThemeName("辣椒红");
                    bestContrastColor="#981028";
                    break;
                case 2008:
                    widgetTheme3.setThemeName("蓝色鸢尾花");
                    bestContrastColor="#4e54a0";
                    break;
                case 2009:
                    widgetTheme3.setThemeName("含羞草黄");
                    bestContrastColor="#ebbb3f";
                    break;
                case 2010:
                    widgetTheme3.setThemeName("绿松石");
                    bestContrastColor="#37b6a1";
                    break;
                case 2011:
                    widgetTheme3.setThemeName("忍冬红");
                    bestContrastColor="#e56284";
                    break;
                case 2012:
                    widgetTheme3.setThemeName("探戈橘");
                    bestContrastColor="#da340e";
                    break;
                case 2013:
                    widgetTheme3.setThemeName("翡翠绿");
                    bestContrastColor="#3f9976";
                    break;
                case 2014:
                    widgetTheme3.setThemeName("兰花紫");
                    bestContrastColor="#bc96c7";
                    break;
                case 2015:
                    widgetTheme3.setThemeName("玛萨拉酒红");
                    bestContrastColor="#8a3b3e";
                    break;
                case 2016:
                    widgetTheme3.setThemeName("静谧蓝");
                    bestContrastColor="#a1aeda";
                    break;
                case 2017:
                    widgetTheme3.setThemeName("草木绿");
                    bestContrastColor="#8bb14c";
                    break;
                case 2018:
                    widgetTheme3.setThemeName("紫外光");
                    bestContrastColor="#72529b";
                    break;
                case 2019:
                    widgetTheme3.setThemeName("活珊瑚橘");
                    bestContrastColor="#fc6d61";
                    break;
                case 2020:
                    widgetTheme3.setThemeName("粉晶");
                    bestContrastColor="#e8cfd2";
                    break;
            }
            widgetTheme3.setHeaderColor(bestContrastColor);
            widgetTheme3.setHeaderAlpha(75);
            widgetTheme3.setContentColor("#ffffff");
            widgetTheme3.setContentAlpha(75);
            widgetTheme3.setIconColor("#ffffff");
            widgetTheme3.setBottomShortCutColor(bestContrastColor);
            widgetTheme3.setMiddleTextColor("#2f2f2f");
            widgetTheme3.setTimeColor(bestContrastColor);
            // These nine accents get a dark content area with white text instead of white content
            // with dark text.
            if (i == 2003 || i == 2006 || i == 2009 || i == 2011 || i == 2014 || i == 2016
                    || i == 2017 || i == 2019 || i == 2020) {
                widgetTheme3.setContentColor("#2f2f2f");
                widgetTheme3.setMiddleTextColor("#ffffff");
            }
            widgetThemes.add(widgetTheme3);
        }
        // Six more fixed presets follow, giving 28 themes in all (2 + 20 + 6); the first two of
        // them use 81 percent alpha instead of 75.
        WidgetTheme widgetTheme4 = new WidgetTheme();
        widgetTheme4.setHeaderColor("#a41f4c");
        widgetTheme4.setHeaderAlpha(81);
        widgetTheme4.setContentColor("#0251a0");
        widgetTheme4.setContentAlpha(81);
        widgetTheme4.setIconColor("#dfb406");
        widgetTheme4.setBottomShortCutColor("#dfb406");
        widgetTheme4.setMiddleTextColor("#ffffff");
        widgetTheme4.setTimeColor("#dfb406");
        widgetTheme4.setThemeName("巴萨红蓝");
        widgetThemes.add(widgetTheme4);
        WidgetTheme widgetTheme5 = new WidgetTheme();
        widgetTheme5.setHeaderColor("#552583");
        widgetTheme5.setHeaderAlpha(81);
        widgetTheme5.setContentColor("#2f2f2f");
        widgetTheme5.setContentAlpha(81);
        widgetTheme5.setIconColor("#fdb927");
        widgetTheme5.setBottomShortCutColor("#fdb927");
        widgetTheme5.setMiddleTextColor("#ffffff");
        widgetTheme5.setTimeColor("#fdb927");
        widgetTheme5.setThemeName("紫金湖人");
        widgetThemes.add(widgetTheme5);
        WidgetTheme widgetTheme6 = new WidgetTheme();
        widgetTheme6.setHeaderColor("#1966b6");
        widgetTheme6.setHeaderAlpha(75);
        widgetTheme6.setContentColor("#ffffff");
        widgetTheme6.setContentAlpha(75);
        widgetTheme6.setIconColor("#fbc115");
        widgetTheme6.setBottomShortCutColor("#1966b6");
        widgetTheme6.setMiddleTextColor("#2f2f2f");
        widgetTheme6.setTimeColor("#1966b6");
        widgetTheme6.setThemeName("金州勇士");
        widgetThemes.add(widgetTheme6);
        WidgetTheme widgetTheme7 = new WidgetTheme();
        widgetTheme7.setHeaderColor("#fb7299");
        widgetTheme7.setHeaderAlpha(75);
        widgetTheme7.setContentColor("#2f2f2f");
        widgetTheme7.setContentAlpha(75);
        widgetTheme7.setIconColor("#ffffff");
        widgetTheme7.setBottomShortCutColor("#fb7299");
        widgetTheme7.setMiddleTextColor("#ffffff");
        widgetTheme7.setTimeColor("#fb7299");
        widgetTheme7.setThemeName("哔哩粉");
        widgetThemes.add(widgetTheme7);
        WidgetTheme widgetTheme8 = new WidgetTheme();
        widgetTheme8.setHeaderColor("#0f9d58");
        widgetTheme8.setHeaderAlpha(75);
        widgetTheme8.setContentColor("#ffffff");
        widgetTheme8.setContentAlpha(75);
        widgetTheme8.setIconColor("#ffffff");
        widgetTheme8.setBottomShortCutColor("#0f9d58");
        widgetTheme8.setMiddleTextColor("#2f2f2f");
        widgetTheme8.setTimeColor("#0f9d58");
        widgetTheme8.setThemeName("酷安绿");
        widgetThemes.add(widgetTheme8);
        WidgetTheme widgetTheme9 = new WidgetTheme();
        widgetTheme9.setHeaderColor("#2196f3");
        widgetTheme9.setHeaderAlpha(75);
        widgetTheme9.setContentColor("#ffffff");
        widgetTheme9.setContentAlpha(75);
        widgetTheme9.setIconColor("#ffffff");
        widgetTheme9.setBottomShortCutColor("#2196f3");
        widgetTheme9.setMiddleTextColor("#2f2f2f");
        widgetTheme9.setTimeColor("#2196f3");
        widgetTheme9.setThemeName("知乎蓝");
        widgetThemes.add(widgetTheme9);
        Iterator<WidgetTheme> it = widgetThemes.iterator();
        while (it.hasNext()) {
            WidgetTheme next = it.next();
            // Each preset becomes one inflated swatch that previews its header, content and icon
            // colors with the same applyTint used for the real preview.
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_widget_theme, (ViewGroup) null, false);
            binding.themeLayout.addView(inflate);
            ImageView imageView = inflate.findViewById(R.id.iv_header_bg);
            ImageView imageView2 = inflate.findViewById(R.id.iv_content_bg);
            ImageView imageView3 = inflate.findViewById(R.id.iv_refresh);
            // Swatches use the theme's own alpha percent, so 81 gives 81*255/100 = 206 and 75
            // gives 191.
            applyTint(imageView, next.getHeaderAlpha(), next.getHeaderColor());
            applyTint(imageView2, next.getContentAlpha(), next.getContentColor());
            // Icons are drawn fully opaque: 100 percent maps to alpha 255.
            applyTint(imageView3, 100, next.getIconColor());
            TextView textView = inflate.findViewById(R.id.tv_theme_name);
            // The name is drawn in the theme's middle text color, so themes with white content
            // show dark names.
            textView.setTextColor(Color.parseColor(next.getMiddleTextColor()));
            textView.setText(next.getThemeName());
            // Taps go to ItemClickDispatcher with the theme and code 20 rather than to onClick.
            inflate.setOnClickListener(new ItemClickDispatcher(this, next, 20));
        }
    }

    /**
     * Reads header color (default white) and alpha (default 75), tints the preview header, and
     * mirrors both into the color circle, the percent label and the seek bar so the controls show
     * the stored state.
     */
    public final void refreshHeaderColor() {
        String stringSetting = StudyRoomHelper.getStringSetting(headerColorKey, "#ffffff");
        int intSetting = StudyRoomHelper.getIntSetting(headerAlphaKey, 75);
        applyTint((ImageView) binding.widgetBinding.panelFive, intSetting, stringSetting);
        binding.headerColorView.setSolidColorStr(stringSetting);
        TextHelper.setTextWithPrefix(intSetting, binding.headerAlphaText, "");
        binding.headerAlphaSeekBar.setProgress(intSetting);
        // Asks placed widgets to redraw so the home screen follows the new setting; every refresh
        // method ends this way.
        WidgetHelper.notifyAllWidgets(this);
    }

    /**
     * Same steps as refreshHeaderColor but for the content area, which in the preview is two image
     * views tinted alike.
     */
    public final void refreshContentColor() {
        String stringSetting = StudyRoomHelper.getStringSetting(contentColorKey, "#ffffff");
        int intSetting = StudyRoomHelper.getIntSetting(contentAlphaKey, 75);
        applyTint((ImageView) binding.widgetBinding.panelThree, intSetting, stringSetting);
        applyTint((ImageView) binding.widgetBinding.panelTwo, intSetting, stringSetting);
        binding.contentColorView.setSolidColorStr(stringSetting);
        TextHelper.setTextWithPrefix(intSetting, binding.contentAlphaText, "");
        binding.contentAlphaSeekBar.setProgress(intSetting);
        WidgetHelper.notifyAllWidgets(this);
    }

    /**
     * Corner radius is shown by switching the drawable level of the header and content
     * backgrounds; an unset radius reads as 3.
     */
    public final void refreshCornerRadius() {
        int intSetting = StudyRoomHelper.getIntSetting(cornerRadiusKey, 3);
        ((ImageView) binding.widgetBinding.panelFive).setImageLevel(intSetting);
        ((ImageView) binding.widgetBinding.panelTwo).setImageLevel(intSetting);
        binding.cornerRadiusText.setText(String.valueOf(intSetting));
        // The seek bar starts at the smallest radius of 3.
        binding.cornerRadiusSeekBar.setProgress(intSetting - 3);
        WidgetHelper.notifyAllWidgets(this);
    }

    /**
     * Icon color (default #757575) is drawn at full opacity on three preview icons and on the
     * title text.
     */
    public final void refreshIconColor() {
        String stringSetting = StudyRoomHelper.getStringSetting(iconColorKey, "#757575");
        applyTint((ImageView) binding.widgetBinding.listView, 100, stringSetting);
        applyTint((ImageView) binding.widgetBinding.checkOne, 100, stringSetting);
        applyTint((ImageView) binding.widgetBinding.panelFour, 100, stringSetting);
        // Color.parseColor throws IllegalArgumentException on a malformed string, so stored colors
        // have to stay in #RRGGBB or #AARRGGBB form.
        binding.widgetBinding.titleView.setTextColor(Color.parseColor(stringSetting));
        binding.iconColorView.setSolidColorStr(stringSetting);
        WidgetHelper.notifyAllWidgets(this);
    }

    // The alpha is given in percent.
    public static void applyTint(ImageView imageView, int i, String str) {
        // Converts percent to the 0..255 image alpha with integer math: 75 gives 75*255/100 =
        // 19125/100 = 191 and 100 gives 255; the floor changes nothing because the division is
        // already integral. A percent above 100 would exceed 255.
        imageView.setImageAlpha((int) Math.floor((i * 255) / 100));
        // A single-color filter uses SRC_ATOP, so the image keeps its shape while its pixels take
        // the parsed color; the alpha set above controls transparency.
        imageView.setColorFilter(Color.parseColor(str));
    }

    /**
     * Tints nothing itself; it redraws the grid, whose adapter was given this key as themeColor,
     * and updates the color circle. An unset value reads as #FFFFFF.
     */
    public final void refreshMiddleTextColor() {
        String stringSetting = StudyRoomHelper.getStringSetting(middleItemColorKey, "#FFFFFF");
        taskAdapter.notifyDataSetChanged();
        binding.middleTextColorView.setSolidColorStr(stringSetting);
        WidgetHelper.notifyAllWidgets(this);
    }

    /**
     * Shortcut color (default #757575) tints two shortcut images at 75 percent, a third image
     * fully opaque, and the three shortcut labels.
     */
    public final void refreshShortcutColor() {
        String stringSetting = StudyRoomHelper.getStringSetting(bottomShortcutColorKey, "#757575");
        // The 75 percent here is fixed and independent of the header or content alpha settings.
        applyTint((ImageView) binding.widgetBinding.panelSix, 75, stringSetting);
        applyTint((ImageView) binding.widgetBinding.panelSeven, 75, stringSetting);
        applyTint((ImageView) binding.widgetBinding.refreshLayout, 100, stringSetting);
        ((TextView) binding.widgetBinding.subtitleView).setTextColor(Color.parseColor(stringSetting));
        ((TextView) binding.widgetBinding.labelOne).setTextColor(Color.parseColor(stringSetting));
        ((TextView) binding.widgetBinding.labelTwo).setTextColor(Color.parseColor(stringSetting));
        binding.shortcutColorView.setSolidColorStr(stringSetting);
        WidgetHelper.notifyAllWidgets(this);
    }

    /**
     * Pairs with the receiver registration in onCreate.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.widgetUpdateReceiver);
    }

    /**
     * Dispatches on the clicked view's id. Color rows open either ColorPickerDialog, answered
     * later through onColorSelected, or an XPopup anchored at the matching color circle and given
     * the relevant preference key. Alpha buttons step by one percent within 0..100.
     */
    @Override
    public void onClick(View view) {
        // Opens the color picker preset to the stored header color. The result comes back through
        // onColorSelected with dialogId 101.
        if (view.getId() == R.id.ll_widget_header || view.getId() == R.id.ll_select_header_bg || view.getId() == R.id.color_view_header) {
            String headerColor = StudyRoomHelper.getStringSetting(headerColorKey, "#ffffff");
            ColorPickerDialog.Builder colorPickRequest = ColorPickerDialog.newBuilder();
            colorPickRequest.setDialogId(101);
            colorPickRequest.setColor(Color.parseColor(headerColor));
            colorPickRequest.show(this);
        } else if (view.getId() == R.id.iv_minus_header_alpha) {
            // Clamped at 0, so pressing minus at 0 keeps 0 rather than storing -1.
            int progress = binding.headerAlphaSeekBar.getProgress() - 1;
            if (progress < 0) {
                progress = 0;
            }
            binding.headerAlphaSeekBar.setProgress(progress);
            // The label and the stored value are updated before refreshHeaderColor, which reads
            // the value just stored, so storing must come first.
            TextHelper.setTextWithPrefix(progress, binding.headerAlphaText, "");
            StudyRoomHelper.putIntSetting(headerAlphaKey, progress);
            refreshHeaderColor();
        } else if (view.getId() == R.id.iv_add_header_alpha) {
            int progress2 = binding.headerAlphaSeekBar.getProgress() + 1;
            // Clamped at 100, the top of the percent range.
            if (progress2 > 100) {
                progress2 = 100;
            }
            binding.headerAlphaSeekBar.setProgress(progress2);
            TextHelper.setTextWithPrefix(progress2, binding.headerAlphaText, "");
            StudyRoomHelper.putIntSetting(headerAlphaKey, progress2);
            refreshHeaderColor();
        } else if (view.getId() == R.id.ll_select_content_bg || view.getId() == R.id.color_view_content) {
            String contentColor = StudyRoomHelper.getStringSetting(contentColorKey, "#ffffff");
            ColorPickerDialog.Builder colorPickRequest2 = ColorPickerDialog.newBuilder();
            // Dialog id 102 routes the result to contentColorKey in onColorSelected.
            colorPickRequest2.setDialogId(102);
            colorPickRequest2.setColor(Color.parseColor(contentColor));
            colorPickRequest2.show(this);
        } else if (view.getId() == R.id.iv_minus_content_alpha) {
            int progress3 = binding.contentAlphaSeekBar.getProgress() - 1;
            if (progress3 < 0) {
                progress3 = 0;
            }
            binding.contentAlphaSeekBar.setProgress(progress3);
            TextHelper.setTextWithPrefix(progress3, binding.contentAlphaText, "");
            StudyRoomHelper.putIntSetting(contentAlphaKey, progress3);
            refreshContentColor();
        } else if (view.getId() == R.id.iv_add_content_alpha) {
            int progress4 = binding.contentAlphaSeekBar.getProgress() + 1;
            if (progress4 > 100) {
                progress4 = 100;
            }
            binding.contentAlphaSeekBar.setProgress(progress4);
            TextHelper.setTextWithPrefix(progress4, binding.contentAlphaText, "");
            StudyRoomHelper.putIntSetting(contentAlphaKey, progress4);
            refreshContentColor();
        } else if (view.getId() == R.id.iv_minus_content_corner_radius) {
            // Corner buttons only move the slider, clamped to 0..13; with refreshCornerRadius's
            // offset of 3 that spans stored radii 3 to 16. This branch stores and refreshes
            // nothing itself.
            binding.cornerRadiusSeekBar.setProgress(Math.max(0, binding.cornerRadiusSeekBar.getProgress() - 1));
        } else if (view.getId() == R.id.iv_add_content_corner_radius) {
            binding.cornerRadiusSeekBar.setProgress(Math.min(13, binding.cornerRadiusSeekBar.getProgress() + 1));
        } else if (view.getId() == R.id.color_view_icon || view.getId() == R.id.ll_icon_color || view.getId() == R.id.tv_collection_name || view.getId() == R.id.iv_select_collection || view.getId() == R.id.iv_add || view.getId() == R.id.iv_refresh || view.getId() == R.id.iv_enter_app) {
            // The popup is anchored at the icon color circle, shows no shadowed background and
            // receives iconColorKey.
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.isViewMode(true);
            builder.atView(binding.iconColorView);
            builder.hasShadowBg(Boolean.FALSE);

            BasePopupView iconColorPopup = new WidgetPlanIconColorPopup(this, iconColorKey);
            builder.asCustom(iconColorPopup);
            // WidgetGridRunnable with code 0 runs when this popup is dismissed; the shortcut and
            // middle-text popups below use codes 1 and 2.
            iconColorPopup.dismissWith(new WidgetGridRunnable(this, 0));
            iconColorPopup.show();
        } else if (view.getId() == R.id.fl_bottom || view.getId() == R.id.color_view_shortcut || view.getId() == R.id.ll_shortcut_color) {
            XPopup.Builder builder2 = new XPopup.Builder(this);
            builder2.isViewMode(true);
            builder2.atView(binding.shortcutColorView);
            builder2.hasShadowBg(Boolean.FALSE);

            BasePopupView bottomShortcutColorPopup = new WidgetPlanBottomShortcutColorPopup(this, bottomShortcutColorKey);
            builder2.asCustom(bottomShortcutColorPopup);
            bottomShortcutColorPopup.dismissWith(new WidgetGridRunnable(this, 1));
            bottomShortcutColorPopup.show();
        } else if (view.getId() == R.id.color_view_middle_text || view.getId() == R.id.ll_text_middle_color) {
            XPopup.Builder builder3 = new XPopup.Builder(this);
            builder3.isViewMode(true);
            builder3.atView(binding.middleTextColorView);
            builder3.hasShadowBg(Boolean.FALSE);

            BasePopupView middleItemColorPopup = new WidgetTaskMiddleColorPopup(this, middleItemColorKey);
            builder3.asCustom(middleItemColorPopup);
            middleItemColorPopup.dismissWith(new WidgetGridRunnable(this, 2));
            middleItemColorPopup.show();
        } else if (view.getId() == R.id.ll_tips || view.getId() == R.id.ll_widget_add_tips) {
            Bundle bundle = new Bundle();
            bundle.putString("PAGE_STR_ID", "widgetAddForPlan");
            StudyRoomHelper.startActivityWithBundle(this, PageActivity.class, bundle);
        } else if (view.getId() == R.id.ll_widget_space_tips) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("PAGE_STR_ID", "widgetSpaceForPlan");
            StudyRoomHelper.startActivityWithBundle(this, PageActivity.class, bundle2);
        } else if (view.getId() == R.id.ll_widget_unable_update_tips) {
            StudyRoomHelper.startActivityWithBundle(this, SettingTipsActivity.class, null);
        } else if (view.getId() == R.id.ll_permission) {
            // With read-media-images permission already granted, the wallpaper is loaded, the
            // prompt row hidden and the method returns; otherwise a tips dialog explains the need
            // and its dismiss listener, with code 22, takes over.
            if (XXPermissions.isGrantedPermission(this, PermissionLists.getReadMediaImagesPermission())) {
                loadWallpaper();
                binding.permissionLayout.setVisibility(View.GONE);
                return;
            }
            PermissionTipsDialog permissionTipsDialog = new PermissionTipsDialog(this, R.style.AppBottomSheetDialogTheme, "开启桌面壁纸预览，需要访问存储权限");
            permissionTipsDialog.setOnDismissListener(new PermissionTipsDismissListener(this, permissionTipsDialog, 22));
            permissionTipsDialog.show();
        } else if (view.getId() == R.id.ll_permission_auto_start) {
            StudyRoomHelper.startActivityWithBundle(this, SettingTipsActivity.class, null);
        }
    }

    /**
     * Picker dismissal needs no action; stored values change only in onColorSelected.
     */
    @Override
    public final void onDialogDismissed(int dialogId) {
    }

    /**
     * i is the dialog id set when the picker was opened and i2 the chosen ARGB color; ids other
     * than 101, 102, 103 and 105 are ignored.
     */
    @Override
    public final void onColorSelected(int i, int i2) {
        // An opaque color such as 0xFF2196F3 becomes #ff2196f3, which Color.parseColor reads back
        // in #AARRGGBB form.
        String str = "#" + Integer.toHexString(i2);
        if (i == 101) {
            // Store then refresh: each refresh method reads its key back, so the order matters.
            StudyRoomHelper.putStringSetting(headerColorKey, str);
            refreshHeaderColor();
        } else if (i == 102) {
            StudyRoomHelper.putStringSetting(contentColorKey, str);
            refreshContentColor();
        } else if (i == 105) {
            StudyRoomHelper.putStringSetting(bottomShortcutColorKey, str);
            refreshShortcutColor();
        } else if (i == 103) {
            StudyRoomHelper.putStringSetting(iconColorKey, str);
            refreshIconColor();
        }
    }

    /**
     * Shows the system wallpaper behind the preview. The permission prompt row is hidden only when
     * loading succeeds; any exception, such as a SecurityException without storage access, leaves
     * the row visible and shows a toast with the message.
     */
    public final void loadWallpaper() {
        try {
            Drawable drawable = WallpaperManager.getInstance(this).getDrawable();
            binding.wallpaperImage.setImageDrawable(drawable);
            binding.permissionLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.showToast("载入壁纸失败:" + e.getMessage());
        }
    }
}
