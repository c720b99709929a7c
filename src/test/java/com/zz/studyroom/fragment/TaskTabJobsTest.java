/*
 * Robolectric tests of the task tab opened from MainActivity. Static helpers store Task and
 * TaskGroup rows straight into AppDatabase, open the tab's task page, and click views inside the
 * popup window. Other test classes reuse these helpers. Tests open the tab only after seeding,
 * then wait for the fragment's taskList. From there they drive group tabs, the type dialog, drag
 * callbacks and the more popup, and check the settings stored in StudyRoomHelper or the activity
 * that was started.
 */
package com.zz.studyroom.fragment;

import static com.zz.studyroom.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.MainActivity;
import com.zz.studyroom.activity.VipChargeActivity;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskGroup;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;


/** The task tab opened from MainActivity: list and grid per group tab, type filters, the more popup. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TaskTabJobsTest {
    /**
     * A new host rule is created for each test.
     */
    @Rule public final AppHost host = new AppHost();

    /**
     * Stores an undone, undeleted task with no group under the given id and returns the object as
     * inserted.
     */
    public static Task task(int id, String title, int type) {
        Task task = new Task();
        task.setId(id);
        task.setTitle(title);
        task.setType(type);
        task.setIsDone(0);
        task.setIsDeleted(0);
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).taskDao().insertTask(task);
        return task;
    }

    /** A stored, open task group. */
    public static void group(int id, String name) {
        TaskGroup group = new TaskGroup();
        group.setId(id);
        group.setGroupName(name);
        group.setIsDeleted(0);
        group.setIsClosed(0);
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).taskGroupDao().insertGroup(group);
    }

    /** MainActivity's task tab, its 项目 page. */
    public static TaskFragment openTaskTab() {
        // Policy agreement is stored before MainActivity is built, then the task tab is selected
        // and the looper idled so its children exist.
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.selectTab(TaskTabFragment.class));
        ShadowLooper.idleMainLooper();
        for (Object f : (java.util.List<?>) main.adapter.fragments) {
            if (f instanceof TaskTabFragment) {
                // The first child fragment of TaskTabFragment is taken as the task page.
                return (TaskFragment) ((TaskTabFragment) f).getChildFragmentManager().getFragments().get(0);
            }
        }
        throw new AssertionError("no task tab");
    }

    @Test
    public void taskTabListsTasksPerGroupTabAndSwitchesToGridFromTheMorePopup() throws Exception {
        group(7, "学习");
        task(2, "英语", 1);
        Task grouped = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).taskDao().findTaskByID(2);
        grouped.setGroupID(7);
        // Task 2 moves into group 7 through an update, while task 1, inserted next, stays without
        // a group.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).taskDao().updateTask(grouped);
        task(1, "背单词", 1);
        TaskFragment frag = openTaskTab();
        // The first list shows only the grouped task 英语; the second child of the group container
        // switches to the tab showing 背单词.
        waitUntil(() -> frag.taskList.size() == 1 && "英语".equals(((Task) frag.taskList.get(0)).getTitle()));
        ((LinearLayout) frag.binding.llGroupContainer).getChildAt(1).performClick();
        waitUntil(() -> frag.taskList.size() == 1 && "背单词".equals(((Task) frag.taskList.get(0)).getTitle()));
        RecyclerView list = (RecyclerView) frag.binding.rvMain;
        // List mode is the default, so the RecyclerView starts with listAdapter.
        assertEquals(frag.listAdapter, list.getAdapter());

        openMorePopup(frag);
        popupView(R.id.ll_switch_layout).performClick();
        // The click's effects are posted, so the looper is idled first.
        ShadowLooper.idleMainLooper();
        assertTrue(StudyRoomHelper.getBooleanSetting("TASK_FRAG_IS_GRID_LAYOUT", false));
        // The same RecyclerView swaps to gridAdapter and a GridLayoutManager, and the choice is
        // stored in the settings.
        assertEquals(frag.gridAdapter, list.getAdapter());
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void typeFilterFromTheMoreDialogListsOnlyThatType() throws Exception {
        task(1, "背单词", 1);
        // The type 1 and type 0 tasks differ only in type; the lock filter keeps just the type 0
        // task, and the setting stores TYPE_LOCK.
        task(2, "专注", 0);
        TaskFragment frag = openTaskTab();
        frag.binding.tvTypeMore.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_type_lock).performClick();
        waitUntil(() -> frag.taskList.size() == 1);
        assertEquals("专注", ((Task) frag.taskList.get(0)).getTitle());
        assertEquals("TYPE_LOCK", StudyRoomHelper.getStringSetting("TASK_FRAG_CURRENT_TYPE", ""));
    }

    @Test
    public void draggingATaskStoresTheNewOrder() throws Exception {
        task(1, "背单词", 1);
        task(2, "跑步", 1);
        TaskFragment frag = openTaskTab();
        waitUntil(() -> frag.taskList.size() == 2);
        RecyclerView list = (RecyclerView) frag.binding.rvMain;
        ShadowLooper.idleMainLooper();
        ItemTouchHelper.Callback drag = AppHost.dragCallback(list);
        // The title is read before the move, because onMove reorders taskList.
        String first = ((Task) frag.taskList.get(0)).getTitle();
        drag.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        // clearView ends the drag, after which the new order is stored; the task moved from row 0
        // to row 1 is expected to have sortSelf 1.
        drag.clearView(list, list.findViewHolderForAdapterPosition(1));
        Task moved = null;
        for (Task t : AppDatabase.getInstance(RuntimeEnvironment.getApplication()).taskDao().getAllUnDone()) {
            if (t.getTitle().equals(first)) moved = t;
        }
        assertEquals(Integer.valueOf(1), moved.getSortSelf());
        // The row now at position 1 should open the moved task's detail dialog.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_content).performClick(); // the moved task opens itself
        assertEquals(first, ((app.ui.CheckInTaskDetailDialog) ShadowDialog.getLatestDialog()).task.getTitle());
    }

    static void openMorePopup(TaskFragment frag) {
        // fl_more belongs to the parent tab fragment's view, not to the task page.
        frag.getParentFragment().getView().findViewById(R.id.fl_more).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void weekViewIsAVipViewOthersAskForTheirFormat() throws Exception {
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        StudyRoomHelper.putSettingValue("TASK_FRAG_SHOW_WEEK_VIEW", false);
        TaskFragment frag = openTaskTab();
        openMorePopup(frag);
        popupView(R.id.ll_show_week_view).performClick();
        // For a non-VIP user the week-view option starts VipChargeActivity and leaves the setting
        // false.
        assertEquals(VipChargeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(StudyRoomHelper.getBooleanSetting("TASK_FRAG_SHOW_WEEK_VIEW", true));

        // With VIP time a day ahead, the same popup option now turns the week view on.
        StudyRoomHelper.putSettingValue("VIP_TIME", System.currentTimeMillis() + 86_400_000L);
        openMorePopup(frag);
        popupView(R.id.ll_show_week_view).performClick();
        assertTrue(StudyRoomHelper.getBooleanSetting("TASK_FRAG_SHOW_WEEK_VIEW", false));

        popupView(R.id.ll_show_last_time_view).performClick();
        assertTrue(StudyRoomHelper.getBooleanSetting("TASK_FRAG_SHOW_LAST_TIME_VIEW", false));
        Dialog last = ShadowDialog.getLatestDialog();
        // The last-time option opens a format dialog; picking ll_diff and saving stores DIFF.
        last.findViewById(R.id.ll_diff).performClick();
        last.findViewById(R.id.tv_save).performClick();
        assertEquals("DIFF", StudyRoomHelper.getStringSetting("TASK_FRAG_SHOW_LAST_TIME_FORMAT", ""));

        popupView(R.id.ll_show_recent_view).performClick();
        assertTrue(StudyRoomHelper.getBooleanSetting("TASK_FRAG_SHOW_RECENT_VIEW", false));
        Dialog recent = ShadowDialog.getLatestDialog();
        ((EditText) recent.findViewById(R.id.edit_num)).setText("7");
        recent.findViewById(R.id.tv_save).performClick();
        // The recent-view dialog stores the typed number, 7, replacing the fallback of 10.
        assertEquals(7, StudyRoomHelper.getIntSetting("TASK_FRAG_RECENT_VIEW_NUM", 10));
    }

    @Test
    public void anEmptyRecentViewNumberIsRefusedWithAToast() throws Exception {
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        StudyRoomHelper.putSettingValue("TASK_FRAG_SHOW_RECENT_VIEW", false);
        TaskFragment frag = openTaskTab();
        openMorePopup(frag);
        popupView(R.id.ll_show_recent_view).performClick();
        Dialog recent = ShadowDialog.getLatestDialog();
        ((EditText) recent.findViewById(R.id.edit_num)).setText("");
        recent.findViewById(R.id.tv_save).performClick();
        // An empty number is refused with a toast, and the dialog stays open.
        assertEquals("最小数值为3", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(recent.isShowing());
        // Reading back 10, the fallback passed here, shows that no other number was stored.
        assertEquals(10, StudyRoomHelper.getIntSetting("TASK_FRAG_RECENT_VIEW_NUM", 10));
    }

    /** A view of the newest window showing it (attach popups show in a PopupWindow). */
    public static View popupView(int id) {
        // WindowManagerGlobal's private mViews list holds the root view of every window that has
        // been added; it is read by reflection.
        java.util.List<View> views = ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews");
        // The search runs from the last window added back to the first, so the newest window
        // holding the id wins; the test fails if no window has it.
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = views.get(i).findViewById(id);
            if (v != null) return v;
        }
        throw new AssertionError("no window shows view " + id);
    }
}
