/*
 * Keeps the reminder dialog's views as plain references copied by the constructor, with no
 * behaviour of its own. Every field is typed Object, so reading code must cast, for example
 * tvConfirm to TextView or ivTime to ImageView, and a wrong cast fails only at run time with
 * ClassCastException.
 */
package app.wrapper;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View holder shared by several screens; each constructor fills the fields its own screen reads.
 * The first is dialog_plan_remind (PlanRemindDialog): start date and time, the reminder offsets,
 * confirm and cancel.
 */
public final class DialogPlanRemindBinding {
    /**
     * Receives the LinearLayout root but is held as Object, like the rest.
     */
    public Object root;
    /**
     * The constructor assigns every one of these, so none is left null by it.
     */
    public Object ivTime, ivTimeDelete, llDateSelect, tv10min, tv15min, tv1day, tv1hour, tv1week, tv30min, tv3hour, tv5min, tv6hour, tvCancel, tvConfirm, tvDateSelect, tvDateToday, tvDateTomorrow, tvDateWithout, tvOnTime, tvTime;

    public DialogPlanRemindBinding(LinearLayout root,
                           ImageView ivTime,
                           ImageView ivTimeDelete,
                           LinearLayout llDateSelect,
                           TextView tv10min,
                           TextView tv15min,
                           TextView tv1day,
                           TextView tv1hour,
                           TextView tv1week,
                           TextView tv30min,
                           TextView tv3hour,
                           TextView tv5min,
                           TextView tv6hour,
                           TextView tvCancel,
                           TextView tvConfirm,
                           TextView tvDateSelect,
                           TextView tvDateToday,
                           TextView tvDateTomorrow,
                           TextView tvDateWithout,
                           TextView tvOnTime,
                           TextView tvTime) {
        this.root = root;
        this.ivTime = ivTime;
        this.ivTimeDelete = ivTimeDelete;
        this.llDateSelect = llDateSelect;
        // The offsets are assigned in argument order, which sorts by text (tv10min before tv5min)
        // rather than by duration, so match arguments by name, not by position.
        this.tv10min = tv10min;
        this.tv15min = tv15min;
        this.tv1day = tv1day;
        this.tv1hour = tv1hour;
        this.tv1week = tv1week;
        this.tv30min = tv30min;
        this.tv3hour = tv3hour;
        this.tv5min = tv5min;
        this.tv6hour = tv6hour;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvDateSelect = tvDateSelect;
        this.tvDateToday = tvDateToday;
        this.tvDateTomorrow = tvDateTomorrow;
        this.tvDateWithout = tvDateWithout;
        this.tvOnTime = tvOnTime;
        this.tvTime = tvTime;
    }
}
