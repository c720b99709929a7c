package app.layouts;

import android.view.View;

/**
 * Views of TaskDialog's total-hour layout (dialog_task_set_total_hour): the hour input, the
 * date clear icon and the date label. TaskDialog fills the fields, DismissCallback reads them.
 */
public final class DialogTaskSetTotalHourBinding {
    public View first;
    public View second;
    public View third;
}
