/*
 * Runs a full-screen wallpaper editor. It shows the saved or system wallpaper as a preview, with
 * three draggable countdown widgets and a panel for how the base photo is scaled and what fill
 * color sits behind it. onCreate reads four JSON settings, or builds defaults when they are empty.
 * It places each DragView by layout margins and fills its texts through the bind methods, which
 * all use buildWeekDays for this week's day numbers and day counts. Taps are routed by view id in
 * onClick. The color picker and edit dialogs report back through onColorSelected (codes 11 to 14)
 * and through refreshUI events from EventBus. The WALLPAPER_* settings are written only in onStop,
 * which first copies each widget view's on-screen position into its bean.
 */
package com.zz.studyroom.activity;

import android.app.WallpaperManager;
import android.content.DialogInterface.OnDismissListener;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import countdown.WallpaperConfigBuilder;

import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.snatik.storage.Storage;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.dialog.PermissionTipsDialog;
import com.fenvevex.event.RefreshWallpaperEvent;
import com.zz.studyroom.fragment.PermissionTipsDismissListener;
import com.zz.studyroom.thirdpart.pictureSelector.GridImgUtil;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.view.DragView;


import app.binding.CallbackAdapter;
import app.handlers.SettingsDismissListener;
import app.util.WallpaperUtils;

import wallpaper.week.WallpaperWeekBean;
import wallpaper.week.WallpaperWeekData;
import wallpaper.week.WeekDate;

import weekdialog.WeekWallpaperSettingDialog;

import countdown.WallpaperConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Preview screen for the wallpaper, with three draggable countdown widgets (week, vertical and
 * line) and the base photo options. Positions, colors and visibility live in beans that are saved
 * as JSON in onStop. Color picks come back through onColorSelected, routed by request code.
 */
public class WallpaperSettingActivity extends BaseActivity implements View.OnClickListener, ColorPickerDialogListener {
    public static final int DEFAULT_CODE = 0;
    /**
     * The edit dialogs are kept in fields so onColorSelected can reach whichever one is open.
     */
    public WeekWallpaperSettingDialog weekEditDialog;
    /**
     * Bean for the week widget: its left/top position, target date, event text, text color and
     * visibility. It is read from and written to the WALLPAPER_WEEK setting, and refreshUI may
     * replace it with the bean carried by an event for code 12.
     */
    public WallpaperWeekBean weekWidget;
    public AutofitTextView weekMonText;
    public AutofitTextView weekTueText;
    public AutofitTextView weekWedText;
    public AutofitTextView weekThuText;
    public AutofitTextView weekFriText;
    public AutofitTextView weekSatText;
    public AutofitTextView weekSunText;
    public AutofitTextView weekMonDiffText;
    public AutofitTextView weekTueDiffText;
    public AutofitTextView weekWedDiffText;
    public AutofitTextView weekThuDiffText;
    public AutofitTextView weekFriDiffText;
    public AutofitTextView weekSatDiffText;
    public AutofitTextView weekSunDiffText;
    public AutofitTextView weekDateText;
    public AutofitTextView weekEventText;
    public AutofitTextView weekEventMonText;
    public AutofitTextView weekEventTueText;
    public AutofitTextView weekEventWedText;
    public AutofitTextView weekEventThuText;
    public AutofitTextView weekEventFriText;
    public AutofitTextView weekEventSatText;
    public AutofitTextView weekEventSunText;
    /**
     * Draggable container of the week widget. Its top and left margins are set from weekWidget in
     * onCreate, and onStop reads its real position back into the bean.
     */
    public DragView weekCountdownView;

    /**
     * Draggable container of the vertical widget. applyVerticalMargins places it from
     * verticalWidget, and onStop saves its real position.
     */
    public DragView verticalCountdownView;
    /**
     * Bean for the vertical widget, persisted under WALLPAPER_WEEK_VERTICAL and replaced by
     * refreshUI for code 13.
     */
    public WallpaperWeekBean verticalWidget;
    public WeekWallpaperSettingDialog verticalEditDialog;
    public AutofitTextView verticalMonDateText;
    public AutofitTextView verticalMonText;
    public AutofitTextView verticalMonDiffText;
    public AutofitTextView verticalTueDateText;
    public AutofitTextView verticalTueText;
    public AutofitTextView verticalTueDiffText;
    public AutofitTextView verticalWedDateText;
    public AutofitTextView verticalWedText;
    public AutofitTextView verticalWedDiffText;
    public AutofitTextView verticalThuDateText;
    public AutofitTextView verticalThuText;
    public AutofitTextView verticalThuDiffText;
    public AutofitTextView verticalFriDateText;
    public AutofitTextView verticalFriText;
    public AutofitTextView verticalFriDiffText;
    public AutofitTextView verticalSatDateText;
    public AutofitTextView verticalSatText;
    public AutofitTextView verticalSatDiffText;
    public AutofitTextView verticalSunDateText;
    public AutofitTextView verticalSunText;
    public AutofitTextView verticalSunDiffText;
    public AutofitTextView verticalDateText;
    public AutofitTextView verticalEventText;
    /**
     * Hint strip shown until the user closes it. The closed state is kept in the
     * WEEK_SETTING_FIRST_TIPS setting.
     */
    public LinearLayout firstTipsLayout;
    /**
     * Panel with the photo options (pick, fit center, fit XY, fill color). Tapping ll_base_photo
     * toggles it, and tapping the empty view or picking an option hides it.
     */
    public LinearLayout basePhotoSettingLayout;
    /**
     * Scale mode and fill color for the preview photo, loaded from WALLPAPER_BASE_PHOTO and saved
     * back in onStop. onClick and onColorSelected change it in memory only.
     */
    public WallpaperConfig basePhotoSettings;
    /**
     * View whose background shows the fill color. It is set from basePhotoSettings in onCreate and
     * again when code 11 returns a color.
     */
    public View fillColorView;
    public ImageView wallpaperImage;
    public View weekLineView;
    public View weekView;
    public View verticalWeekView;
    public View verticalMonView;
    public View verticalTueView;
    public View verticalWedView;
    public View verticalThuView;
    public View verticalFriView;
    public View verticalSatView;
    public DragView lineCountdownView;
    /**
     * Bean for the line widget, persisted under WALLPAPER_WEEK_LINE. createDismissListener also
     * writes the line view's current position into it.
     */
    public WallpaperWeekBean lineWidget;
    public WeekWallpaperSettingDialog lineEditDialog;
    public AutofitTextView lineDateText;
    public AutofitTextView lineEventText;
    public AutofitTextView lineMonDateText;
    public AutofitTextView lineMonText;
    public AutofitTextView lineMonCountDown;
    public AutofitTextView lineTueDate;
    public AutofitTextView lineTueText;
    public AutofitTextView lineTueCountDown;
    public AutofitTextView lineWedDate;
    public AutofitTextView lineWedText;
    public AutofitTextView lineWedCountDown;
    public AutofitTextView lineThuDate;
    public AutofitTextView lineThuText;
    public AutofitTextView lineThuCountDown;
    public AutofitTextView lineFriDate;
    public AutofitTextView lineFriText;
    public AutofitTextView lineFriCountDown;
    public AutofitTextView lineSatDate;
    public AutofitTextView lineSatText;
    public AutofitTextView lineSatCountDown;
    public AutofitTextView lineSunDate;
    public AutofitTextView lineSunText;
    public AutofitTextView lineSunCountDown;
    public View lineMonView;
    public View lineTueView;
    public View lineWedView;
    public View lineThuView;
    public View lineFriView;
    public View lineSatView;


    /**
     * Works out the day-of-month for Monday to Sunday of the current week, and each day's count
     * against weekBean's date. Every day starts from a fresh Calendar.getInstance(), so a change
     * made for one day never carries over to the next. The three bind methods call it; they differ
     * only in which views receive the results.
     */
    public static WeekDate buildWeekDays(WallpaperWeekBean weekBean) {
        WeekDate weekDate = new WeekDate();
        // Formats only the day of the month, zero-padded to two digits: the 8th becomes "08". This
        // string is what the day labels show.
        SimpleDateFormat todaySdf = new SimpleDateFormat("dd");
        // Compact form such as "20210607", the same shape as the stored widget dates, so each
        // weekday can be turned into the same calendar type as the target date.
        SimpleDateFormat dateIdSdf = new SimpleDateFormat("yyyyMMdd");
        // The target date every weekday is measured against. It is parsed from the bean's compact
        // date string.
        com.haibin.calendarview.Calendar date = CustomDate.toDateObject(weekBean.getDate());

        Calendar calendar = Calendar.getInstance();
        // Day 2 is Calendar.MONDAY. Setting DAY_OF_WEEK keeps the current week and moves only the
        // weekday, so the result is this week's Monday rather than the next one.
        calendar.set(Calendar.DAY_OF_WEEK, 2);
        Date monDate = calendar.getTime();
        weekDate.monDay = todaySdf.format(monDate);
        com.haibin.calendarview.Calendar monCalendarDay = CustomDate.toDateObject(dateIdSdf.format(monDate));
        // The sign of differ's result is flipped before it is stored. The same negation is used
        // for all seven days, so the counts stay consistent with one another.
        weekDate.monDiff = -monCalendarDay.differ(date);
        // A new instance is taken so this weekday is set from today, not from the Monday just
        // computed.
        calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, 3);
        Date tueDate = calendar.getTime();
        weekDate.tueDay = todaySdf.format(tueDate);
        com.haibin.calendarview.Calendar tueCalendarDay = CustomDate.toDateObject(dateIdSdf.format(tueDate));
        weekDate.tueDiff = -tueCalendarDay.differ(date);

        calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, 4);
        Date wedDate = calendar.getTime();
        weekDate.wedDay = todaySdf.format(wedDate);
        com.haibin.calendarview.Calendar wedCalendarDay = CustomDate.toDateObject(dateIdSdf.format(wedDate));
        weekDate.wedDiff = -wedCalendarDay.differ(date);

        calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, 5);
        Date thuDate = calendar.getTime();
        weekDate.thuDay = todaySdf.format(thuDate);
        com.haibin.calendarview.Calendar thuCalendarDay = CustomDate.toDateObject(dateIdSdf.format(thuDate));
        weekDate.thuDiff = -thuCalendarDay.differ(date);

        calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, 6);
        Date friDate = calendar.getTime();
        weekDate.friDay = todaySdf.format(friDate);
        com.haibin.calendarview.Calendar friCalendarDay = CustomDate.toDateObject(dateIdSdf.format(friDate));
        weekDate.friDiff = -friCalendarDay.differ(date);

        calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, 7);
        Date satDate = calendar.getTime();
        weekDate.satDay = todaySdf.format(satDate);
        com.haibin.calendarview.Calendar satCalendarDay = CustomDate.toDateObject(dateIdSdf.format(satDate));
        weekDate.satDiff = -satCalendarDay.differ(date);

        calendar = Calendar.getInstance();
        // Sunday is taken as six days after this week's Monday, so it follows Saturday whichever
        // day the locale starts the week on.
        // For example, on Wednesday the 10th, Monday is the 8th, Saturday the 13th, and Sunday
        // is the 14th.
        calendar.set(Calendar.DAY_OF_WEEK, 2);
        calendar.add(Calendar.DATE, 6); // 加六天
        Date sunDate = calendar.getTime();
        weekDate.sunDay = todaySdf.format(sunDate);
        com.haibin.calendarview.Calendar sunCalendarDay = CustomDate.toDateObject(dateIdSdf.format(sunDate));
        weekDate.sunDiff = -sunCalendarDay.differ(date);

        // Each of the seven day strings and seven counts is filled before the object is returned.
        // Callers read the fields directly.
        return weekDate;
    }

    /**
     * Sets up the screen in a fixed order: window flags, layout, view lookup and listeners,
     * first-run hint, photo settings, wallpaper image, then the three widgets. Each widget's bean
     * must exist before its bind method and its margin step run, because both read position, date
     * and color from it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, which is why this block
        // comes first. Any exception is only printed, and setup carries on, so the layout still
        // loads.
        try {
            super.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                    , WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // Registration lets refreshUI receive RefreshWallpaperEvent from the edit dialogs.
            // onDestroy pairs it with unregister.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The layout must be set before any findViewById below. Otherwise every lookup would
        // return null.
        setContentView(R.layout.act_wallpaper_setting);

        // Hides the navigation and status bars. The sticky immersive flag lets a swipe reveal them
        // for a moment without clearing the flags.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        fillColorView = findViewById(R.id.wallpaper_fill_color);
        wallpaperImage = (ImageView) findViewById(R.id.iv_wallpaper);
        LinearLayout backView = (LinearLayout) findViewById(R.id.ll_back);
        backView.setOnClickListener(this);
        findViewById(R.id.ll_tips).setOnClickListener(this);
        LinearLayout showAll = (LinearLayout) findViewById(R.id.ll_show_all);
        showAll.setOnClickListener(this);
        LinearLayout basePhoto = (LinearLayout) findViewById(R.id.ll_base_photo);
        basePhoto.setOnClickListener(this);
        basePhotoSettingLayout = (LinearLayout) findViewById(R.id.ll_base_photo_setting);
        View emptyView = findViewById(R.id.base_photo_setting_empty_view);
        emptyView.setOnClickListener(this);
        LinearLayout pickPhoto = (LinearLayout) findViewById(R.id.ll_pick_photo);
        pickPhoto.setOnClickListener(this);
        LinearLayout fitCenter = (LinearLayout) findViewById(R.id.ll_photo_fit_center);
        fitCenter.setOnClickListener(this);
        LinearLayout fillColor = (LinearLayout) findViewById(R.id.ll_photo_fill_color);
        fillColor.setOnClickListener(this);
        LinearLayout fitXY = (LinearLayout) findViewById(R.id.ll_photo_fit_xy);
        fitXY.setOnClickListener(this);
        weekCountdownView = (DragView) findViewById(R.id.dv_countdown_week);
        verticalCountdownView = (DragView) findViewById(R.id.dv_countdown_vertical);
        lineCountdownView = (DragView) findViewById(R.id.dv_countdown_line);
        // Each drag view gets a synthetic ACTION_UP before any of its listeners are attached,
        // through the helper defined below.
        cancelTouch(weekCountdownView);
        cancelTouch(verticalCountdownView);
        cancelTouch(lineCountdownView);

        LinearLayout deleteWeek = (LinearLayout) findViewById(R.id.ll_delete_countdown_week);
        deleteWeek.setOnClickListener(this);
        ImageView editWeek = (ImageView) findViewById(R.id.iv_edit_countdown_week);
        editWeek.setOnClickListener(this);
        LinearLayout deleteVertical = (LinearLayout) findViewById(R.id.ll_delete_countdown_vertical);
        deleteVertical.setOnClickListener(this);
        ImageView editVertical = (ImageView) findViewById(R.id.iv_edit_countdown_vertical);
        editVertical.setOnClickListener(this);
        LinearLayout deleteLine = (LinearLayout) findViewById(R.id.ll_delete_countdown_line);
        deleteLine.setOnClickListener(this);
        ImageView editLine = (ImageView) findViewById(R.id.iv_edit_countdown_line);
        editLine.setOnClickListener(this);
        fillColorView = findViewById(R.id.wallpaper_fill_color);
        fillColorView.setOnClickListener(this);
        wallpaperImage.setOnClickListener(this);
        weekCountdownView.setOnClickListener(this);

        LinearLayout deleteVerticalCountdown = (LinearLayout) findViewById(R.id.ll_delete_countdown_vertical);
        lineDateText = (AutofitTextView) findViewById(R.id.atv_week_line_date);
        lineEventText = (AutofitTextView) findViewById(R.id.atv_week_line_event);
        lineMonDateText = (AutofitTextView) findViewById(R.id.atv_week_line_mon_date);
        lineMonText = (AutofitTextView) findViewById(R.id.atv_week_line_mon);
        lineMonCountDown = (AutofitTextView) findViewById(R.id.atv_week_line_mon_count_down);
        lineTueDate = (AutofitTextView) findViewById(R.id.atv_week_line_tue_date);
        lineTueText = (AutofitTextView) findViewById(R.id.atv_week_line_tue);
        lineTueCountDown = (AutofitTextView) findViewById(R.id.atv_week_line_tue_count_down);
        lineWedDate = (AutofitTextView) findViewById(R.id.atv_week_line_wed_date);
        lineWedText = (AutofitTextView) findViewById(R.id.atv_week_line_wed);
        lineWedCountDown = (AutofitTextView) findViewById(R.id.atv_week_line_wed_count_down);
        lineThuDate = (AutofitTextView) findViewById(R.id.atv_week_line_thu_date);
        lineThuText = (AutofitTextView) findViewById(R.id.atv_week_line_thu);
        lineThuCountDown = (AutofitTextView) findViewById(R.id.atv_week_line_thu_count_down);
        lineFriDate = (AutofitTextView) findViewById(R.id.atv_week_line_fri_date);
        lineFriText = (AutofitTextView) findViewById(R.id.atv_week_line_fri);
        lineFriCountDown = (AutofitTextView) findViewById(R.id.atv_week_line_fri_count_down);
        lineSatDate = (AutofitTextView) findViewById(R.id.atv_week_line_sat_date);
        lineSatText = (AutofitTextView) findViewById(R.id.atv_week_line_sat);
        lineSatCountDown = (AutofitTextView) findViewById(R.id.atv_week_line_sat_count_down);
        lineSunDate = (AutofitTextView) findViewById(R.id.atv_week_line_sun_date);
        lineSunText = (AutofitTextView) findViewById(R.id.atv_week_line_sun);
        lineSunCountDown = (AutofitTextView) findViewById(R.id.atv_week_line_sun_count_down);
        weekLineView = findViewById(R.id.view_week_line);
        lineMonView = findViewById(R.id.view_week_line_mon);
        lineTueView = findViewById(R.id.view_week_line_tue);
        lineWedView = findViewById(R.id.view_week_line_wed);
        lineThuView = findViewById(R.id.view_week_line_thu);
        lineFriView = findViewById(R.id.view_week_line_fri);
        lineSatView = findViewById(R.id.view_week_line_sat);
        emptyView = findViewById(R.id.base_photo_setting_empty_view);
        fillColorView = findViewById(R.id.wallpaper_fill_color);
        weekDateText = (AutofitTextView) findViewById(R.id.tv_week_date);
        weekEventText = (AutofitTextView) findViewById(R.id.tv_week_event);
        weekEventMonText = (AutofitTextView) findViewById(R.id.tv_week_event_mon);
        weekEventTueText = (AutofitTextView) findViewById(R.id.tv_week_event_tue);
        weekEventWedText = (AutofitTextView) findViewById(R.id.tv_week_event_wed);
        weekEventThuText = (AutofitTextView) findViewById(R.id.tv_week_event_thu);
        weekEventFriText = (AutofitTextView) findViewById(R.id.tv_week_event_fri);
        weekEventSatText = (AutofitTextView) findViewById(R.id.tv_week_event_sat);
        weekEventSunText = (AutofitTextView) findViewById(R.id.tv_week_event_sun);
        weekView = findViewById(R.id.view_week);
        weekMonText = (AutofitTextView) findViewById(R.id.tv_week_mon);
        weekTueText = (AutofitTextView) findViewById(R.id.tv_week_tue);
        weekWedText = (AutofitTextView) findViewById(R.id.tv_week_wed);
        weekThuText = (AutofitTextView) findViewById(R.id.tv_week_thu);
        weekFriText = (AutofitTextView) findViewById(R.id.tv_week_fri);
        weekSatText = (AutofitTextView) findViewById(R.id.tv_week_sat);
        weekSunText = (AutofitTextView) findViewById(R.id.tv_week_sun);
        weekMonDiffText = (AutofitTextView) findViewById(R.id.tv_week_mon_diff);
        weekTueDiffText = (AutofitTextView) findViewById(R.id.tv_week_tue_diff);
        weekWedDiffText = (AutofitTextView) findViewById(R.id.tv_week_wed_diff);
        weekThuDiffText = (AutofitTextView) findViewById(R.id.tv_week_thu_diff);
        weekFriDiffText = (AutofitTextView) findViewById(R.id.tv_week_fri_diff);
        weekSatDiffText = (AutofitTextView) findViewById(R.id.tv_week_sat_diff);
        weekSunDiffText = (AutofitTextView) findViewById(R.id.tv_week_sun_diff);
        deleteVerticalCountdown = (LinearLayout) findViewById(R.id.ll_delete_countdown_vertical);
        weekLineView = findViewById(R.id.view_week_line);
        lineMonCountDown = (AutofitTextView) findViewById(R.id.atv_week_line_mon_count_down);
        lineMonView = findViewById(R.id.view_week_line_mon);
        lineTueCountDown = (AutofitTextView) findViewById(R.id.atv_week_line_tue_count_down);
        lineTueView = findViewById(R.id.view_week_line_tue);
        lineWedCountDown = (AutofitTextView) findViewById(R.id.atv_week_line_wed_count_down);
        lineWedView = findViewById(R.id.view_week_line_wed);
        lineThuCountDown = (AutofitTextView) findViewById(R.id.atv_week_line_thu_count_down);
        lineThuView = findViewById(R.id.view_week_line_thu);
        lineFriCountDown = (AutofitTextView) findViewById(R.id.atv_week_line_fri_count_down);
        lineFriView = findViewById(R.id.view_week_line_fri);
        lineSatCountDown = (AutofitTextView) findViewById(R.id.atv_week_line_sat_count_down);
        lineSatView = findViewById(R.id.view_week_line_sat);
        lineSunCountDown = (AutofitTextView) findViewById(R.id.atv_week_line_sun_count_down);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_wallpaper);
        frameLayout.setOnClickListener(this);
        LinearLayout bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        bottom.setOnClickListener(this);
        emptyView = findViewById(R.id.base_photo_setting_empty_view);
        fillColorView = findViewById(R.id.wallpaper_fill_color);
        weekView = findViewById(R.id.view_week);
        deleteWeek = (LinearLayout) findViewById(R.id.ll_delete_countdown_vertical);
        verticalDateText = (AutofitTextView) findViewById(R.id.tv_week_vertical_date);
        verticalEventText = (AutofitTextView) findViewById(R.id.tv_week_vertical_event);
        verticalWeekView = findViewById(R.id.view_week_vertical);
        verticalMonDateText = (AutofitTextView) findViewById(R.id.tv_week_vertical_mon_date);
        verticalMonText = (AutofitTextView) findViewById(R.id.tv_week_vertical_mon);
        verticalMonDiffText = (AutofitTextView) findViewById(R.id.tv_week_vertical_mon_diff);
        verticalMonView = findViewById(R.id.view_week_vertical_mon);
        verticalTueDateText = (AutofitTextView) findViewById(R.id.tv_week_vertical_tue_date);
        verticalTueText = (AutofitTextView) findViewById(R.id.tv_week_vertical_tue);
        verticalTueDiffText = (AutofitTextView) findViewById(R.id.tv_week_vertical_tue_diff);
        verticalTueView = findViewById(R.id.view_week_vertical_tue);
        verticalWedDateText = (AutofitTextView) findViewById(R.id.tv_week_vertical_wed_date);
        verticalWedText = (AutofitTextView) findViewById(R.id.tv_week_vertical_wed);
        verticalWedDiffText = (AutofitTextView) findViewById(R.id.tv_week_vertical_wed_diff);
        verticalWedView = findViewById(R.id.view_week_vertical_wed);
        verticalThuDateText = (AutofitTextView) findViewById(R.id.tv_week_vertical_thu_date);
        verticalThuText = (AutofitTextView) findViewById(R.id.tv_week_vertical_thu);
        verticalThuDiffText = (AutofitTextView) findViewById(R.id.tv_week_vertical_thu_diff);
        verticalThuView = findViewById(R.id.view_week_vertical_thu);
        verticalFriDateText = (AutofitTextView) findViewById(R.id.tv_week_vertical_fri_date);
        verticalFriText = (AutofitTextView) findViewById(R.id.tv_week_vertical_fri);
        verticalFriDiffText = (AutofitTextView) findViewById(R.id.tv_week_vertical_fri_diff);
        verticalFriView = findViewById(R.id.view_week_vertical_fri);
        verticalSatDateText = (AutofitTextView) findViewById(R.id.tv_week_vertical_sat_date);
        verticalSatText = (AutofitTextView) findViewById(R.id.tv_week_vertical_sat);
        verticalSatDiffText = (AutofitTextView) findViewById(R.id.tv_week_vertical_sat_diff);
        verticalSatView = findViewById(R.id.view_week_vertical_sat);
        verticalSunDateText = (AutofitTextView) findViewById(R.id.tv_week_vertical_sun_date);
        verticalSunText = (AutofitTextView) findViewById(R.id.tv_week_vertical_sun);
        verticalSunDiffText = (AutofitTextView) findViewById(R.id.tv_week_vertical_sun_diff);
        verticalCountdownView.setOnClickListener(this);

        lineMonCountDown = (AutofitTextView) findViewById(R.id.atv_week_line_mon_count_down);
        lineTueCountDown = (AutofitTextView) findViewById(R.id.atv_week_line_tue_count_down);
        lineWedCountDown = (AutofitTextView) findViewById(R.id.atv_week_line_wed_count_down);
        lineThuCountDown = (AutofitTextView) findViewById(R.id.atv_week_line_thu_count_down);
        lineFriCountDown = (AutofitTextView) findViewById(R.id.atv_week_line_fri_count_down);
        lineSatCountDown = (AutofitTextView) findViewById(R.id.atv_week_line_sat_count_down);
        lineSunCountDown = (AutofitTextView) findViewById(R.id.atv_week_line_sun_count_down);
        lineCountdownView.setOnClickListener(this);

        firstTipsLayout = (LinearLayout) findViewById(R.id.ll_first_tips);
        ImageView closeFirstTips = (ImageView) findViewById(R.id.iv_first_tips_close);
        closeFirstTips.setOnClickListener(this);
        // The hint stays hidden once WEEK_SETTING_FIRST_TIPS is true. With no stored value the
        // default false shows it, so a fresh install always sees it.
        if (AppUtils.getBooleanSetting("WEEK_SETTING_FIRST_TIPS", false)) {
            firstTipsLayout.setVisibility(View.GONE);
        } else {
            firstTipsLayout.setVisibility(View.VISIBLE);
        }
        LinearLayout goToSelectPhotoTips = (LinearLayout) findViewById(R.id.ll_select_photo_tips);
        goToSelectPhotoTips.setOnClickListener(this);

        // An empty string means nothing has been saved yet. The default "" of getStringSetting
        // triggers the branch that builds a fresh config.
        String basePhotoSettingsStr = AppUtils.getStringSetting("WALLPAPER_BASE_PHOTO", "");
        if (!TextUtils.isEmpty(basePhotoSettingsStr)) {
            basePhotoSettings = TextHelper.fromJson(WallpaperConfig.class, basePhotoSettingsStr);
        } else {
            // First-run photo config: stretch to fill (fitXY true) over a white fill color,
            // "#ffffff".
            WallpaperConfigBuilder builder = new
                    WallpaperConfigBuilder();
            builder.fitXY = true;
            builder.fillColor = "#ffffff";
            basePhotoSettings = new WallpaperConfig(builder);
        }
        //壁纸设置
        if (basePhotoSettings.isFitXY()) {
            wallpaperImage.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            wallpaperImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // Color.parseColor throws IllegalArgumentException unless the stored string is #RRGGBB,
        // #AARRGGBB or a named color. Both the default "#ffffff" and the hex from onColorSelected fit
        // this rule.
        fillColorView.setBackgroundColor(Color.parseColor(basePhotoSettings.getFillColor()));

        // Storage on the application context, used both to load the saved wallpaper bitmap and to
        // save the system one as a fallback.
        Storage storage = new Storage(getApplicationContext());
        Bitmap wallpaperBitmap = null;
        // A failed load is reported with a toast and leaves wallpaperBitmap null, so the
        // system-wallpaper fallback below still runs.
        try {
            wallpaperBitmap = WallpaperUtils.loadWallpaperBitmap(this, storage);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showShortToast(this, "图片获取失败");
        }
        // A bitmap kept in storage wins. Only when none is available does the code ask the system
        // for the current wallpaper.
        if (wallpaperBitmap != null) {
            wallpaperImage.setImageBitmap(wallpaperBitmap);
        } else {
            try {
                // Takes the device's current wallpaper as a drawable, shows it, converts it to a
                // bitmap and writes it to storage. The next launch then finds it on the first
                // path. Any failure here is caught and shown as a toast, and the preview stays
                // empty.
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(WallpaperSettingActivity.this);
                Drawable wallpaperDrawable = wallpaperManager.getDrawable();
                wallpaperImage.setImageDrawable(wallpaperDrawable);
                Bitmap bitmap = AppUtils.drawableToBitmap(wallpaperDrawable);
                WallpaperUtils.saveWallpaperBitmap(storage, bitmap);
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtils.showToast("载入壁纸失败");
            }
        }
        //倒计时天数设置
        String gaokaoDate = AppUtils.getStringSetting("GAOKAO_DATE", "20210607");
        // Starting offsets for new widgets, converted from 24 and 50 to pixels. The three widgets
        // share initLeft and are stacked at 1×, 4× and 8× initTop, so they don't overlap on first
        // launch.
        int initLeft = CommonUtils.toPx(24, this);
        int initTop = CommonUtils.toPx(50, this);
        // Either restores the saved week bean or builds one at (initLeft, initTop), using the
        // GAOKAO_DATE target, the event "高考", text color "#cecece" and visible set to true.
        String weekWidgetStr = AppUtils.getStringSetting("WALLPAPER_WEEK", "");
        if (!TextUtils.isEmpty(weekWidgetStr)) {
            weekWidget = TextHelper.fromJson(WallpaperWeekBean.class, weekWidgetStr);
        } else {
            WallpaperWeekData wData = new WallpaperWeekData();
            wData.left = initLeft;
            wData.top = initTop;
            wData.date = gaokaoDate;
            wData.event = "高考";
            wData.textColor = "#cecece";
            wData.isVisible = true;
            weekWidget = new WallpaperWeekBean(wData);
        }
        // The saved position is applied as FrameLayout margins. onStop reads it back from
        // getRealLeft and getRealTop, so position makes a round trip between the view and the
        // bean.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) weekCountdownView.getLayoutParams();
        layoutParams.topMargin = weekWidget.getTop();
        layoutParams.leftMargin = weekWidget.getLeft();
        weekCountdownView.setLayoutParams(layoutParams);
        // Binding runs even for a hidden widget, so its texts and colors are ready if "show all"
        // makes it visible again.
        bindWeekWidget();
        // The view is hidden only when the bean says so. A visible bean leaves the layout's own
        // visibility as it is.
        if (!weekWidget.isVisible()) {
            weekCountdownView.setVisibility(View.GONE);
        }

        // Same restore-or-default flow as the week widget, under WALLPAPER_WEEK_VERTICAL.
        String verticalWidgetStr = AppUtils.getStringSetting("WALLPAPER_WEEK_VERTICAL", "");
        if (!TextUtils.isEmpty(verticalWidgetStr)) {
            verticalWidget = TextHelper.fromJson(WallpaperWeekBean.class, verticalWidgetStr);
        } else {
            WallpaperWeekData wData = new WallpaperWeekData();
            wData.left = initLeft;
            // Four times the top offset: for example, if 50 converts to 100 px, the vertical
            // widget starts at 400 px.
            wData.top = initTop * 4;
            wData.date = gaokaoDate;
            wData.event = "高考";
            wData.textColor = "#cecece";
            wData.isVisible = true;
            verticalWidget = new WallpaperWeekBean(wData);
        }
        // Unlike the other two widgets, the vertical margins are applied through a helper.
        applyVerticalMargins();
        bindVerticalWidget();
        if (!verticalWidget.isVisible()) {
            verticalCountdownView.setVisibility(View.GONE);
        }

        // Same restore-or-default flow again, under WALLPAPER_WEEK_LINE.
        String lineWidgetStr = AppUtils.getStringSetting("WALLPAPER_WEEK_LINE", "");
        if (!TextUtils.isEmpty(lineWidgetStr)) {
            lineWidget = TextHelper.fromJson(WallpaperWeekBean.class, lineWidgetStr);
        } else {
            WallpaperWeekData wData = new WallpaperWeekData();
            wData.left = initLeft;
            // Eight times the top offset puts the line widget below the vertical one: with 100 px
            // per step it starts at 800 px.
            wData.top = initTop * 8;
            wData.date = gaokaoDate;
            wData.event = "高考";
            wData.textColor = "#cecece";
            wData.isVisible = true;
            lineWidget = new WallpaperWeekBean(wData);
        }
        layoutParams = (FrameLayout.LayoutParams) lineCountdownView.getLayoutParams();
        layoutParams.topMargin = lineWidget.getTop();
        layoutParams.leftMargin = lineWidget.getLeft();
        lineCountdownView.setLayoutParams(layoutParams);
        bindLineWidget();
        if (!lineWidget.isVisible()) {
            lineCountdownView.setVisibility(View.GONE);
        }
    }

    /**
     * Unregisters from EventBus when the activity is destroyed, balancing the register call in
     * onCreate, so refreshUI stops receiving events.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Saves the widget and photo settings. Each widget's position is taken from its DragView at
     * this moment, so moves made by dragging reach the bean only here. Each bean is then
     * serialized with Gson under its own key, which is the same key onCreate reads, so the next
     * launch restores exactly this state.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (weekWidget != null) {
            // getRealLeft and getRealTop are read instead of the bean's old values, because
            // dragging moves the view and not the bean.
            weekWidget.setLeft(weekCountdownView.getRealLeft());
            weekWidget.setTop(weekCountdownView.getRealTop());
            AppUtils.putSettingValue("WALLPAPER_WEEK", new Gson().toJson(weekWidget));
        }
        if (verticalWidget != null) {
            verticalWidget.setLeft(verticalCountdownView.getRealLeft());
            verticalWidget.setTop(verticalCountdownView.getRealTop());
            AppUtils.putSettingValue("WALLPAPER_WEEK_VERTICAL", new Gson().toJson(verticalWidget));
        }
        if (lineWidget != null) {
            lineWidget.setLeft(lineCountdownView.getRealLeft());
            lineWidget.setTop(lineCountdownView.getRealTop());
            AppUtils.putSettingValue("WALLPAPER_WEEK_LINE", new Gson().toJson(lineWidget));
        }
        // Only the photo config needs no position copy. Its scale and fill color were already set
        // on the object by onClick and onColorSelected.
        if (basePhotoSettings != null) {
            AppUtils.putSettingValue("WALLPAPER_BASE_PHOTO", new Gson().toJson(basePhotoSettings));
        }
    }

    /**
     * Dispatches one synthetic ACTION_UP to view. The event's down time is now, its event time is
     * 100 ms later, it sits at coordinates (0, 0) and has no meta state. onCreate sends one to
     * each of the three drag views before attaching their listeners.
     */
    public static void cancelTouch(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 100, MotionEvent.ACTION_UP, 0f, 0f, 0));
    }

    /**
     * Routes every tap by view id through one if/else chain, in three groups: general and photo
     * controls, then week, vertical and line widget controls. A "delete" tap only hides the widget
     * and clears its visible flag. The hidden state is saved in onStop, and "show all" brings the
     * widget back.
     */
    @Override
    public void onClick(View v) {
        //region 通用
        if (v.getId() == R.id.ll_back) {
            onBackPressed();
        } else if (v.getId() == R.id.iv_first_tips_close) {
            // Stores the flag so onCreate keeps the hint hidden on every later launch.
            AppUtils.putSettingValue("WEEK_SETTING_FIRST_TIPS", true);
            firstTipsLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.ll_select_photo_tips) {
            Bundle bundle = new Bundle();
            // Both tip pages open the same PageActivity. Only the PAGE_STR_ID string tells it
            // which page to show.
            bundle.putString("PAGE_STR_ID", "selectPhotoTips");
            AppUtils.startActivityWithBundle(this, PageActivity.class, bundle);
        } else if (v.getId() == R.id.ll_tips) {
            Bundle bundle = new Bundle();
            bundle.putString("PAGE_STR_ID", "weekEditTips");
            AppUtils.startActivityWithBundle(this, PageActivity.class, bundle);
        } else if (v.getId() == R.id.ll_base_photo) {
            // Toggles the photo options panel between visible and gone.
            if (basePhotoSettingLayout.getVisibility() == View.VISIBLE) {
                basePhotoSettingLayout.setVisibility(View.GONE);
            } else {
                basePhotoSettingLayout.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.base_photo_setting_empty_view) {
            // Tapping the empty area around the panel closes it without changing any setting.
            basePhotoSettingLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.ll_pick_photo) {
            // The picker opens only once the media-images permission is granted. Otherwise a tips
            // dialog is shown, and its dismiss listener gets this activity, the dialog and the
            // value 18.
            if (XXPermissions.isGrantedPermission(this, PermissionLists.getReadMediaImagesPermission())) {
                openImagePicker();
                basePhotoSettingLayout.setVisibility(View.GONE);
            } else {
                PermissionTipsDialog tipsDialog = new PermissionTipsDialog(this, R.style.AppBottomSheetDialogTheme, "选择图片，" + "需要访问存储/相机权限");
                OnDismissListener dismissListener = new PermissionTipsDismissListener(this, tipsDialog,
                        18);
                tipsDialog.setOnDismissListener(dismissListener);
                tipsDialog.show();
            }
        } else if (v.getId() == R.id.ll_photo_fit_center) {
            // The scale change is applied to the preview right away and recorded in
            // basePhotoSettings. It is persisted in onStop.
            wallpaperImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            basePhotoSettingLayout.setVisibility(View.GONE);
            basePhotoSettings.setFitXY(false);
        } else if (v.getId() == R.id.ll_photo_fill_color) {
            // Request code 11 sends the chosen color to the fill-color case in onColorSelected. The
            // picker opens preset to the current fill color.
            ColorPickerDialog.Builder request = ColorPickerDialog.newBuilder();
            request.setDialogId(11);
            request.setColor(Color.parseColor(basePhotoSettings.getFillColor()));
            request.show(this);
        } else if (v.getId() == R.id.ll_photo_fit_xy) {
            wallpaperImage.setScaleType(ImageView.ScaleType.FIT_XY);
            basePhotoSettingLayout.setVisibility(View.GONE);
            basePhotoSettings.setFitXY(true);
        } else if (v.getId() == R.id.ll_show_all) {
            // Restores all three widgets at once, both the beans' visible flags and the views,
            // whatever state each one was in.
            weekWidget.setVisible(true);
            verticalWidget.setVisible(true);
            lineWidget.setVisible(true);
            weekCountdownView.setVisibility(View.VISIBLE);
            verticalCountdownView.setVisibility(View.VISIBLE);
            lineCountdownView.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.wallpaper_fill_color || v.getId() == R.id.iv_wallpaper) {
            //点击无效果
        }
        //endregion

        //region 周历
        else if (v.getId() == R.id.ll_delete_countdown_week) {
            // Hides the week widget and clears its flag. The bean keeps its position, date and
            // color, so showing it again restores it unchanged.
            weekWidget.setVisible(false);
            weekCountdownView.setVisibility(View.GONE);
        } else if (v.getId() == R.id.iv_edit_countdown_week) {
            // The dialog gets this activity as context and color callback, the week bean, and id
            // 12. That id must stay the same one onColorSelected and refreshUI use for the week widget.
            weekEditDialog = new WeekWallpaperSettingDialog(this, R.style.AppBottomSheetDialogTheme,
                    this, weekWidget,
                    12);
            OnDismissListener dismissListener = createDismissListener();
            weekEditDialog.setOnDismissListener(dismissListener);
            // A dim amount of 0 keeps the preview behind the bottom sheet at full brightness, so
            // color changes can be judged while the dialog is open.
            weekEditDialog.getWindow().setDimAmount(0.0f);
            weekEditDialog.show();
        } else if (v.getId() == R.id.dv_countdown_week) {
        }
        //endregion

        //region 竖向
        else if (v.getId() == R.id.ll_delete_countdown_vertical) {
            verticalWidget.setVisible(false);
            verticalCountdownView.setVisibility(View.GONE);
        } else if (v.getId() == R.id.iv_edit_countdown_vertical) {
            // Same dialog class as the week editor, but built with verticalWidget and code 13,
            // which onColorSelected and refreshUI map to the vertical widget.
            verticalEditDialog = new WeekWallpaperSettingDialog(this,
                    R.style.AppBottomSheetDialogTheme, this,
                    verticalWidget, 13);
            // All three edit dialogs get their dismiss listener from createDismissListener.
            OnDismissListener dismissListener = createDismissListener();
            verticalEditDialog.setOnDismissListener(dismissListener);
            verticalEditDialog.getWindow().setDimAmount(0.0f);
            verticalEditDialog.show();
        }
        //endregion

        else if (v.getId() == R.id.ll_delete_countdown_line) {
            // Hides the line widget the same way as the week and vertical delete buttons.
            lineWidget.setVisible(false);
            lineCountdownView.setVisibility(View.GONE);
        } else if (v.getId() == R.id.iv_edit_countdown_line) {
            // Code 14 ties this dialog's color and refresh results to lineWidget.
            lineEditDialog = new WeekWallpaperSettingDialog(this, R.style.AppBottomSheetDialogTheme,
                    this, lineWidget, 14);
            OnDismissListener dismissListener = createDismissListener();
            lineEditDialog.setOnDismissListener(dismissListener);
            lineEditDialog.getWindow().setDimAmount(0.0f);
            lineEditDialog.show();
        }
    }

    /**
     * Callback required by ColorPickerDialogListener. Closing the picker needs no action here,
     * because picked colors arrive through onColorSelected.
     */
    @Override
    public final void onDialogDismissed(int dialogId) {
    }

    /**
     * Turns the picked color into a hex string and applies it by request code. Codes 12, 13 and 14
     * recolor the matching widget's bean and repaint its views. Code 11 stores the photo fill
     * color and paints the fill view. After that, each edit dialog that is currently showing also
     * gets the hex for any of codes 12 to 14, so its stored bean and color swatch match. Code 11
     * never touches the dialogs. Any other code changes nothing.
     */
    @Override
    public final void onColorSelected(int requestCode, int color) {
        // Integer.toHexString gives the ARGB int in lowercase without leading zeros. Opaque white,
        // -1 (0xFFFFFFFF), becomes "#ffffffff", and 0xFF3366CC becomes "#ff3366cc", an eight-digit
        // #AARRGGBB string.
        String hex = "#" + Integer.toHexString(color);
        // Codes 12, 13 and 14 are the ids the edit dialogs were built with in onClick. Code 11 is
        // the dialog id set for the fill-color picker.
        switch (requestCode) {
            case 12:
                weekWidget.setTextColor(hex);
                refreshWeekViews();
                break;
            case 13:
                verticalWidget.setTextColor(hex);
                refreshVerticalViews();
                break;
            case 14:
                lineWidget.setTextColor(hex);
                refreshLineViews();
                break;
            case 11:
                basePhotoSettings.setFillColor(hex);
                fillColorView.setBackgroundColor(Color.parseColor(hex));
                break;
        }
        // This check and the two after it test isShowing, so a dialog that was created earlier but
        // has since closed is skipped.
        if (weekEditDialog != null && weekEditDialog.isShowing()) {
            switch (requestCode) {
                case 12:
                case 13:
                case 14:
                    weekEditDialog.weekBean.setTextColor(hex);
                    weekEditDialog.colorView.setSolidColorStr(hex);
                    break;
            }
        }
        if (verticalEditDialog != null && verticalEditDialog.isShowing()) {
            switch (requestCode) {
                case 12:
                case 13:
                case 14:
                    verticalEditDialog.weekBean.setTextColor(hex);
                    verticalEditDialog.colorView.setSolidColorStr(hex);
                    break;
            }
        }
        if (lineEditDialog != null && lineEditDialog.isShowing()) {
            switch (requestCode) {
                case 12:
                case 13:
                case 14:
                    lineEditDialog.weekBean.setTextColor(hex);
                    lineEditDialog.colorView.setSolidColorStr(hex);
                    break;
            }
        }
    }

    /**
     * Before building the listener, writes the line widget's current real position into
     * lineWidget. The returned listener is built from the value 1 and this activity, and all three
     * edit dialogs use it.
     */
    public final SettingsDismissListener createDismissListener() {
        lineWidget.setLeft(lineCountdownView.getRealLeft());
        lineWidget.setTop(lineCountdownView.getRealTop());
        return new SettingsDismissListener(1,
                this);
    }

    /**
     * Opens the gallery for still images only (GIFs off) in a three-column grid. Selection mode 1
     * is single selection. With direct return off, the user still confirms the pick. The result
     * goes to a CallbackAdapter built with 21 and this activity.
     */
    public final void openImagePicker() {
        PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
        animationStyle.setActivityEnterAnimation(R.anim.picture_anim_up_in);
        animationStyle.setActivityExitAnimation(R.anim.picture_anim_down_out);
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .isGif(false)
                .setImageEngine(GridImgUtil.pool)
                .setSelectionMode(1)// 多选 or 单选
                .isDirectReturnSingle(false)
                .setImageSpanCount(3)
                .forResult(new CallbackAdapter(21, this));
    }

    /**
     * Copies verticalWidget's saved top and left into the vertical DragView's FrameLayout margins.
     * The layout params object is fetched, changed and set back, so the new position takes effect.
     */
    public final void applyVerticalMargins() {
        FrameLayout.LayoutParams layoutParams;
        layoutParams = (FrameLayout.LayoutParams) verticalCountdownView.getLayoutParams();
        layoutParams.topMargin = verticalWidget.getTop();
        layoutParams.leftMargin = verticalWidget.getLeft();
        verticalCountdownView.setLayoutParams(layoutParams);
    }

    /**
     * Fills the week widget from weekWidget. It formats the bean's date with slashes and sets the
     * event text, repaints all colors, then writes each weekday's day-of-month and count from
     * buildWeekDays. refreshUI calls it again after a dialog edit, so it must rewrite every text
     * and not only add to them.
     */
    public final void bindWeekWidget() {
        CustomDate today = CustomDate.parseCompact(weekWidget.getDate());

        weekDateText.setText(CustomDate.formatSlash(today));
        // A null event leaves the text already in the view. That is the layout text on first bind,
        // or the previous event on a later rebind.
        if (weekWidget.getEvent() != null) {
            weekEventText.setText(weekWidget.getEvent());
        }
        // Colors are applied before the day texts are set. The repaint changes only colors, so
        // this order doesn't affect the text content.
        refreshWeekViews();

        WeekDate weekDate = buildWeekDays(weekWidget);
        weekMonText.setText(weekDate.monDay);
        // Each count goes into its autofit view through a fresh StringBuilder with an empty
        // suffix.
        TextHelper.appendAndSetAutofitText(new StringBuilder(), weekDate.monDiff, "", weekMonDiffText);
        weekTueText.setText(weekDate.tueDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), weekDate.tueDiff, "", weekTueDiffText);
        weekWedText.setText(weekDate.wedDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), weekDate.wedDiff, "", weekWedDiffText);
        weekThuText.setText(weekDate.thuDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), weekDate.thuDiff, "", weekThuDiffText);
        weekFriText.setText(weekDate.friDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), weekDate.friDiff, "", weekFriDiffText);
        weekSatText.setText(weekDate.satDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), weekDate.satDiff, "", weekSatDiffText);
        weekSunText.setText(weekDate.sunDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), weekDate.sunDiff, "", weekSunDiffText);

    }

    /**
     * Same steps as bindWeekWidget, for the vertical layout. The day numbers go into the *DateText
     * views. The vertical *Text views are only recolored here; their text is not set.
     */
    public final void bindVerticalWidget() {
        CustomDate today = CustomDate.parseCompact(verticalWidget.getDate());
        verticalDateText.setText(CustomDate.formatSlash(today));
        if (verticalWidget.getEvent() != null) {
            verticalEventText.setText(verticalWidget.getEvent());
        }
        refreshVerticalViews();
        WeekDate weekDate = buildWeekDays(verticalWidget);
        verticalMonDateText.setText(weekDate.monDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), weekDate.monDiff, "", verticalMonDiffText);
        verticalTueDateText.setText(weekDate.tueDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), weekDate.tueDiff, "", verticalTueDiffText);
        verticalWedDateText.setText(weekDate.wedDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), weekDate.wedDiff, "", verticalWedDiffText);
        verticalThuDateText.setText(weekDate.thuDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), weekDate.thuDiff, "", verticalThuDiffText);
        verticalFriDateText.setText(weekDate.friDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), weekDate.friDiff, "", verticalFriDiffText);
        verticalSatDateText.setText(weekDate.satDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), weekDate.satDiff, "", verticalSatDiffText);
        verticalSunDateText.setText(weekDate.sunDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), weekDate.sunDiff, "", verticalSunDiffText);
    }

    /**
     * Same steps again for the line layout. Day numbers go into the line*Date views, counts into
     * the line*CountDown views, and the line*Text views are only recolored.
     */
    public final void bindLineWidget() {
        CustomDate today = CustomDate.parseCompact(lineWidget.getDate());
        lineDateText.setText(CustomDate.formatSlash(today));
        if (lineWidget.getEvent() != null) {
            lineEventText.setText(lineWidget.getEvent());
        }
        refreshLineViews();
        WeekDate weekDate = buildWeekDays(lineWidget);
        lineMonDateText.setText(weekDate.monDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), weekDate.monDiff, "", lineMonCountDown);
        lineTueDate.setText(weekDate.tueDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), weekDate.tueDiff, "", lineTueCountDown);
        lineWedDate.setText(weekDate.wedDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), weekDate.wedDiff, "", lineWedCountDown);
        lineThuDate.setText(weekDate.thuDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), weekDate.thuDiff, "", lineThuCountDown);
        lineFriDate.setText(weekDate.friDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), weekDate.friDiff, "", lineFriCountDown);
        lineSatDate.setText(weekDate.satDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), weekDate.satDiff, "", lineSatCountDown);
        lineSunDate.setText(weekDate.sunDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), weekDate.sunDiff, "", lineSunCountDown);
    }


    /**
     * Paints the line widget's separator views and every text view in it with the bean's color.
     * onColorSelected calls it alone after a color change, without rebinding text.
     */
    public final void refreshLineViews() {
        // Every helper call gets lineWidget itself, so the color shown is whatever the bean holds
        // at call time. That is why onColorSelected sets the text color on the bean before calling
        // this method.
        TextHelper.setBackgroundFromColor(lineWidget, weekLineView);
        TextHelper.setBackgroundFromColor(lineWidget, lineMonView);
        TextHelper.setBackgroundFromColor(lineWidget, lineTueView);
        TextHelper.setBackgroundFromColor(lineWidget, lineWedView);
        TextHelper.setBackgroundFromColor(lineWidget, lineThuView);
        TextHelper.setBackgroundFromColor(lineWidget, lineFriView);
        TextHelper.setBackgroundFromColor(lineWidget, lineSatView);
        TextHelper.setTextColorFromColor(lineWidget, lineDateText);
        TextHelper.setTextColorFromColor(lineWidget, lineEventText);
        TextHelper.setTextColorFromColor(lineWidget, lineMonDateText);
        TextHelper.setTextColorFromColor(lineWidget, lineMonText);
        TextHelper.setTextColorFromColor(lineWidget, lineMonCountDown);
        TextHelper.setTextColorFromColor(lineWidget, lineTueDate);
        TextHelper.setTextColorFromColor(lineWidget, lineTueText);
        TextHelper.setTextColorFromColor(lineWidget, lineTueCountDown);
        TextHelper.setTextColorFromColor(lineWidget, lineWedDate);
        TextHelper.setTextColorFromColor(lineWidget, lineWedText);
        TextHelper.setTextColorFromColor(lineWidget, lineWedCountDown);
        TextHelper.setTextColorFromColor(lineWidget, lineThuDate);
        TextHelper.setTextColorFromColor(lineWidget, lineThuText);
        TextHelper.setTextColorFromColor(lineWidget, lineThuCountDown);
        TextHelper.setTextColorFromColor(lineWidget, lineFriDate);
        TextHelper.setTextColorFromColor(lineWidget, lineFriText);
        TextHelper.setTextColorFromColor(lineWidget, lineFriCountDown);
        TextHelper.setTextColorFromColor(lineWidget, lineSatDate);
        TextHelper.setTextColorFromColor(lineWidget, lineSatText);
        TextHelper.setTextColorFromColor(lineWidget, lineSatCountDown);
        TextHelper.setTextColorFromColor(lineWidget, lineSunDate);
        TextHelper.setTextColorFromColor(lineWidget, lineSunText);
        TextHelper.setTextColorFromColor(lineWidget, lineSunCountDown);
    }

    /**
     * Colors the vertical widget's texts and separator views from verticalWidget. This is the
     * refresh onColorSelected uses for code 13.
     */
    public final void refreshVerticalViews() {
        TextHelper.setTextColorFromColor(verticalWidget, verticalEventText);
        TextHelper.setTextColorFromColor(verticalWidget, verticalDateText);
        TextHelper.setBackgroundFromColor(verticalWidget, verticalWeekView);
        TextHelper.setBackgroundFromColor(verticalWidget, verticalMonView);
        TextHelper.setBackgroundFromColor(verticalWidget, verticalTueView);
        TextHelper.setBackgroundFromColor(verticalWidget, verticalWedView);
        TextHelper.setBackgroundFromColor(verticalWidget, verticalThuView);
        TextHelper.setBackgroundFromColor(verticalWidget, verticalFriView);
        TextHelper.setBackgroundFromColor(verticalWidget, verticalSatView);
        TextHelper.setTextColorFromColor(verticalWidget, verticalMonDateText);
        TextHelper.setTextColorFromColor(verticalWidget, verticalMonText);
        TextHelper.setTextColorFromColor(verticalWidget, verticalMonDiffText);
        TextHelper.setTextColorFromColor(verticalWidget, verticalTueDateText);
        TextHelper.setTextColorFromColor(verticalWidget, verticalTueText);
        TextHelper.setTextColorFromColor(verticalWidget, verticalTueDiffText);
        TextHelper.setTextColorFromColor(verticalWidget, verticalWedDateText);
        TextHelper.setTextColorFromColor(verticalWidget, verticalWedText);
        TextHelper.setTextColorFromColor(verticalWidget, verticalWedDiffText);
        TextHelper.setTextColorFromColor(verticalWidget, verticalThuDateText);
        TextHelper.setTextColorFromColor(verticalWidget, verticalThuText);
        TextHelper.setTextColorFromColor(verticalWidget, verticalThuDiffText);
        TextHelper.setTextColorFromColor(verticalWidget, verticalFriDateText);
        TextHelper.setTextColorFromColor(verticalWidget, verticalFriText);
        TextHelper.setTextColorFromColor(verticalWidget, verticalFriDiffText);
        TextHelper.setTextColorFromColor(verticalWidget, verticalSatDateText);
        TextHelper.setTextColorFromColor(verticalWidget, verticalSatText);
        TextHelper.setTextColorFromColor(verticalWidget, verticalSatDiffText);
        TextHelper.setTextColorFromColor(verticalWidget, verticalSunDateText);
        TextHelper.setTextColorFromColor(verticalWidget, verticalSunText);
        TextHelper.setTextColorFromColor(verticalWidget, verticalSunDiffText);
    }

    /**
     * Colors the week widget's background view and all its texts from weekWidget. This is the
     * refresh onColorSelected uses for code 12.
     */
    public final void refreshWeekViews() {
        // The week layout has a single background view. The other two widgets also paint per-day
        // separator views.
        TextHelper.setBackgroundFromColor(weekWidget, weekView);
        TextHelper.setTextColorFromColor(weekWidget, weekDateText);
        TextHelper.setTextColorFromColor(weekWidget, weekEventText);
        TextHelper.setTextColorFromColor(weekWidget, weekMonText);
        TextHelper.setTextColorFromColor(weekWidget, weekEventMonText);
        TextHelper.setTextColorFromColor(weekWidget, weekMonDiffText);
        TextHelper.setTextColorFromColor(weekWidget, weekTueText);
        TextHelper.setTextColorFromColor(weekWidget, weekEventTueText);
        TextHelper.setTextColorFromColor(weekWidget, weekTueDiffText);
        TextHelper.setTextColorFromColor(weekWidget, weekWedText);
        TextHelper.setTextColorFromColor(weekWidget, weekEventWedText);
        TextHelper.setTextColorFromColor(weekWidget, weekWedDiffText);
        TextHelper.setTextColorFromColor(weekWidget, weekThuText);
        TextHelper.setTextColorFromColor(weekWidget, weekEventThuText);
        TextHelper.setTextColorFromColor(weekWidget, weekThuDiffText);
        TextHelper.setTextColorFromColor(weekWidget, weekFriText);
        TextHelper.setTextColorFromColor(weekWidget, weekEventFriText);
        TextHelper.setTextColorFromColor(weekWidget, weekFriDiffText);
        TextHelper.setTextColorFromColor(weekWidget, weekSatText);
        TextHelper.setTextColorFromColor(weekWidget, weekEventSatText);
        TextHelper.setTextColorFromColor(weekWidget, weekSatDiffText);
        TextHelper.setTextColorFromColor(weekWidget, weekSunText);
        TextHelper.setTextColorFromColor(weekWidget, weekEventSunText);
        TextHelper.setTextColorFromColor(weekWidget, weekSunDiffText);
    }

    /**
     * Runs on the main thread, as the MAIN thread mode requires, because it touches views. It
     * swaps in the bean carried by the event and fully rebinds that widget. Positions are not
     * reapplied here; onStop takes them from the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUI(RefreshWallpaperEvent event) {
        // The dialog id picks the widget: 12 is week, 13 is vertical, 14 is line. Any other id
        // leaves all three untouched.
        switch (event.getDialogID()) {
            case 12:
                weekWidget = event.getWeekBean();
                bindWeekWidget();
                break;
            case 13:
                verticalWidget = event.getWeekBean();
                bindVerticalWidget();
                break;
            case 14:
                lineWidget = event.getWeekBean();
                bindLineWidget();
                break;
        }
    }
}
