/*
 * These tests drive TaskEditAct under Robolectric against the app database. Each test seeds rows
 * through the TaskTabJobsTest helpers and opens the editor with the stored Task in the "TASK"
 * extra. It then clicks through the dialogs the editor raises, presses the save button, and reads
 * the row back by id. Some assertions check act.task, which the dialogs change at once. Others
 * check the stored row, which changes only after the save click.
 */
package com.zz.studyroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;
import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.fragment.TaskTabJobsTest;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Editing a task: group, timer default, repeat and the VIP due-date reminder, saved by the save button. */
@RunWith(RobolectricTestRunner.class)
public class TaskEditJobsTest {
    @Rule public final AppHost host = new AppHost();

    @Before
    public void login() {
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
    }

    /**
     * Reads the row fresh from the DAO on each call, so an assertion made after saving sees what
     * the save wrote, not the editor's in-memory copy.
     */
    static Task stored(int id) {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).taskDao().findTaskByID(id);
    }

    static TaskEditAct edit(int id) {
        // The Intent carries the task read from the database, so the row must be seeded first.
        // setup() runs create, start and resume, so the views exist before any clicks.
        return Robolectric.buildActivity(TaskEditAct.class, new Intent().putExtra("TASK", stored(id))).setup().get();
    }

    @Test
    public void editSavesTitleGroupAndTimerDefault() {
        TaskTabJobsTest.group(7, "学习");
        TaskTabJobsTest.task(1, "专注", 0);
        TaskEditAct act = edit(1);

        act.findViewById(R.id.ll_group).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.layout_group_container)).getChildAt(0).performClick();
        assertEquals("项目分组：学习", act.binding.tvGroup.getText().toString());

        act.findViewById(R.id.ll_default_lock_minute).performClick();
        Dialog lock = ShadowDialog.getLatestDialog();
        // Picks the countdown type. The saved row is later expected to hold countType 0.
        lock.findViewById(R.id.tv_time_type_countdown).performClick();
        ((EditText) lock.findViewById(R.id.edit_lock_minute)).setText("400");
        lock.findViewById(R.id.btn_confirm).performClick();
        assertEquals("最大分钟数只允许360分钟", ShadowToast.getTextOfLatestToast());
        ((EditText) lock.findViewById(R.id.edit_lock_minute)).setText("40");
        lock.findViewById(R.id.btn_confirm).performClick();

        ((EditText) act.findViewById(R.id.edit_title)).setText("深度专注");
        // layout_create is the save button. The edited title, group, type and minutes reach the
        // database only through this click.
        act.findViewById(R.id.layout_create).performClick();
        Task task = stored(1);
        assertEquals("深度专注", task.getTitle());
        assertEquals(Integer.valueOf(7), task.getGroupID());
        assertEquals(Integer.valueOf(0), task.getCountType());
        assertEquals(Integer.valueOf(40), task.getLockMinute());
    }

    @Test
    public void repeatDialogSetsDailyThenXDaysAWeek() {
        TaskTabJobsTest.task(2, "跑步", 1);
        TaskEditAct act = edit(2);
        act.findViewById(R.id.ll_repeat).performClick();
        Dialog repeat = ShadowDialog.getLatestDialog();
        repeat.findViewById(R.id.ll_day).performClick();
        // The daily choice is written to act.task at once, before any save.
        assertEquals("FREQ=DAY;", act.task.getRepeatFlag());

        repeat.findViewById(R.id.ll_week_x_days).performClick();
        Dialog days = ShadowDialog.getLatestDialog();
        EditText num = days.findViewById(R.id.edit_times);
        // 8 is more than the seven days of a week, so confirm is refused with a toast. The value 3
        // set next is accepted.
        num.setText("8");
        days.findViewById(R.id.tv_confirm).performClick();
        assertEquals("每周不能超过7天", ShadowToast.getTextOfLatestToast());
        num.setText("3");
        days.findViewById(R.id.tv_confirm).performClick();
        act.findViewById(R.id.layout_create).performClick();
        // Compares the stored flag with the in-memory one, so this line does not depend on the
        // flag's text. The next line checks only the repeat type that CommonUtils.getRepeatType
        // reads from the flag.
        assertEquals(act.task.getRepeatFlag(), stored(2).getRepeatFlag());
        assertEquals("WEEK_X_DAYS", com.zz.studyroom.utils.CommonUtils.getRepeatType(stored(2).getRepeatFlag()));
    }

    @Test
    public void choosingFixedWeekdaysAgainKeepsTheStoredWeekdays() {
        TaskTabJobsTest.task(4, "读书", 1);
        Task task = stored(4);
        // Stores a fixed-weekday rule for Monday and Wednesday before the editor opens, so the
        // editor starts from it.
        task.setRepeatFlag("FREQ=WEEK;BYDAY=MO,WE;");
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).taskDao().updateTask(task);
        TaskEditAct act = edit(4);
        act.findViewById(R.id.ll_repeat).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_week_fixed).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick(); // the weekday picker, left as it was
        act.findViewById(R.id.layout_create).performClick();
        // Choosing fixed weekdays again and cancelling the picker must leave the stored weekday
        // list unchanged.
        assertEquals("FREQ=WEEK;BYDAY=MO,WE;", stored(4).getRepeatFlag());
    }

    @Test
    public void dueDateReminderNeedsVip() {
        TaskTabJobsTest.task(3, "喝水", 1);
        TaskEditAct act = edit(3);
        act.findViewById(R.id.ll_due_date).performClick();
        Dialog due = ShadowDialog.getLatestDialog();
        NumberPicker hours = ((NumberWheelLayout) due.findViewById(R.id.wheel_hour)).getWheelView();
        // Calls the wheel's value-change listener directly, as a spin would, moving the hour wheel
        // from 0 to 2.
        shadowOf(hours).getOnValueChangeListener().onValueChange(hours, 0, 2);
        due.findViewById(R.id.tv_confirm).performClick();
        // Without VIP, confirm starts VipChargeActivity and leaves the due interval unset.
        assertEquals(VipChargeActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertNull(act.task.getDueDateMinute());

        // VIP_TIME is set to one day (86,400,000 ms) from now, so the same dialog's confirm now
        // takes effect.
        StudyRoomHelper.putSettingValue("VIP_TIME", System.currentTimeMillis() + 86_400_000L);
        due.findViewById(R.id.tv_confirm).performClick();
        act.findViewById(R.id.layout_create).performClick();
        // The 2 hours picked on the wheel are stored as 120 minutes.
        assertEquals(Integer.valueOf(120), stored(3).getDueDateMinute());
    }
}
