/*
 * Shows a popup attached to a view with five task-type rows, inflated from pop_task_type_more.
 * onCreate finds each row by ID, stores it in a public field and registers the popup as its click
 * listener. Because of that registration, onClick receives the tapped row and branches on its ID.
 */
package com.zz.studyroom.dialog;

import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.AttachPopupView;
import com.zz.studyroom.R;

public class TaskTypeMorePopup extends AttachPopupView implements View.OnClickListener {

    /**
     * All five fields stay null until onCreate runs, and are assigned there from the inflated
     * layout.
     */
    public LinearLayout noRepeatLayout;
    public LinearLayout dayLayout;
    public LinearLayout weekLayout;
    public LinearLayout monthLayout;
    public LinearLayout allLayout;

    protected TaskTypeMorePopup() {
        super(null);
    }

    /**
     * The popup base class inflates this layout, and onCreate then looks up its rows.
     */
    @Override
    public int getImplLayoutId() {
        return R.layout.pop_task_type_more;
    }

    @Override
    public final void onCreate() {
        noRepeatLayout = (LinearLayout) findViewById(R.id.ll_type_num_no_repeat);
        dayLayout = (LinearLayout) findViewById(R.id.ll_type_num_day);
        weekLayout = (LinearLayout) findViewById(R.id.ll_type_num_week);
        monthLayout = (LinearLayout) findViewById(R.id.ll_type_num_month);
        allLayout = (LinearLayout) findViewById(R.id.ll_type_all);

        // The same listener serves all five rows, so onClick tells them apart by ID.
        noRepeatLayout.setOnClickListener(this);
        dayLayout.setOnClickListener(this);
        weekLayout.setOnClickListener(this);
        monthLayout.setOnClickListener(this);
        allLayout.setOnClickListener(this);
    }

    @Override public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_type_num_no_repeat) {
            throw null;
        } else if (id == R.id.ll_type_num_day) {
            throw null;
        } else if (id == R.id.ll_type_num_week) {
            throw null;
        } else if (id == R.id.ll_type_num_month) {
            throw null;
        } else if (id == R.id.ll_type_all) {
            throw null;
        }
    }
}
