/*
 * Exercises the plan repeat rules in StudyRoomHelper. getRepeatPlansOfDay picks stored plans day
 * by day, getNextRepeatDate steps a plan's start date to its next repeat, and getRepeatText turns
 * a rule into display text. Plans come from one factory as undone and undeleted. The visibility
 * test finds them by title, so plans stored in one test need distinct titles.
 */
package com.zz.studyroom.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.db.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The repeat rules of plans (FREQ=DAY / WEEK;BYDAY= / MONTH;BYMONTHDAY=): which dates a repeat plan
 * shows on, and the next start date a repeat plan moves to when done.
 */
@RunWith(RobolectricTestRunner.class)
public class RepeatRuleTest {

    /**
     * Builds an undone, undeleted plan with the given rule and start date. Every title starts as
     * repeat, so a caller that stores more than one plan renames them.
     */
    static Plan plan(String repeatFlag, String startDate) {
        Plan plan = new Plan();
        plan.setTitle("repeat");
        plan.setRepeatFlag(repeatFlag);
        plan.setStartDate(startDate);
        plan.setIsDone(0);
        plan.setIsDeleted(0);
        return plan;
    }

    /**
     * True when any repeat plan returned for the date carries the given title. Matching is by
     * title only, so two stored plans sharing a title could not be told apart.
     */
    static boolean showsOn(Context context, String title, String date) {
        for (Plan plan : (ArrayList<Plan>) StudyRoomHelper.getRepeatPlansOfDay(context, date)) {
            if (title.equals(plan.getTitle())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void weeklyAndMonthlyPlansShowOnTheirDaysAfterTheStart() {
        Context context = ApplicationProvider.getApplicationContext();
        Plan weekly = plan("FREQ=WEEK;BYDAY=MO,WE", "2024-05-01");
        weekly.setTitle("weekly");
        Plan monthly = plan("FREQ=MONTH;BYMONTHDAY=1,15", "2024-05-01");
        monthly.setTitle("monthly");
        // Both plans go through the DAO before any showsOn call, because the day lookup takes its
        // plans from the database rather than from these objects.
        AppDatabase.getInstance(context).planDao().insertPlan(weekly);
        AppDatabase.getInstance(context).planDao().insertPlan(monthly);

        assertTrue(showsOn(context, "weekly", "2024-05-06"));   // Monday
        assertTrue(showsOn(context, "weekly", "2024-05-08"));   // Wednesday
        assertFalse(showsOn(context, "weekly", "2024-05-07"));  // Tuesday
        assertFalse(showsOn(context, "weekly", "2024-04-29"));  // a Monday before the start
        assertTrue(showsOn(context, "monthly", "2024-05-15"));
        assertTrue(showsOn(context, "monthly", "2024-06-01"));
        assertFalse(showsOn(context, "monthly", "2024-05-01")); // the start date itself is the plan
        assertFalse(showsOn(context, "monthly", "2024-05-16"));
    }

    @Test
    public void nextStartDateFollowsFreqByDayAndByMonthDay() {
        // 2024 is a leap year, so a daily plan on February 28 moves to the 29th rather than March
        // 1.
        assertEquals("2024-02-29", StudyRoomHelper.getNextRepeatDate(plan("FREQ=DAY;", "2024-02-28")));
        // Wednesday with MO,FR: the Friday of the same week
        assertEquals("2024-05-10", StudyRoomHelper.getNextRepeatDate(plan("FREQ=WEEK;BYDAY=MO,FR", "2024-05-08")));
        // Friday with MO,WE: the Monday of the next week
        assertEquals("2024-05-13", StudyRoomHelper.getNextRepeatDate(plan("FREQ=WEEK;BYDAY=MO,WE", "2024-05-10")));
        // Sunday counts as the last day of the week
        assertEquals("2024-05-13", StudyRoomHelper.getNextRepeatDate(plan("FREQ=WEEK;BYDAY=MO", "2024-05-12")));
        // Monday with MO,SU gives Sunday May 19: Sunday is later in the same week, so it comes
        // before the next Monday.
        assertEquals("2024-05-19", StudyRoomHelper.getNextRepeatDate(plan("FREQ=WEEK;BYDAY=MO,SU", "2024-05-13")));
        assertEquals("2024-05-15", StudyRoomHelper.getNextRepeatDate(plan("FREQ=MONTH;BYMONTHDAY=1,15", "2024-05-01")));
        // The 15th is the last listed day, so the rule wraps to day 1 of the following month.
        assertEquals("2024-06-01", StudyRoomHelper.getNextRepeatDate(plan("FREQ=MONTH;BYMONTHDAY=1,15", "2024-05-15")));
        // Wrapping past December also rolls the year: December 1, 2024 with only day 1 listed
        // gives January 1, 2025.
        assertEquals("2025-01-01", StudyRoomHelper.getNextRepeatDate(plan("FREQ=MONTH;BYMONTHDAY=1", "2024-12-01")));
    }

    @Test
    public void repeatTextNamesTheDays() {
        assertEquals("每天", StudyRoomHelper.getRepeatText("FREQ=DAY;"));
        assertEquals("每周一三", StudyRoomHelper.getRepeatText("FREQ=WEEK;BYDAY=MO,WE"));
        // Week days run together with no separator, while month days are joined by a space and
        // followed by 号.
        assertEquals("每月1 15号", StudyRoomHelper.getRepeatText("FREQ=MONTH;BYMONTHDAY=1,15"));
    }
}
