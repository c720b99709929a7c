/*
 * Holds final references to each view of the plan-edit dialog, all set once by the constructor and
 * fixed afterwards. The content input is the custom EditTextWithScrollView, while the title is a
 * plain EditText, and expandLayout is an ExpandableLayout from the expandablelayout library. Field
 * declarations and constructor parameters share one order, grouped by view type and then by name,
 * so each assignment can be checked against its declaration.
 */
package binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zz.studyroom.view.EditTextWithScrollView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Views of dialog_plan_edit (PlanEditDialog), in the order the dialog looks them up.
 */
public final class DialogPlanEditBinding {
    public final LinearLayout rootView;
    /**
     * Typed as the custom EditTextWithScrollView rather than EditText, so its own methods are
     * reachable without a cast.
     */
    public final EditTextWithScrollView editContent;
    public final EditText editTitle;
    /**
     * Declared with its library type, so its own methods can be called without a cast.
     */
    public final ExpandableLayout expandLayout;
    public final ImageView ivMinute, ivMinuteDelete, ivPriority, ivRemind, ivRepeat, ivSelectCollection, ivTask, ivTime, ivTimeDelete;
    public final LinearLayout llDateSelect, llDown;
    /**
     * Unlike the plan-edit group of WidgetTaskGridSettingsBinding, this binding also has tvDelete,
     * tvFullscreen, tvMore and tvToLock.
     */
    public final TextView tvCollectionName, tvDateSelect, tvDateToday, tvDateTomorrow, tvDateWithout, tvDelete, tvFullscreen,
            tvMinute, tvMore, tvPriority, tvRemind, tvRepeat, tvTask, tvTime, tvToLock;

    /**
     * Every field is assigned from the argument of the same name, so the constructor itself leaves
     * none null.
     */
    public DialogPlanEditBinding(LinearLayout rootView, EditTextWithScrollView editContent, EditText editTitle,
                                 ExpandableLayout expandLayout, ImageView ivMinute, ImageView ivMinuteDelete,
                                 ImageView ivPriority, ImageView ivRemind, ImageView ivRepeat, ImageView ivSelectCollection,
                                 ImageView ivTask, ImageView ivTime, ImageView ivTimeDelete, LinearLayout llDateSelect,
                                 LinearLayout llDown, TextView tvCollectionName, TextView tvDateSelect, TextView tvDateToday,
                                 TextView tvDateTomorrow, TextView tvDateWithout, TextView tvDelete, TextView tvFullscreen,
                                 TextView tvMinute, TextView tvMore, TextView tvPriority, TextView tvRemind, TextView tvRepeat,
                                 TextView tvTask, TextView tvTime, TextView tvToLock) {
        this.rootView = rootView;
        this.editContent = editContent;
        this.editTitle = editTitle;
        this.expandLayout = expandLayout;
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
        this.llDown = llDown;
        this.tvCollectionName = tvCollectionName;
        this.tvDateSelect = tvDateSelect;
        this.tvDateToday = tvDateToday;
        this.tvDateTomorrow = tvDateTomorrow;
        this.tvDateWithout = tvDateWithout;
        this.tvDelete = tvDelete;
        this.tvFullscreen = tvFullscreen;
        this.tvMinute = tvMinute;
        this.tvMore = tvMore;
        this.tvPriority = tvPriority;
        this.tvRemind = tvRemind;
        this.tvRepeat = tvRepeat;
        this.tvTask = tvTask;
        this.tvTime = tvTime;
        this.tvToLock = tvToLock;
    }
}
