package app.listeners;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.calendar.CheckedChangeListener;
import app.calendar.PositionFilter;
import app.ui.AppInfoCallback;
import app.ui.LockMoreSettingDialog;
import app.ui.NumberSelectListener;
import app.ui.RoomMyDialog;
import app.ui.TaskDelayDialog;
import app.ui.TaskDueDateDialog;
import app.ui.TimePickerDialog;
import app.ui.WhiteListListener;

import com.fenvevex.event.TaskRefreshEvent;
import com.fenvevex.event.UpdateLockTypeLabelEvent;
import com.suke.widget.SwitchButton;
import com.zz.studyroom.activity.VipChargeActivity;
import com.zz.studyroom.bean.api.AppInfo;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.UiTaskRunnable;
import com.zz.studyroom.view.SmoothCheckBox;

import org.greenrobot.eventbus.EventBus;

/**
 * Listener shared by several dialogs (kind picks the dialog and what changes); the four-view
 * constructor makes it the view holder of the top-package log sheet instead.
 */
public final class MinuteSelectListener implements NumberSelectListener, PositionFilter, CheckedChangeListener,
        SwitchButton.OnCheckedChangeListener, WhiteListListener, AppInfoCallback {
    public final int kind;
    public final Object target;
    public Object root;
    public TextView closeView;
    public TextView copyView;
    public TextView logView;
    /** Set by whoever uses this as a holder of a week row or of input content. */
    public Object weekLayout;
    public Object impl;

    public MinuteSelectListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public MinuteSelectListener(LinearLayout root, TextView closeView, TextView copyView, TextView logView) {
        this.kind = -1;
        this.target = null;
        this.root = root;
        this.closeView = closeView;
        this.copyView = copyView;
        this.logView = logView;
    }

    /** Wheels: 3 end minute and 5 start minute of the time picker, 8 due hours, 9 delay minutes. */
    @Override
    public void onNumberSelected(int number) {
        switch (kind) {
            case 3: {
                TimePickerDialog dialog = (TimePickerDialog) target;
                dialog.endMinute = number;
                dialog.updateUsedTime();
                break;
            }
            case 5: {
                TimePickerDialog dialog = (TimePickerDialog) target;
                dialog.startMinute = number;
                dialog.updateUsedTime();
                break;
            }
            case 8:
                ((TaskDueDateDialog) target).hours = number;
                break;
            case 9: {
                TaskDelayDialog dialog = (TaskDelayDialog) target;
                dialog.minutes = number;
                dialog.updateDelayText();
                break;
            }
            default:
                break;
        }
    }

    /** Kind 6: the today/this-week segment of the room ranking. */
    @Override
    public boolean matches(int position) {
        RoomMyDialog dialog = (RoomMyDialog) target;
        dialog.orderType = position == 0 ? "ORDER_TODAY" : "ORDER_WEEK";
        ((TextView) dialog.views.b).setText(position == 0 ? "您今天排名" : "您本周排名");
        dialog.sortRanks();
        return true;
    }

    /** Kind 7: whether task rows show their recent records. */
    @Override
    public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
        StudyRoomHelper.putSettingValue("TASK_FRAG_SHOW_RECENT_VIEW", isChecked);
        EventBus.getDefault().post(new TaskRefreshEvent());
        // Switching the view on asks for its day count, as the last-time view asks for its format.
        if (isChecked) new com.zz.studyroom.dialog.TaskRecentViewEditDialog(checkBox.getContext()).show();
    }

    /** Kind 2: timing without locking the phone, a VIP feature; without VIP the switch goes back off. */
    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        if (isChecked && !StudyRoomHelper.isVipActive()) {
            LockMoreSettingDialog dialog = (LockMoreSettingDialog) target;
            StudyRoomHelper.showLongToast(dialog.getContext(), "会员独享功能\n平均1.3元/月，支持永久买断");
            StudyRoomHelper.startActivityFromContext(dialog.getContext(), VipChargeActivity.class, null);
            view.post(new UiTaskRunnable(25, this));
            return;
        }
        StudyRoomHelper.putSettingValue("NO_LOCK", isChecked);
        EventBus.getDefault().post(new UpdateLockTypeLabelEvent());
    }

    /** Kind 21: the app picked in the flip-clock session's white-list panel is opened over the lock window. */
    @Override
    public void onAppInfo(AppInfo appInfo) {
        StudyRoomHelper.launchApp((android.app.Service) target, appInfo.getPkgName());
    }
}
