/*
 * Builds the lock tab's attached more-menu from dialog_tab_lock_more and routes each row tap to
 * one action. The constructor fixes two flags that onCreate reads once to decide which rows stay
 * visible. onCreate then finds the rows and dividers and makes this popup their single click
 * listener, so onClick branches on the clicked view's id. Most rows refresh records, open an
 * activity or show another dialog. The pie settings row builds a SettingsBottomSheet by hand,
 * checking that each required child view exists before wiring stored flags and listeners into it.
 */
package com.zz.studyroom.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import views.ViewFinder;

import app.viewbinding.ActLockBgSettingBinding;

import app.callback.ActionDispatcher;

import com.lxj.xpopup.core.AttachPopupView;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.LockMoreSettingAct;
import com.zz.studyroom.activity.LockWhiteListAct;
import com.fenvevex.event.UpdateLockRecordEvent;
import com.zz.studyroom.utils.LockRecordSyncUtil;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.view.SlidingSegmentedControl;
import com.zz.studyroom.view.SmoothCheckBox;

import app.handler.IdentifierManager;

import java.util.Arrays;

import layouts.LayoutUtils;

import listener.TimelineSortListener;

import app.memory.ConsumerAdapter;

import org.greenrobot.eventbus.EventBus;

import app.ui.LockMoreSettingDialog;
import app.ui.SettingsBottomSheet;

/**
 * Attach popup for the lock tab's more menu. Every tap ends in dismiss() exactly once, except when the
 * pie settings layout lacks a required view, which throws instead.
 */
public class TabLockAttachPopup extends AttachPopupView implements View.OnClickListener {
    /**
     * Copied from the constructor's hideCommonRows. When it is true, onCreate hides the five
     * action rows and their dividers, but the pie settings row is left alone.
     */
    public final boolean hideAllRows;
    public final boolean showPieSettings;
    public LinearLayout ll_set_study_mode;
    public LinearLayout ll_refresh, ll_set_white_app, ll_set_bg, ll_set_config, ll_pie_settings;
    public View divider_pie_data_options, divider_set_study_mode;
    public View divider_refresh, divider_set_white_app, divider_set_bg, divider_set_config;

    /**
     * Only hideCommonRows comes from the caller. The activity becomes the popup's context, which
     * every later startActivity and dialog in onClick uses through getContext().
     */
    public TabLockAttachPopup(FragmentActivity activity, boolean hideCommonRows) {
        super(activity);
        this.hideAllRows = hideCommonRows;
        this.showPieSettings = true;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_tab_lock_more;
    }

    @Override
    public void onCreate() {
        // Each lookup must find its view in dialog_tab_lock_more, since listeners and visibility
        // are set on the results below without null checks.
        ll_refresh = findViewById(R.id.ll_refresh);
        ll_set_white_app = findViewById(R.id.ll_set_white_app);
        ll_set_study_mode = findViewById(R.id.ll_set_study_mode);
        ll_set_bg = findViewById(R.id.ll_set_bg);
        ll_set_config = findViewById(R.id.ll_set_config);
        ll_pie_settings = findViewById(R.id.ll_pie_settings);

        // All six rows share this popup as their listener, and onClick tells them apart only by
        // view id.
        ll_refresh.setOnClickListener(this);
        ll_set_white_app.setOnClickListener(this);
        ll_set_study_mode.setOnClickListener(this);
        ll_set_bg.setOnClickListener(this);
        ll_set_config.setOnClickListener(this);
        ll_pie_settings.setOnClickListener(this);

        divider_pie_data_options = findViewById(R.id.divider_pie_data_options);
        divider_refresh = findViewById(R.id.divider_refresh);
        divider_set_white_app = findViewById(R.id.divider_set_white_app);
        divider_set_study_mode = findViewById(R.id.divider_set_study_mode);
        divider_set_bg = findViewById(R.id.divider_set_bg);
        divider_set_config = findViewById(R.id.divider_set_config);

        // 隐藏数据相关
        if (hideAllRows) {
            // Rows and dividers are hidden with GONE, so they take no space and the menu shrinks
            // to the pie settings row and its divider.
            ll_refresh.setVisibility(View.GONE);
            ll_set_white_app.setVisibility(View.GONE);
            ll_set_study_mode.setVisibility(View.GONE);
            ll_set_bg.setVisibility(View.GONE);
            ll_set_config.setVisibility(View.GONE);

            divider_refresh.setVisibility(View.GONE);
            divider_set_white_app.setVisibility(View.GONE);
            divider_set_study_mode.setVisibility(View.GONE);
            divider_set_bg.setVisibility(View.GONE);
            divider_set_config.setVisibility(View.GONE);
        }

        // 显示饼状图配置信息
        if (!showPieSettings) {
            ll_pie_settings.setVisibility(View.GONE);
            divider_pie_data_options.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        // Refresh first posts UpdateLockRecordEvent on the default EventBus, then calls
        // LockRecordSyncUtil.requestSync. The trailing dismiss() closes the menu after both.
        if (v.getId() == R.id.ll_refresh) {
            EventBus.getDefault().post(new UpdateLockRecordEvent());
            LockRecordSyncUtil.requestSync(getContext());
        } else if (v.getId() == R.id.ll_set_white_app) {
            StudyRoomHelper.startActivity(getContext(), LockWhiteListAct.class,null);
        } else if (v.getId() == R.id.ll_set_study_mode) {
            // The study mode and background rows each show their own dialog on the popup's
            // context, and the popup still closes through the trailing dismiss().
            new LockMoreSettingDialog(getContext(), R.style.AppBottomSheetDialogTheme).show();
        } else if (v.getId() == R.id.ll_set_bg) {
            new LockDialDialog(getContext()).show();
        } else if (v.getId() == R.id.ll_set_config) {
            StudyRoomHelper.startActivity(getContext(), LockMoreSettingAct.class,null);
        } else if (v.getId() == R.id.ll_pie_settings) {
            // The sheet's content is inflated from dialog_pie_settings with no parent and without
            // attaching it. It is then checked and wired below before setContentView.
            SettingsBottomSheet dialog = new SettingsBottomSheet(getContext(), R.style.AppBottomSheetDialogTheme, 1);
            View root = dialog.getLayoutInflater().inflate(R.layout.dialog_pie_settings, null, false);

            // 逐个查找必需的控件，缺少时抛出异常
            int missingId = R.id.cb_midnight_mode;
            // missingId is set to the next id before each lookup, so when a lookup returns null it
            // still holds that id. For example, if cb_option_merge_little is absent, the nesting
            // falls through with missingId equal to R.id.cb_option_merge_little, and the exception
            // names that resource.
            SmoothCheckBox cbMidnightMode = (SmoothCheckBox) ViewFinder.findChildViewById(missingId, root);
            if (cbMidnightMode != null) {
                missingId = R.id.cb_option_amplify_little_slice;
                SmoothCheckBox cbOptionAmplifyLittleSlice = (SmoothCheckBox) ViewFinder.findChildViewById(missingId, root);
                if (cbOptionAmplifyLittleSlice != null) {
                    missingId = R.id.cb_option_merge_little;
                    SmoothCheckBox cbOptionMergeLittle = (SmoothCheckBox) ViewFinder.findChildViewById(missingId, root);
                    if (cbOptionMergeLittle != null) {
                        missingId = R.id.cb_option_merge_same_title;
                        SmoothCheckBox cbOptionMergeSameTitle = (SmoothCheckBox) ViewFinder.findChildViewById(missingId, root);
                        if (cbOptionMergeSameTitle != null) {
                            missingId = R.id.divider_midnight_mode;
                            // divider_midnight_mode is only checked for presence, and its result
                            // is not kept.
                            if (ViewFinder.findChildViewById(missingId, root) != null) {
                                missingId = R.id.ll_midnight_mode;
                                LinearLayout llMidnightMode = (LinearLayout) ViewFinder.findChildViewById(missingId, root);
                                if (llMidnightMode != null) {
                                    missingId = R.id.ll_option_amplify_little_slice;
                                    LinearLayout llOptionAmplifyLittleSlice = (LinearLayout) ViewFinder.findChildViewById(missingId, root);
                                    if (llOptionAmplifyLittleSlice != null) {
                                        missingId = R.id.ll_option_merge_little;
                                        LinearLayout llOptionMergeLittle = (LinearLayout) ViewFinder.findChildViewById(missingId, root);
                                        if (llOptionMergeLittle != null) {
                                            missingId = R.id.ll_option_merge_same_title;
                                            LinearLayout llOptionMergeSameTitle = (LinearLayout) ViewFinder.findChildViewById(missingId, root);
                                            if (llOptionMergeSameTitle != null) {
                                                missingId = R.id.segment_timeline_sort;
                                                SlidingSegmentedControl segmentTimelineSort = (SlidingSegmentedControl) ViewFinder.findChildViewById(missingId, root);
                                                if (segmentTimelineSort != null) {
                                                    // The cast requires the root of dialog_pie_settings
                                                    // to be a LinearLayout. Any other root type throws
                                                    // ClassCastException here.
                                                    LinearLayout rootLayout = (LinearLayout) root;
                                                    // The four checkboxes are put into a binding holder,
                                                    // and dialog.holder is assigned before
                                                    // setContentView and show.
                                                    ActLockBgSettingBinding holder = new ActLockBgSettingBinding();
                                                    holder.cbMidnightMode = cbMidnightMode;
                                                    holder.cbOptionAmplifyLittleSlice = cbOptionAmplifyLittleSlice;
                                                    holder.cbOptionMergeLittle = cbOptionMergeLittle;
                                                    holder.cbOptionMergeSameTitle = cbOptionMergeSameTitle;
                                                    dialog.holder = holder;
                                                    dialog.setContentView(rootLayout);

                                                    // Defaults when a flag was never stored: merge same
                                                    // title false, merge little records false, amplify
                                                    // little slices true, midnight mode false.
                                                    boolean is_merge_same_title = StudyRoomHelper.getBoolean("IS_MERGE_SAME_TITLE", false);
                                                    boolean is_merge_records = StudyRoomHelper.getBoolean("IS_MERGE_LITTLE_RECORD", false);
                                                    boolean is_amplify_little = StudyRoomHelper.getBoolean("IS_PIE_AMPLIFY_LITTLE_SLICE", true);
                                                    boolean midnight_mode = StudyRoomHelper.getBoolean("LOCK_RECORD_MIDNIGHT_MODE", false);

                                                    // Initial states are set before any checked-change
                                                    // listener is attached below, so these calls cannot
                                                    // reach those listeners.
                                                    cbOptionMergeSameTitle.setChecked(is_merge_same_title);
                                                    cbOptionMergeLittle.setChecked(is_merge_records);
                                                    cbOptionAmplifyLittleSlice.setChecked(is_amplify_little);
                                                    cbMidnightMode.setChecked(midnight_mode);

                                                    // All four rows route their clicks to the dialog
                                                    // object itself, which therefore must be a
                                                    // View.OnClickListener.
                                                    llOptionMergeSameTitle.setOnClickListener(dialog);
                                                    llOptionMergeLittle.setOnClickListener(dialog);
                                                    llOptionAmplifyLittleSlice.setOnClickListener(dialog);
                                                    llMidnightMode.setOnClickListener(dialog);

                                                    // Index 0 is newest first and index 1 is earliest
                                                    // first. With LOCK_RECORD_TIMELINE_SORT_ASCENDING
                                                    // true the control starts at 1; when it is false or
                                                    // unset, it starts at 0.
                                                    segmentTimelineSort.setOptions(Arrays.asList("最新在前", "最早在前"));
                                                    segmentTimelineSort.setSelectedIndex(StudyRoomHelper.getBoolean("LOCK_RECORD_TIMELINE_SORT_ASCENDING", false) ? 1 : 0, false);
                                                    segmentTimelineSort.setOnSegmentClickListener(new TimelineSortListener());

                                                    // Each checkbox gets its own checked-change listener
                                                    // object. Two of these listeners receive the dialog,
                                                    // and the others get only a number or nothing.
                                                    cbOptionMergeSameTitle.setOnCheckedChangeListener(new ActionDispatcher(26, dialog));
                                                    cbOptionMergeLittle.setOnCheckedChangeListener(new LayoutUtils());

                                                    cbOptionAmplifyLittleSlice.setOnCheckedChangeListener(new IdentifierManager(dialog));

                                                    cbMidnightMode.setOnCheckedChangeListener(new ConsumerAdapter(11));

                                                    dialog.show();
                                                    // Returning here skips the trailing dismiss(), so it runs
                                                    // only once on this path.
                                                    dismiss();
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
            // Reached only when a lookup returned null. dismiss() is not called on this path.
            String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
            // getResourceName gives the id's package:type/entry name for the message. The
            // exception leaves onClick, so the sheet built above is never shown.
            throw new NullPointerException(message);
        }

        // 所有操作，都要关闭本身
        dismiss();
    }

}
