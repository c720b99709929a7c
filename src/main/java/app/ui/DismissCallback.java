/*
 * Copies the date picked in a SelectDateDialog into another dialog once the picker closes,
 * choosing the target's type by the kind code given at construction. Kinds 0 and 1 format the date
 * with dashes and store it as the TaskDialog's task. They then put it in the binding's third view
 * and reveal its second view, differing only in the binding class they cast to. Kinds 2 and 3 and
 * every other value hand the raw Calendar to an account, nickname or password holder.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.holders.TaggedPayload;
import app.dialogs.AccountHolder;
import app.dialogs.NickNameHolder;
import app.dialogs.PasswordHolder;
import app.layouts.DialogTaskSetTotalHourBinding;
import com.haibin.calendarview.Calendar;
import com.zz.studyroom.calendar.CustomDate;

public final class DismissCallback implements DialogInterface.OnDismissListener {
    public final SelectDateDialog picker;
    public final Dialog target;
    public final int kind;

    public DismissCallback(Dialog target, SelectDateDialog picker, int kind) {
        this.kind = kind;
        this.target = target;
        this.picker = picker;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0: {
                String date = CustomDate.formatDash(picker.getSelectedDate());
                TaskDialog taskDialog = (TaskDialog) target;
                taskDialog.task = date;
                ((TextView) ((DialogTaskSetTotalHourBinding) taskDialog.binding).third).setText((String) taskDialog.task);
                ((ImageView) ((DialogTaskSetTotalHourBinding) taskDialog.binding).second).setVisibility(View.VISIBLE);
            } break;
            case 2: {
                Calendar day = picker.getSelectedDate();
                ((AccountHolder) target).setDate(day);
            } break;
            case 1: {
                String date = CustomDate.formatDash(picker.getSelectedDate());
                TaskDialog taskDialog = (TaskDialog) target;
                taskDialog.task = date;
                ((TextView) ((TaggedPayload) taskDialog.binding).third).setText((String) taskDialog.task);
                ((ImageView) ((TaggedPayload) taskDialog.binding).second).setVisibility(View.VISIBLE);
            } break;
            case 3: {
                Calendar day = picker.getSelectedDate();
                ((NickNameHolder) target).setDate(day);
            } break;
            default: {
                Calendar day = picker.getSelectedDate();
                ((PasswordHolder) target).setDate(day);
            } break;
        }
    }
}
