/*
 * Tests the month view of the calendar tab: a day tap opens its week pager, the add button, and
 * pull-to-refresh. setUp selects tab index 1 before every test so that TabCalActivity builds the
 * month page. plan stores an undone plan dated today, and openMonthView, currentMonth and
 * todayCell then walk from the activity to today's grid cell. Each test reads that cell or the
 * week pager before and after a single gesture.
 */
package com.zz.studyroom.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.TabCalActivity;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.rsq.ui.MonthViewLayout;
import com.zz.studyroom.rsq.view.MonthViewDay;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.monthview.DayInfo;
import app.monthview.MonthViewFragment;
import app.monthview.PlanMonthFragment;

/** The calendar tab's month view: tapping a day (ClickDispatcher 20) and pulling to refresh (MultiActionHandler 14). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CalendarKindsJobsTest {
    /**
     * AppHost is a per-test rule, so each test gets its own instance.
     */
    @Rule public final AppHost host = new AppHost();
    /**
     * JUnit makes a new instance for each test, so this date is computed per test in the same
     * pattern used for startDate and DayInfo.date.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Before
    public void setUp() {
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        StudyRoomHelper.putSettingValue("TAB_CAL_SELECTED_INDEX", 1);
    }

    /**
     * The plan is written straight to the database; a screen already open does not see it until it
     * reloads.
     */
    private void plan(String title) {
        Plan plan = new Plan();
        plan.setTitle(title);
        plan.setStartDate(today);
        plan.setIsDone(0);
        plan.setIsDeleted(0);
        plan.setSortInDate(0);
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).planDao().insertPlan(plan);
    }

    private PlanMonthFragment openMonthView() {
        TabCalActivity act = Robolectric.buildActivity(TabCalActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        CalendarTabFragment tab = (CalendarTabFragment) act.getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof PlanMonthFragment) return (PlanMonthFragment) f;
        }
        throw new AssertionError("no month page");
    }

    /**
     * The cached page at pager position 24 is the month the view opens on.
     */
    private static MonthViewLayout currentMonth(PlanMonthFragment month) {
        return (MonthViewLayout) ((MonthViewFragment) ((android.util.SparseArray) month.pagerAdapter.fragments).get(24)).getView();
    }

    /**
     * The scan assumes today is on the shown page; otherwise it runs past the end of the list and
     * throws.
     */
    private MonthViewDay todayCell(MonthViewLayout page) {
        int position = 0;
        while (!((DayInfo) page.days.get(position)).date.equals(today)) position++;
        return (MonthViewDay) ((ViewGroup) page.gridLayout.getChildAt(position / 7)).getChildAt(position % 7);
    }

    // Job: tapping a day opens the pager of its week on that day's plans (pull-to-refresh is off meanwhile);
    // tapping it again closes it.
    @Test
    public void tappingADayOpensItsWeekWithItsPlansAndTappingAgainClosesIt() {
        plan("背单词");
        PlanMonthFragment month = openMonthView();
        MonthViewLayout page = currentMonth(month);
        // rowTwo is the SwipeRefreshLayout wrapping the month, whose enabled flag the tap toggles.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) month.binding.rowTwo;

        todayCell(page).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, page.detailView.getVisibility());
        // The week adapter keeps one view per weekday, and the state's selectedWeekDay picks the
        // tapped day's page.
        ViewGroup dayPage = (ViewGroup) ((java.util.List) page.weekAdapter.data).get(page.state.selectedWeekDay);
        // On a day page, child 0 is the date heading and child 1 is the first plan.
        assertEquals(today, ((TextView) dayPage.getChildAt(0)).getText().toString());
        assertEquals("背单词", ((TextView) dayPage.getChildAt(1)).getText().toString());
        // Pull-to-refresh is disabled while the detail is open.
        assertFalse(refresh.isEnabled());

        todayCell(page).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, page.detailView.getVisibility());
        // Closing the detail enables pull-to-refresh again.
        assertTrue(refresh.isEnabled());
    }

    // Job: a plan added with the month view's add button shows on its day at once.
    @Test
    public void aPlanAddedFromTheMonthViewShowsOnItsDay() {
        // A logged-in user id is set before the add is driven.
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        PlanMonthFragment month = openMonthView();
        MonthViewLayout page = currentMonth(month);
        PlanTabMoreJobsTest.addPlan(month.getView().findViewById(R.id.fl_add), "背单词");
        // No looper idle or reload happens between the save and this check, so the cell must be
        // updated directly by the add.
        assertEquals("背单词", ((TextView) todayCell(page).planList.getChildAt(0)).getText().toString());
    }

    // Job: pulling the month view down reloads the plans of the shown months and ends the spinner.
    @Test
    public void pullingTheMonthViewDownShowsPlansAddedMeanwhile() {
        PlanMonthFragment month = openMonthView();
        MonthViewLayout page = currentMonth(month);
        // Today's cell starts empty, so the plan stored next can only appear through the refresh.
        assertEquals(0, todayCell(page).planList.getChildCount());
        plan("跑步"); // stored elsewhere (a widget, a sync) while the calendar is open

        SwipeRefreshLayout refresh = (SwipeRefreshLayout) month.binding.rowTwo;
        AppHost.pullDown(refresh);
        // The plan is on screen as soon as pullDown returns, before the clock moves on.
        assertEquals("跑步", ((TextView) todayCell(page).planList.getChildAt(0)).getText().toString());
        // After one second the spinner has been stopped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(refresh.isRefreshing());
    }
}
