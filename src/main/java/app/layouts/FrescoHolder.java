/*
 * Groups the sixteen views of one screen into final fields, so the screen's code holds one object
 * instead of looking each view up again; the constructor is the only place they are set.
 */
package app.layouts;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of the add-a-record screen (act_lock_record_add), in the order LockRecordAddAct looks them up.
 */
public final class FrescoHolder {
    /**
     * Every field is final, so a new holder is needed whenever the views change.
     */
    public final LinearLayout root;
    public final EditText editTitle;
    public final ImageView ivTime;
    public final ImageView ivTimeDelete;
    public final LinearLayout llDateSelect;
    public final LinearLayout llTask;
    public final ProgressBar pbLoading;
    public final RelativeLayout rlSave;
    public final TextView tvDateSelect;
    public final TextView tvDateToday;
    public final TextView tvDateTomorrow;
    public final TextView tvDateWithout;
    public final TextView tvFinished;
    public final TextView tvMidnightModeTips;
    public final TextView tvTask;
    public final TextView tvTime;

    /**
     * Arguments are positional, with eight TextViews, three LinearLayouts and two ImageViews among
     * them, so swapping two of the same type still compiles but binds the wrong view; pass them in
     * the field order.
     */
    public FrescoHolder(LinearLayout root, EditText editTitle, ImageView ivTime, ImageView ivTimeDelete, LinearLayout llDateSelect, LinearLayout llTask, ProgressBar pbLoading, RelativeLayout rlSave, TextView tvDateSelect, TextView tvDateToday, TextView tvDateTomorrow, TextView tvDateWithout, TextView tvFinished, TextView tvMidnightModeTips, TextView tvTask, TextView tvTime) {
        this.root = root;
        this.editTitle = editTitle;
        this.ivTime = ivTime;
        this.ivTimeDelete = ivTimeDelete;
        this.llDateSelect = llDateSelect;
        this.llTask = llTask;
        this.pbLoading = pbLoading;
        this.rlSave = rlSave;
        this.tvDateSelect = tvDateSelect;
        this.tvDateToday = tvDateToday;
        this.tvDateTomorrow = tvDateTomorrow;
        this.tvDateWithout = tvDateWithout;
        this.tvFinished = tvFinished;
        this.tvMidnightModeTips = tvMidnightModeTips;
        this.tvTask = tvTask;
        this.tvTime = tvTime;
    }
}
