/*
 * Lets the user pick a task's default lock mode, countdown or timing, plus a minute count for
 * countdown, and reports the choice to a TimeSetListener. The constructor looks up each required
 * view, throws naming the first missing one, and prefills mode and minutes from the Task. Tab
 * clicks go through onClick into selectTimeType, which stores timeType and restyles the tabs,
 * while onClick shows the minute rows only for countdown. Confirm validates and reports timeType
 * with the minutes, revert reports -1 and 0, and both then dismiss.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

import views.ViewFinder;

import me.grantland.widget.AutofitTextView;

import app.viewbinding.DialogTaskDefaultLockBinding;

public final class TaskLockDialog extends Dialog implements View.OnClickListener {
    /**
     * Receives the result; it is called before dismiss, so it runs while the dialog is still
     * showing.
     */
    public final TimeSetListener listener;
    /**
     * 0 means countdown and 1 timing; it starts at 0 and takes whatever count type the task
     * supplies.
     */
    public int timeType = 0;
    public final DialogTaskDefaultLockBinding views;

    public TaskLockDialog(BaseActivity activity, Task task, TimeSetListener listener) {
        super(activity, R.style.bgTranslateDialogTheme);
        this.listener = listener;
        View rootView = getLayoutInflater().inflate(R.layout.dialog_task_default_lock, null, false);
        // id tracks the view being looked up so the exception below can name the first one
        // missing.
        int id = R.id.btn_confirm;
        Button btnConfirm = (Button) ViewFinder.find(id, rootView);
        if (btnConfirm != null) {
            id = R.id.btn_dismiss;
            Button btnDismiss = (Button) ViewFinder.find(id, rootView);
            if (btnDismiss != null) {
                id = R.id.edit_lock_minute;
                EditText editLockMinute = (EditText) ViewFinder.find(id, rootView);
                if (editLockMinute != null) {
                    id = R.id.ll_lock_minute_set;
                    LinearLayout llLockMinuteSet = (LinearLayout) ViewFinder.find(id, rootView);
                    if (llLockMinuteSet != null) {
                        id = R.id.ll_lock_minute_title;
                        LinearLayout llLockMinuteTitle = (LinearLayout) ViewFinder.find(id, rootView);
                        if (llLockMinuteTitle != null) {
                            id = R.id.ll_title;
                            LinearLayout llTitle = (LinearLayout) ViewFinder.find(id, rootView);
                            if (llTitle != null) {
                                id = R.id.tv_revert_default;
                                TextView tvRevertDefault = (TextView) ViewFinder.find(id, rootView);
                                if (tvRevertDefault != null) {
                                    id = R.id.tv_time_type_countdown;
                                    AutofitTextView tvCountdown = (AutofitTextView) ViewFinder.find(id, rootView);
                                    if (tvCountdown != null) {
                                        id = R.id.tv_time_type_timing;
                                        AutofitTextView tvTiming = (AutofitTextView) ViewFinder.find(id, rootView);
                                        if (tvTiming != null) {
                                            LinearLayout rootLayout = (LinearLayout) rootView;
                                            // views is assigned before the performClick calls
                                            // below, because onClick reads its tabs and minute
                                            // rows.
                                            DialogTaskDefaultLockBinding b = new DialogTaskDefaultLockBinding();
                                            b.editLockMinute = editLockMinute;
                                            b.llLockMinuteSet = llLockMinuteSet;
                                            b.llLockMinuteTitle = llLockMinuteTitle;
                                            b.tvTimeTypeCountdown = tvCountdown;
                                            b.tvTimeTypeTiming = tvTiming;
                                            this.views = b;
                                            setContentView(rootLayout);
                                            if (getWindow() != null) {
                                                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                            }
                                            // Back and outside taps close the dialog without
                                            // calling the listener.
                                            setCancelable(true);
                                            setCanceledOnTouchOutside(true);
                                            btnDismiss.setOnClickListener(this);
                                            btnConfirm.setOnClickListener(this);
                                            tvCountdown.setOnClickListener(this);
                                            tvTiming.setOnClickListener(this);
                                            tvRevertDefault.setOnClickListener(this);
                                            // A null count type keeps the default 0, so the
                                            // countdown tab gets selected.
                                            if (task.getCountType() != null) {
                                                timeType = task.getCountType();
                                            }
                                            // performClick runs onClick, so tab style, timeType
                                            // and minute rows are set exactly as for a user tap; a
                                            // count type other than 0 or 1 selects no tab and
                                            // leaves the rows as inflated.
                                            if (timeType == 0) {
                                                tvCountdown.performClick();
                                            }
                                            if (timeType == 1) {
                                                tvTiming.performClick();
                                            }
                                            // Stored minutes are shown even in timing mode, where
                                            // the rows are hidden and confirm ignores them.
                                            if (task.getLockMinute() != null) {
                                                editLockMinute.setText("" + task.getLockMinute());
                                            }
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; the resource name of the saved id forms the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // 选中指定时间类型（倒计时/正计时），更新按钮样式和状态
    public void selectTimeType(TextView textView) {
        // Both tabs are reset to gray first, so only the passed view ends up pink with white text.
        Drawable grayBg = getContext().getResources().getDrawable(R.drawable.shape_conner_gray);
        int textColor = getContext().getResources().getColor(R.color.drawer_text_color);
        ((AutofitTextView) views.tvTimeTypeCountdown).setBackground(grayBg);
        ((AutofitTextView) views.tvTimeTypeTiming).setBackground(grayBg);
        ((AutofitTextView) views.tvTimeTypeCountdown).setTextColor(textColor);
        ((AutofitTextView) views.tvTimeTypeTiming).setTextColor(textColor);
        textView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_conner_solid_pink));
        textView.setTextColor(getContext().getResources().getColor(R.color.white));
        // timeType follows the view id; a view with neither id is restyled without changing
        // timeType.
        if (textView.getId() == R.id.tv_time_type_countdown) {
            timeType = 0;
        } else if (textView.getId() == R.id.tv_time_type_timing) {
            timeType = 1;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            // Any mode other than 0 skips validation and reports 0 minutes.
            int minutes = 0;
            if (timeType == 0) {
                // Countdown input must trim to a whole number from 1 to 360: "45" passes, blank
                // asks for minutes, "abc" and "0" report an invalid count, and "400" hits the 360
                // limit; each failure keeps the dialog open.
                String text = TextHelper.getTrimmedText((EditText) views.editLockMinute);
                if (StudyRoomHelper.isNullOrBlank(text)) {
                    StudyRoomHelper.showShortToast(getContext(), "请输入默认锁机分钟数");
                    return;
                }
                try {
                    minutes = Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    StudyRoomHelper.showShortToast(getContext(), "请输入正确的分钟数");
                    return;
                }
                if (minutes < 1) {
                    StudyRoomHelper.showShortToast(getContext(), "请输入正确的分钟数");
                    return;
                }
                if (minutes > 360) {
                    StudyRoomHelper.showShortToast(getContext(), "最大分钟数只允许360分钟");
                    return;
                }
            }
            listener.onTimeSet(timeType, minutes);
            dismiss();
        } else if (id == R.id.tv_revert_default) {
            // Revert reports count type -1 with 0 minutes, then closes.
            listener.onTimeSet(-1, 0);
            dismiss();
        } else if (id == R.id.btn_dismiss) {
            dismiss();
        } else if (id == R.id.tv_time_type_countdown) {
            // Countdown shows the minute title and input rows; the timing branch below hides both,
            // which is why confirm skips validation there.
            selectTimeType((AutofitTextView) views.tvTimeTypeCountdown);
            ((LinearLayout) views.llLockMinuteTitle).setVisibility(View.VISIBLE);
            ((LinearLayout) views.llLockMinuteSet).setVisibility(View.VISIBLE);
        } else if (id == R.id.tv_time_type_timing) {
            selectTimeType((AutofitTextView) views.tvTimeTypeTiming);
            ((LinearLayout) views.llLockMinuteTitle).setVisibility(View.GONE);
            ((LinearLayout) views.llLockMinuteSet).setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        super.show();
        // Attributes are applied after super.show(). Width is 90% of screen width, e.g. 1080 px
        // gives 972.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (CommonUtils.getScreenWidth(getContext()) * 0.9);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(5, 0, 5, 0);
        getWindow().setAttributes(lp);
    }
}
