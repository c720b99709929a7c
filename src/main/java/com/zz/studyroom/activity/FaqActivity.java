/*
 * Shows a help screen of tappable rows, each opening a guide, a permission page or a system
 * setting. onCreate inflates the layout, requires every listed view to exist, builds a binding
 * from eleven rows and reads the NEED_SHARK extra. When that extra is true, it shakes one bound
 * row. onClick dispatches on the tapped view's id: most rows start another activity, and two rows
 * open PageActivity with different PAGE_STR_ID strings. The battery row asks the system to exempt
 * the app from battery optimization, or reports that it already is exempt.
 */
package com.zz.studyroom.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.CommonUtils;

import app.viewbinding.StudyRoomBinding;

public class FaqActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned only after all required views are found, and before any click listener is wired.
     */
    public StudyRoomBinding binding;
    /**
     * False unless the launching intent carries NEED_SHARK set to true. It is read once in
     * onCreate and only decides whether the shake runs.
     */
    public boolean needShark = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.act_fqa, null, false);
        // every required view must exist; missingId names the one that is absent
        int missingId = R.id.iv_bug_feedback;
        // missingId is set before each lookup, so the exception at the end names the first view
        // that came back null. iv_bug_feedback, ll_xiaomi and tv_feedback only have to exist and
        // are not passed to the binding.
        if ((ImageView) ViewFinder.findChildViewById(missingId, view) != null) {
            missingId = R.id.layout_feedback;
            LinearLayout layoutFeedback = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
            if (layoutFeedback != null) {
                missingId = R.id.ll_cal_remind_ring;
                LinearLayout llCalRemindRing = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
                if (llCalRemindRing != null) {
                    missingId = R.id.ll_go_settings;
                    LinearLayout llGoSettings = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
                    if (llGoSettings != null) {
                        missingId = R.id.ll_ignore_battery;
                        LinearLayout llIgnoreBattery = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
                        if (llIgnoreBattery != null) {
                            missingId = R.id.ll_lock_app;
                            LinearLayout llLockApp = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
                            if (llLockApp != null) {
                                missingId = R.id.ll_notify_permission;
                                LinearLayout llNotifyPermission = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
                                if (llNotifyPermission != null) {
                                    missingId = R.id.ll_plan_container;
                                    LinearLayout llPlanContainer = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
                                    if (llPlanContainer != null) {
                                        missingId = R.id.ll_plan_long_click;
                                        LinearLayout llPlanLongClick = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
                                        if (llPlanLongClick != null) {
                                            missingId = R.id.ll_push_remind_ring;
                                            LinearLayout llPushRemindRing = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
                                            if (llPushRemindRing != null) {
                                                missingId = R.id.ll_widget_unable_update_tips;
                                                LinearLayout llWidgetUnableUpdateTips = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
                                                if (llWidgetUnableUpdateTips != null) {
                                                    missingId = R.id.ll_xiaomi;
                                                    if ((LinearLayout) ViewFinder.findChildViewById(missingId, view) != null) {
                                                        missingId = R.id.ll_xiaomi_background_start;
                                                        LinearLayout llXiaomiBackgroundStart = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
                                                        if (llXiaomiBackgroundStart != null) {
                                                            missingId = R.id.tv_feedback;
                                                            if ((TextView) ViewFinder.findChildViewById(missingId, view) != null) {
                                                                // The layout root must be a LinearLayout, or this
                                                                // cast throws ClassCastException.
                                                                LinearLayout root = (LinearLayout) view;
                                                                // The binding receives the root and the eleven rows
                                                                // in lookup order, from layoutFeedback through
                                                                // llXiaomiBackgroundStart.
                                                                binding = new StudyRoomBinding(root, layoutFeedback, llCalRemindRing,
                                                                        llGoSettings, llIgnoreBattery, llLockApp, llNotifyPermission,
                                                                        llPlanContainer, llPlanLongClick, llPushRemindRing,
                                                                        llWidgetUnableUpdateTips, llXiaomiBackgroundStart);
                                                                setContentView(root);

                                                                // getExtras returns null when the intent has no
                                                                // extras, and the check keeps needShark false in
                                                                // that case. A bundle without the key also gives
                                                                // false through the default.
                                                                Bundle bundle = getIntent().getExtras();
                                                                if (bundle != null) {
                                                                    needShark = bundle.getBoolean("NEED_SHARK", false);
                                                                }

                                                                // The title bar is set up after setContentView, and
                                                                // then each bound row gets this activity as its
                                                                // click listener.
                                                                initTitleBar("常见问题");
                                                                ((LinearLayout) binding.rowTwo).setOnClickListener(this);
                                                                ((LinearLayout) binding.cardFour).setOnClickListener(this);
                                                                ((LinearLayout) binding.rowThree).setOnClickListener(this);
                                                                ((LinearLayout) binding.scrollContainer).setOnClickListener(this);
                                                                ((LinearLayout) binding.rowFour).setOnClickListener(this);
                                                                ((LinearLayout) binding.cardOne).setOnClickListener(this);
                                                                ((LinearLayout) binding.cardTwo).setOnClickListener(this);
                                                                ((LinearLayout) binding.cardThree).setOnClickListener(this);
                                                                ((LinearLayout) binding.headerView).setOnClickListener(this);
                                                                ((LinearLayout) binding.rowFive).setOnClickListener(this);

                                                                // The shake runs once per creation, after the
                                                                // content view and listeners are in place, and only
                                                                // when the caller asked for it.
                                                                if (needShark) {
                                                                    CommonUtils.shakeView((LinearLayout) binding.rowOne);
                                                                }
                                                                // Success returns here. Any null lookup falls
                                                                // through to the exception below.
                                                                return;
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
                }
            }
        }
        // Reached only after a null lookup. Creation fails with the resource name of the missing
        // id.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; an id that matches no branch does nothing.
        // ll_go_settings and ll_widget_unable_update_tips share the same target screen.
        int i = v.getId();
        if (i == R.id.ll_plan_long_click) {
            AppUtils.startActivityFromContext(this, TipsPlanLongClickAct.class, null);

        } else if (i == R.id.ll_notify_permission) {
            // The long toast with notification hints is shown first, then the permission screen
            // starts.
            AppUtils.showLongToast(this, "允许通知，开启 悬浮/横幅通知，锁屏通知");
            AppUtils.startActivityFromContext(this, NotifyPermissionActivity.class, null);

        } else if (i == R.id.ll_push_remind_ring) {
            AppUtils.startActivityFromContext(this, PushReminderRingActivity.class, null);

        } else if (i == R.id.ll_cal_remind_ring) {
            // PageActivity receives the string setCalRingTips under the PAGE_STR_ID key.
            Bundle bundle = new Bundle();
            bundle.putString("PAGE_STR_ID", "setCalRingTips");
            AppUtils.startActivityWithBundle(this, PageActivity.class, bundle);

        } else if (i == R.id.ll_go_settings || i == R.id.ll_widget_unable_update_tips) {
            AppUtils.startActivityWithBundle(this, SettingTipsActivity.class, null);

        } else if (i == R.id.ll_ignore_battery) {
            // isIgnoringBatteryOptimizations and ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS come
            // from API level 23. Any exception, including having no activity to handle the intent,
            // is caught, printed and shown as a long toast with its message.
            try {
                PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                if (!powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    // The package: URI names this app, so the system request applies to this
                    // package.
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                } else {
                    // Shown when the app is already exempt, so no settings screen is opened.
                    AppUtils.showLongToast(this, "已加入电池优化的白名单");
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showLongToast(this, e.getMessage());
            }

        } else if (i == R.id.ll_lock_app) {
          AppUtils.startActivityFromContext(this, TipsLockAppAct.class, null);

        } else if (i == R.id.layout_feedback) {
            AppUtils.openFeedbackPage();
        } else if (i == R.id.ll_xiaomi_background_start) {
            // Same PageActivity route as the calendar ring row, but with
            // permission_xiaomi_background_start as the PAGE_STR_ID value.
            Bundle bundle = new Bundle();
            bundle.putString("PAGE_STR_ID", "permission_xiaomi_background_start");
            AppUtils.startActivityWithBundle(this, PageActivity.class, bundle);
        }
    }
}
