/*
 * Holds the views of three screens in one class: a final root plus three groups of non-final
 * fields, one group per constructor. Each constructor stores root and its own group, leaving the
 * other two groups null, so a caller must read only the group its constructor filled. Many group
 * fields are typed View and hold the argument as passed, so callers cast them back to SeekBar,
 * SwitchButton and similar types. Overload resolution chooses the constructor from the argument
 * types, which differ from the second parameter on.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.suke.widget.SwitchButton;

/**
 * View holder R8 merged for three screens; each screen passes its views to its own constructor and
 * reads only its fields: LockMoreSettingAct (act_lock_more_settings), LockBgPicSettingsFragment
 * (frag_lock_bg_pic_settings) and ShareLockRecordsAct (act_share_lock_records).
 */
public final class FragLockBgPicSettingsBinding {
    /**
     * root is the only final field and every constructor sets it. Every other field stays null
     * unless the constructor for its group ran.
     */
    public final LinearLayout root;
    // LockMoreSettingAct
    public View llBellSelect, llBellType, llGoSettings, llIgnoreBattery, llLockApp, llLockStable, llNotifyPermission,
            llStoragePermission, llTipsPause, llXiaomiBackgroundStart, seekbarTimerWindowAlpha, segmentVibrator, swBell,
            swKeepScreenOn, swPushFinished, swScreenOrientationLand, swShowTimerWindow;
    /**
     * These TextView fields need no cast, unlike the View-typed fields above them.
     */
    public TextView tvBellName, tvBellType, tvTimerWindowAlpha;
    // LockBgPicSettingsFragment
    public View expandDifferent, expandFixedOne, expandWhyVip, ivFixedOneSelect, llBgCollect, llDifferent, llGoToVip,
            llNetworkAll, llNetworkOnlyWifi, llSwitchBgInterval, llWhyVip, svBgFixedOne, swNetworkAll, swNetworkOnlyWifi;
    /**
     * The five TextViews of the background group. The View fields above them hold an ImageView, a
     * SimpleDraweeView and two SwitchButtons, which callers must cast back to the right class; a
     * wrong cast fails only at run time.
     */
    public TextView tvBgRandom, tvFixedOne, tvFixedOneSelect, tvLoopOrder, tvSwitchBgInterval;
    // ShareLockRecordsAct
    public View flCard, flPie, ivBack, ivDateLeft, ivDateRight, ivMore, layoutRefresh, llLegends, mpPieChart, segmentPieType;
    /**
     * Nine TextViews in a row; the third constructor takes them in this same order.
     */
    public TextView tvDate, tvDateLockHour, tvDateLockMinute, tvDayOfWeek, tvMonthDay, tvNoData, tvSave, tvShare, tvTitle;

    /**
     * Fills only the first group. Ten LinearLayouts, five SwitchButtons and three TextViews form
     * runs of one type, so a swap within a run compiles but binds the wrong view. segmentVibrator
     * is taken as a plain View and accepts any view.
     */
    public FragLockBgPicSettingsBinding(LinearLayout root, LinearLayout llBellSelect, LinearLayout llBellType,
                                        LinearLayout llGoSettings, LinearLayout llIgnoreBattery, LinearLayout llLockApp,
                                        LinearLayout llLockStable, LinearLayout llNotifyPermission,
                                        LinearLayout llStoragePermission, LinearLayout llTipsPause,
                                        LinearLayout llXiaomiBackgroundStart, SeekBar seekbarTimerWindowAlpha,
                                        View segmentVibrator, SwitchButton swBell, SwitchButton swKeepScreenOn,
                                        SwitchButton swPushFinished, SwitchButton swScreenOrientationLand,
                                        SwitchButton swShowTimerWindow, TextView tvBellName, TextView tvBellType,
                                        TextView tvTimerWindowAlpha) {
        this.root = root;
        this.llBellSelect = llBellSelect;
        this.llBellType = llBellType;
        this.llGoSettings = llGoSettings;
        this.llIgnoreBattery = llIgnoreBattery;
        this.llLockApp = llLockApp;
        this.llLockStable = llLockStable;
        this.llNotifyPermission = llNotifyPermission;
        this.llStoragePermission = llStoragePermission;
        this.llTipsPause = llTipsPause;
        this.llXiaomiBackgroundStart = llXiaomiBackgroundStart;
        // The SeekBar lands in a View field, so a caller must cast it back before using SeekBar
        // methods.
        this.seekbarTimerWindowAlpha = seekbarTimerWindowAlpha;
        this.segmentVibrator = segmentVibrator;
        this.swBell = swBell;
        this.swKeepScreenOn = swKeepScreenOn;
        this.swPushFinished = swPushFinished;
        this.swScreenOrientationLand = swScreenOrientationLand;
        this.swShowTimerWindow = swShowTimerWindow;
        this.tvBellName = tvBellName;
        this.tvBellType = tvBellType;
        this.tvTimerWindowAlpha = tvTimerWindowAlpha;
    }

    /**
     * Fills only the second group; the first and third groups stay null. The three expand*
     * parameters are plain Views, followed by seven LinearLayouts in a row, so positional swaps
     * there go unnoticed by the compiler.
     */
    public FragLockBgPicSettingsBinding(LinearLayout root, View expandDifferent, View expandFixedOne, View expandWhyVip,
                                        ImageView ivFixedOneSelect, LinearLayout llBgCollect, LinearLayout llDifferent,
                                        LinearLayout llGoToVip, LinearLayout llNetworkAll, LinearLayout llNetworkOnlyWifi,
                                        LinearLayout llSwitchBgInterval, LinearLayout llWhyVip,
                                        SimpleDraweeView svBgFixedOne, SwitchButton swNetworkAll,
                                        SwitchButton swNetworkOnlyWifi, TextView tvBgRandom, TextView tvFixedOne,
                                        TextView tvFixedOneSelect, TextView tvLoopOrder, TextView tvSwitchBgInterval) {
        this.root = root;
        this.expandDifferent = expandDifferent;
        this.expandFixedOne = expandFixedOne;
        this.expandWhyVip = expandWhyVip;
        this.ivFixedOneSelect = ivFixedOneSelect;
        this.llBgCollect = llBgCollect;
        this.llDifferent = llDifferent;
        this.llGoToVip = llGoToVip;
        this.llNetworkAll = llNetworkAll;
        this.llNetworkOnlyWifi = llNetworkOnlyWifi;
        this.llSwitchBgInterval = llSwitchBgInterval;
        this.llWhyVip = llWhyVip;
        this.svBgFixedOne = svBgFixedOne;
        this.swNetworkAll = swNetworkAll;
        this.swNetworkOnlyWifi = swNetworkOnlyWifi;
        this.tvBgRandom = tvBgRandom;
        this.tvFixedOne = tvFixedOne;
        this.tvFixedOneSelect = tvFixedOneSelect;
        this.tvLoopOrder = tvLoopOrder;
        this.tvSwitchBgInterval = tvSwitchBgInterval;
    }

    /**
     * Fills only the third group; the first two groups stay null. llLegends, mpPieChart and
     * segmentPieType are taken as plain View, so any view type is accepted for them, and a wrong
     * one surfaces only when a caller casts it.
     */
    public FragLockBgPicSettingsBinding(LinearLayout root, FrameLayout flCard, FrameLayout flPie, ImageView ivBack,
                                        ImageView ivDateLeft, ImageView ivDateRight, ImageView ivMore,
                                        SwipeRefreshLayout layoutRefresh, View llLegends, View mpPieChart,
                                        View segmentPieType, TextView tvDate, TextView tvDateLockHour,
                                        TextView tvDateLockMinute, TextView tvDayOfWeek, TextView tvMonthDay,
                                        TextView tvNoData, TextView tvSave, TextView tvShare, TextView tvTitle) {
        this.root = root;
        this.flCard = flCard;
        this.flPie = flPie;
        this.ivBack = ivBack;
        this.ivDateLeft = ivDateLeft;
        this.ivDateRight = ivDateRight;
        this.ivMore = ivMore;
        // The SwipeRefreshLayout is stored as View, so refresh-specific calls need a cast first.
        this.layoutRefresh = layoutRefresh;
        this.llLegends = llLegends;
        this.mpPieChart = mpPieChart;
        this.segmentPieType = segmentPieType;
        this.tvDate = tvDate;
        this.tvDateLockHour = tvDateLockHour;
        this.tvDateLockMinute = tvDateLockMinute;
        this.tvDayOfWeek = tvDayOfWeek;
        this.tvMonthDay = tvMonthDay;
        this.tvNoData = tvNoData;
        // tvSave and tvShare are neighbouring TextViews, so swapping their arguments would compile
        // but bind each view to the other's field.
        this.tvSave = tvSave;
        this.tvShare = tvShare;
        this.tvTitle = tvTitle;
    }
}
