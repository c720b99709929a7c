/*
 * Shows a screen where the user picks which bottom tabs are shown. The choices are stored as six
 * boolean settings, BOTTOM_TAB_IS_SHOW_PLAN, CAL, TASK, LOCK, ROOM and POST, and each reads as
 * true when it has never been written. onCreate inflates the layout, requires every listed view to
 * exist, wraps the views in a binding, loads each checkbox from its setting and then wires row
 * clicks and checkbox changes. onClick flips the checkbox that belongs to a tapped row. onStop
 * resets all six settings to true when VIP is not active and always posts a TabBottomDIYEvent on
 * the default EventBus.
 */
package com.zz.studyroom.activity;

import org.greenrobot.eventbus.EventBus;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.fenvevex.event.TabBottomDIYEvent;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.view.SmoothCheckBox;

import app.viewbinding.CollectionSidebarBinding;
import app.binding.CallbackAdapter;
import app.calendar.CheckedChangeListener;

/**
 * This activity is the click listener for its own rows and VIP card. The binding it reads in
 * onClick is built in onCreate, so clicks can only arrive after it exists.
 */
public class DiyTabAct extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned only once every required view has been found. It stays null if onCreate throws.
     */
    public CollectionSidebarBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false, so the returned view is the layout root
        // itself. That root is later cast and handed to setContentView.
        View view = getLayoutInflater().inflate(R.layout.frag_tab_diy, null, false);
        // every required view must exist; missingId names the one that is absent
        int missingId = R.id.cb_cal;
        // missingId is updated before each lookup, so a null result leaves the id of that view in
        // place for the exception after the nested blocks. For example, if ll_lock is absent,
        // missingId still holds R.id.ll_lock when the message is built.
        SmoothCheckBox cbCal = (SmoothCheckBox) ViewFinder.findChildViewById(missingId, view);
        if (cbCal != null) {
            missingId = R.id.cb_lock;
            SmoothCheckBox cbLock = (SmoothCheckBox) ViewFinder.findChildViewById(missingId, view);
            if (cbLock != null) {
                missingId = R.id.cb_plan;
                SmoothCheckBox cbPlan = (SmoothCheckBox) ViewFinder.findChildViewById(missingId, view);
                if (cbPlan != null) {
                    missingId = R.id.cb_post;
                    SmoothCheckBox cbPost = (SmoothCheckBox) ViewFinder.findChildViewById(missingId, view);
                    if (cbPost != null) {
                        missingId = R.id.cb_room;
                        SmoothCheckBox cbRoom = (SmoothCheckBox) ViewFinder.findChildViewById(missingId, view);
                        if (cbRoom != null) {
                            missingId = R.id.cb_task;
                            SmoothCheckBox cbTask = (SmoothCheckBox) ViewFinder.findChildViewById(missingId, view);
                            if (cbTask != null) {
                                missingId = R.id.ll_cal;
                                LinearLayout llCal = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
                                if (llCal != null) {
                                    missingId = R.id.ll_lock;
                                    LinearLayout llLock = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
                                    if (llLock != null) {
                                        missingId = R.id.ll_plan;
                                        LinearLayout llPlan = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
                                        if (llPlan != null) {
                                            missingId = R.id.ll_post;
                                            LinearLayout llPost = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
                                            if (llPost != null) {
                                                missingId = R.id.ll_room;
                                                LinearLayout llRoom = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
                                                if (llRoom != null) {
                                                    missingId = R.id.ll_task;
                                                    LinearLayout llTask = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
                                                    if (llTask != null) {
                                                        missingId = R.id.tv_tips;
                                                        // tv_tips only has to exist; it is not passed into
                                                        // the binding.
                                                        if ((TextView) ViewFinder.findChildViewById(missingId, view) != null) {
                                                            missingId = R.id.vip_card;
                                                            FrameLayout vipCard = (FrameLayout) ViewFinder.findChildViewById(missingId, view);
                                                            if (vipCard != null) {
                                                                // The layout root must be a LinearLayout, or this
                                                                // cast throws ClassCastException.
                                                                LinearLayout root = (LinearLayout) view;
                                                                // The constructor takes the root, then the six
                                                                // checkboxes, the six rows and the VIP card. The
                                                                // checkboxes and rows come in the same cal, lock,
                                                                // plan, post, room, task order as the lookups above.
                                                                binding = new CollectionSidebarBinding(root, cbCal, cbLock, cbPlan, cbPost,
                                                                        cbRoom, cbTask, llCal, llLock, llPlan, llPost, llRoom,
                                                                        llTask, vipCard);
                                                                setContentView(root);

                                                                initTitleBar("底部栏配置");


                                                                ((LinearLayout) binding.tvUncatalogedNum).setOnClickListener(this);
                                                                // The activity is registered as the click listener
                                                                // on six bound views and, further down, on one more.
                                                                // onClick then dispatches on the clicked view's id.
                                                                binding.layoutCollectionContainer.setOnClickListener(this);
                                                                ((LinearLayout) binding.llToday).setOnClickListener(this);
                                                                ((LinearLayout) binding.tvUserName).setOnClickListener(this);
                                                                ((LinearLayout) binding.llUnCataloged).setOnClickListener(this);
                                                                ((LinearLayout) binding.tvTodayUndoneNum).setOnClickListener(this);

                                                                ((SmoothCheckBox) binding.layoutUser).setChecked(AppUtils.getBooleanSetting("BOTTOM_TAB_IS_SHOW_PLAN", true));
                                                                ((SmoothCheckBox) binding.llAddCollection).setChecked(AppUtils.getBooleanSetting("BOTTOM_TAB_IS_SHOW_CAL", true));
                                                                ((SmoothCheckBox) binding.tvAllUndoneNum).setChecked(AppUtils.getBooleanSetting("BOTTOM_TAB_IS_SHOW_TASK", true));
                                                                ((SmoothCheckBox) binding.layoutLogin).setChecked(AppUtils.getBooleanSetting("BOTTOM_TAB_IS_SHOW_LOCK", true));
                                                                ((SmoothCheckBox) binding.llManageCollection).setChecked(AppUtils.getBooleanSetting("BOTTOM_TAB_IS_SHOW_ROOM", true));
                                                                ((SmoothCheckBox) binding.llAll).setChecked(AppUtils.getBooleanSetting("BOTTOM_TAB_IS_SHOW_POST", true));
                                                                // Checkbox states are restored from settings before
                                                                // any change listener is attached, so these
                                                                // setChecked calls cannot reach the listener. Each
                                                                // key defaults to true when unset. A single
                                                                // CallbackAdapter, built with 3 and this activity,
                                                                // is shared by all six checkboxes.
                                                                CheckedChangeListener listener = new CallbackAdapter(3, this);
                                                                ((SmoothCheckBox) binding.layoutUser).setOnCheckedChangeListener(listener);
                                                                ((SmoothCheckBox) binding.llAddCollection).setOnCheckedChangeListener(listener);
                                                                ((SmoothCheckBox) binding.tvAllUndoneNum).setOnCheckedChangeListener(listener);
                                                                ((SmoothCheckBox) binding.layoutLogin).setOnCheckedChangeListener(listener);
                                                                ((SmoothCheckBox) binding.llManageCollection).setOnCheckedChangeListener(listener);
                                                                ((SmoothCheckBox) binding.llAll).setOnCheckedChangeListener(listener);
                                                                ((FrameLayout) binding.svUserPhoto).setOnClickListener(this);

                                                                // VIP users get the view hidden with GONE, so it
                                                                // takes no layout space. Everyone else sees it, and
                                                                // in onClick the vip_card id opens the charge
                                                                // screen.
                                                                if (AppUtils.isVipActive()) {
                                                                    ((FrameLayout) binding.svUserPhoto).setVisibility(View.GONE);
                                                                }else {
                                                                    ((FrameLayout) binding.svUserPhoto).setVisibility(View.VISIBLE);
                                                                }
                                                                // Success returns here. Any null lookup instead
                                                                // falls out of the nested ifs to the exception
                                                                // below.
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
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // Reaching this line always means a required view was absent, and the NullPointerException
        // aborts creation.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // without VIP every tab is shown again
        if (!AppUtils.isVipActive()){
            AppUtils.putSettingValue("BOTTOM_TAB_IS_SHOW_PLAN", true);
            AppUtils.putSettingValue("BOTTOM_TAB_IS_SHOW_CAL", true);
            AppUtils.putSettingValue("BOTTOM_TAB_IS_SHOW_TASK", true);
            AppUtils.putSettingValue("BOTTOM_TAB_IS_SHOW_LOCK", true);
            AppUtils.putSettingValue("BOTTOM_TAB_IS_SHOW_ROOM", true);
            AppUtils.putSettingValue("BOTTOM_TAB_IS_SHOW_POST", true);
        }
        // Posted on every stop and after the reset calls above, so those settings have already
        // been written when subscribers are notified.
        EventBus.getDefault().post(new TabBottomDIYEvent());

    }

    @Override
    public void onClick(View v) {
        // Each row id maps to one bound checkbox and flips its current checked value, with true as
        // the second argument. For example, a tap while the checkbox is checked calls
        // setChecked(false, true). An id that matches no branch does nothing.
        int i = v.getId();
        if (i == R.id.ll_plan) {
            SmoothCheckBox svPlan = (SmoothCheckBox) binding.layoutUser;
            svPlan.setChecked(!svPlan.checked, true);
        } else if (i == R.id.ll_cal) {
            SmoothCheckBox svCal = (SmoothCheckBox) binding.llAddCollection;
            svCal.setChecked(!svCal.checked, true);
        } else if (i == R.id.ll_task) {
            SmoothCheckBox svTask = (SmoothCheckBox) binding.tvAllUndoneNum;
            svTask.setChecked(!svTask.checked, true);
        } else if (i == R.id.ll_lock) {
            SmoothCheckBox svLock = (SmoothCheckBox) binding.layoutLogin;
            svLock.setChecked(!svLock.checked, true);
        } else if (i == R.id.ll_room) {
            SmoothCheckBox svRoom = (SmoothCheckBox) binding.llManageCollection;
            svRoom.setChecked(!svRoom.checked, true);
        } else if (i == R.id.ll_post) {
            SmoothCheckBox svPost = (SmoothCheckBox) binding.llAll;
            svPost.setChecked(!svPost.checked, true);
        } else if (i == R.id.vip_card) {
            // No bundle is passed to the charge screen.
            AppUtils.startActivityFromContext(this, VipChargeActivity.class, null);
        }
    }

}
