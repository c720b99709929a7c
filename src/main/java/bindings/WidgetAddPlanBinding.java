/*
 * Inflates act_widget_add_plan and looks up its fourteen child views once, at construction,
 * keeping them in final fields. The private constructor makes inflate the only way to get a
 * binding.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zz.studyroom.R;

/**
 * Views of act_widget_add_plan (WidgetAddPlanAct): the title input, the date choices, time, focus
 * minutes, reminder, collection, priority and save.
 */
public final class WidgetAddPlanBinding {
    public final LinearLayout root;
    public final LinearLayout panel;
    public final EditText editText;
    public final TextView tvToday, tvTomorrow, tvDate, tvTime, tvLockMinute, tvRemind, tvCollection, tvPriority, tvSave;
    public final ImageView ivTime, ivTimeClear, lockMinuteClear;

    private WidgetAddPlanBinding(View v) {
        // The cast requires the layout's root to be a LinearLayout; any other root throws
        // ClassCastException here.
        root = (LinearLayout) v;
        // findViewById returns null for an id not found under v, and that final field then stays
        // null for the binding's life.
        panel = v.findViewById(R.id.ll_panel);
        editText = v.findViewById(R.id.edit_text);
        tvToday = v.findViewById(R.id.tv_today);
        tvTomorrow = v.findViewById(R.id.tv_tomorrow);
        tvDate = v.findViewById(R.id.tv_date);
        tvTime = v.findViewById(R.id.tv_time);
        ivTime = v.findViewById(R.id.iv_time);
        ivTimeClear = v.findViewById(R.id.iv_time_clear);
        tvLockMinute = v.findViewById(R.id.tv_lock_minute);
        lockMinuteClear = v.findViewById(R.id.iv_lock_minute_clear);
        tvRemind = v.findViewById(R.id.tv_remind);
        tvCollection = v.findViewById(R.id.tv_collection);
        tvPriority = v.findViewById(R.id.tv_priority);
        tvSave = v.findViewById(R.id.tv_save);
    }

    public static WidgetAddPlanBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached view, so the root's layout_
        // attributes have no parent to apply to at this point.
        return new WidgetAddPlanBinding(inflater.inflate(R.layout.act_widget_add_plan, null, false));
    }
}
