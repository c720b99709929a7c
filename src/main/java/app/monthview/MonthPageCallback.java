/*
 * Handles pager offset changes in one of two ways, chosen by the mode given at construction. Mode
 * 0 treats the offset as a column in the selected week row of a month grid and moves the selected
 * day there. Any other mode treats it as a page number and writes that month's title and year into
 * the plan month screen.
 */
package app.monthview;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listeners.BaseTabListener;

import com.zz.studyroom.base.BaseApplication;
import com.zz.studyroom.rsq.ui.MonthViewLayout;
import com.zz.studyroom.rsq.utils.DateFormatUtils;
import com.zz.studyroom.utils.CommonUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class MonthPageCallback extends BaseTabListener {
    /**
     * 0 selects the day-grid branch with a MonthViewLayout target, and any other value selects the
     * month-title branch with a PlanMonthFragment target.
     */
    public final int mode;
    public final Object target;

    public MonthPageCallback(int n, Object monthViewFragment) {
        // The base listener always gets 1 here, whatever mode is chosen.
        super(1);
        this.mode = n;
        this.target = monthViewFragment;
    }

    @Override
    public final void onOffsetChanged(int n) {
        switch (this.mode) {
            default: {
                PlanMonthFragment planMonthFragment = (PlanMonthFragment) this.target;
                // The binding is null until the fragment builds its views, so offsets that arrive
                // earlier are ignored.
                if (planMonthFragment.binding == null) {
                    break;
                }
                try {
                    Calendar calendar = Calendar.getInstance();
                    Date date = DateFormatUtils.dateFormat.parse(DateFormatUtils.getToday());
                    calendar.setTime(date);
                    // Page 24 is the current month, so page 25 gives next month and page 22 gives
                    // two months back.
                    calendar.add(Calendar.MONTH, n - 24);
                    String monthtxt = DateFormatUtils.monthTitleFormat.format(calendar.getTime());
                    ((TextView) planMonthFragment.binding.rowThree).setText(monthtxt);
                    ((SwipeRefreshLayout) planMonthFragment.binding.rowTwo).setEnabled(true);
                    // The year label is shown only when the shown month falls in a different year
                    // from today.
                    if (CommonUtils.isSameYear(new Date(), calendar.getTime())) {
                        ((TextView) planMonthFragment.binding.rowFour).setVisibility(View.GONE);
                    } else {
                        ((TextView) planMonthFragment.binding.rowFour).setVisibility(View.VISIBLE);
                        String yearMonthText = DateFormatUtils.yearMonthFormat.format(calendar.getTime());
                        ((TextView) planMonthFragment.binding.rowFour).setText(yearMonthText);
                    }
                } catch (ParseException parseException) {
                    parseException.printStackTrace();
                }
                break;
            }
            case 0: {
                MonthViewLayout monthViewLayout = (MonthViewLayout) this.target;
                if (monthViewLayout.detailView.getVisibility() == View.VISIBLE && monthViewLayout.state.selectedPosition != -1) {
                    ArrayList days = monthViewLayout.days;
                    // A full grid holds 42 days, six rows of seven, and any other size skips the
                    // move.
                    if (days != null && days.size() == 42) {
                        // The offset is the column, so row 2 with column 3 selects index 2 * 7 + 3
                        // = 17.
                        int selectedPosition = n + (monthViewLayout.state.selectedRow * 7);
                        // Clamps the index to 0..41 so an offset outside the row still picks a
                        // real day.
                        if (selectedPosition < 0) {
                            selectedPosition = 0;
                        }
                        if (selectedPosition > monthViewLayout.days.size() - 1) {
                            selectedPosition = monthViewLayout.days.size() - 1;
                        }
                        monthViewLayout.selectedDay = (DayInfo) monthViewLayout.days.get(selectedPosition);
                        MonthViewState state = monthViewLayout.state;
                        state.selectedDate = monthViewLayout.selectedDay.date;
                        state.selectedWeekDay = n;
                        monthViewLayout.refreshSelectedDay();
                        String currentSelectDate = monthViewLayout.state.selectedDate;
                        // Publishes the date app-wide so the add button in PlanMonthFragment opens
                        // the new plan on this day.
                        BaseApplication.getInstance().setCurrentSelectDate(currentSelectDate);
                    }
                }
                break;
            }
        }
    }
}
