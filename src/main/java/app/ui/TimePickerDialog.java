/*
 * A dialog that lets the user pick a start and an end time of day for one calendar date, using
 * four number wheels, quick buttons that set the end a fixed number of minutes after the start,
 * and a label showing the span between them. It runs in one of two modes, fixed by the constructor
 * used: mode 0 inflates the lock-record layout and mode 1 inflates the plan layout. Each method
 * that touches the views casts `binding` according to `mode`. All methods share the hour and
 * minute fields, and every wheel listener is given the dialog itself. On confirm, the time is
 * checked and then rebuilt on `date`, and both instants go to `listener.onDateRangeSet`.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import app.holders.CallbackAdapter;
import app.listeners.MinuteSelectListener;
import app.cache.TwoDigitWheelFormatter;
import app.callback.ActionDispatcher;
import app.callback.ActivityCallbackDispatcher;
import app.handlers.MultiActionHandler;
import app.memory.OpenIdProvider;
import com.haibin.calendarview.Calendar;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.LockRecordAddAct;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.databinding.DialogLockTimePickerBinding;
import com.zz.studyroom.databinding.DialogPlanTimePickerBinding;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.HourMinute;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 选择时间小部件
 */
public final class TimePickerDialog extends Dialog implements View.OnClickListener {

    /**
     * Epoch milliseconds used only while constructing, to derive the default start hour and minute
     * and, in mode 1, the default end. Confirm rebuilds times from `date` and the four hour/minute
     * fields, not from this value.
     */
    public long startMillis;
    /**
     * Receives the chosen start and end as `Date` objects on confirm, before the dialog is
     * dismissed.
     */
    public final DateRangeListener listener;
    /**
     * The day on which both chosen times are placed; onClick formats it with dashes and combines
     * it with the hour/minute fields.
     */
    public Calendar date;

    /**
     * Holds a `DialogLockTimePickerBinding` when mode is 0 and a `DialogPlanTimePickerBinding`
     * when mode is 1; every cast below depends on that pairing.
     */
    public final ViewBinding binding;

    /**
     * 当前弹窗模式
     * 0 - 添加锁机记录
     * 1 - 设置计划时间
     */
    public final int mode;
    /**
     * Hours are kept in 0–23 and minutes in 0–59; both constructors overwrite all four values
     * before the wheels are filled.
     */
    public int startHour = 8, startMinute = 0, endHour, endMinute;

    /**
     * Mode 0 constructor. It always uses the lock layout and never checks `date` for null, unlike
     * the mode 1 constructor.
     */
    public TimePickerDialog(LockRecordAddAct context, Calendar date, ActivityCallbackDispatcher listener) {
        super(context, R.style.bgTranslateDialogTheme);
        mode = 0;
        endHour = 8;
        endMinute = 30;
        this.date = date;
        this.listener = listener;
        DialogLockTimePickerBinding inflain = DialogLockTimePickerBinding.inflate(getLayoutInflater());
        binding = inflain;
        setContentView(inflain.getRoot());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // 今天以当前时间为默认开始时间，其他日期以当天8点为默认开始时间
        if (CommonUtils.daysFromToday(date)==0) {
            startMillis = CommonUtils.now();
        }
        else {
            startMillis = CommonUtils.millisAtHour(8, CustomDate.formatDash(date));
        }

        // Only the hour and minute of `startMillis` are kept; the day part is dropped.
        HourMinute hm = CommonUtils.toHourMinute(startMillis);
        startHour = hm.hour;
        startMinute = hm.minute;
        // 默认结束时间为开始后30分钟，最晚为23:59
        int yu = startHour * 60 + startMinute + 30;
        // Worked example: a start of 23:45 gives 1425 + 30 = 1455, which is clamped to 1439, so
        // the default end is 23:59 on the same day.
        if (yu > 1439) {
            yu = 1439;
        }
        // Splits total minutes back apart, e.g. 1439 / 60 = 23 and 1439 % 60 = 59.
        endHour = yu / 60;
        endMinute = yu % 60;
        // Each wheel spans a full range of hours or minutes, matching the 0–1439 minute clamp used
        // for end times.
        inflain.wheelStartHour.setRange(0, 23, 1);
        inflain.wheelStartMinute.setRange(0, 59, 1);
        inflain.wheelEndHour.setRange(0, 23, 1);
        inflain.wheelEndMinute.setRange(0, 59, 1);
        inflain.wheelStartHour.getWheelView().setDefaultValue(startHour);
        inflain.wheelStartMinute.getWheelView().setDefaultValue(startMinute);
        inflain.wheelEndHour.getWheelView().setDefaultValue(endHour);
        inflain.wheelEndMinute.getWheelView().setDefaultValue(endMinute);
        // One formatter instance is shared by all four wheels.
        TwoDigitWheelFormatter formatter = new TwoDigitWheelFormatter(10);
        inflain.wheelStartHour.getWheelView().setFormatter(formatter);
        inflain.wheelStartMinute.getWheelView().setFormatter(formatter);
        inflain.wheelEndHour.getWheelView().setFormatter(formatter);
        inflain.wheelEndMinute.getWheelView().setFormatter(formatter);

        // 时间选择器监听
        inflain.wheelStartHour.setOnNumberSelectedListener(new ActionDispatcher(22, this));
        // Each listener is handed this dialog along with a numeric argument; in this layout the
        // start wheels share 22 and the end wheels share 3.
        inflain.wheelStartMinute.setOnNumberSelectedListener(new MultiActionHandler(22, this));
        inflain.wheelEndHour.setOnNumberSelectedListener(new CallbackAdapter(3, this));
        inflain.wheelEndMinute.setOnNumberSelectedListener(new MinuteSelectListener(3, this));

        // 快速操作监听
        inflain.tv10.setOnClickListener(this);
        inflain.tv15.setOnClickListener(this);
        inflain.tv20.setOnClickListener(this);
        inflain.tv30.setOnClickListener(this);
        inflain.tv40.setOnClickListener(this);
        inflain.tv60.setOnClickListener(this);
        inflain.tv90.setOnClickListener(this);
        inflain.tv120.setOnClickListener(this);
        // Called after the fields and `binding` are set, because it reads both and casts `binding`
        // by mode.
        updateUsedTime();

        inflain.tvConfirm.setOnClickListener(this);
        inflain.tvCancel.setOnClickListener(this);
    }
    /**
     * Mode 1 constructor. A null `date` falls back to today, but `plan` is dereferenced at once,
     * so it must not be null.
     */
    public TimePickerDialog(Context context, Calendar date, Plan plan, DateRangeListener listener) {
        super(context, R.style.bgTranslateDialogTheme);
        mode = 1;
        endHour = 9;
        endMinute = 0;
        this.date = date;
        if (date == null) {
            this.date = CommonUtils.today();
        }
        this.listener = listener;
        DialogPlanTimePickerBinding inflate = DialogPlanTimePickerBinding.inflate(getLayoutInflater());
        binding = inflate;
        setContentView(inflate.getRoot());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // 计划还没有开始时间
        if (plan.getStartTime() == null)
        {
            // 今天以当前时间为默认开始时间
            // 如果是其他日期，以当天8点为默认开始时间
            if (CommonUtils.daysFromToday(this.date)==0) {
                startMillis = CommonUtils.now();
            }
            else {
                startMillis = CommonUtils.millisAtHour(8, CustomDate.formatDash(this.date));
            }

            // 当天最近更新的计划：有结束时间取结束时间，否则取开始时间
            ArrayList<Plan> p = (ArrayList<Plan>) AppDatabase.getInstance(getContext()).planDao().getPlanSomeDayOrderUpdateTimeDESC(CustomDate.formatDash(this.date));
            if (StudyRoomHelper.isNotEmpty(p))
            {
                Plan plan1 = p.get(0);
                if (plan1.getStartTime() != null)
                {
                    startMillis = plan1.getStartTime();
                }
                if (plan1.getEndTime() != null)
                {
                    startMillis = plan1.getEndTime();
                }
            }

            HourMinute hm = CommonUtils.toHourMinute(startMillis);
            startHour = hm.hour;
            startMinute = hm.minute;
            // Must follow the assignment of `startMillis`, since the default end is computed from
            // it.
            setDefaultEndTime();
        }
        else
        {
            // 计划已有开始时间
            startMillis = plan.getStartTime();
            HourMinute hm = CommonUtils.toHourMinute(startMillis);
            startHour = hm.hour;
            startMinute = hm.minute;
            if (plan.getEndTime() == null)
            {
                setDefaultEndTime();
            }
            else
            {
                HourMinute hm1 = CommonUtils.toHourMinute(plan.getEndTime());
                endHour = hm1.hour;
                endMinute = hm1.minute;
            }
        }

        // 其他一些操作
        updateFinishTimeVisibility();
        updateUsedTime();

        inflate.wheelStartHour.setRange(0,23,1);
        inflate.wheelStartMinute.setRange(0,59,1);
        inflate.wheelStartHour.getWheelView().setDefaultValue(startHour);
        inflate.wheelStartMinute.getWheelView().setDefaultValue(startMinute);
        inflate.wheelEndHour.setRange(0,23,1);
        inflate.wheelEndMinute.setRange(0,59,1);
        inflate.wheelEndHour.getWheelView().setDefaultValue(endHour);
        inflate.wheelEndMinute.getWheelView().setDefaultValue(endMinute);
        // As in mode 0, one formatter instance serves all four wheels.
        OpenIdProvider formatter = new OpenIdProvider(11);
        inflate.wheelStartHour.getWheelView().setFormatter(formatter);
        inflate.wheelStartMinute.getWheelView().setFormatter(formatter);
        inflate.wheelEndHour.getWheelView().setFormatter(formatter);
        inflate.wheelEndMinute.getWheelView().setFormatter(formatter);

        // 时间选择器监听
        inflate.wheelStartHour.setOnNumberSelectedListener(new CallbackAdapter(5, this));
        inflate.wheelStartMinute.setOnNumberSelectedListener(new MinuteSelectListener(5, this));
        // Fully qualified because a different `MultiActionHandler`, from app.handlers, is imported
        // under the same simple name.
        inflate.wheelEndHour.setOnNumberSelectedListener(new app.ui.MultiActionHandler(1, this));
        inflate.wheelEndMinute.setOnNumberSelectedListener(new TimePickerPresenterCallback(this));

        // 快速操作监听
        inflate.tv10.setOnClickListener(this);
        inflate.tv15.setOnClickListener(this);
        inflate.tv20.setOnClickListener(this);
        inflate.tv30.setOnClickListener(this);
        inflate.tv40.setOnClickListener(this);
        inflate.tv60.setOnClickListener(this);
        inflate.tv90.setOnClickListener(this);
        inflate.tv120.setOnClickListener(this);

        // Reads the same stored key, with the same default of false, as
        // `updateFinishTimeVisibility`, so the switch and the visibility of the end-time views
        // agree when the dialog opens.
        inflate.swAbleSetFinishTime.setChecked(StudyRoomHelper.getBoolean("TIME_PICKER_CAN_SET_FINISH_TIME",false));
        inflate.swAbleSetFinishTime.setOnCheckedChangeListener(new TimePickerPresenterCallback(this));
        inflate.tvConfirm.setOnClickListener(this);
        inflate.tvCancel.setOnClickListener(this);
    }

    /**
     * 增加结束分钟数
     */
    public final void addMinutes(int size) {
        // Sets the end to start plus `size` minutes, clamped to 23:59, then moves the end wheels
        // and refreshes the span label. Example: a start of 23:10 plus 120 gives 1390 + 120 =
        // 1510, which is clamped to 1439, so the end is 23:59. Both cases compute the same values
        // and differ only in the binding cast.
        int seltct = 0;
        switch (mode) {
            case 0:
                seltct = startHour * 60 + startMinute + size;
                if (seltct > 1439) {
                    seltct = 1439;
                }
                endHour = seltct / 60;
                endMinute = seltct % 60;

                // Moves the end wheels to the new end time so the display matches the fields.
                DialogLockTimePickerBinding lockBinding = (DialogLockTimePickerBinding) binding;
                lockBinding.wheelEndHour.getWheelView().setDefaultValue(endHour);
                lockBinding.wheelEndMinute.getWheelView().setDefaultValue(endMinute);
                updateUsedTime();
                break;
            case 1:
                seltct = startHour * 60 + startMinute + size;
                if (seltct > 1439)
                {
                    seltct = 1439;
                }
                endHour = seltct / 60;
                endMinute = seltct % 60;
                DialogPlanTimePickerBinding planBinding = (DialogPlanTimePickerBinding) binding;
                planBinding.wheelEndHour.getWheelView().setDefaultValue(endHour);
                planBinding.wheelEndMinute.getWheelView().setDefaultValue(endMinute);
                updateUsedTime();
                break;
        }
    }

    /**
     * 设置默认结束时间
     */
    public void setDefaultEndTime()
    {
        // 默认开始后30分钟结束，跨天时取当天最后一分钟
        long lastTime = startMillis + 1800000L;
        String date = CommonUtils.formatDate(startMillis);
        String date1 = CommonUtils.formatDate(lastTime);
        if (!date.equals(date1)) {
            lastTime = CommonUtils.millisAtTime(date, 23, 59);
        }
        HourMinute hm = CommonUtils.toHourMinute(lastTime);
        endHour = hm.hour;
        endMinute = hm.minute;
    }

    /**
     * 更新所用分钟时间显示
     */
    public final void updateUsedTime() {
        // Computes end minus start in minutes, with negatives clamped to 0, and formats it as
        // hours and minutes.
        int startTimeTotal = 0, endTimeTotal = 0, s = 0, h = 0, m = 0;
        switch (mode) {
            case 0:
                startTimeTotal = startHour * 60 + startMinute;
                endTimeTotal = endHour * 60 + endMinute;
                s = endTimeTotal - startTimeTotal;
                if (s < 0) {
                    s = 0;
                }
                h = s / 60;
                m = s % 60;
                StringBuilder b = new StringBuilder("所用时间：");
                // Hours appear only when non-zero, and minutes appear when non-zero or when there
                // are no hours. So 90 gives "1小时30分钟", 120 gives "2小时", and 0 or a negative span
                // gives "0分钟".
                if (h != 0) {
                    b.append(h);
                    b.append("小时");
                }
                if (m != 0 || h == 0) {
                    b.append(m);
                    b.append("分钟");
                }
                ((DialogLockTimePickerBinding) binding).tvMinuteUsed.setText(b.toString());
                break;
            case 1:
                startTimeTotal = startHour * 60 + startMinute;
                endTimeTotal = endHour * 60 + endMinute;
                s = endTimeTotal - startTimeTotal;
                if (s < 0)
                {
                    s = 0;
                }
                h = s / 60;
                m = s % 60;
                StringBuilder stringBuilder = new StringBuilder("所用时间：");
                if (h != 0)
                {
                    stringBuilder.append(h);
                    stringBuilder.append("小时");
                }
                if (m != 0 || h == 0)
                {
                    stringBuilder.append(m);
                    stringBuilder.append("分钟");
                }
                ((DialogPlanTimePickerBinding)binding).tvMinuteUsed.setText(stringBuilder.toString());
                break;
        }
    }

    public void updateFinishTimeVisibility()
    {
        // The stored Boolean is unboxed by the `if`. The cast to the plan binding limits this
        // method to mode 1.
        Boolean r = StudyRoomHelper.getBoolean("TIME_PICKER_CAN_SET_FINISH_TIME",false);
        DialogPlanTimePickerBinding b = (DialogPlanTimePickerBinding) binding;
        // When finish time is disabled, the end picker is hidden with INVISIBLE and keeps its
        // space, while the span label and the quick buttons are removed from the layout with GONE.
        if (r)
        {
            b.llPickerEnd.setVisibility(View.VISIBLE);
            b.llMinuteUsed.setVisibility(View.VISIBLE);
            b.llQuickSetFinishTime.setVisibility(View.VISIBLE);
        }
        else {
            b.llPickerEnd.setVisibility(View.INVISIBLE);
            b.llMinuteUsed.setVisibility(View.GONE);
            b.llQuickSetFinishTime.setVisibility(View.GONE);
        }
    }

    /**
     * 控件事件
     */
    @Override
    public final void onClick(View view) {
        // Branches on the clicked view's id; both layouts use the same ids for cancel, confirm and
        // the quick-minute buttons.
        int id1 = 0;
        switch (mode) {
            case 0:
            id1 = view.getId();
            if (id1 == R.id.tv_cancel) {
                dismiss();
            } else if (id1 == R.id.tv_confirm) {
                // 判断结束时间大于开始时间
                int startTimeTotal = startHour * 60 + startMinute;
                int endTimeTotal = endHour * 60 + endMinute;
                if ((endTimeTotal - startTimeTotal) <= 0) {
                    StudyRoomHelper.showToast(getContext(), "完成时间需要晚于开始时间");
                    return;
                }
                // 获取时间，回调设置
                String company = CustomDate.formatDash(date);
                long startTime = CommonUtils.millisAtTime(company,startHour,startMinute);
                long endTime = CommonUtils.millisAtTime(company,endHour,endMinute);

                Date startDate = new Date(startTime);
                Date endDate = new Date(endTime);
                // Both times are formatted for the log only; the listener receives the `Date`
                // objects themselves.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                CommonUtils.log(sdf.format(startDate));
                CommonUtils.log(sdf.format(endDate));
                // The listener runs before `dismiss()`, so it is called while the dialog is still
                // showing.
                listener.onDateRangeSet(
                        startDate,endDate
                );

                dismiss();
            } else if (id1 == R.id.tv_10) {
                addMinutes(10);
            } else if (id1 == R.id.tv_15) {
                addMinutes(15);
            } else if (id1 == R.id.tv_20) {
                addMinutes(20);
            } else if (id1 == R.id.tv_30) {
                addMinutes(30);
            } else if (id1 == R.id.tv_40) {
                addMinutes(40);
            } else if (id1 == R.id.tv_60) {
                addMinutes(60);
            } else if (id1 == R.id.tv_90) {
                addMinutes(90);
            } else if (id1 == R.id.tv_120) {
                addMinutes(120);
            }
            break;
        case 1:
            id1 = view.getId();
            if (id1 == R.id.tv_cancel)
            {
                dismiss();
            }
            else if (id1 == R.id.tv_confirm)
            {
                // 允许设置完成时间时，判断结束时间大于开始时间
                if (((DialogPlanTimePickerBinding) binding).swAbleSetFinishTime.isChecked())
                {
                    int startTimeTotal = startHour * 60 + startMinute;
                    int endTimeTotal = endHour * 60 + endMinute;
                    if ((endTimeTotal - startTimeTotal) <= 0)
                    {
                        StudyRoomHelper.showToast(getContext(),"完成时间需要晚于开始时间");
                        return;
                    }
                }

                // 获取时间，回调设置
                String company = CustomDate.formatDash(date);
                long startTime = CommonUtils.millisAtTime(company,startHour,startMinute);
                long endTime = CommonUtils.millisAtTime(company,endHour,endMinute);

                Date startDate = new Date(startTime);
                Date endDate = new Date(endTime);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                CommonUtils.log(sdf.format(startDate));
                CommonUtils.log(sdf.format(endDate));

                // As in mode 0, the callback precedes `dismiss()`.
                listener.onDateRangeSet(
                        startDate,endDate
                );

                dismiss();
            }
            else if (id1 == R.id.tv_10)
            {
                addMinutes(10);
            }
            else if (id1 == R.id.tv_15)
            {
                addMinutes(15);
            }
            else if (id1 == R.id.tv_20)
            {
                addMinutes(20);
            }
            else if (id1 == R.id.tv_30)
            {
                addMinutes(30);
            }
            else if (id1 == R.id.tv_40)
            {
                addMinutes(40);
            }
            else if (id1 == R.id.tv_60)
            {
                addMinutes(60);
            }
            else if (id1 == R.id.tv_90)
            {
                addMinutes(90);
            }
            else if (id1 == R.id.tv_120)
            {
                addMinutes(120);
            }
        }

    }

    /**
     * 展示方法
     */
    @Override
    public final void show() {
        // Both cases apply the same window settings. `super.show()` runs first, and
        // `setAttributes` then applies the centered, wrap-height window at 95% of the screen width
        // with 5 px horizontal padding to the shown window.
        switch (mode) {
            case 0:
                super.show();
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.gravity = Gravity.CENTER;
                params.width = (int) (CommonUtils.getScreenWidth(getContext()) * .95);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                getWindow().getDecorView().setPadding(5, 0, 5, 0);
                getWindow().setAttributes(params);
                break;
            case 1:
                super.show();
                WindowManager.LayoutParams params1 = getWindow().getAttributes();
                params1.gravity = Gravity.CENTER;
                params1.width = (int) (CommonUtils.getScreenWidth(getContext()) * .95);
                params1.height = WindowManager.LayoutParams.WRAP_CONTENT;
                getWindow().getDecorView().setPadding(5,0,5,0);
                getWindow().setAttributes(params1);
                break;
        }
    }
}
