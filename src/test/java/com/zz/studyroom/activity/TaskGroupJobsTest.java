/*
 * These tests cover task groups and the archive of done tasks. The first test walks one path
 * through three screens. The manage screen first refuses to add while logged out. Its add screen
 * rejects an empty name and a name already stored before saving a new one. Clicking a row in the
 * manage list starts the edit screen with the group, and saving there renames the stored row. The
 * other tests check that saving an unchanged name just closes the editor, and that the archive
 * lists only tasks marked done.
 */
package com.zz.studyroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.adapter.TaskGroupHolder;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskGroup;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.TaskGroupDao;
import com.zz.studyroom.dialog.LoginQuickDialog;
import com.zz.studyroom.fragment.TaskTabJobsTest;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Task groups and done tasks: manage, add (empty and taken names refused), rename; the archive of done tasks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TaskGroupJobsTest {
    @Rule public final AppHost host = new AppHost();

    static TaskGroupDao groups() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).taskGroupDao();
    }

    @Test
    public void manageAddsAndRenamesGroups() {
        // The group is inserted straight through the DAO with its deleted and closed flags at 0,
        // so the manage list shows it.
        TaskGroup group = new TaskGroup();
        group.setGroupName("学习");
        group.setIsDeleted(0);
        group.setIsClosed(0);
        groups().insertGroup(group);
        TaskGroupManageAct manage = Robolectric.buildActivity(TaskGroupManageAct.class).setup().get();

        // No USER_ID is set yet, so the add button shows LoginQuickDialog instead of starting the
        // add screen.
        manage.findViewById(R.id.ll_add_collection).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginQuickDialog);
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        // After login, the same click starts TaskGroupAddAct.
        manage.findViewById(R.id.ll_add_collection).performClick();
        assertEquals(TaskGroupAddAct.class.getName(), shadowOf(manage).getNextStartedActivity().getComponent().getClassName());

        // Built on its own with no extras. Adding a group needs nothing from the manage screen.
        TaskGroupAddAct add = Robolectric.buildActivity(TaskGroupAddAct.class).setup().get();
        add.findViewById(R.id.rl_save).performClick();
        assertEquals("清单名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edit_title)).setText("学习");
        add.findViewById(R.id.rl_save).performClick();
        // "学习" is already stored, so the save is refused as a duplicate and nothing is added.
        assertEquals("已存在相同名称的分组", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edit_title)).setText("运动");
        add.findViewById(R.id.rl_save).performClick();
        assertNotNull(groups().findByName("运动"));
        // A valid save stores the group and finishes the add screen.
        assertTrue(add.isFinishing());

        RecyclerView list = manage.findViewById(R.id.recycler_view);
        TaskGroupHolder row = (TaskGroupHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("学习", row.titleView.getText().toString());
        row.container.performClick();
        // The row click starts the editor. The captured intent is reused so the editor opens on
        // that group.
        Intent edit = shadowOf(manage).getNextStartedActivity();
        assertEquals(TaskGroupEditAct.class.getName(), edit.getComponent().getClassName());

        TaskGroupEditAct editAct = Robolectric.buildActivity(TaskGroupEditAct.class, edit).setup().get();
        EditText name = editAct.findViewById(R.id.et_collection_name);
        name.setText("英语");
        editAct.findViewById(R.id.rl_save).performClick();
        assertNotNull(groups().findByName("英语"));
        // The rename updates the row in place, so the old name no longer finds anything.
        assertEquals(null, groups().findByName("学习"));
    }

    @Test
    public void savingAGroupWithItsOwnNameClosesTheEditor() {
        TaskGroup group = new TaskGroup();
        group.setGroupName("学习");
        group.setIsDeleted(0);
        group.setIsClosed(0);
        groups().insertGroup(group);
        // Reads the group back so the extra carries the stored row with its id.
        Intent edit = new Intent().putExtra("TASK_GROUP", groups().findByName("学习"));
        TaskGroupEditAct editAct = Robolectric.buildActivity(TaskGroupEditAct.class, edit).setup().get();

        // The unchanged name is not treated as a duplicate of itself. Save closes the screen and
        // the row keeps its name.
        editAct.findViewById(R.id.rl_save).performClick();
        assertTrue(editAct.isFinishing());
        assertEquals("学习", groups().findByName("学习").getGroupName());
    }

    @Test
    public void doneTasksAreListedInTheArchive() {
        TaskTabJobsTest.task(1, "背单词", 1);
        Task done = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).taskDao().findTaskByID(1);
        // Task 1 is marked done and task 2 stays undone, so the archive must list exactly one
        // task: task 1.
        done.setIsDone(1);
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).taskDao().updateTask(done);
        TaskTabJobsTest.task(2, "跑步", 1);
        TaskIsDoneAct act = Robolectric.buildActivity(TaskIsDoneAct.class).setup().get();
        assertEquals(1, act.adapter.tasks.size());
        assertEquals("背单词", ((Task) act.adapter.tasks.get(0)).getTitle());
    }
}
