/*
 * Lets the user pick how plans are grouped, stored as the PLAN_GROUP_TYPE setting with 0 for the
 * ll_bg option and 1 for ll_flip. The constructor checks nine child ids, keeps seven of them in an
 * IconTextBinding, and calls refreshSelection so the highlight reflects the stored value from the
 * start. Picking an option writes both the setting and CommonUtils.groupType, repaints the
 * highlight and posts TabPlanRefreshEvent for subscribers; option 1 is gated behind login and an
 * active VIP. ll_to_settings opens PlanManageCollectionAct and closes the dialog.
 */
package com.zz.studyroom.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.PlanManageCollectionAct;
import com.zz.studyroom.activity.VipChargeActivity;
import com.fenvevex.event.TabPlanRefreshEvent;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.CommonUtils;

import app.viewbinding.IconTextBinding;

import org.greenrobot.eventbus.EventBus;

public class PlanGroupTypeSelectDialog extends Dialog implements View.OnClickListener {

    /**
     * refreshSelection reads titleText, subtitleText, leftIcon and rightIcon from this binding, so
     * the field must be assigned before the constructor's first call to it.
     */
    public final IconTextBinding binding;


    public PlanGroupTypeSelectDialog(Context context) {
        super(context, R.style.bgTranslateDialogTheme);

        View v = getLayoutInflater().inflate(R.layout.dialog_plan_group_type, null, false);
        // Every required child view must exist; otherwise the missing id is reported.
        int missingId = R.id.iv_bg;
        // iv_bg and iv_flip only need to exist; unlike the two selected icons, no reference to
        // them is kept.
        if ((ImageView) ViewFinder.findChildViewById(missingId, v) != null) {
            missingId = R.id.iv_bg_selected;
            ImageView ivBgSelected = (ImageView) ViewFinder.findChildViewById(missingId, v);
            if (ivBgSelected != null) {
                missingId = R.id.iv_flip;
                if ((ImageView) ViewFinder.findChildViewById(missingId, v) != null) {
                    missingId = R.id.iv_flip_selected;
                    ImageView ivFlipSelected = (ImageView) ViewFinder.findChildViewById(missingId, v);
                    if (ivFlipSelected != null) {
                        missingId = R.id.ll_bg;
                        LinearLayout llBg = (LinearLayout) ViewFinder.findChildViewById(missingId, v);
                        if (llBg != null) {
                            missingId = R.id.ll_flip;
                            LinearLayout llFlip = (LinearLayout) ViewFinder.findChildViewById(missingId, v);
                            if (llFlip != null) {
                                missingId = R.id.ll_to_settings;
                                LinearLayout llToSettings = (LinearLayout) ViewFinder.findChildViewById(missingId, v);
                                if (llToSettings != null) {
                                    missingId = R.id.tv_bg;
                                    TextView tvBg = (TextView) ViewFinder.findChildViewById(missingId, v);
                                    if (tvBg != null) {
                                        missingId = R.id.tv_flip;
                                        TextView tvFlip = (TextView) ViewFinder.findChildViewById(missingId, v);
                                        if (tvFlip != null) {
                                            // The root must be a LinearLayout, or this cast throws
                                            // ClassCastException.
                                            LinearLayout root = (LinearLayout) v;
                                            binding = new IconTextBinding(root, ivBgSelected, ivFlipSelected, llBg,
                                                    llFlip, llToSettings, tvBg, tvFlip);
                                            setContentView(root);
                                            setCancelable(true);
                                            setCanceledOnTouchOutside(true);
                                            llBg.setOnClickListener(this);
                                            llFlip.setOnClickListener(this);
                                            llToSettings.setOnClickListener(this);
                                            // This call runs after binding is assigned; called any
                                            // earlier, it would read binding as null.
                                            refreshSelection();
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
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
    }

    // Highlights the option matching the stored PLAN_GROUP_TYPE (0 = ll_bg, otherwise ll_flip).
    public final void refreshSelection() {
        int red = getContext().getResources().getColor(R.color.red_d66767);
        int gray = getContext().getResources().getColor(R.color.gray_757575);
        // Any stored value other than 0 takes the else branch, so a stored 2 shows the same state
        // as 1.
        int type = AppUtils.getIntSetting("PLAN_GROUP_TYPE", 0);
        // In both states exactly one text is red and the other gray, and exactly one of the two
        // icons is visible.
        if (type == 0) {
            binding.titleText.setTextColor(red);
            binding.leftIcon.setVisibility(View.VISIBLE);
            binding.subtitleText.setTextColor(gray);
            binding.rightIcon.setVisibility(View.GONE);
        } else {
            binding.titleText.setTextColor(gray);
            binding.leftIcon.setVisibility(View.GONE);
            binding.subtitleText.setTextColor(red);
            binding.rightIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void show() {
        super.show();
        WindowManager.LayoutParams dialogParams = getWindow().getAttributes();
        dialogParams.gravity = Gravity.CENTER;
        // The width is 90% of the screen width: a 1080-pixel width gives 972.
        dialogParams.width = (int) (CommonUtils.getScreenWidth(getContext()) * 0.9);
        dialogParams.height = ActionBar.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(5, 0, 5, 0);
        getWindow().setAttributes(dialogParams);
    }

    @Override
    public final void onClick(View view) {
        // Choosing either option keeps the dialog open showing the new highlight; only
        // ll_to_settings dismisses it.
        if (view.getId() == R.id.ll_bg) {
            // The stored setting and CommonUtils.groupType are updated together so both agree;
            // refreshSelection follows the write because it reads the setting back.
            AppUtils.putSettingValue("PLAN_GROUP_TYPE", 0);
            CommonUtils.groupType = 0;
            refreshSelection();
            // The event is posted after the setting and groupType change, so a subscriber that
            // reads either one gets the new value.
            EventBus.getDefault().post(new TabPlanRefreshEvent());
        } else if (view.getId() == R.id.ll_flip) {
            // When the user is not logged in, a LoginQuickDialog opens on top and the setting is
            // left unchanged; ll_flip must be tapped again after login to switch.
            if (!AppUtils.isUserLoggedIn()) {
                new LoginQuickDialog(getContext()).show();
                return;
            }
            // When the user is logged in but has no active VIP, a long toast is shown,
            // VipChargeActivity opens and nothing is stored.
            if (!AppUtils.isVipActive()) {
                AppUtils.showLongToast(getContext(), "清单归类为会员独享功能\n平均1.3元/月，支持永久买断");
                AppUtils.startActivityFromContext(getContext(), VipChargeActivity.class, null);
                return;
            }
            AppUtils.putSettingValue("PLAN_GROUP_TYPE", 1);
            CommonUtils.groupType = 1;
            refreshSelection();
            EventBus.getDefault().post(new TabPlanRefreshEvent());
        } else if (view.getId() == R.id.ll_to_settings) {
            // PlanManageCollectionAct is started with no extras, and then this dialog closes.
            AppUtils.startActivityFromContext(getContext(), PlanManageCollectionAct.class, null);
            dismiss();
        }
    }


}
