package app.ui;

import android.view.View;
import android.widget.TextView;

import com.zz.studyroom.R;

/**
 * A reminder option in PlanRemindDialog: a tap selects the option's offset (highlighted) or, when
 * already selected, deselects it and greys the option again.
 */
public final class ReminderClickListener implements View.OnClickListener {
    public final PlanRemindDialog dialog;
    public final int index;
    public final int kind;

    public ReminderClickListener(PlanRemindDialog dialog, int index, int kind) {
        this.dialog = dialog;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Integer minutes = dialog.remindOptionValues.get(index);
        if (dialog.selectedRemindMinutes.remove(minutes)) {
            TextView option = dialog.remindOptionViews.get(index);
            option.setBackground(view.getResources().getDrawable(R.drawable.shape_conner_gray_big_radius));
            option.setTextColor(view.getResources().getColor(R.color.gray_757575));
        } else {
            dialog.selectedRemindMinutes.add(minutes);
            dialog.highlightRemindOptions();
        }
    }
}
