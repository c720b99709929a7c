/*
 * Rebuilds a month grid from scratch and then optionally scrolls back to the selected day. It
 * rebuilds the days, then replaces the week adapter's data with the seven week views held by
 * WeekViewCache, which reuses them until the context or night mode changes. It notifies the
 * adapter and reloads the data. A follow-up task is posted only when scrolling was asked for and a
 * day is selected, meaning selectedDay is not -1.
 */
package app.monthview;

import com.zz.studyroom.rsq.ui.MonthViewLayout;

import java.util.ArrayList;
import java.util.List;

import app.calendar.MultiPageAdapter;

import app.ui.TaskRunnable;

public final class WeekDataRefresher implements Runnable {
    public final MonthViewLayout layout;
    public final boolean scrollToSelected;
    public final int selectedDay;
    public final int dayIndex;

    public WeekDataRefresher(MonthViewLayout monthViewLayout, boolean scrollToSelected, int selectedDay, int dayIndex) {
        this.layout = monthViewLayout;
        this.scrollToSelected = scrollToSelected;
        this.selectedDay = selectedDay;
        this.dayIndex = dayIndex;
    }

    @Override
    public final void run() {
        MonthViewLayout monthViewLayout = this.layout;
        monthViewLayout.initMonthDays();
        MultiPageAdapter calendarAdapter = monthViewLayout.weekAdapter;
        List weekViews = WeekViewCache.INSTANCE.getWeekViews(monthViewLayout.getContext());
        ArrayList data = (ArrayList) calendarAdapter.data;
        // The adapter's list is cleared and refilled in place, so the adapter keeps the same list
        // object, and notifyDataSetChanged redraws the pages.
        data.clear();
        data.addAll(weekViews);
        calendarAdapter.notifyDataSetChanged();
        monthViewLayout.refreshData();
        if (this.scrollToSelected && this.selectedDay != -1) {
            monthViewLayout.post((Runnable) (new TaskRunnable(24, this)));
        }

    }
}
