/*
 * Centered dialog for choosing the lock-screen clock dial, stored as LOCK_DEFAULT_DIAL with
 * DIAL_CIRCLE as the default and DIAL_FLIP kept for members. The constructor inflates the layout,
 * looks up each required child and wraps them in IconTextBinding before wiring clicks.
 * refreshDialState then colors the chosen option red, shows its selected icon, and runs again
 * after each choice. A third row opens LockBgSettingAct and closes the dialog.
 */
package com.zz.studyroom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.LockBgSettingAct;
import com.zz.studyroom.activity.VipChargeActivity;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import app.viewbinding.IconTextBinding;

public class LockDialDialog extends Dialog implements View.OnClickListener {

    /**
     * refreshDialState treats titleText and leftIcon as the circle option's pair and subtitleText
     * and rightIcon as the flip option's pair.
     */
    public final IconTextBinding viewBinding;

    public LockDialDialog(@NonNull Context context) {
        super(context, R.style.bgTranslateDialogTheme);
        // Inflated without a parent; the window size is set later in show.
        View view = getLayoutInflater().inflate(R.layout.dialog_lock_dial, null, false);
        // look up every required child view; the id of the first missing one is reported
        int viewId = R.id.iv_bg;
        // iv_bg and iv_flip are only checked for presence and are not kept.
        if ((ImageView) ViewFinder.findChildViewById(viewId, view) != null) {
            viewId = R.id.iv_bg_selected;
            ImageView bgSelectedIcon = (ImageView) ViewFinder.findChildViewById(viewId, view);
            if (bgSelectedIcon != null) {
                viewId = R.id.iv_flip;
                if ((ImageView) ViewFinder.findChildViewById(viewId, view) != null) {
                    viewId = R.id.iv_flip_selected;
                    ImageView flipSelectedIcon = (ImageView) ViewFinder.findChildViewById(viewId, view);
                    if (flipSelectedIcon != null) {
                        viewId = R.id.ll_bg;
                        LinearLayout bgLayout = (LinearLayout) ViewFinder.findChildViewById(viewId, view);
                        if (bgLayout != null) {
                            viewId = R.id.ll_flip;
                            LinearLayout flipLayout = (LinearLayout) ViewFinder.findChildViewById(viewId, view);
                            if (flipLayout != null) {
                                viewId = R.id.ll_to_settings;
                                LinearLayout toSettingsLayout = (LinearLayout) ViewFinder.findChildViewById(viewId, view);
                                if (toSettingsLayout != null) {
                                    viewId = R.id.tv_bg;
                                    TextView bgText = (TextView) ViewFinder.findChildViewById(viewId, view);
                                    if (bgText != null) {
                                        viewId = R.id.tv_flip;
                                        TextView flipText = (TextView) ViewFinder.findChildViewById(viewId, view);
                                        if (flipText != null) {
                                            // The inflated root must be a LinearLayout, or this
                                            // cast throws ClassCastException.
                                            LinearLayout root = (LinearLayout) view;
                                            viewBinding = new IconTextBinding(root, bgSelectedIcon, flipSelectedIcon,
                                                    bgLayout, flipLayout, toSettingsLayout, bgText, flipText);
                                            // The content view is set only after every lookup has
                                            // succeeded.
                                            setContentView(root);

                                            setCancelable(true);
                                            setCanceledOnTouchOutside(true);

                                            bgLayout.setOnClickListener(this);
                                            flipLayout.setOnClickListener(this);
                                            toSettingsLayout.setOnClickListener(this);

                                            // Paints the stored choice before the first show, then
                                            // returns so that the throw below is reached only when
                                            // a view is missing.
                                            refreshDialState();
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
        // viewId still holds the id that failed, so getResourceName names it in the message and
        // the constructor ends with an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }


    public void refreshDialState() {
        // Red marks the chosen option and gray the other; both colors are read again on every
        // call.
        final int selectedColor = getContext().getResources().getColor(R.color.red_d66767);
        final int unSelectedColor = getContext().getResources().getColor(R.color.gray_757575);

        // Any stored value other than DIAL_CIRCLE, DIAL_FLIP included, highlights the flip option.
        String dial = StudyRoomHelper.getString("LOCK_DEFAULT_DIAL", "DIAL_CIRCLE");
        if (dial.equals("DIAL_CIRCLE")) {
            viewBinding.titleText.setTextColor(selectedColor);
            viewBinding.leftIcon.setVisibility(View.VISIBLE);

            viewBinding.subtitleText.setTextColor(unSelectedColor);
            viewBinding.rightIcon.setVisibility(View.GONE);
        } else {
            viewBinding.titleText.setTextColor(unSelectedColor);
            viewBinding.leftIcon.setVisibility(View.GONE);

            viewBinding.subtitleText.setTextColor(selectedColor);
            viewBinding.rightIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_bg) {
            // The circle dial is free to choose; it is saved at once and the dialog stays open to
            // show the new state.
            StudyRoomHelper.putString("LOCK_DEFAULT_DIAL", "DIAL_CIRCLE");
            refreshDialState();
        } else if (v.getId() == R.id.ll_flip) {
            // Non-members are sent to the purchase screen and the stored dial is left unchanged.
            if (!StudyRoomHelper.isVip()) {
                StudyRoomHelper.showToast(getContext(), "翻页时钟为会员独享功能\n平均1.3元/月，支持永久买断");
                StudyRoomHelper.startActivity(getContext(), VipChargeActivity.class, null);
                return;
            }
            StudyRoomHelper.putString("LOCK_DEFAULT_DIAL", "DIAL_FLIP");
            refreshDialState();
        } else if (v.getId() == R.id.ll_to_settings) {
            StudyRoomHelper.startActivity(getContext(), LockBgSettingAct.class, null);
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        // Width is 90% of the screen, truncated to int, so a 1080 px screen gives 972 px; height
        // wraps the content.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = (int) (CommonUtils.getScreenWidth(getContext()) * 0.9);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Adds 5 px of horizontal padding on each side of the window's decor view.
        getWindow().getDecorView().setPadding(5, 0, 5, 0);
        getWindow().setAttributes(layoutParams);
    }
}
