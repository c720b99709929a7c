/*
 * Bundles thirty-five views of the task edit screen in final fields that the constructor sets
 * once. The binding does no view lookup of its own. Fields, parameters and assignments all follow
 * the alphabetical order of the names, which keeps the three lists in step.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zz.studyroom.view.ColorCircleView;
import com.zz.studyroom.view.SlidingSegmentedControl;

import me.grantland.widget.AutofitTextView;

/**
 * Views of act_task_edit, looked up by TaskEditAct.onCreate.
 */
public final class ActTaskEditBinding {
    /**
     * A new view must go at its alphabetical place in the fields, the parameter list and the
     * assignments alike. Otherwise the positions stop lining up.
     */
    public final ColorCircleView colorViewTx;
    /**
     * editContent comes before editTitle everywhere. Both are EditText, so swapping them at a call
     * site compiles but exchanges the two fields.
     */
    public final EditText editContent;
    public final EditText editTitle;
    public final ImageView ivBack;
    public final ImageView ivDelete;
    /**
     * layoutCreate is the only RelativeLayout, so it is the one parameter that a shift by one
     * position cannot land on silently.
     */
    public final RelativeLayout layoutCreate;
    public final LinearLayout llAboutDate;
    public final LinearLayout llAboutNum;
    public final LinearLayout llDefaultLockMinute;
    public final LinearLayout llDefaultNum;
    public final LinearLayout llDueDate;
    public final LinearLayout llForLockType;
    public final LinearLayout llGroup;
    public final LinearLayout llNotifyPermission;
    public final LinearLayout llOneDayNum;
    public final LinearLayout llRepeat;
    public final LinearLayout llRunBackground;
    public final LinearLayout llSetDate;
    public final LinearLayout llSetTargetTotalHour;
    public final LinearLayout llSetTargetTotalNum;
    public final LinearLayout llTxColor;
    public final LinearLayout llUnit;
    public final SlidingSegmentedControl segmentTaskType;
    /**
     * AutofitTextView, from the autofit library, is a TextView that shrinks its text size so the
     * text fits its width.
     */
    public final AutofitTextView tvDatePeriod;
    /**
     * The eleven TextView fields from tvDefaultNum to tvUnit are passed in a row of the same type.
     * A misordered call compiles and shows text in the wrong place.
     */
    public final TextView tvDefaultNum;
    public final TextView tvDelete;
    public final TextView tvDeleteBottom;
    public final TextView tvDueDate;
    public final TextView tvGroup;
    public final TextView tvLockMinute;
    public final TextView tvOneDayNum;
    public final TextView tvRepeat;
    public final TextView tvTargetTotalHour;
    public final TextView tvTargetTotalNum;
    public final TextView tvUnit;

    /**
     * rootLayout is the first of seventeen LinearLayout parameters, and only the sixteen after it
     * are stored. A call shifted by one position still compiles and binds each ll field to its
     * neighbour's view. The eleven trailing TextView parameters carry the same risk.
     */
    public ActTaskEditBinding(LinearLayout rootLayout, ColorCircleView colorViewTx, EditText editContent,
            EditText editTitle, ImageView ivBack, ImageView ivDelete, RelativeLayout layoutCreate,
            LinearLayout llAboutDate, LinearLayout llAboutNum, LinearLayout llDefaultLockMinute,
            LinearLayout llDefaultNum, LinearLayout llDueDate, LinearLayout llForLockType,
            LinearLayout llGroup, LinearLayout llNotifyPermission, LinearLayout llOneDayNum,
            LinearLayout llRepeat, LinearLayout llRunBackground, LinearLayout llSetDate,
            LinearLayout llSetTargetTotalHour, LinearLayout llSetTargetTotalNum, LinearLayout llTxColor,
            LinearLayout llUnit, SlidingSegmentedControl segmentTaskType, AutofitTextView tvDatePeriod,
            TextView tvDefaultNum, TextView tvDelete, TextView tvDeleteBottom, TextView tvDueDate,
            TextView tvGroup, TextView tvLockMinute, TextView tvOneDayNum, TextView tvRepeat,
            TextView tvTargetTotalHour, TextView tvTargetTotalNum, TextView tvUnit) {
        // Assignments follow the parameters one for one, with no null checks, so a null argument
        // leaves its field null.
        this.colorViewTx = colorViewTx;
        this.editContent = editContent;
        this.editTitle = editTitle;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.layoutCreate = layoutCreate;
        this.llAboutDate = llAboutDate;
        this.llAboutNum = llAboutNum;
        this.llDefaultLockMinute = llDefaultLockMinute;
        this.llDefaultNum = llDefaultNum;
        this.llDueDate = llDueDate;
        this.llForLockType = llForLockType;
        this.llGroup = llGroup;
        this.llNotifyPermission = llNotifyPermission;
        this.llOneDayNum = llOneDayNum;
        this.llRepeat = llRepeat;
        this.llRunBackground = llRunBackground;
        this.llSetDate = llSetDate;
        this.llSetTargetTotalHour = llSetTargetTotalHour;
        this.llSetTargetTotalNum = llSetTargetTotalNum;
        this.llTxColor = llTxColor;
        this.llUnit = llUnit;
        this.segmentTaskType = segmentTaskType;
        this.tvDatePeriod = tvDatePeriod;
        this.tvDefaultNum = tvDefaultNum;
        this.tvDelete = tvDelete;
        this.tvDeleteBottom = tvDeleteBottom;
        this.tvDueDate = tvDueDate;
        this.tvGroup = tvGroup;
        this.tvLockMinute = tvLockMinute;
        this.tvOneDayNum = tvOneDayNum;
        this.tvRepeat = tvRepeat;
        this.tvTargetTotalHour = tvTargetTotalHour;
        this.tvTargetTotalNum = tvTargetTotalNum;
        this.tvUnit = tvUnit;
    }
}
