/*
 * Bundles the plan-adding dialog's views into final fields, grouped by widget type and sorted by
 * name within each group. A handler can then reach the title and content inputs, the option icons
 * and texts, the date choices and the save text through one object. The constructor stores its
 * twenty-six arguments unchanged and does no inflation or lookup.
 */
package app.viewbinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zz.studyroom.view.EditTextWithScrollView;

/**
 * Views of dialog_plan_add (PlanAddDialog), in the order the dialog looks them up.
 */
public final class PlanAddBinding {
    public final LinearLayout root;
    /**
     * Typed as the app's own EditTextWithScrollView rather than the platform EditText used for
     * editTitle, so its own methods are reachable without a cast.
     */
    public final EditTextWithScrollView editContent;
    public final EditText editTitle;
    /**
     * Icons pair with the texts of the same suffix, such as ivMinute with tvMinute and ivRepeat
     * with tvRepeat. ivMinuteDelete and ivTimeDelete have no text partner.
     */
    public final ImageView ivMinute;
    public final ImageView ivMinuteDelete;
    public final ImageView ivPriority;
    public final ImageView ivRemind;
    public final ImageView ivRepeat;
    public final ImageView ivSelectCollection;
    public final ImageView ivTask;
    public final ImageView ivTime;
    public final ImageView ivTimeDelete;
    /**
     * Layout with the same Select suffix as tvDateSelect; it is held separately from that text.
     */
    public final LinearLayout llDateSelect;
    public final ProgressBar pbLoading;
    /**
     * Four date texts: select, today, tomorrow and without. Each is its own field, so the date
     * options can be read or changed one at a time.
     */
    public final TextView tvDateSelect;
    public final TextView tvDateToday;
    public final TextView tvDateTomorrow;
    public final TextView tvDateWithout;
    public final TextView tvMinute;
    public final TextView tvPriority;
    public final TextView tvRemind;
    public final TextView tvRepeat;
    public final TextView tvSave;
    public final TextView tvSelectCollection;
    public final TextView tvTask;
    public final TextView tvTime;

    /**
     * Nine ImageView and twelve TextView parameters come in unbroken runs, so an argument in the
     * wrong position still compiles. Keep this order identical to the fields and to every call.
     */
    public PlanAddBinding(LinearLayout root,
                          EditTextWithScrollView editContent,
                          EditText editTitle,
                          ImageView ivMinute,
                          ImageView ivMinuteDelete,
                          ImageView ivPriority,
                          ImageView ivRemind,
                          ImageView ivRepeat,
                          ImageView ivSelectCollection,
                          ImageView ivTask,
                          ImageView ivTime,
                          ImageView ivTimeDelete,
                          LinearLayout llDateSelect,
                          ProgressBar pbLoading,
                          TextView tvDateSelect,
                          TextView tvDateToday,
                          TextView tvDateTomorrow,
                          TextView tvDateWithout,
                          TextView tvMinute,
                          TextView tvPriority,
                          TextView tvRemind,
                          TextView tvRepeat,
                          TextView tvSave,
                          TextView tvSelectCollection,
                          TextView tvTask,
                          TextView tvTime) {
        this.root = root;
        this.editContent = editContent;
        this.editTitle = editTitle;
        this.ivMinute = ivMinute;
        this.ivMinuteDelete = ivMinuteDelete;
        this.ivPriority = ivPriority;
        this.ivRemind = ivRemind;
        this.ivRepeat = ivRepeat;
        this.ivSelectCollection = ivSelectCollection;
        this.ivTask = ivTask;
        this.ivTime = ivTime;
        this.ivTimeDelete = ivTimeDelete;
        this.llDateSelect = llDateSelect;
        this.pbLoading = pbLoading;
        this.tvDateSelect = tvDateSelect;
        this.tvDateToday = tvDateToday;
        this.tvDateTomorrow = tvDateTomorrow;
        this.tvDateWithout = tvDateWithout;
        this.tvMinute = tvMinute;
        this.tvPriority = tvPriority;
        this.tvRemind = tvRemind;
        this.tvRepeat = tvRepeat;
        this.tvSave = tvSave;
        this.tvSelectCollection = tvSelectCollection;
        this.tvTask = tvTask;
        this.tvTime = tvTime;
    }
}
