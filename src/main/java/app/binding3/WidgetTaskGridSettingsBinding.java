package app.binding3;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * View binding shared by two screens; each constructor fills its own screen's fields.
 * The first constructor is act_plan_edit (PlanEditAct).
 */
public final class WidgetTaskGridSettingsBinding {
    public LinearLayout root;
    public EditText editContent;
    public EditText editTitle;
    public ImageView ivBack;
    public ImageView ivMinute;
    public ImageView ivMinuteDelete;
    public ImageView ivOption;
    public ImageView ivPriority;
    public ImageView ivRemind;
    public ImageView ivRepeat;
    public ImageView ivSelectCollection;
    public ImageView ivTask;
    public ImageView ivTime;
    public ImageView ivTimeDelete;
    public LinearLayout llDateSelect;
    public LinearLayout llSave;
    public ProgressBar pbLoading;
    public TextView tvCollectionName;
    public TextView tvDateSelect;
    public TextView tvDateToday;
    public TextView tvDateTomorrow;
    public TextView tvDateWithout;
    public TextView tvMinute;
    public TextView tvPriority;
    public TextView tvRemind;
    public TextView tvRepeat;
    public TextView tvTask;
    public TextView tvTime;

    public WidgetTaskGridSettingsBinding(LinearLayout root,
            EditText editContent,
            EditText editTitle,
            ImageView ivBack,
            ImageView ivMinute,
            ImageView ivMinuteDelete,
            ImageView ivOption,
            ImageView ivPriority,
            ImageView ivRemind,
            ImageView ivRepeat,
            ImageView ivSelectCollection,
            ImageView ivTask,
            ImageView ivTime,
            ImageView ivTimeDelete,
            LinearLayout llDateSelect,
            LinearLayout llSave,
            ProgressBar pbLoading,
            TextView tvCollectionName,
            TextView tvDateSelect,
            TextView tvDateToday,
            TextView tvDateTomorrow,
            TextView tvDateWithout,
            TextView tvMinute,
            TextView tvPriority,
            TextView tvRemind,
            TextView tvRepeat,
            TextView tvTask,
            TextView tvTime) {
        this.root = root;
        this.editContent = editContent;
        this.editTitle = editTitle;
        this.ivBack = ivBack;
        this.ivMinute = ivMinute;
        this.ivMinuteDelete = ivMinuteDelete;
        this.ivOption = ivOption;
        this.ivPriority = ivPriority;
        this.ivRemind = ivRemind;
        this.ivRepeat = ivRepeat;
        this.ivSelectCollection = ivSelectCollection;
        this.ivTask = ivTask;
        this.ivTime = ivTime;
        this.ivTimeDelete = ivTimeDelete;
        this.llDateSelect = llDateSelect;
        this.llSave = llSave;
        this.pbLoading = pbLoading;
        this.tvCollectionName = tvCollectionName;
        this.tvDateSelect = tvDateSelect;
        this.tvDateToday = tvDateToday;
        this.tvDateTomorrow = tvDateTomorrow;
        this.tvDateWithout = tvDateWithout;
        this.tvMinute = tvMinute;
        this.tvPriority = tvPriority;
        this.tvRemind = tvRemind;
        this.tvRepeat = tvRepeat;
        this.tvTask = tvTask;
        this.tvTime = tvTime;
    }
}
