/*
 * Robolectric tests of TaskStatFragment, the stats page that sits beside the task page inside
 * TaskTabFragment. Each test seeds a task through TaskTabJobsTest and reaches the page through
 * TaskTabJobsTest.openTaskTab on a fixed 360×640 dp screen. Without VIP_TIME the week container
 * shows nine rows of demo data and the link to VIP. With VIP_TIME a day ahead and one record dated
 * today, the week and month containers show the stored task, and tapping its month title opens a
 * CheckInTaskDetailDialog.
 */
package com.zz.studyroom.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.TaskRecord;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.ui.CheckInTaskDetailDialog;

/** The task tab's 报表 page: a VIP's own tasks by week and month; demo data for others. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TaskStatJobsTest {
    /**
     * A new host rule is created for each test.
     */
    @Rule public final AppHost host = new AppHost();

    @Before
    public void login() {
        // Each test signs in as u1; only the VIP test also sets VIP_TIME.
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
    }

    /**
     * The stats page is looked up among the children of the task page's parent, TaskTabFragment,
     * and the test fails if none is there.
     */
    static TaskStatFragment openStats() {
        TaskFragment tasks = TaskTabJobsTest.openTaskTab();
        TaskTabFragment tab = (TaskTabFragment) tasks.getParentFragment();
        for (Object f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof TaskStatFragment) return (TaskStatFragment) f;
        }
        throw new AssertionError("no stats page");
    }

    /**
     * Reads the tv_title text of the container's i-th row; i must be below getChildCount.
     */
    static String rowTitle(LinearLayout container, int i) {
        return ((TextView) container.getChildAt(i).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void nonVipSeesTheDemoWeekAndTheWayToVip() {
        TaskTabJobsTest.task(1, "背单词", 1);
        TaskStatFragment stats = openStats();
        LinearLayout week = (LinearLayout) stats.binding.llWeekContainer;
        // The one stored task is not shown: there are nine rows, and the first has a demo title.
        assertEquals(9, week.getChildCount());
        assertEquals("喝奶茶/咖啡几次了", rowTitle(week, 0));
        assertEquals(View.VISIBLE, ((View) stats.binding.llSkipToVip).getVisibility());
    }

    @Test
    public void vipSeesOwnTasksByWeekAndMonthAndOpensTheirDetail() {
        // VIP_TIME is one day (86 400 000 ms) after now, so the user is a VIP while the test runs.
        StudyRoomHelper.putSettingValue("VIP_TIME", System.currentTimeMillis() + 86_400_000L);
        TaskTabJobsTest.task(1, "背单词", 1);
        TaskRecord record = new TaskRecord();
        record.setTaskID(1);
        record.setNumD(3.0);
        record.setClickTime(System.currentTimeMillis());
        // The record gets today's date as yyyy-MM-dd and the current time, so it falls in this
        // week and this month.
        record.setClickDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        record.setCreateTime(System.currentTimeMillis());
        record.setIsDeleted(0);
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).taskRecordDao().insertRecord(record);

        TaskStatFragment stats = openStats();
        LinearLayout week = (LinearLayout) stats.binding.llWeekContainer;
        assertEquals(1, week.getChildCount());
        // The single task row holds a seven-child ll_week strip.
        assertEquals(7, ((LinearLayout) week.getChildAt(0).findViewById(R.id.ll_week)).getChildCount());
        assertEquals(View.GONE, ((View) stats.binding.llSkipToVip).getVisibility());

        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        ((View) stats.binding.segmentWeekMonth).findViewsWithText(found, "月", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        LinearLayout month = (LinearLayout) stats.binding.llMonthContainer;
        assertEquals(1, month.getChildCount());
        assertEquals("背单词", rowTitle(month, 0));
        month.getChildAt(0).findViewById(R.id.tv_title).performClick();
        // The click is posted, so the looper is idled before the dialog is looked for.
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CheckInTaskDetailDialog);
    }
}
