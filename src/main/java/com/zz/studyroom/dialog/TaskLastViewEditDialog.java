/*
 * Shows a centered dialog where the user picks one of three formats for a task's last time:
 * "DATE_AND_DIFF", "DATE" or "DIFF". The constructor inflates the layout and looks up each
 * required view in turn. If any lookup fails, it throws. Otherwise it keeps the three checkboxes
 * in a SharedViews holder and checks the box that matches the stored setting. Tapping a row
 * unchecks all three boxes, checks the chosen one, saves the choice and posts a TaskRefreshEvent
 * so subscribers can redraw. The save button only closes the dialog, and show() resizes the window
 * after it appears.
 */
package com.zz.studyroom.dialog;

import binding.SharedViews;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.fenvevex.event.TaskRefreshEvent;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.view.SmoothCheckBox;

import org.greenrobot.eventbus.EventBus;

public class TaskLastViewEditDialog extends Dialog implements View.OnClickListener {
    /**
     * Holds only the three checkboxes, and uncheckAll and onClick reach them through it. It is
     * assigned only on the success path, because every other path through the constructor ends in
     * the throw.
     */
    public final SharedViews views;

    public TaskLastViewEditDialog(Context context) {
        super(context, R.style.bgTranslateDialogTheme);
        View root = getLayoutInflater().inflate(R.layout.dialog_task_last_time_edit, null, false);
        // Always holds the ID of the most recent lookup, so the final throw can name the view that
        // was missing.
        int id;
        id = R.id.cb_date;
        // Each lookup runs only if the previous one found its view; the first null skips the rest
        // of the nest and falls through to the throw.
        SmoothCheckBox cbDate = (SmoothCheckBox) ViewFinder.findChildViewById(id, root);
        if (cbDate != null) {
            id = R.id.cb_date_and_diff;
            SmoothCheckBox cbDateAndDiff = (SmoothCheckBox) ViewFinder.findChildViewById(id, root);
            if (cbDateAndDiff != null) {
                id = R.id.cb_diff;
                SmoothCheckBox cbDiff = (SmoothCheckBox) ViewFinder.findChildViewById(id, root);
                if (cbDiff != null) {
                    id = R.id.ll_date;
                    LinearLayout llDate = (LinearLayout) ViewFinder.findChildViewById(id, root);
                    if (llDate != null) {
                        id = R.id.ll_date_and_diff;
                        LinearLayout llDateAndDiff = (LinearLayout) ViewFinder.findChildViewById(id, root);
                        if (llDateAndDiff != null) {
                            id = R.id.ll_diff;
                            LinearLayout llDiff = (LinearLayout) ViewFinder.findChildViewById(id, root);
                            if (llDiff != null) {
                                id = R.id.tv_save;
                                TextView tvSave = (TextView) ViewFinder.findChildViewById(id, root);
                                if (tvSave != null) {
                                    id = R.id.tv_week_f;
                                    TextView tvWeekf = (TextView) ViewFinder.findChildViewById(id, root);
                                    if (tvWeekf != null) {
                                        id = R.id.tv_week_fixed;
                                        TextView tvWeekFixed = (TextView) ViewFinder.findChildViewById(id, root);
                                        if (tvWeekFixed != null) {
                                            id = R.id.tv_week_fixesdd;
                                            TextView tvWeekFixedd = (TextView) ViewFinder.findChildViewById(id, root);
                                            if (tvWeekFixedd != null) {
                                                // The inflated root is cast to FrameLayout, so a
                                                // layout whose root is another type fails here with
                                                // a ClassCastException.
                                                FrameLayout rootLayout = (FrameLayout) root;
                                                SharedViews rootBinding = new SharedViews();
                                                rootBinding.cbDate = cbDate;
                                                rootBinding.cbDateAndDiff = cbDateAndDiff;
                                                rootBinding.cbDiff = cbDiff;
                                                this.views = rootBinding;
                                                setContentView(rootLayout);
                                                // getWindow can return null, so the transparent
                                                // background is applied only when a window exists.
                                                if (getWindow() != null) {
                                                    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                                }
                                                setCancelable(true);
                                                setCanceledOnTouchOutside(true);
                                                llDateAndDiff.setOnClickListener(this);
                                                llDate.setOnClickListener(this);
                                                llDiff.setOnClickListener(this);
                                                tvSave.setOnClickListener(this);
                                                // When nothing is stored, the default
                                                // "DATE_AND_DIFF" is used. A stored value matching
                                                // none of the cases leaves all three boxes
                                                // unchecked.
                                                String format = StudyRoomHelper.getStringSetting("TASK_FRAG_SHOW_LAST_TIME_FORMAT", "DATE_AND_DIFF");
                                                switch (format) {
                                                    case "DATE_AND_DIFF":
                                                        cbDateAndDiff.setChecked(true, true);
                                                        break;
                                                    case "DATE":
                                                        cbDate.setChecked(true, true);
                                                        break;
                                                    case "DIFF":
                                                        cbDiff.setChecked(true, true);
                                                        break;
                                                }
                                                // Returning here skips the exception below, which is
                                                // reached only when some lookup returned null.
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
        // For example, if ll_diff is missing, id still holds R.id.ll_diff, and the message carries
        // that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Clears all three boxes through the one-argument setChecked, so onClick can then check
     * exactly one and keep the choice exclusive.
     */
    public final void uncheckAll() {
        ((SmoothCheckBox)this.views.cbDateAndDiff).setChecked(false);
        ((SmoothCheckBox)this.views.cbDate).setChecked(false);
        ((SmoothCheckBox)this.views.cbDiff).setChecked(false);
    }


    /**
     * Each row repeats the same order: clear, check, persist, post. The setting is written before
     * the event, so a subscriber that reads the setting on receipt gets the new format.
     */
    @Override public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_date_and_diff) {
            uncheckAll();
            ((SmoothCheckBox)this.views.cbDateAndDiff).setChecked(true, true);
            StudyRoomHelper.putSettingValue("TASK_FRAG_SHOW_LAST_TIME_FORMAT", "DATE_AND_DIFF");
            EventBus.getDefault().post(new TaskRefreshEvent());
        } else if (id == R.id.ll_date) {
            uncheckAll();
            ((SmoothCheckBox)this.views.cbDate).setChecked(true, true);
            StudyRoomHelper.putSettingValue("TASK_FRAG_SHOW_LAST_TIME_FORMAT", "DATE");
            EventBus.getDefault().post(new TaskRefreshEvent());
        } else if (id == R.id.ll_diff) {
            uncheckAll();
            ((SmoothCheckBox)this.views.cbDiff).setChecked(true, true);
            StudyRoomHelper.putSettingValue("TASK_FRAG_SHOW_LAST_TIME_FORMAT", "DIFF");
            EventBus.getDefault().post(new TaskRefreshEvent());
        } else if (id == R.id.tv_save) {
            this.dismiss();
        }
    }

    /**
     * The window attributes are changed after super.show(). Width is 90% of the screen, so a
     * 1080-pixel screen gives (int)(1080 × 0.90) = 972. Height wraps the content, and the decor
     * view gets 5 pixels of padding on the left and right.
     */
    @Override public final void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = (int) (CommonUtils.getScreenWidth(getContext()) * 0.90);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(5,0,5,0);
        getWindow().setAttributes(params);
    }
}
