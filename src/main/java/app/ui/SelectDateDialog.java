/*
 * Bottom sheet calendar for picking one date, with year and month navigation, shortcuts to today
 * and to a stored exam date, and a confirm button. Each selection reported by the CalendarView
 * updates the header, the confirm label and two day-difference texts. Confirming sets confirmed
 * before dismissing, and callers read the result through getSelectedDate, for example from a
 * dismiss listener.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseBottomSheetDialog;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

public final class SelectDateDialog extends BaseBottomSheetDialog implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CalendarView.OnCalendarLongClickListener, View.OnClickListener {

    public final TextView diffGaokaoText;
    public final TextView diffTodayText;
    public final CalendarView calendarView;
    public final Button confirmButton;
    public final TextView monthDayText;
    public final LinearLayout gaokaoDateLayout;
    public final LinearLayout todayDateLayout;
    public final FrameLayout tipsLayout;
    public final Calendar today;
    public final TextView yearText;
    /**
     * Set only by the confirm button; it stays false when the sheet is dismissed any other way.
     */
    public boolean confirmed;

    public SelectDateDialog(Context context, int i, Calendar calendarDay) {
        super(context, i);
        setContentView(R.layout.dialog_select_date);
        this.today = CommonUtils.getToday(); // 今天
        this.monthDayText = (TextView) findViewById(R.id.tv_month_day);
        this.yearText = (TextView) findViewById(R.id.tv_year);
        CalendarView calendarView = (CalendarView) findViewById(R.id.calendarView);
        this.calendarView = calendarView;
        // The select listener is registered before confirmButton and the text fields below are
        // assigned. onCalendarSelect's null checks therefore cover a callback that arrives during
        // construction.
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnCalendarLongClickListener(this, false);
        yearText.setText(String.valueOf(calendarView.getCurYear()));
        // The header starts from the calendar's current date, not from calendarDay.
        monthDayText.setText(calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        this.tipsLayout = (FrameLayout) findViewById(R.id.fl_tips);
        // The flag is written on the first show itself, so the tip appears only once even if it is
        // never tapped; tapping it only hides it.
        if (StudyRoomHelper.getBooleanSetting("HAS_SHOW_SELECT_DATE_DIALOG_TIPS", false)) {
            tipsLayout.setVisibility(View.GONE);
        } else {
            // 第一次显示，需要显示下tips，并保存标识，下次加载就不需要了
            StudyRoomHelper.putSettingValue("HAS_SHOW_SELECT_DATE_DIALOG_TIPS", Boolean.valueOf(true));
            tipsLayout.setOnClickListener(this);
        }
        this.confirmButton = (Button) findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        ((ImageView) findViewById(R.id.iv_year_down)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.iv_year_up)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.iv_month_last)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.iv_month_next)).setOnClickListener(this);
        this.diffTodayText = (TextView) findViewById(R.id.tv_diff_today);
        this.diffGaokaoText = (TextView) findViewById(R.id.tv_diff_gaokao);
        this.todayDateLayout = (LinearLayout) findViewById(R.id.ll_today_date);
        this.gaokaoDateLayout = (LinearLayout) findViewById(R.id.ll_gaokao_date);
        todayDateLayout.setOnClickListener(this);
        gaokaoDateLayout.setOnClickListener(this);
        // 选中某个日期
        if (calendarDay != null) {
            // A null calendarDay leaves the calendar at its default position.
            calendarView.scrollToCalendar(calendarDay.getYear(), calendarDay.getMonth(), calendarDay.getDay());
        }
    }

    @Override
    public final void onCalendarSelect(Calendar calendarDay, boolean isClick) {
        if (this.confirmButton != null) {
            this.confirmButton.setText("确定日期: " + CustomDate.formatSlashFromDate(calendarDay));
        }
        if (this.yearText != null) {
            this.yearText.setText(String.valueOf(calendarDay.getYear()));
        }
        if (this.monthDayText != null) {
            this.monthDayText.setText(calendarDay.getMonth() + "月" + calendarDay.getDay() + "日");
        }
        if (this.diffTodayText != null) {
            // Compares against the today captured when the dialog was built, so a dialog left open
            // past midnight keeps the earlier day.
            this.diffTodayText.setText("距今天" + calendarDay.differ(today));
        }
        if (this.diffGaokaoText != null) {
            // The exam date is parsed from the GAOKAO_DATE setting on every selection. The result
            // is negated so its sign runs opposite to the today figure.
            this.diffGaokaoText.setText("距高考" + (-calendarDay.differ(CustomDate.toDateObject(StudyRoomHelper.getStringSetting("GAOKAO_DATE", "20210607")))));
        }
    }

    /**
     * Returns null only when the calendar view was not found in the layout; otherwise it returns
     * whatever the CalendarView reports as selected.
     */
    public final Calendar getSelectedDate() {
        if (calendarView != null) {
            return calendarView.getSelectedCalendar();
        }
        return null;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.iv_year_down) {
            Calendar calendarDay = calendarView.getSelectedCalendar();
            // Keeps month and day and moves the year by one, e.g. a selection of 15 March in one
            // year jumps to 15 March of the year before.
            this.calendarView.scrollToCalendar(calendarDay.getYear() - 1, calendarDay.getMonth(), calendarDay.getDay());
        } else if (v.getId() == R.id.iv_year_up) {
            Calendar calendarDay2 = calendarView.getSelectedCalendar();
            this.calendarView.scrollToCalendar(calendarDay2.getYear() + 1, calendarDay2.getMonth(), calendarDay2.getDay());
        } else if (v.getId() == R.id.iv_month_last) {
            // The month arrows page the calendar without reading the selection.
            this.calendarView.scrollToPre();
        } else if (v.getId() == R.id.iv_month_next) {
            this.calendarView.scrollToNext();
        } else if (v.getId() == R.id.ll_gaokao_date) {
            // Re-reads the setting on each tap, so a changed exam date takes effect immediately.
            Calendar calendarDay3 = CustomDate.toDateObject(StudyRoomHelper.getStringSetting("GAOKAO_DATE", "20210607"));
            this.calendarView.scrollToCalendar(calendarDay3.getYear(), calendarDay3.getMonth(), calendarDay3.getDay());
            StudyRoomHelper.showShortToast(getContext(), "跳转到高考日期");
        } else if (v.getId() == R.id.ll_today_date) {
            this.calendarView.scrollToCurrent();
            StudyRoomHelper.showShortToast(getContext(), "跳转到今天");
        } else if (v.getId() == R.id.fl_tips) {
            this.tipsLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.btn_confirm) {
            // Set before dismiss so dismiss listeners already see confirmed as true.
            this.confirmed = true;
            dismiss();
        }
    }
}
