/*
 * Drives real task and lock-record edit screens in Robolectric and checks what ends up in the
 * database. Each test seeds a row, starts the edit activity with that row in its intent, clicks
 * through the dialogs the screen opens, and re-reads the row from AppDatabase. The tests run under
 * the AppHost rule, and each one first stores a USER_ID setting before any activity is built.
 */
package com.zz.studyroom.dispatch;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.viewbinding.FrameGridBinding;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.LockUpdateAct;
import com.zz.studyroom.activity.TaskEditAct;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.LockRecordDao;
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
import org.robolectric.shadows.ShadowToast;

/** Jobs whose screens reach a shared dispatcher kind no other test reaches. */
@RunWith(RobolectricTestRunner.class)
public class KindsReachedJobsTest {
    @Rule public final AppHost host = new AppHost();

    @Before
    public void login() {
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
    }

    /**
     * Reads the task from the database on every call, so assertions see what the screen saved
     * rather than the object placed in the intent.
     */
    private static Task stored(int id) {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).taskDao().findTaskByID(id);
    }

    /**
     * Opens the repeat chooser, clicks the given row in it, and returns whichever dialog is latest
     * after that click, which is the picker that the row opened.
     */
    private static Dialog repeatPicker(TaskEditAct act, int row) {
        act.findViewById(R.id.ll_repeat).performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Week-day cells toggle through ClickDispatcher kind 14; confirm writes BYDAY and the task is saved with it. */
    @Test
    public void taskRepeatsOnPickedWeekdays() {
        TaskTabJobsTest.task(1, "背单词", 1);
        TaskEditAct act = Robolectric.buildActivity(TaskEditAct.class, new Intent().putExtra("TASK", stored(1))).setup().get();
        Dialog week = repeatPicker(act, R.id.ll_week_fixed);
        ViewGroup days = week.findViewById(R.id.view_week);
        // Confirming with no day picked must show the warning toast; the same dialog is then used
        // again, so it has to stay usable.
        week.findViewById(R.id.tv_confirm).performClick();
        assertEquals("未选择每周星期几", ShadowToast.getTextOfLatestToast());
        // Children 0 and 4 of the week view are picked, which must produce BYDAY=MO,FR.
        days.getChildAt(0).performClick();
        days.getChildAt(4).performClick();
        week.findViewById(R.id.tv_confirm).performClick();
        // The repeat flag reaches the database only when this save is clicked, so the assertion
        // comes after it.
        act.findViewById(R.id.layout_create).performClick();
        assertEquals("FREQ=WEEK;BYDAY=MO,FR;", stored(1).getRepeatFlag());
    }

    /** Month-day cells toggle through ClickDispatcher kind 13; the days are stored as shown. */
    @Test
    public void taskRepeatsOnPickedMonthDays() {
        TaskTabJobsTest.task(2, "交房租", 1);
        TaskEditAct act = Robolectric.buildActivity(TaskEditAct.class, new Intent().putExtra("TASK", stored(2))).setup().get();
        Dialog month = repeatPicker(act, R.id.ll_month_fixed);
        month.findViewById(R.id.tv_confirm).performClick();
        assertEquals("未选择每月几号", ShadowToast.getTextOfLatestToast());
        FrameGridBinding days = FrameGridBinding.bind(month.findViewById(R.id.view_month));
        // Cells frame1 and frame15 are toggled on, giving BYMONTHDAY=1,15.
        days.frame1.performClick();
        days.frame15.performClick();
        month.findViewById(R.id.tv_confirm).performClick();
        act.findViewById(R.id.layout_create).performClick();
        assertEquals("FREQ=MONTH;BYMONTHDAY=1,15;", stored(2).getRepeatFlag());
    }

    /** A finished 30-minute session, stored. */
    public static LockRecord storedSession() {
        LockRecord lock = new LockRecord();
        lock.setTitle("自习");
        // The start is 30 × 60000 = 1,800,000 ms before the current time, which matches lockMinute
        // 30.
        lock.setStartTime(System.currentTimeMillis() - 30 * 60000L);
        lock.setEndTime(System.currentTimeMillis());
        lock.setLockMinute(30);
        lock.setIsDeleted(0);
        // The row id returned by the insert becomes localID, which goes into the intent and is
        // used later to re-read the row.
        lock.setLocalID(AppDatabase.getInstance(RuntimeEnvironment.getApplication()).lockRecordDao().insertRecord(lock));
        return lock;
    }

    /** Picking another task for a finished session on its edit screen goes through ActivityCallbackDispatcher kind 5. */
    @Test
    public void aLockRecordIsMovedToThePickedTask() {
        TaskTabJobsTest.task(3, "英语", 0);
        LockRecord lock = storedSession();
        LockRecordDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).lockRecordDao();
        LockUpdateAct act = Robolectric.buildActivity(LockUpdateAct.class, new Intent().putExtra("LOCK_RECORD", lock)).setup().get();
        act.findViewById(R.id.ll_task).performClick();
        View list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_main);
        // A RecyclerView inside a dialog has no size here until it is measured and laid out, and
        // without that it creates no child views and getChildAt(0) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        ((ViewGroup) list).getChildAt(0).findViewById(R.id.ll_content).performClick();
        assertEquals("所属项目：英语", ((TextView) act.findViewById(R.id.tv_task)).getText().toString());
        // The record's taskID must now be 3, the id of the task seeded above.
        assertEquals(Integer.valueOf(3), dao.findRecordByLocalID(lock.getLocalID()).getTaskID());
    }
}
