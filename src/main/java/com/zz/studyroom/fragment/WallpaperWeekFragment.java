/*
 * Builds three week-countdown widgets (the week, vertical and line layouts) over a background
 * picture in an off-screen layout, captures that layout as a bitmap and installs it as the
 * home-screen or lock-screen wallpaper. onCreateView builds the settings screen, wires its cards,
 * tip rows and switches, and saves a one-time copy of the current system wallpaper. onClick checks
 * storage permission and then opens another screen, shows a permission dialog or calls
 * setWallpaper. setWallpaper drives renderWallpaperPreview, which inflates the layout, points the
 * view fields at it, loads each widget's stored JSON config or a default, and fills the widgets
 * through bindWeek, bindVerticalWeek and bindLineWeek, all of which take day numbers and
 * differences from buildWeekData. The fragment stays registered on the default EventBus from
 * onCreate to onDestroy, so a SaveOriginalEvent can retry the wallpaper-copy save.
 */
package com.zz.studyroom.fragment;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;

import com.zz.studyroom.base.BaseFragment;

import binding.FragWallpaperWeekBinding;

import com.hjq.permissions.XXPermissions;
import com.snatik.storage.Storage;
import com.suke.widget.SwitchButton;
import com.umeng.analytics.MobclickAgent;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.PageActivity;
import com.zz.studyroom.activity.WallpaperOriginalActivity;
import com.zz.studyroom.activity.WallpaperSettingActivity;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.dialog.PermissionTipsDialog;
import com.fenvevex.event.SaveOriginalEvent;
import com.fenvevex.event.UnReadMsgEvent;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.view.DragView;

import wallpaper.week.WallpaperWeekBean;
import wallpaper.week.WallpaperWeekData;
import wallpaper.week.WeekDate;


import listeners.SwitchCheckedListener;

import views.ViewFinder;

import countdown.WallpaperConfig;

import app.util.WallpaperUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment behind the week wallpaper settings screen; it is also the click listener for its own
 * cards and tip rows, so onClick tells them apart by view id.
 */
public class WallpaperWeekFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Background settings (scale mode and fill color), read from WALLPAPER_BASE_PHOTO or built
     * with fitXY true and a white fill when that setting is empty; only renderWallpaperPreview
     * assigns it.
     */
    public WallpaperConfig baseWallpaperConfig;
    /**
     * Week widget settings from WALLPAPER_WEEK JSON or a default; bindWeek and the margin code
     * read it, so it stays null until renderWallpaperPreview has run.
     */
    public WallpaperWeekBean weekConfig;
    /**
     * Vertical widget settings from WALLPAPER_WEEK_VERTICAL, used by
     * applyVerticalCountdownPosition and bindVerticalWeek.
     */
    public WallpaperWeekBean verticalConfig;
    /**
     * Line widget settings from WALLPAPER_WEEK_LINE, used for the line widget's margins and by
     * bindLineWeek.
     */
    public WallpaperWeekBean lineConfig;
    /**
     * Root of the act_wallpaper_setting layout that renderWallpaperPreview inflates anew on each
     * call and captures; the code here never adds it to this fragment's own view hierarchy.
     */
    public View wallpaperRootView;
    /**
     * Draggable containers for the three widgets; their FrameLayout margins come from each
     * config's left and top, and a widget whose config is not visible is set GONE.
     */
    public DragView weekCountdownView;
    public DragView verticalCountdownView;
    public DragView lineCountdownView;
    /**
     * Shows the background picture; its scale type follows baseWallpaperConfig.isFitXY.
     */
    public ImageView wallpaperImage;
    /**
     * Its background color is parsed from baseWallpaperConfig's fill color string.
     */
    public View fillColorView;
    /**
     * Week widget views: weekDate and weekEvent show the configured target date and event, the day
     * fields get this week's day-of-month numbers from buildWeekData, and the Diff fields get each
     * day's difference value.
     */
    public AutofitTextView weekDate;
    public AutofitTextView weekEvent;
    public AutofitTextView weekMon;
    public AutofitTextView weekTue;
    public AutofitTextView weekWed;
    public AutofitTextView weekThu;
    public AutofitTextView weekFri;
    public AutofitTextView weekSat;
    public AutofitTextView weekSun;
    /**
     * Per-day event labels of the week widget; bindWeek only recolors them and never sets their
     * text, so their text comes from the layout.
     */
    public AutofitTextView weekEventMon;
    public AutofitTextView weekEventTue;
    public AutofitTextView weekEventWed;
    public AutofitTextView weekEventThu;
    public AutofitTextView weekEventFri;
    public AutofitTextView weekEventSat;
    public AutofitTextView weekEventSun;
    public AutofitTextView weekMonDiff;
    public AutofitTextView weekTueDiff;
    public AutofitTextView weekWedDiff;
    public AutofitTextView weekThuDiff;
    public AutofitTextView weekFriDiff;
    public AutofitTextView weekSatDiff;
    public AutofitTextView weekSunDiff;
    /**
     * Background view of the week widget, tinted through TextHelper.setBackgroundFromColor with
     * the week config.
     */
    public View weekView;
    /**
     * Vertical widget views: for each day a Date view (day of month), a label that is only
     * recolored, a Diff view and a separator whose background takes the config color; Sunday, the
     * last row, has no separator field.
     */
    public AutofitTextView weekVerticalDate;
    public AutofitTextView weekVerticalEvent;
    public View weekVerticalView;
    public AutofitTextView weekVerticalMonDate;
    public AutofitTextView weekVerticalMon;
    public AutofitTextView weekVerticalMonDiff;
    public View weekVerticalMonView;
    public AutofitTextView weekVerticalTueDate;
    public AutofitTextView weekVerticalTue;
    public AutofitTextView weekVerticalTueDiff;
    public View weekVerticalTueView;
    public AutofitTextView weekVerticalWedDate;
    public AutofitTextView weekVerticalWed;
    public AutofitTextView weekVerticalWedDiff;
    public View weekVerticalWedView;
    public AutofitTextView weekVerticalThuDate;
    public AutofitTextView weekVerticalThu;
    public AutofitTextView weekVerticalThuDiff;
    public View weekVerticalThuView;
    public AutofitTextView weekVerticalFriDate;
    public AutofitTextView weekVerticalFri;
    public AutofitTextView weekVerticalFriDiff;
    public View weekVerticalFriView;
    public AutofitTextView weekVerticalSatDate;
    public AutofitTextView weekVerticalSat;
    public AutofitTextView weekVerticalSatDiff;
    public View weekVerticalSatView;
    public AutofitTextView weekVerticalSunDate;
    public AutofitTextView weekVerticalSun;
    public AutofitTextView weekVerticalSunDiff;
    /**
     * Binding over the settings screen, built in onCreateView only after all nine required views
     * were found.
     */
    public FragWallpaperWeekBinding wallpaperBinding;

    /**
     * Line widget views, arranged like the vertical ones: CountDown views hold each day's
     * difference, and separator views exist for Monday to Saturday only.
     */
    public AutofitTextView weekLineDate;
    public AutofitTextView weekLineEvent;
    public View weekLineView;
    public AutofitTextView weekLineMonDate;
    public AutofitTextView weekLineMon;
    public AutofitTextView weekLineMonCountDown;
    public View weekLineMonView;
    public AutofitTextView weekLineTueDate;
    public AutofitTextView weekLineTue;
    public AutofitTextView weekLineTueCountDown;
    public View weekLineTueView;
    public AutofitTextView weekLineWedDate;
    public AutofitTextView weekLineWed;
    public AutofitTextView weekLineWedCountDown;
    public View weekLineWedView;
    public AutofitTextView weekLineThuDate;
    public AutofitTextView weekLineThu;
    public AutofitTextView weekLineThuCountDown;
    public View weekLineThuView;
    public AutofitTextView weekLineFriDate;
    public AutofitTextView weekLineFri;
    public AutofitTextView weekLineFriCountDown;
    public View weekLineFriView;
    public AutofitTextView weekLineSatDate;
    public AutofitTextView weekLineSat;
    public AutofitTextView weekLineSatCountDown;
    public View weekLineSatView;
    public AutofitTextView weekLineSunDate;
    public AutofitTextView weekLineSun;
    public AutofitTextView weekLineSunCountDown;

    // True only when the last setWallpaper call applied the bitmap.
    private boolean wallpaperSetOk;


    /**
     * Computes day-of-month strings and difference values for the seven days of the week
     * containing the device's current date, Monday first. Each day takes a fresh Calendar, sets
     * DAY_OF_WEEK, formats the day with "dd" and again with "yyyyMMdd" to turn it into a calendar
     * object, then stores the negated differ result against the configured date. Only the
     * differences depend on config; the week itself follows the clock and default locale.
     * config.getDate() goes through the same toDateObject as the yyyyMMdd strings, so it is
     * expected in that compact form.
     */
    public static WeekDate buildWeekData(WallpaperWeekBean config) {
        WeekDate weekDate = new WeekDate();
        // Both formats use the default locale and time zone; "dd" always gives two digits, so the
        // 7th becomes "07".
        SimpleDateFormat monthDayFormat = new SimpleDateFormat("dd");
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
        // Despite the name, this holds the configured target date, not the current day; every diff
        // below is measured against it.
        com.haibin.calendarview.Calendar today = CustomDate.toDateObject(config.getDate());

        // A fresh instance per day keeps one day's set call from carrying over; setting
        // DAY_OF_WEEK moves within the current week as the default locale defines it and keeps the
        // time of day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        Date tempDate = calendar.getTime();
        weekDate.monDay = monthDayFormat.format(tempDate);
        String day = dayFormat.format(tempDate);
        com.haibin.calendarview.Calendar targetDate = CustomDate.toDateObject(day);
        // Negating flips the sign of what differ reports: if differ returns -30 for Monday against
        // the target, monDiff becomes 30.
        weekDate.monDiff = -targetDate.differ(today);

        calendar = Calendar.getInstance();
        // Tuesday to Saturday repeat the Monday steps, each with its own DAY_OF_WEEK constant and
        // its own pair of WeekDate fields.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
        tempDate = calendar.getTime();
        weekDate.tueDay = monthDayFormat.format(tempDate);
        day = dayFormat.format(tempDate);
        targetDate = CustomDate.toDateObject(day);
        weekDate.tueDiff = -targetDate.differ(today);


        calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
        tempDate = calendar.getTime();
        weekDate.wedDay = monthDayFormat.format(tempDate);
        day = dayFormat.format(tempDate);
        targetDate = CustomDate.toDateObject(day);
        weekDate.wedDiff = -targetDate.differ(today);

        calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
        tempDate = calendar.getTime();
        weekDate.thuDay = monthDayFormat.format(tempDate);
        day = dayFormat.format(tempDate);
        targetDate = CustomDate.toDateObject(day);
        weekDate.thuDiff = -targetDate.differ(today);

        calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
        tempDate = calendar.getTime();
        weekDate.friDay = monthDayFormat.format(tempDate);
        day = dayFormat.format(tempDate);
        targetDate = CustomDate.toDateObject(day);
        weekDate.friDiff = -targetDate.differ(today);

        calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        tempDate = calendar.getTime();
        weekDate.satDay = monthDayFormat.format(tempDate);
        day = dayFormat.format(tempDate);
        targetDate = CustomDate.toDateObject(day);
        weekDate.satDiff = -targetDate.differ(today);

        calendar = Calendar.getInstance();
        // Sunday is taken as six days after this week's Monday, as in
        // WallpaperSettingActivity.buildWeekDays, so the row reads Monday through Sunday whichever
        // day the locale starts the week on.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // Adding days rolls over month and year ends: a Monday on the 28th of a 30-day month gives
        // a Sunday on the 4th, shown as "04".
        calendar.add(Calendar.DATE, 6);
        tempDate = calendar.getTime();
        weekDate.sunDay = monthDayFormat.format(tempDate);
        day = dayFormat.format(tempDate);
        targetDate = CustomDate.toDateObject(day);
        weekDate.sunDiff = -targetDate.differ(today);

        return weekDate;
    }

    /**
     * Registers with the default EventBus once per fragment instance so saveOriginalEvent can be
     * delivered; onDestroy unregisters, and registering the same object twice would make EventBus
     * throw.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Builds the settings screen. Views are fetched one at a time, each step running only when the
     * previous view was found, and id is updated before every lookup. If any lookup returns null,
     * control drops out of the nesting to the exception at the end. On success the binding is
     * created, the wallpaper copy is saved once, listeners are attached, both switches are
     * restored from settings and the ScrollView root is returned.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The passed inflater and container are not used; inflating with a null parent means the
        // root gets no layout params from its XML attributes, and the container's defaults apply
        // when the view is added.
        View root = getLayoutInflater().inflate(R.layout.frag_wallpaper_week, null, false);

        int id = R.id.ll_lock_system_wallpaper_custom;
        CardView lockSystemWallpaperCustom = (CardView) ViewFinder.findView(id,root);
        if (lockSystemWallpaperCustom != null) {
            id = R.id.ll_lock_wallpaper_update;
            CardView cvLockWallpaperTimeUpdate = (CardView) ViewFinder.findView(id,root);
            if (cvLockWallpaperTimeUpdate != null) {
                id = R.id.ll_system_wallpaper_update;
                CardView cvWallpaperTimeUpdate = (CardView) ViewFinder.findView(id,root);
                if (cvWallpaperTimeUpdate != null) {
                    id = R.id.rl_tips_auto_update;
                    RelativeLayout rlTipsAutoUpdate = (RelativeLayout) ViewFinder.findView(id,root);
                    if (rlTipsAutoUpdate != null) {
                        id = R.id.rl_tips_mess;
                        RelativeLayout rlTipsMess = (RelativeLayout) ViewFinder.findView(id,root);
                        if (rlTipsMess != null) {
                            id = R.id.rl_tips_original;
                            RelativeLayout rlTipsOriginal = (RelativeLayout) ViewFinder.findView(id,root);
                            if (rlTipsOriginal != null) {
                                id = R.id.rl_to_chat;
                                RelativeLayout rlToChat = (RelativeLayout) ViewFinder.findView(id,root);
                                if (rlToChat != null) {
                                    id = R.id.sw_lock_wallpaper;
                                    SwitchButton swLockWallpaper = (SwitchButton) ViewFinder.findView(id,root);
                                    if (swLockWallpaper != null) {
                                        id = R.id.sw_system_wallpaper;
                                        SwitchButton swSystemWallpaper = (SwitchButton) ViewFinder.findView(id,root);
                                        if (swSystemWallpaper != null) {
                                            // The root is cast to ScrollView, so the layout's top
                                            // element must be one or this throws
                                            // ClassCastException.
                                            wallpaperBinding = new FragWallpaperWeekBinding((ScrollView) root, lockSystemWallpaperCustom, cvLockWallpaperTimeUpdate,
                                                    cvWallpaperTimeUpdate, rlTipsAutoUpdate,
                                                    rlTipsMess, rlTipsOriginal,
                                                    rlToChat, swLockWallpaper,
                                                    swSystemWallpaper);

                                            // Runs before any permission check; if the save
                                            // throws, the error toast is shown and the first-save
                                            // flag stays set so a later call tries again.
                                            saveOriginalWallpaper();

                                            ((CardView) wallpaperBinding.lockSystemCard).setOnClickListener(this::onClick);
                                            ((CardView) wallpaperBinding.lockWallpaperCard).setOnClickListener(this::onClick);
                                            ((CardView) wallpaperBinding.systemWallpaperCard).setOnClickListener(this::onClick);

                                            // The change listener is attached here, before
                                            // setChecked below applies the stored WALLPAPER_LOCK
                                            // value.
                                            swLockWallpaper = ((SwitchButton) wallpaperBinding.lockWallpaperSwitch);
                                            swLockWallpaper.setOnCheckedChangeListener(new SwitchCheckedListener(24, this));

                                            swSystemWallpaper = ((SwitchButton) wallpaperBinding.systemWallpaperSwitch);
                                            swSystemWallpaper.setOnCheckedChangeListener(new androidx.appcompat.app.SharedCallback(22, this));

                                            // Both switches start from stored settings that
                                            // default to false, so with nothing stored they show
                                            // as off.
                                            boolean wallpaperSystem = StudyRoomHelper.getBooleanSetting("WALLPAPER_SYSTEM", false);
                                            swSystemWallpaper.setChecked(wallpaperSystem);

                                            boolean wallpaperLock = StudyRoomHelper.getBooleanSetting("WALLPAPER_LOCK", false);
                                            swLockWallpaper.setChecked(wallpaperLock);

                                            // Tip rows and the chat row route to onClick as well;
                                            // with the three cards wired above, all seven
                                            // clickable views share one handler.
                                            rlTipsAutoUpdate = ((RelativeLayout) wallpaperBinding.tipsAutoUpdateLayout);
                                            rlTipsAutoUpdate.setOnClickListener(this::onClick);

                                            rlTipsOriginal = ((RelativeLayout) wallpaperBinding.tipsOriginalLayout);
                                            rlTipsOriginal.setOnClickListener(this::onClick);

                                            rlTipsMess = ((RelativeLayout) wallpaperBinding.tipsMessLayout);
                                            rlTipsMess.setOnClickListener(this::onClick);

                                            rlToChat = ((RelativeLayout) wallpaperBinding.toChatLayout);
                                            rlToChat.setOnClickListener(this::onClick);

                                            // Queues a DispatchRunnable built with this fragment
                                            // to run 1800 ms later; the Handler has no explicit
                                            // looper, so it uses the calling thread's, which for
                                            // onCreateView is the main thread.
                                            new Handler().postDelayed((new androidx.activity.DispatchRunnable(28, this)), 1800);
                                            return ((ScrollView) wallpaperBinding.root);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; id still holds that lookup's id, so the
        // message names the first missing view.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Copies the current system wallpaper to "<storage path>/wallpaper/originalPhoto.png" the
     * first time through. The flag defaults to true when unset. It is cleared only after the write
     * returns without an exception, so a failed save is retried on the next view creation or
     * SaveOriginalEvent (the storage permission granted).
     */
    public final void saveOriginalWallpaper() {
        //第一次进入保存原生壁纸到本地
        if (StudyRoomHelper.getBooleanSetting("FIRST_SAVE_ORIGINAL_WALLPAPER", true)) {
            // Any exception from WallpaperManager, bitmap conversion or storage is caught below,
            // so onCreateView continues even when the copy fails.
            try {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(getActivity());
                Drawable wallpaperDrawable = wallpaperManager.getDrawable();

                Storage storage = new Storage(getActivity());
                Bitmap bitmap = StudyRoomHelper.drawableToBitmap(wallpaperDrawable);
                // The folder sits under the Storage internal files directory and is created on
                // demand before the file is written into it.
                String directoryPath = TextHelper.concatTwo(storage.getInternalFilesDirectory(), "/wallpaper");
                if (!storage.isDirectoryExists(directoryPath)) {
                    storage.createDirectory(directoryPath);
                }
                storage.createFile(directoryPath + "/originalPhoto.png", bitmap);
                StudyRoomHelper.putSettingValue("FIRST_SAVE_ORIGINAL_WALLPAPER", false);
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtils.showErrorToast("保存原有壁纸失败");
            }
        }
    }

    /**
     * Shows the storage-permission explanation dialog only when access is missing; with access
     * already granted it does nothing. The dismiss listener receives this fragment and the dialog,
     * so any follow-up after the dialog closes happens there.
     */
    public final void showStoragePermissionTips() {
        boolean hasPermission = hasStoragePermission();
        if (!hasPermission) {
            PermissionTipsDialog permissionTipsDialog = new PermissionTipsDialog(getActivity(),
                    R.style.AppBottomSheetDialogTheme, "设置锁屏/桌面，需要访问存储权限");
            permissionTipsDialog.setOnDismissListener(new PermissionTipsDismissListener(this, permissionTipsDialog, 2));
            permissionTipsDialog.show();
        }
    }

    /**
     * Builds the wallpaper image off screen: inflates a fresh act_wallpaper_setting layout, points
     * every view field at it, hides the editing controls, loads the three widget configs and the
     * background config, sets the picture, binds all widgets and captures the root. Because the
     * fields are reassigned on each call, views from an earlier call stop being updated. The shown
     * callers reach it through setWallpaper from onClick, on the main thread.
     */
    public final Bitmap renderWallpaperPreview() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.act_wallpaper_setting, null);
        this.wallpaperRootView = root;
        this.fillColorView = root.findViewById(R.id.wallpaper_fill_color);
        this.wallpaperImage = root.findViewById(R.id.iv_wallpaper);

        this.weekCountdownView = root.findViewById(R.id.dv_countdown_week);
        this.verticalCountdownView = root.findViewById(R.id.dv_countdown_vertical);
        this.lineCountdownView = root.findViewById(R.id.dv_countdown_line);
        LinearLayout deleteWeekBtn = root.findViewById(R.id.ll_delete_countdown_week);
        ImageView editWeekBtn = root.findViewById(R.id.iv_edit_countdown_week);


        LinearLayout deleteVerticalBtn = root.findViewById(R.id.ll_delete_countdown_vertical);
        ImageView editVerticalBtn = root.findViewById(R.id.iv_edit_countdown_vertical);

        LinearLayout deleteLineBtn = root.findViewById(R.id.ll_delete_countdown_line);
        ImageView editLineBtn = root.findViewById(R.id.iv_edit_countdown_line);
        this.fillColorView = root.findViewById(R.id.wallpaper_fill_color);


        LinearLayout linearLayout2 = root.findViewById(R.id.ll_delete_countdown_vertical);

        this.weekLineDate = root.findViewById(R.id.atv_week_line_date);
        this.weekLineEvent = root.findViewById(R.id.atv_week_line_event);
        this.weekLineView = root.findViewById(R.id.view_week_line);
        this.weekLineMonDate = root.findViewById(R.id.atv_week_line_mon_date);
        this.weekLineMon = root.findViewById(R.id.atv_week_line_mon);
        this.weekLineMonCountDown = root.findViewById(R.id.atv_week_line_mon_count_down);
        this.weekLineMonView = root.findViewById(R.id.view_week_line_mon);
        this.weekLineTueDate = root.findViewById(R.id.atv_week_line_tue_date);
        this.weekLineTue = root.findViewById(R.id.atv_week_line_tue);
        this.weekLineTueCountDown = root.findViewById(R.id.atv_week_line_tue_count_down);
        this.weekLineTueView = root.findViewById(R.id.view_week_line_tue);
        this.weekLineWedDate = root.findViewById(R.id.atv_week_line_wed_date);
        this.weekLineWed = root.findViewById(R.id.atv_week_line_wed);
        this.weekLineWedCountDown = root.findViewById(R.id.atv_week_line_wed_count_down);
        this.weekLineWedView = root.findViewById(R.id.view_week_line_wed);
        this.weekLineThuDate = root.findViewById(R.id.atv_week_line_thu_date);
        this.weekLineThu = root.findViewById(R.id.atv_week_line_thu);
        this.weekLineThuCountDown = root.findViewById(R.id.atv_week_line_thu_count_down);
        this.weekLineThuView = root.findViewById(R.id.view_week_line_thu);
        this.weekLineFriDate = root.findViewById(R.id.atv_week_line_fri_date);
        this.weekLineFri = root.findViewById(R.id.atv_week_line_fri);
        this.weekLineFriCountDown = root.findViewById(R.id.atv_week_line_fri_count_down);
        this.weekLineFriView = root.findViewById(R.id.view_week_line_fri);
        this.weekLineSatDate = root.findViewById(R.id.atv_week_line_sat_date);
        this.weekLineSat = root.findViewById(R.id.atv_week_line_sat);
        this.weekLineSatCountDown = root.findViewById(R.id.atv_week_line_sat_count_down);
        this.weekLineSatView = root.findViewById(R.id.view_week_line_sat);
        this.weekLineSunDate = root.findViewById(R.id.atv_week_line_sun_date);
        this.weekLineSun = root.findViewById(R.id.atv_week_line_sun);
        this.weekLineSunCountDown = root.findViewById(R.id.atv_week_line_sun_count_down);
        this.fillColorView = root.findViewById(R.id.wallpaper_fill_color);


        this.weekDate = root.findViewById(R.id.tv_week_date);
        this.weekEvent = root.findViewById(R.id.tv_week_event);
        this.weekEventMon = root.findViewById(R.id.tv_week_event_mon);
        this.weekEventTue = root.findViewById(R.id.tv_week_event_tue);
        this.weekEventWed = root.findViewById(R.id.tv_week_event_wed);
        this.weekEventThu = root.findViewById(R.id.tv_week_event_thu);
        this.weekEventFri = root.findViewById(R.id.tv_week_event_fri);
        this.weekEventSat = root.findViewById(R.id.tv_week_event_sat);
        this.weekEventSun = root.findViewById(R.id.tv_week_event_sun);
        this.weekView = root.findViewById(R.id.view_week);
        this.weekMon = root.findViewById(R.id.tv_week_mon);
        this.weekTue = root.findViewById(R.id.tv_week_tue);
        this.weekWed = root.findViewById(R.id.tv_week_wed);
        this.weekThu = root.findViewById(R.id.tv_week_thu);
        this.weekFri = root.findViewById(R.id.tv_week_fri);
        this.weekSat = root.findViewById(R.id.tv_week_sat);
        this.weekSun = root.findViewById(R.id.tv_week_sun);
        this.weekMonDiff = root.findViewById(R.id.tv_week_mon_diff);
        this.weekTueDiff = root.findViewById(R.id.tv_week_tue_diff);
        this.weekWedDiff = root.findViewById(R.id.tv_week_wed_diff);
        this.weekThuDiff = root.findViewById(R.id.tv_week_thu_diff);
        this.weekFriDiff = root.findViewById(R.id.tv_week_fri_diff);
        this.weekSatDiff = root.findViewById(R.id.tv_week_sat_diff);
        this.weekSunDiff = root.findViewById(R.id.tv_week_sun_diff);

        LinearLayout countdownDeleteVerticalLayout2 = root.findViewById(R.id.ll_delete_countdown_vertical);

        this.weekLineView = root.findViewById(R.id.view_week_line);
        this.weekLineMonCountDown = root.findViewById(R.id.atv_week_line_mon_count_down);
        this.weekLineMonView = root.findViewById(R.id.view_week_line_mon);
        this.weekLineTueCountDown = root.findViewById(R.id.atv_week_line_tue_count_down);
        this.weekLineTueView = root.findViewById(R.id.view_week_line_tue);

        this.weekLineWedCountDown = root.findViewById(R.id.atv_week_line_wed_count_down);
        this.weekLineWedView = root.findViewById(R.id.view_week_line_wed);
        this.weekLineThuCountDown = root.findViewById(R.id.atv_week_line_thu_count_down);
        this.weekLineThuView = root.findViewById(R.id.view_week_line_thu);
        this.weekLineFriCountDown = root.findViewById(R.id.atv_week_line_fri_count_down);
        this.weekLineFriView = root.findViewById(R.id.view_week_line_fri);
        this.weekLineSatCountDown = root.findViewById(R.id.atv_week_line_sat_count_down);
        this.weekLineSatView = root.findViewById(R.id.view_week_line_sat);
        this.weekLineSunCountDown = root.findViewById(R.id.atv_week_line_sun_count_down);

        FrameLayout wallpaper2 = root.findViewById(R.id.fl_wallpaper);
        LinearLayout bottomLayout = root.findViewById(R.id.ll_bottom);
        this.fillColorView = root.findViewById(R.id.wallpaper_fill_color);
        this.weekView = root.findViewById(R.id.view_week);

        LinearLayout countdownDeleteVerticalLayout3 = root.findViewById(R.id.ll_delete_countdown_vertical);
        this.weekVerticalDate = root.findViewById(R.id.tv_week_vertical_date);
        this.weekVerticalEvent = root.findViewById(R.id.tv_week_vertical_event);
        this.weekVerticalView = root.findViewById(R.id.view_week_vertical);
        this.weekVerticalMonDate = root.findViewById(R.id.tv_week_vertical_mon_date);
        this.weekVerticalMon = root.findViewById(R.id.tv_week_vertical_mon);
        this.weekVerticalMonDiff = root.findViewById(R.id.tv_week_vertical_mon_diff);
        this.weekVerticalMonView = root.findViewById(R.id.view_week_vertical_mon);
        this.weekVerticalTueDate = root.findViewById(R.id.tv_week_vertical_tue_date);
        this.weekVerticalTue = root.findViewById(R.id.tv_week_vertical_tue);
        this.weekVerticalTueDiff = root.findViewById(R.id.tv_week_vertical_tue_diff);
        this.weekVerticalTueView = root.findViewById(R.id.view_week_vertical_tue);
        this.weekVerticalWedDate = root.findViewById(R.id.tv_week_vertical_wed_date);
        this.weekVerticalWed = root.findViewById(R.id.tv_week_vertical_wed);
        this.weekVerticalWedDiff = root.findViewById(R.id.tv_week_vertical_wed_diff);
        this.weekVerticalWedView = root.findViewById(R.id.view_week_vertical_wed);
        this.weekVerticalThuDate = root.findViewById(R.id.tv_week_vertical_thu_date);
        this.weekVerticalThu = root.findViewById(R.id.tv_week_vertical_thu);
        this.weekVerticalThuDiff = root.findViewById(R.id.tv_week_vertical_thu_diff);
        this.weekVerticalThuView = root.findViewById(R.id.view_week_vertical_thu);
        this.weekVerticalFriDate = root.findViewById(R.id.tv_week_vertical_fri_date);
        this.weekVerticalFri = root.findViewById(R.id.tv_week_vertical_fri);
        this.weekVerticalFriDiff = root.findViewById(R.id.tv_week_vertical_fri_diff);
        this.weekVerticalFriView = root.findViewById(R.id.view_week_vertical_fri);
        this.weekVerticalSatDate = root.findViewById(R.id.tv_week_vertical_sat_date);
        this.weekVerticalSat = root.findViewById(R.id.tv_week_vertical_sat);
        this.weekVerticalSatDiff = root.findViewById(R.id.tv_week_vertical_sat_diff);
        this.weekVerticalSatView = root.findViewById(R.id.view_week_vertical_sat);
        this.weekVerticalSunDate = root.findViewById(R.id.tv_week_vertical_sun_date);
        this.weekVerticalSun = root.findViewById(R.id.tv_week_vertical_sun);
        this.weekVerticalSunDiff = root.findViewById(R.id.tv_week_vertical_sun_diff);

        this.weekLineMonCountDown = root.findViewById(R.id.atv_week_line_mon_count_down);
        this.weekLineTueCountDown = root.findViewById(R.id.atv_week_line_tue_count_down);
        this.weekLineWedCountDown = root.findViewById(R.id.atv_week_line_wed_count_down);
        this.weekLineThuCountDown = root.findViewById(R.id.atv_week_line_thu_count_down);
        this.weekLineFriCountDown = root.findViewById(R.id.atv_week_line_fri_count_down);
        this.weekLineSatCountDown = root.findViewById(R.id.atv_week_line_sat_count_down);
        this.weekLineSunCountDown = root.findViewById(R.id.atv_week_line_sun_count_down);

        // The bottom bar and every delete and edit control become INVISIBLE rather than GONE, so
        // they are absent from the capture while the layout keeps their space and the widgets do
        // not shift.
        LinearLayout countdownDeleteWeekLayout = this.wallpaperRootView.findViewById(R.id.ll_bottom);
        countdownDeleteWeekLayout.setVisibility(View.INVISIBLE);
        this.wallpaperRootView.findViewById(R.id.ll_delete_countdown_week).setVisibility(View.INVISIBLE);
        this.wallpaperRootView.findViewById(R.id.ll_delete_countdown_vertical).setVisibility(View.INVISIBLE);
        this.wallpaperRootView.findViewById(R.id.ll_delete_countdown_line).setVisibility(View.INVISIBLE);

        this.wallpaperRootView.findViewById(R.id.iv_edit_countdown_week).setVisibility(View.INVISIBLE);
        this.wallpaperRootView.findViewById(R.id.iv_edit_countdown_vertical).setVisibility(View.INVISIBLE);
        this.wallpaperRootView.findViewById(R.id.iv_edit_countdown_line).setVisibility(View.INVISIBLE);

        // Target date for all three default configs when no JSON is stored; it comes from the
        // GAOKAO_DATE setting with a built-in fallback.
        String gaokaoDateString = StudyRoomHelper.getStringSetting("GAOKAO_DATE", "20210607");
        // Default offsets for widgets without stored settings: all share this left margin, and
        // their tops are 1, 4 and 8 times defaultTop. If dpToPx gives 72 and 150 here, the
        // defaults are left 72 with tops 150, 600 and 1200.
        int defaultMargin = CommonUtils.dpToPx(24, getActivity());
        int defaultTop = CommonUtils.dpToPx(50, getActivity());

        // An empty or missing WALLPAPER_WEEK value selects the default config, visible and with
        // the shared color and date; otherwise the stored JSON is parsed into the bean and used as
        // is.
        String weekJson = StudyRoomHelper.getStringSetting("WALLPAPER_WEEK", "");
        if (TextUtils.isEmpty(weekJson)) {
            WallpaperWeekData wallpaperWeekData = new WallpaperWeekData();
            wallpaperWeekData.left = defaultMargin;
            wallpaperWeekData.top = defaultTop;
            wallpaperWeekData.date = gaokaoDateString;
            wallpaperWeekData.event = "高考";
            wallpaperWeekData.textColor = "#cecece";
            wallpaperWeekData.isVisible = true;
            this.weekConfig = new WallpaperWeekBean(wallpaperWeekData);
        } else {
            this.weekConfig = TextHelper.fromJson(WallpaperWeekBean.class, weekJson);
        }
        // The cast requires the widget's parent to be a FrameLayout; the margins place it at the
        // saved left and top offsets, in the same units as the dpToPx defaults.
        FrameLayout.LayoutParams params = ((FrameLayout.LayoutParams) this.weekCountdownView.getLayoutParams());
        params.topMargin = this.weekConfig.getTop();
        params.leftMargin = this.weekConfig.getLeft();
        this.weekCountdownView.setLayoutParams(params);
        this.bindWeek();
        // A hidden widget is set GONE only after binding, so its texts are still filled, but it
        // takes no space and is absent from the capture.
        if (!this.weekConfig.isVisible()) {
            weekCountdownView.setVisibility(View.GONE);
        }


        // Same pattern as the week widget, with four times the default top; the margin step is
        // done by applyVerticalCountdownPosition.
        String weekVerticalJson = StudyRoomHelper.getStringSetting("WALLPAPER_WEEK_VERTICAL", "");
        if (TextUtils.isEmpty(weekVerticalJson)) {
            WallpaperWeekData wallpaperWeekData = new WallpaperWeekData();
            wallpaperWeekData.left = defaultMargin;
            wallpaperWeekData.top = defaultTop * 4;
            wallpaperWeekData.date = gaokaoDateString;
            wallpaperWeekData.event = "高考";
            wallpaperWeekData.textColor = "#cecece";
            wallpaperWeekData.isVisible = true;
            this.verticalConfig = new WallpaperWeekBean(wallpaperWeekData);
        } else {
            this.verticalConfig = TextHelper.fromJson(WallpaperWeekBean.class, weekVerticalJson);
        }
        this.applyVerticalCountdownPosition();
        this.bindVerticalWeek();
        if (!this.verticalConfig.isVisible()) {
            verticalCountdownView.setVisibility(View.GONE);
        }

        // Line widget: same pattern again, with eight times the default top.
        String weekLineJson = StudyRoomHelper.getStringSetting("WALLPAPER_WEEK_LINE", "");
        if (TextUtils.isEmpty(weekLineJson)) {
            WallpaperWeekData wallpaperWeekData = new WallpaperWeekData();
            wallpaperWeekData.left = defaultMargin;
            wallpaperWeekData.top = defaultTop * 8;
            wallpaperWeekData.date = gaokaoDateString;
            wallpaperWeekData.event = "高考";
            wallpaperWeekData.textColor = "#cecece";
            wallpaperWeekData.isVisible = true;
            this.lineConfig = new WallpaperWeekBean(wallpaperWeekData);
        } else {
            this.lineConfig = TextHelper.fromJson(WallpaperWeekBean.class, weekLineJson);
        }
        FrameLayout.LayoutParams verticalParams = ((FrameLayout.LayoutParams) this.lineCountdownView.getLayoutParams());
        verticalParams.topMargin = this.lineConfig.getTop();
        verticalParams.leftMargin = this.lineConfig.getLeft();
        this.lineCountdownView.setLayoutParams(verticalParams);
        this.bindLineWeek();
        if (!this.lineConfig.isVisible()) {
            lineCountdownView.setVisibility(View.GONE);
        }

        // Background config: stored JSON wins; without it the picture is stretched to fill (fitXY)
        // over a white fill color.
        String basePhotoJson = StudyRoomHelper.getStringSetting("WALLPAPER_BASE_PHOTO", "");
        if (!TextUtils.isEmpty(basePhotoJson)) {
            this.baseWallpaperConfig = TextHelper.fromJson(WallpaperConfig.class, basePhotoJson);
        } else {
            countdown.WallpaperConfigBuilder wallpaperConfigBuilder = new countdown.WallpaperConfigBuilder();
            wallpaperConfigBuilder.fitXY = true;
            wallpaperConfigBuilder.fillColor = "#ffffff";
            this.baseWallpaperConfig = new WallpaperConfig(wallpaperConfigBuilder);
        }
        // FIT_XY stretches the image to the view's bounds regardless of aspect ratio; FIT_CENTER
        // keeps the ratio and can leave uncovered bands.
        if (this.baseWallpaperConfig.isFitXY()) {
            this.wallpaperImage.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            this.wallpaperImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // Color.parseColor throws IllegalArgumentException for an unrecognised string; nothing
        // here catches it, and setWallpaper catches only IOException, so it reaches the click
        // handler.
        this.fillColorView.setBackgroundColor(Color.parseColor(this.baseWallpaperConfig.getFillColor()));

        // Prefers the picture WallpaperUtils loads from storage; a load failure only shows a toast
        // and leaves bitmap null, which sends control to the system-wallpaper fallback below.
        Storage storage = new Storage(getActivity());
        Bitmap bitmap = null;
        try {
            bitmap = WallpaperUtils.loadWallpaperBitmap(getActivity(), storage);
        } catch (Exception e) {
            e.printStackTrace();
            StudyRoomHelper.showShortToast(getContext(), "图片获取失败");
        }

        // Fallback: shows the current system wallpaper and stores a bitmap copy through
        // WallpaperUtils.saveWallpaperBitmap. A failure here shows a toast, leaves the image view
        // without a picture, and rendering still goes on.
        if (bitmap == null) {
            try {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(getActivity());
                Drawable wallpaperDrawable = wallpaperManager.getDrawable();
                this.wallpaperImage.setImageDrawable(wallpaperDrawable);

                Bitmap wallpaperBitmap = StudyRoomHelper.drawableToBitmap(wallpaperDrawable);
                WallpaperUtils.saveWallpaperBitmap(storage, wallpaperBitmap);
            } catch (Exception e2) {
                e2.printStackTrace();
                CommonUtils.showErrorToast("载入壁纸失败");
            }
        } else {
            this.wallpaperImage.setImageBitmap(bitmap);
        }


        // Margins and bindings are applied a second time after the picture is set; the configs are
        // not reloaded in between, so this pass writes the same values as the first.
        params = ((FrameLayout.LayoutParams) this.weekCountdownView.getLayoutParams());
        params.topMargin = this.weekConfig.getTop();
        params.leftMargin = this.weekConfig.getLeft();
        this.weekCountdownView.setLayoutParams(params);

        this.applyVerticalCountdownPosition();

        verticalParams = ((FrameLayout.LayoutParams) this.lineCountdownView.getLayoutParams());
        verticalParams.topMargin = this.lineConfig.getTop();
        verticalParams.leftMargin = this.lineConfig.getLeft();
        this.lineCountdownView.setLayoutParams(verticalParams);

        this.bindWeek();
        this.bindVerticalWeek();
        bindLineWeek();

        // The layout is never attached to a window, so its size comes only from these numbers:
        // screen width less 15 dp by the full display height. On a 1080-pixel-wide screen where 15
        // dp is 45 px, the width is 1035.
        int widthPx = CommonUtils.getScreenWidth(getContext()) - CommonUtils.dpToPx(15, getContext());
        int heightPx = getContext().getResources().getDisplayMetrics().heightPixels;
        return StudyRoomHelper.captureMeasuredView(this.wallpaperRootView, widthPx, heightPx);
    }


    /**
     * Fills the week widget from weekConfig: the target date in slash form, the event when one is
     * set, config colors on the background and every text view, then this week's day numbers and
     * differences. Needs the fields assigned by renderWallpaperPreview and a non-null weekConfig.
     */
    public final void bindWeek() {
        // The stored date is parsed from compact form and shown in slash form, both through
        // CustomDate.
        CustomDate goalDate = CustomDate.parseCompact(this.weekConfig.getDate());
        this.weekDate.setText(CustomDate.formatSlash(goalDate));
        // A null event leaves whatever text the view already has instead of clearing it.
        if (this.weekConfig.getEvent() != null) {
            this.weekEvent.setText(this.weekConfig.getEvent());
        }

        TextHelper.setBackgroundFromColor(this.weekConfig, this.weekView);
        TextHelper.setTextColorFromColor(this.weekConfig, this.weekDate);
        TextHelper.setTextColorFromColor(this.weekConfig, this.weekEvent);

        TextHelper.setTextColorFromColor(this.weekConfig, this.weekMon);
        TextHelper.setTextColorFromColor(this.weekConfig, this.weekEventMon);
        TextHelper.setTextColorFromColor(this.weekConfig, this.weekMonDiff);

        TextHelper.setTextColorFromColor(this.weekConfig, this.weekTue);
        TextHelper.setTextColorFromColor(this.weekConfig, this.weekEventTue);
        TextHelper.setTextColorFromColor(this.weekConfig, this.weekTueDiff);

        TextHelper.setTextColorFromColor(this.weekConfig, this.weekWed);
        TextHelper.setTextColorFromColor(this.weekConfig, this.weekEventWed);
        TextHelper.setTextColorFromColor(this.weekConfig, this.weekWedDiff);

        TextHelper.setTextColorFromColor(this.weekConfig, this.weekThu);
        TextHelper.setTextColorFromColor(this.weekConfig, this.weekEventThu);
        TextHelper.setTextColorFromColor(this.weekConfig, this.weekThuDiff);

        TextHelper.setTextColorFromColor(this.weekConfig, this.weekFri);
        TextHelper.setTextColorFromColor(this.weekConfig, this.weekEventFri);
        TextHelper.setTextColorFromColor(this.weekConfig, this.weekFriDiff);

        TextHelper.setTextColorFromColor(this.weekConfig, this.weekSat);
        TextHelper.setTextColorFromColor(this.weekConfig, this.weekEventSat);
        TextHelper.setTextColorFromColor(this.weekConfig, this.weekSatDiff);

        TextHelper.setTextColorFromColor(this.weekConfig, this.weekSun);
        TextHelper.setTextColorFromColor(this.weekConfig, this.weekEventSun);
        TextHelper.setTextColorFromColor(this.weekConfig, this.weekSunDiff);

        // Each difference goes through appendAndSetAutofitText with its own new StringBuilder, so
        // no text carries over between days, and an empty string as the third argument.
        WeekDate calendarData = buildWeekData(this.weekConfig);
        this.weekMon.setText(calendarData.monDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), calendarData.monDiff, "", this.weekMonDiff);
        this.weekTue.setText(calendarData.tueDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), calendarData.tueDiff, "", this.weekTueDiff);
        this.weekWed.setText(calendarData.wedDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), calendarData.wedDiff, "", this.weekWedDiff);
        this.weekThu.setText(calendarData.thuDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), calendarData.thuDiff, "", this.weekThuDiff);
        this.weekFri.setText(calendarData.friDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), calendarData.friDiff, "", this.weekFriDiff);
        this.weekSat.setText(calendarData.satDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), calendarData.satDiff, "", this.weekSatDiff);
        this.weekSun.setText(calendarData.sunDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), calendarData.sunDiff, "", this.weekSunDiff);
    }

    /**
     * Moves the vertical widget to verticalConfig's saved offsets; both positioning passes in
     * renderWallpaperPreview use it.
     */
    public final void applyVerticalCountdownPosition() {
        FrameLayout.LayoutParams params = ((FrameLayout.LayoutParams) this.verticalCountdownView.getLayoutParams());
        params.topMargin = this.verticalConfig.getTop();
        params.leftMargin = this.verticalConfig.getLeft();
        this.verticalCountdownView.setLayoutParams(params);
    }

    /**
     * Same steps as bindWeek for the vertical widget. Day numbers go to the Date views and
     * differences to the Diff views, while the plain day labels are only recolored. The config's
     * background color is applied to the widget view and to the six separators from Monday to
     * Saturday.
     */
    public final void bindVerticalWeek() {
        CustomDate goalDate = CustomDate.parseCompact(this.verticalConfig.getDate());
        this.weekVerticalDate.setText(CustomDate.formatSlash(goalDate));
        if (this.verticalConfig.getEvent() != null) {
            this.weekVerticalEvent.setText(this.verticalConfig.getEvent());
        }

        TextHelper.setTextColorFromColor(this.verticalConfig, this.weekVerticalEvent);
        TextHelper.setTextColorFromColor(this.verticalConfig, this.weekVerticalDate);

        TextHelper.setBackgroundFromColor(this.verticalConfig, this.weekVerticalView);

        TextHelper.setBackgroundFromColor(this.verticalConfig, this.weekVerticalMonView);
        TextHelper.setBackgroundFromColor(this.verticalConfig, this.weekVerticalTueView);
        TextHelper.setBackgroundFromColor(this.verticalConfig, this.weekVerticalWedView);
        TextHelper.setBackgroundFromColor(this.verticalConfig, this.weekVerticalThuView);
        TextHelper.setBackgroundFromColor(this.verticalConfig, this.weekVerticalFriView);
        TextHelper.setBackgroundFromColor(this.verticalConfig, this.weekVerticalSatView);

        TextHelper.setTextColorFromColor(this.verticalConfig, this.weekVerticalMonDate);
        TextHelper.setTextColorFromColor(this.verticalConfig, this.weekVerticalMon);
        TextHelper.setTextColorFromColor(this.verticalConfig, this.weekVerticalMonDiff);

        TextHelper.setTextColorFromColor(this.verticalConfig, this.weekVerticalTueDate);
        TextHelper.setTextColorFromColor(this.verticalConfig, this.weekVerticalTue);
        TextHelper.setTextColorFromColor(this.verticalConfig, this.weekVerticalTueDiff);

        TextHelper.setTextColorFromColor(this.verticalConfig, this.weekVerticalWedDate);
        TextHelper.setTextColorFromColor(this.verticalConfig, this.weekVerticalWed);
        TextHelper.setTextColorFromColor(this.verticalConfig, this.weekVerticalWedDiff);

        TextHelper.setTextColorFromColor(this.verticalConfig, this.weekVerticalThuDate);
        TextHelper.setTextColorFromColor(this.verticalConfig, this.weekVerticalThu);
        TextHelper.setTextColorFromColor(this.verticalConfig, this.weekVerticalThuDiff);

        TextHelper.setTextColorFromColor(this.verticalConfig, this.weekVerticalFriDate);
        TextHelper.setTextColorFromColor(this.verticalConfig, this.weekVerticalFri);
        TextHelper.setTextColorFromColor(this.verticalConfig, this.weekVerticalFriDiff);

        TextHelper.setTextColorFromColor(this.verticalConfig, this.weekVerticalSatDate);
        TextHelper.setTextColorFromColor(this.verticalConfig, this.weekVerticalSat);
        TextHelper.setTextColorFromColor(this.verticalConfig, this.weekVerticalSatDiff);

        TextHelper.setTextColorFromColor(this.verticalConfig, this.weekVerticalSunDate);
        TextHelper.setTextColorFromColor(this.verticalConfig, this.weekVerticalSun);
        TextHelper.setTextColorFromColor(this.verticalConfig, this.weekVerticalSunDiff);

        WeekDate calendarData = buildWeekData(this.verticalConfig);
        this.weekVerticalMonDate.setText(calendarData.monDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), calendarData.monDiff, "", this.weekVerticalMonDiff);
        this.weekVerticalTueDate.setText(calendarData.tueDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), calendarData.tueDiff, "", this.weekVerticalTueDiff);
        this.weekVerticalWedDate.setText(calendarData.wedDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), calendarData.wedDiff, "", this.weekVerticalWedDiff);
        this.weekVerticalThuDate.setText(calendarData.thuDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), calendarData.thuDiff, "", this.weekVerticalThuDiff);
        this.weekVerticalFriDate.setText(calendarData.friDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), calendarData.friDiff, "", this.weekVerticalFriDiff);
        this.weekVerticalSatDate.setText(calendarData.satDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), calendarData.satDiff, "", this.weekVerticalSatDiff);
        this.weekVerticalSunDate.setText(calendarData.sunDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), calendarData.sunDiff, "", this.weekVerticalSunDiff);
    }

    /**
     * Same steps for the line widget: day numbers go to the Date views, differences to the
     * CountDown views, and backgrounds cover the line view plus the Monday to Saturday separators.
     */
    public final void bindLineWeek() {
        CustomDate goalDate = CustomDate.parseCompact(this.lineConfig.getDate());
        this.weekLineDate.setText(CustomDate.formatSlash(goalDate));
        if (this.lineConfig.getEvent() != null) {
            this.weekLineEvent.setText(this.lineConfig.getEvent());
        }

        TextHelper.setBackgroundFromColor(this.lineConfig, this.weekLineView);
        TextHelper.setBackgroundFromColor(this.lineConfig, this.weekLineMonView);
        TextHelper.setBackgroundFromColor(this.lineConfig, this.weekLineTueView);
        TextHelper.setBackgroundFromColor(this.lineConfig, this.weekLineWedView);
        TextHelper.setBackgroundFromColor(this.lineConfig, this.weekLineThuView);
        TextHelper.setBackgroundFromColor(this.lineConfig, this.weekLineFriView);
        TextHelper.setBackgroundFromColor(this.lineConfig, this.weekLineSatView);

        TextHelper.setTextColorFromColor(this.lineConfig, this.weekLineDate);
        TextHelper.setTextColorFromColor(this.lineConfig, this.weekLineEvent);
        TextHelper.setTextColorFromColor(this.lineConfig, this.weekLineMonDate);
        TextHelper.setTextColorFromColor(this.lineConfig, this.weekLineMon);
        TextHelper.setTextColorFromColor(this.lineConfig, this.weekLineMonCountDown);
        TextHelper.setTextColorFromColor(this.lineConfig, this.weekLineTueDate);
        TextHelper.setTextColorFromColor(this.lineConfig, this.weekLineTue);
        TextHelper.setTextColorFromColor(this.lineConfig, this.weekLineTueCountDown);
        TextHelper.setTextColorFromColor(this.lineConfig, this.weekLineWedDate);
        TextHelper.setTextColorFromColor(this.lineConfig, this.weekLineWed);
        TextHelper.setTextColorFromColor(this.lineConfig, this.weekLineWedCountDown);
        TextHelper.setTextColorFromColor(this.lineConfig, this.weekLineThuDate);
        TextHelper.setTextColorFromColor(this.lineConfig, this.weekLineThu);
        TextHelper.setTextColorFromColor(this.lineConfig, this.weekLineThuCountDown);
        TextHelper.setTextColorFromColor(this.lineConfig, this.weekLineFriDate);
        TextHelper.setTextColorFromColor(this.lineConfig, this.weekLineFri);
        TextHelper.setTextColorFromColor(this.lineConfig, this.weekLineFriCountDown);
        TextHelper.setTextColorFromColor(this.lineConfig, this.weekLineSatDate);
        TextHelper.setTextColorFromColor(this.lineConfig, this.weekLineSat);
        TextHelper.setTextColorFromColor(this.lineConfig, this.weekLineSatCountDown);
        TextHelper.setTextColorFromColor(this.lineConfig, this.weekLineSunDate);
        TextHelper.setTextColorFromColor(this.lineConfig, this.weekLineSun);
        TextHelper.setTextColorFromColor(this.lineConfig, this.weekLineSunCountDown);

        WeekDate calendarData = buildWeekData(this.lineConfig);
        this.weekLineMonDate.setText(calendarData.monDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), calendarData.monDiff, "", this.weekLineMonCountDown);
        this.weekLineTueDate.setText(calendarData.tueDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), calendarData.tueDiff, "", this.weekLineTueCountDown);
        this.weekLineWedDate.setText(calendarData.wedDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), calendarData.wedDiff, "", this.weekLineWedCountDown);
        this.weekLineThuDate.setText(calendarData.thuDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), calendarData.thuDiff, "", this.weekLineThuCountDown);
        this.weekLineFriDate.setText(calendarData.friDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), calendarData.friDiff, "", this.weekLineFriCountDown);
        this.weekLineSatDate.setText(calendarData.satDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), calendarData.satDiff, "", this.weekLineSatCountDown);
        this.weekLineSunDate.setText(calendarData.sunDay);
        TextHelper.appendAndSetAutofitText(new StringBuilder(), calendarData.sunDiff, "", this.weekLineSunCountDown);
    }

    /**
     * Dispatches on view id. Branches that open wallpaper screens or change the wallpaper first
     * check storage permission and show the permission dialog when it is missing; the tip and chat
     * rows need no permission. An id matching no branch is ignored.
     */
    @Override
    public final void onClick(View v) {
        int id = v.getId();

        if (id == R.id.rl_to_chat) {
            // The setting is stored before the feedback page opens, and an UnReadMsgEvent built
            // with 0 is then posted on the default EventBus for its subscribers.
            StudyRoomHelper.putSettingValue("AFTER_FEEDBACK_ACT_CHANGE_MAIN_TAB", 0);
            StudyRoomHelper.openFeedbackPage();
            EventBus.getDefault().post(new UnReadMsgEvent(0));
        } else if (id == R.id.rl_tips_mess) {
            // Both tip rows open the same PageActivity, told apart only by the PAGE_STR_ID string
            // in the bundle.
            Bundle bundle = TextHelper.createStringBundle("PAGE_STR_ID", "weekInMess");
            StudyRoomHelper.startActivityFromContext(getContext(), PageActivity.class, bundle);
        } else if (id == R.id.rl_tips_auto_update) {
            Bundle bundle = TextHelper.createStringBundle("PAGE_STR_ID", "weekAutoUpdate");
            StudyRoomHelper.startActivityFromContext(getContext(), PageActivity.class, bundle);
        } else if (id == R.id.rl_tips_original) {
            boolean hasPermission = hasStoragePermission();
            if (hasPermission) {
                StudyRoomHelper.startActivityFromContext(getContext(), WallpaperOriginalActivity.class, null);
            } else {
                showStoragePermissionTips();
            }
        } else if (id == R.id.ll_lock_system_wallpaper_custom) {
            boolean hasPermission2 = hasStoragePermission();
            if (hasPermission2) {
                StudyRoomHelper.startActivityWithBundle(getActivity(), WallpaperSettingActivity.class, null);
            } else {
                showStoragePermissionTips();
            }
        } else if (id == R.id.ll_lock_wallpaper_update) {

            // Passes 2, WallpaperManager's lock-screen flag. The toast appears only when this call
            // set wallpaperSetOk; a missing activity or an IOException leaves it false, and no
            // toast is shown.
            boolean hasPermission3 = hasStoragePermission();
            if (hasPermission3) {
                setWallpaper(2);
                if (wallpaperSetOk) {
                    StudyRoomHelper.showShortToast(getContext(), "已设置锁屏倒计时,请锁屏查看效果");
                }
            } else {
                showStoragePermissionTips();
            }
        } else if (id == R.id.ll_system_wallpaper_update) {
            // Passes 1, WallpaperManager's home-screen flag, with the same success check before
            // the toast.
            boolean hasPermission4 = hasStoragePermission();
            if (hasPermission4) {
                setWallpaper(1);
                if (wallpaperSetOk) {
                    StudyRoomHelper.showShortToast(getContext(), "已设置桌面倒计时,请返回桌面查看效果");
                }
            } else {
                showStoragePermissionTips();
            }
        } else if (id == R.id.cv_money) {
            // Logs an analytics event and opens the rating flow; the feedback branch first stores
            // WALLPAPER_AD_HAVE_CLICK as true.
            MobclickAgent.onEvent(getActivity(), "WALLPAPER_MONEY");
            StudyRoomHelper.rateApp(getActivity());
        } else if (id == R.id.cv_feedback) {
            StudyRoomHelper.putSettingValue("WALLPAPER_AD_HAVE_CLICK", Boolean.valueOf(true));
            MobclickAgent.onEvent(getActivity(), "WALLPAPER_FEEDBACK");
            StudyRoomHelper.rateApp(getActivity());
        }

    }

    /**
     * True only when XXPermissions reports every permission in the array from
     * CommonUtils.getStoragePermissions as granted.
     */
    public final boolean hasStoragePermission() {
        return XXPermissions.isGrantedPermissions(getActivity(), CommonUtils.getStoragePermissions());
    }




    /**
     * Renders the preview and installs it for the given WallpaperManager flag (1 for the home
     * screen, 2 for the lock screen). The outcome is reported only through wallpaperSetOk, which
     * is cleared first so a true left over from an earlier call cannot trigger a success toast.
     */
    public final void setWallpaper(int type) {
        wallpaperSetOk = false;
        // Without an attached activity there is no context for WallpaperManager or the render, so
        // it returns with the flag still false.
        if (getActivity() == null) {
            return;
        }
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(getActivity());
        try {
            Bitmap bitmap = this.renderWallpaperPreview();
            // A null crop hint uses the whole bitmap, true allows backup, and the returned
            // wallpaper id is not kept. Only IOException is caught; other exceptions from
            // rendering or setting reach the click handler.
            wallpaperManager.setBitmap(bitmap, null, true, type);
            wallpaperSetOk = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Unregisters in the lifecycle step paired with onCreate, so events keep arriving while only
     * the view is destroyed and stop when the fragment itself is.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, where saveOriginalWallpaper's toast and WallpaperManager calls
     * run; the retry does nothing once a first save has cleared the flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveOriginalEvent(SaveOriginalEvent event) {
        saveOriginalWallpaper();
    }
}
