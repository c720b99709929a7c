/*
 * Holds final references to the record-add screen's views, filled once by the constructor and
 * fixed afterwards. Besides the text inputs there is a date row with today, yesterday and
 * tvDateSelect, a time with a delete icon, and a save layout with a loading indicator.
 */
package binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of act_task_record_add, looked up by TaskRecordAddAct.onCreate.
 */
public final class ActTaskRecordAddBinding {
    public final EditText editContent;
    public final EditText editNum;
    public final EditText editTitle;
    public final ImageView ivTime;
    public final ImageView ivTimeDelete;
    public final LinearLayout llDateSelect;
    public final ProgressBar pbLoading;
    /**
     * A RelativeLayout here, whereas the plan-edit binding's save control llSave is a
     * LinearLayout.
     */
    public final RelativeLayout rlSave;
    public final TextView tvDateSelect;
    public final TextView tvDateToday;
    /**
     * Yesterday, where the plan bindings offer tomorrow.
     */
    public final TextView tvDateYesterday;
    public final TextView tvFinished;
    public final TextView tvTask;
    public final TextView tvTime;
    public final TextView tvUnit;

    /**
     * Sets every field from the argument of the same name.
     */
    public ActTaskRecordAddBinding(LinearLayout rootLayout, EditText editContent, EditText editNum, EditText editTitle,
            ImageView ivTime, ImageView ivTimeDelete, LinearLayout llDateSelect, ProgressBar pbLoading,
            RelativeLayout rlSave, TextView tvDateSelect, TextView tvDateToday, TextView tvDateYesterday,
            TextView tvFinished, TextView tvTask, TextView tvTime, TextView tvUnit) {
        this.editContent = editContent;
        this.editNum = editNum;
        this.editTitle = editTitle;
        this.ivTime = ivTime;
        this.ivTimeDelete = ivTimeDelete;
        this.llDateSelect = llDateSelect;
        this.pbLoading = pbLoading;
        this.rlSave = rlSave;
        this.tvDateSelect = tvDateSelect;
        this.tvDateToday = tvDateToday;
        this.tvDateYesterday = tvDateYesterday;
        this.tvFinished = tvFinished;
        this.tvTask = tvTask;
        this.tvTime = tvTime;
        this.tvUnit = tvUnit;
    }
}
