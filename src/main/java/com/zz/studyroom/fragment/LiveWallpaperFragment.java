/*
 * Shows a screen of cards and tip rows for the app's live wallpaper. Each tap is routed to a
 * wallpaper setting screen, the system live wallpaper picker, an app rating page, a tip page or
 * the feedback page. onCreateView inflates the layout, looks up each required child in a fixed
 * order, and fails with the resource name of the first missing view; otherwise it builds the
 * binding and makes the fragment the click listener. Wallpaper actions need storage permission,
 * and without it a permission tips dialog is shown instead. The fragment stays on the default
 * EventBus from onCreate to onDestroy, and each InitConfigEvent recomputes from stored settings
 * whether the header ad area is visible.
 */
package com.zz.studyroom.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;

import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.LiveWallpaperSettingActivity;
import com.zz.studyroom.activity.PageActivity;
import com.zz.studyroom.activity.SettingTipsActivity;
import com.zz.studyroom.bean.api.RespConfigure;
import com.zz.studyroom.dialog.PermissionTipsDialog;
import com.fenvevex.event.InitConfigEvent;
import com.fenvevex.event.UnReadMsgEvent;
import com.zz.studyroom.liveWallpaper.LiveWallpaperService;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.zz.studyroom.base.BaseFragment;
import app.viewbinding.StudyRoomBinding;
import views.ViewFinder;

public class LiveWallpaperFragment extends BaseFragment
        implements View.OnClickListener {
    /**
     * Assigned only after every lookup in onCreateView succeeds; refreshAD reads it, so it stays
     * null until the view has been created.
     */
    public StudyRoomBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy, so refreshAD receives
        // InitConfigEvent for the fragment's whole lifetime, including while its view is not
        // shown.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the fragment's own inflater instead of the inflater parameter, and inflates with no
        // parent and no attaching; the root is later cast to ScrollView, so the layout root must
        // be one.
        View view = getLayoutInflater().inflate(R.layout.frag_wallpaper_hms, null, false);
        // 每次查找前记录id，查找失败时报告缺少的控件。
        int missingId = R.id.cv_feedback;
        // Each lookup runs only if the one before it found its view, so when the chain stops,
        // missingId still holds the ID of the first view that was absent.
        CardView cvFeedback = (CardView) ViewFinder.findChildViewById(missingId, view);
        if (cvFeedback != null) {
            missingId = R.id.cv_live_wallpaper_custom;
            CardView cvLiveWallpaperCustom = (CardView) ViewFinder.findChildViewById(missingId, view);
            if (cvLiveWallpaperCustom != null) {
                missingId = R.id.cv_live_wallpaper_invalid;
                CardView cvLiveWallpaperInvalid = (CardView) ViewFinder.findChildViewById(missingId, view);
                if (cvLiveWallpaperInvalid != null) {
                    missingId = R.id.cv_live_wallpaper_set;
                    CardView cvLiveWallpaperSet = (CardView) ViewFinder.findChildViewById(missingId, view);
                    if (cvLiveWallpaperSet != null) {
                        missingId = R.id.cv_money;
                        CardView cvMoney = (CardView) ViewFinder.findChildViewById(missingId, view);
                        if (cvMoney != null) {
                            missingId = R.id.ll_to_feedback;
                            LinearLayout llToFeedback = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
                            if (llToFeedback != null) {
                                missingId = R.id.rl_tips_background;
                                RelativeLayout rlTipsBackground = (RelativeLayout) ViewFinder.findChildViewById(missingId, view);
                                if (rlTipsBackground != null) {
                                    missingId = R.id.rl_tips_less_one_day;
                                    RelativeLayout rlTipsLessOneDay = (RelativeLayout) ViewFinder.findChildViewById(missingId, view);
                                    if (rlTipsLessOneDay != null) {
                                        missingId = R.id.rl_tips_lock;
                                        RelativeLayout rlTipsLock = (RelativeLayout) ViewFinder.findChildViewById(missingId, view);
                                        if (rlTipsLock != null) {
                                            missingId = R.id.rl_tips_unable_lock;
                                            RelativeLayout rlTipsUnableLock = (RelativeLayout) ViewFinder.findChildViewById(missingId, view);
                                            if (rlTipsUnableLock != null) {
                                                missingId = R.id.rl_to_chat;
                                                RelativeLayout rlToChat = (RelativeLayout) ViewFinder.findChildViewById(missingId, view);
                                                if (rlToChat != null) {
                                                    // Arguments go in the binding constructor's fixed
                                                    // order: the root, then the eleven views in the same
                                                    // order they were looked up.
                                                    binding = new StudyRoomBinding((ScrollView) view, cvFeedback,
                                                            cvLiveWallpaperCustom, cvLiveWallpaperInvalid,
                                                            cvLiveWallpaperSet, cvMoney, llToFeedback,
                                                            rlTipsBackground, rlTipsLessOneDay, rlTipsLock,
                                                            rlTipsUnableLock, rlToChat);
                                                    // Every listener registered here leads to the single
                                                    // onClick below, which branches on the view ID; a
                                                    // tap on a view whose ID has no branch there does
                                                    // nothing.
                                                    cvLiveWallpaperCustom.setOnClickListener(this);
                                                    ((CardView) binding.cardTwo).setOnClickListener(this);
                                                    ((CardView) binding.cardThree).setOnClickListener(this);
                                                    ((RelativeLayout) binding.rowOne).setOnClickListener(this);
                                                    ((RelativeLayout) binding.rowThree).setOnClickListener(this);
                                                    ((RelativeLayout) binding.rowFour).setOnClickListener(this);
                                                    ((RelativeLayout) binding.rowTwo).setOnClickListener(this);
                                                    ((RelativeLayout) binding.rowFive).setOnClickListener(this);
                                                    ((CardView) binding.cardOne).setOnClickListener(this);
                                                    ((CardView) binding.cardFour).setOnClickListener(this);
                                                    // Normal exit: the root view goes back to the
                                                    // framework, so the exception below is reached only
                                                    // when some lookup returned null.
                                                    return (ScrollView) binding.scrollContainer;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to cv_money is found but cv_money is not, missingId is
        // R.id.cv_money here, and the message ends with that view's full resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View view) {
        // Both wallpaper cards check storage permission first; the custom card opens the wallpaper
        // setting screen with no extras, and both cards fall back to requestStoragePermission when
        // the permission is missing.
        if (view.getId() == R.id.cv_live_wallpaper_custom) {
            if (XXPermissions.isGrantedPermissions(getActivity(), CommonUtils.getStoragePermissions()))
                StudyRoomHelper.startActivityFromContext(getContext(), LiveWallpaperSettingActivity.class, null);
            else
                requestStoragePermission();
        } else if (view.getId() == R.id.cv_live_wallpaper_set) {
            if (XXPermissions.isGrantedPermissions(getActivity(), CommonUtils.getStoragePermissions())) {
                try {
                    // Builds the standard live wallpaper change intent and names this app's
                    // LiveWallpaperService as the component to preview, using the package name of
                    // the application context.
                    Intent intent = new Intent();
                    intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                    intent.putExtra(
                            "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                            new ComponentName(
                                    getActivity().getApplicationContext().getPackageName(),
                                    LiveWallpaperService.class.getCanonicalName()));
                    // startActivity throws, for example ActivityNotFoundException, when no
                    // activity handles the action. The catch then tries the generic live wallpaper
                    // chooser, and a toast is shown only if that fails too.
                    getActivity().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        getActivity().startActivity(new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER"));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        StudyRoomHelper.showToast(getActivity(), "无法打开动态壁纸设置");
                    }
                }
            } else
                requestStoragePermission();
        } else if (view.getId() == R.id.cv_money) {
            // Logs an analytics event before opening the rating flow; the feedback card below does
            // the same under its own event name.
            MobclickAgent.onEvent(getActivity(), "WALLPAPER_MONEY");
            StudyRoomHelper.rateApp(getActivity());
        } else if (view.getId() == R.id.cv_feedback) {
            StudyRoomHelper.putSettingValue("WALLPAPER_AD_HAVE_CLICK", true);//点击了意见墙广告，则以后不显示。
            MobclickAgent.onEvent(getActivity(), "WALLPAPER_FEEDBACK");
            StudyRoomHelper.rateApp(getActivity());
        } else if (view.getId() == R.id.rl_tips_background) {
            StudyRoomHelper.startActivityFromContext(getContext(), SettingTipsActivity.class, null);
        } else if (view.getId() == R.id.rl_tips_lock) {
            // PageActivity receives the page identifier as a string extra under PAGE_STR_ID; each
            // of the three tip rows differs only in that value.
            Bundle b = TextHelper.createStringBundle("PAGE_STR_ID", "hmsLockTips");
            StudyRoomHelper.startActivityFromContext(getContext(), PageActivity.class, b);
        } else if (view.getId() == R.id.rl_tips_unable_lock) {
            Bundle b = TextHelper.createStringBundle("PAGE_STR_ID", "hmsUnableLock");
            StudyRoomHelper.startActivityFromContext(getContext(), PageActivity.class, b);
        } else if (view.getId() == R.id.rl_tips_less_one_day) {
            Bundle b = TextHelper.createStringBundle("PAGE_STR_ID", "hmsLessOneDay");
            StudyRoomHelper.startActivityFromContext(getContext(), PageActivity.class, b);
        } else if (view.getId() == R.id.rl_to_chat) {
            // Stores 0 under AFTER_FEEDBACK_ACT_CHANGE_MAIN_TAB before the feedback page opens,
            // then posts an UnReadMsgEvent carrying 0 to the other subscribers.
            StudyRoomHelper.putSettingValue("AFTER_FEEDBACK_ACT_CHANGE_MAIN_TAB", 0);
            StudyRoomHelper.openFeedbackPage();
            EventBus.getDefault().post(new UnReadMsgEvent(0));
        }
    }

    /**
     * Checks the permission again, so calling this when it is already granted does nothing.
     * Otherwise it shows a bottom-sheet dialog with the tips text, and its dismiss listener
     * receives this fragment, the dialog and the value 1.
     */
    public final void requestStoragePermission() {
        if (!XXPermissions.isGrantedPermissions(getActivity(), CommonUtils.getStoragePermissions())) {
            PermissionTipsDialog permissionTipsDialog = new PermissionTipsDialog(getActivity(), R.style.AppBottomSheetDialogTheme,
                    "设置锁屏/桌面，需要访问存储权限");
            permissionTipsDialog.setOnDismissListener(new PermissionTipsDismissListener(this, permissionTipsDialog, 1));
            permissionTipsDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; after this point refreshAD receives no more
        // events.
        EventBus.getDefault().unregister(this);
    }

    //收到配置更新事件，更新一次广告区域。
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAD(InitConfigEvent event) {
        ((LinearLayout) binding.headerView).setVisibility(View.GONE);
        // Because the header was just hidden, any condition below that fails leaves it hidden. It
        // becomes visible only when the ad was never clicked, a stored config exists and parses,
        // the config enables the ad, and the app-entry count has passed its threshold.
        if (!StudyRoomHelper.getBooleanSetting("WALLPAPER_AD_HAVE_CLICK", false)) {//广告没有被点击过
            // An empty default means that with no saved config, parsing is skipped and the header
            // stays hidden.
            String str = StudyRoomHelper.getStringSetting("INIT_CONFIG", "");
            if (!TextUtils.isEmpty(str)) {
                RespConfigure.Configure bean = RespConfigure.strToConfigureBean(str);
                if (bean != null && bean.isWallpaperADisShow()) {
                    // The comparison is strict: with a configured number of 5, an entry count of 6
                    // shows the header, but an entry count of 5 keeps it hidden.
                    int totalEnterTimes = StudyRoomHelper.getIntSetting("ENTER_APP_TIMES_3.7.0", 0);
                    if (bean.getWallpaperADNumber() < totalEnterTimes) {
                        ((LinearLayout) binding.headerView).setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }
}
