/*
 * Attached popup that lets the user pick a plan priority from four rows numbered 0 to 3 and
 * reports the choice through an IntegerCallback. The constructor stores the current priority and
 * the callback. onCreate labels the rows, wires their clicks and shows the icon only next to the
 * current value. onClick maps the tapped row back to its number, invokes the callback if there is
 * one, and dismisses.
 */
package com.zz.studyroom.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lxj.xpopup.core.AttachPopupView;
import com.zz.studyroom.R;
import com.zz.studyroom.utils.StudyRoomHelper;

import app.ui.IntegerCallback;

public class PlanPriorityAttachPopup extends AttachPopupView implements View.OnClickListener {
    /**
     * Current priority, used only to choose which row's icon is visible; null is treated like 0.
     */
    public final Integer priority;
    public final IntegerCallback callback;

    public LinearLayout llPriority0;
    public LinearLayout llPriority1;
    public LinearLayout llPriority2;
    public LinearLayout llPriority3;

    public ImageView ivPriority0;
    public ImageView ivPriority1;
    public ImageView ivPriority2;
    public ImageView ivPriority3;

    public TextView tvPriority0;
    public TextView tvPriority1;
    public TextView tvPriority2;
    public TextView tvPriority3;


    public PlanPriorityAttachPopup(@NonNull Activity context,
                                   @Nullable Integer priority,
                                   @Nullable IntegerCallback dialogCallback) {
        super(context);
        this.priority = priority;
        this.callback = dialogCallback;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_plan_priority_attach;
    }

    @Override
    public final void onCreate() {
        llPriority0 = findViewById(R.id.ll_priority_0);
        llPriority1 = findViewById(R.id.ll_priority_1);
        llPriority2 = findViewById(R.id.ll_priority_2);
        llPriority3 = findViewById(R.id.ll_priority_3);
        ivPriority0 = findViewById(R.id.iv_priority_0);
        ivPriority1 = findViewById(R.id.iv_priority_1);
        ivPriority2 = findViewById(R.id.iv_priority_2);
        ivPriority3 = findViewById(R.id.iv_priority_3);
        tvPriority0 = findViewById(R.id.tv_priority_0);
        tvPriority1 = findViewById(R.id.tv_priority_1);
        tvPriority2 = findViewById(R.id.tv_priority_2);
        tvPriority3 = findViewById(R.id.tv_priority_3);

        llPriority0.setOnClickListener(this);
        llPriority1.setOnClickListener(this);
        llPriority2.setOnClickListener(this);
        llPriority3.setOnClickListener(this);

        // Labels run in reverse of the row numbers: row 3 gets the Q1 label and row 0 the Q4
        // label, so a higher stored number maps to an earlier quadrant label.
        tvPriority3.setText(StudyRoomHelper.getPriorityQ1Label());
        tvPriority2.setText(StudyRoomHelper.getPriorityQ2Label());
        tvPriority1.setText(StudyRoomHelper.getPriorityQ3Label());
        String p4Text = StudyRoomHelper.getPriorityQ4Label();
        // In title mode 2, row 0 also stands for no priority: " / 无" is appended to the Q4 label.
        if (StudyRoomHelper.getPlanPriorityTitleMode() == 2) {
            p4Text = p4Text + " / 无";
        }
        tvPriority0.setText(p4Text);

        // All icons are hidden first so exactly one ends up visible. Null or 0 selects row 0, 1 to
        // 3 select their own row, and any other value such as 5 or -1 falls to the default case
        // and also marks row 0.
        ivPriority0.setVisibility(View.GONE);
        ivPriority1.setVisibility(View.GONE);
        ivPriority2.setVisibility(View.GONE);
        ivPriority3.setVisibility(View.GONE);
        if (priority == null || priority == 0) {
            ivPriority0.setVisibility(View.VISIBLE);
        } else {
            switch (priority) {
                case 3:
                    ivPriority3.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    ivPriority2.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    ivPriority1.setVisibility(View.VISIBLE);
                    break;
                default:
                    ivPriority0.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public final void onClick(View v) {
        // Defaults to 0, so a click from any view other than the four rows would report priority
        // 0.
        Integer result = 0;
        if (v.getId() == R.id.ll_priority_0) {
            result = 0;
        } else if (v.getId() == R.id.ll_priority_1) {
            result = 1;
        } else if (v.getId() == R.id.ll_priority_2) {
            result = 2;
        } else if (v.getId() == R.id.ll_priority_3) {
            result = 3;
        }
        // The callback is nullable; without one, the click only dismisses the popup.
        if (callback != null) {
            callback.onValue(result);
        }
        dismiss();
    }
}
