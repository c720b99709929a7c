/*
 * These tests cover check-in on the task tab's grid layout. gridTab logs in as u1, turns the grid
 * setting on, seeds one task and opens the tab. checkInOnGridCard waits for the task to load,
 * clicks the first card's check-in text, and waits until one record exists and the grid adapter
 * marks a card as expanded. One test then lets the clock run until the card folds back. The other
 * clicks undo and checks the record is marked deleted rather than removed.
 */
package com.zz.studyroom.activity;

import static com.zz.studyroom.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.adapter.TaskCardHolder;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.TaskRecordDao;
import com.zz.studyroom.fragment.TaskFragment;
import com.zz.studyroom.fragment.TaskTabJobsTest;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Checking in on a card of the task tab's grid layout: the card folds back (OpcodeRunnable 6), undo soft-deletes the record (OpcodeRunnable 7). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TaskGridJobsTest {
    @Rule public final AppHost host = new AppHost();

    static TaskCardHolder checkInOnGridCard(TaskFragment frag) throws Exception {
        // Polls until the seeded task has reached the fragment's list, so a card exists at
        // position 0.
        waitUntil(() -> frag.taskList.size() == 1);
        RecyclerView list = (RecyclerView) frag.binding.rvMain;
        // Runs pending main-thread work so the RecyclerView lays out its rows.
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out.
        ShadowLooper.idleMainLooper();
        ((TaskCardHolder) list.findViewHolderForAdapterPosition(0)).clickText.performClick();
        waitUntil(() -> TaskKindsJobsTest.records(1).size() == 1 && frag.gridAdapter.expandedId != null);
        // Idles again and fetches the holder anew, so the caller gets the view bound after the
        // card expanded.
        ShadowLooper.idleMainLooper();
        return (TaskCardHolder) list.findViewHolderForAdapterPosition(0);
    }

    static TaskRecordDao recordDao() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).taskRecordDao();
    }

    static TaskFragment gridTab() {
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        // The grid flag is set before the tab opens, so the fragment shows gridAdapter.
        StudyRoomHelper.putSettingValue("TASK_FRAG_IS_GRID_LAYOUT", true);
        TaskTabJobsTest.task(1, "背单词", 1);
        return TaskTabJobsTest.openTaskTab();
    }

    @Test
    public void aCheckedInGridCardFoldsBackAfterAWhile() throws Exception {
        TaskFragment frag = gridTab();
        checkInOnGridCard(frag);
        assertNotNull(frag.gridAdapter.expandedId);
        // Advances the main looper's clock by 3.6 seconds. By then the fold has run and expandedId
        // is cleared.
        ShadowLooper.idleMainLooper(3600, TimeUnit.MILLISECONDS);
        assertNull(frag.gridAdapter.expandedId);
    }

    @Test
    public void undoOnACheckedInGridCardSoftDeletesTheRecord() throws Exception {
        TaskFragment frag = gridTab();
        TaskCardHolder card = checkInOnGridCard(frag);
        Long localId = TaskKindsJobsTest.records(1).get(0).getLocalID();
        card.revertText.performClick();
        // Undo keeps the row in the table with isDeleted 1 and needUpdate 1. records(1) no longer
        // lists it, and the card is no longer expanded.
        waitUntil(() -> Integer.valueOf(1).equals(recordDao().findByLocalID(localId).getIsDeleted()));
        assertEquals(Integer.valueOf(1), recordDao().findByLocalID(localId).getIsDeleted());
        assertEquals(Integer.valueOf(1), recordDao().findByLocalID(localId).getNeedUpdate());
        assertTrue(TaskKindsJobsTest.records(1).isEmpty());
        assertNull(frag.gridAdapter.expandedId);
    }
}
