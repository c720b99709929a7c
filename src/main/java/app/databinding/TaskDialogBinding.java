package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zz.studyroom.view.SlidingSegmentedControl;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Views of TaskDialog's one-day number layout (dialog_task_one_day_num_edit): first the default
 * number, second the one-day number, third the unit input, then the section the segment expands
 * and the two tip rows.
 */
public final class TaskDialogBinding {
    public final View first;
    public final View second;
    public final View third;
    public final View expandableLayout;
    public final View fifth;
    public final View sixth;

    public TaskDialogBinding(LinearLayout root, EditText editDefaultNum, EditText editOneDayNum, EditText editUnit,
                             ExpandableLayout expandLayout, ImageView ivCloseTips, ImageView ivCloseTipsForNum,
                             LinearLayout llTips, LinearLayout llTipsForNum, SlidingSegmentedControl segmentTargetType,
                             TextView tvCancel, TextView tvConfirm) {
        this.first = editDefaultNum;
        this.second = editOneDayNum;
        this.third = editUnit;
        this.expandableLayout = expandLayout;
        this.fifth = llTips;
        this.sixth = llTipsForNum;
    }
}
