/*
 * Drives the lock tab's statistics page and the screens reached from it, reusing the record
 * seeding, window lookup and segment taps from LockRecordJobsTest. Tests change the pie scope, pie
 * options, line chart range and target minutes, then read the binding labels, chart data and saved
 * settings. The share tests build ShareLockRecordsAct from the captured intent and check the send
 * intent, the storage permission gate and a custom date range.
 */
package com.zz.studyroom.fragment;

import static com.zz.studyroom.fragment.LockRecordJobsTest.click;
import static com.zz.studyroom.fragment.LockRecordJobsTest.findInWindows;
import static com.zz.studyroom.fragment.LockRecordJobsTest.record;
import static com.zz.studyroom.fragment.LockRecordJobsTest.tapSegment;
import static com.zz.studyroom.fragment.LockRecordJobsTest.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.AppServer;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.ShareLockRecordsAct;
import com.zz.studyroom.activity.StatLockMinuteAct;
import com.zz.studyroom.activity.TabLockActivity;
import com.zz.studyroom.activity.TabRoomActivity;
import com.zz.studyroom.dialog.LoginQuickDialog;
import com.zz.studyroom.dialog.PieChartMergeTipsDialog;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Statistics (lock tab page 2): scopes, pie options, target minutes, sharing the records image. */
@RunWith(RobolectricTestRunner.class)
public class LockStatJobsTest {
    @ClassRule public static final AppServer server = new AppServer();
    @Rule public final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        // Logs u1 in through the server helper before each test; the records seeded for u1 are
        // counted in the totals.
        server.logIn("u1", "t1", "");
    }

    /** Noon on the first day of last month: never in this week or this month. */
    static long lastMonthFirst() {
        // The first of last month is at least 28 days before today, so it cannot fall in the
        // current week. Noon keeps it clear of day boundaries.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 12);
        return c.getTimeInMillis();
    }

    /**
     * Uses the same search as the timeline helper, but matches LockStatFragment.
     */
    static LockStatFragment openStats() {
        TabLockActivity act = Robolectric.buildActivity(TabLockActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        for (androidx.fragment.app.Fragment f : act.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof LockStatFragment) return (LockStatFragment) f;
        }
        throw new AssertionError("no statistics page");
    }

    static String total(LockStatFragment page) {
        // Labels are joined without padding, so 60 minutes reads "1:0" and 30 minutes reads
        // "0:30".
        return page.binding.tvLockHour.getText() + ":" + page.binding.tvLockMinute.getText();
    }

    @Test
    public void weekMonthAndCustomScopesTotalTheirRecords() {
        record("u1", "高数", today(9, 0), 60);
        record("u1", "英语", lastMonthFirst(), 30);
        LockStatFragment page = openStats();
        // The week scope (index 1) holds only today's 60 minutes. Stepping the month scope back
        // one month reaches the 30-minute record. The custom scope shows a " - " range and also
        // totals 0:30.
        tapSegment(page.binding.segmentPieType, 1);
        assertTrue(page.binding.tvDate.getText().toString().endsWith("本周"));
        assertEquals("1:0", total(page));
        tapSegment(page.binding.segmentPieType, 2);
        assertTrue(page.binding.tvDate.getText().toString().endsWith("本月"));
        page.binding.ivDateLeft.performClick();
        assertEquals("0:30", total(page));
        tapSegment(page.binding.segmentPieType, 3);
        assertTrue(page.binding.tvDate.getText().toString().contains(" - "));
        assertEquals("0:30", total(page));
    }

    @Test
    public void pieMergeOptionsAreSavedAndMergeTheSmallSlices() {
        record("u1", "高数", today(8, 0), 100);
        // Four 2-minute records at 10:00, 10:05, 10:10 and 10:15 plus one 100-minute record give
        // five slices before any merging.
        for (int i = 0; i < 4; i++) record("u1", "小" + i, today(10, i * 5), 2);
        LockStatFragment page = openStats();
        assertEquals(5, page.binding.mpPieChart.getData().getDataSet().getEntryCount());
        page.getParentFragment().getView().findViewById(R.id.fl_more).performClick();
        ShadowLooper.idleMainLooper();
        click(R.id.ll_pie_settings);
        click(R.id.ll_option_amplify_little_slice);
        // Enlarging small slices defaults to true, so one tap turns it off; the two merge options
        // default to false and are turned on.
        assertTrue(!StudyRoomHelper.getBooleanSetting("IS_PIE_AMPLIFY_LITTLE_SLICE", true));
        click(R.id.ll_option_merge_little);
        assertTrue(StudyRoomHelper.getBooleanSetting("IS_MERGE_LITTLE_RECORD", false));
        click(R.id.ll_option_merge_same_title);
        assertTrue(StudyRoomHelper.getBooleanSetting("IS_MERGE_SAME_TITLE", false));
        // Turning on merging by title opens a tips dialog, which is closed before the chart is
        // checked.
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof PieChartMergeTipsDialog);
        tips.findViewById(R.id.iv_close).performClick();
        assertTrue(!tips.isShowing());
        // Tapping scope 0 redraws the pie with the saved options, and the four small slices end up
        // as one, leaving 2 entries.
        tapSegment(page.binding.segmentPieType, 0);
        assertEquals(2, page.binding.mpPieChart.getData().getDataSet().getEntryCount());
    }

    // With small slices drawn enlarged (the default), each slice's percent label still gives its true share.
    @Test
    public void enlargedSmallSlicesShowTheirTruePercent() {
        // 300 of 305 minutes is 98.36 %, shown as "98.4 %", and 5 of 305 is 1.64 %, shown as "1.6
        // %". These labels show the true share even when the small slice is drawn enlarged.
        record("u1", "高数", today(8, 0), 300);
        record("u1", "英语", today(14, 0), 5);
        com.github.mikephil.charting.charts.PieChart pie = openStats().binding.mpPieChart;
        // The chart needs a size before it draws; the Canvas subclass records every drawn string
        // instead of painting it.
        pie.layout(0, 0, 600, 600);
        java.util.List<String> texts = new java.util.ArrayList<>();
        pie.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(600, 600, android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                texts.add(text);
            }
        });
        assertTrue(texts.toString(), texts.contains("98.4 %"));
        assertTrue(texts.toString(), texts.contains("1.6 %"));
    }

    @Test
    public void theLineChartShowsTheChosenNumberOfDays() {
        record("u1", "高数", today(9, 0), 60);
        LockStatFragment page = openStats();
        // Range index 1 gives 15 daily points, and the last one (index 14) is today's 60 minutes.
        tapSegment(page.binding.segmentLastType, 1);
        com.github.mikephil.charting.data.LineDataSet days = page.binding.chartLast.getData().getDataSetByIndex(0);
        assertEquals(15, days.getEntryCount());
        assertEquals(60f, days.getEntryForIndex(14).getY(), 0.01f);
        assertEquals(1, page.binding.segmentLastType.getSelectedIndex());
    }

    @Test
    public void theTargetMinutesAreSetFromTheRoomTabMenu() {
        TabRoomActivity tab = Robolectric.buildActivity(TabRoomActivity.class).setup().get();
        tab.findViewById(R.id.fl_more).performClick();
        ShadowLooper.idleMainLooper();
        click(R.id.ll_target_minute);
        Intent next = shadowOf(tab).getNextStartedActivity();
        StatLockMinuteAct act = Robolectric.buildActivity(StatLockMinuteAct.class, next).setup().get();
        EditText minutes = act.findViewById(R.id.edit_lock_minute);
        // The field starts at 120. An empty value is rejected with a toast; 90 is then stored, and
        // it is read back with 120 as the fallback, so a missing value would fail the check.
        assertEquals("120", minutes.getText().toString());
        minutes.setText("");
        act.findViewById(R.id.tv_save).performClick();
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        minutes.setText("90");
        act.findViewById(R.id.tv_save).performClick();
        assertEquals(90, StudyRoomHelper.getIntSetting("DEFAULT_STAT_LOCK_MINUTE", 120));
    }

    static ShareLockRecordsAct openShare(LockStatFragment page) {
        // The share screen is built with visible() so its window is attached and its views laid
        // out, and idling runs any posted work.
        page.binding.layoutToShareStat.performClick();
        Intent next = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(ShareLockRecordsAct.class.getName(), next.getComponent().getClassName());
        ShareLockRecordsAct act = Robolectric.buildActivity(ShareLockRecordsAct.class, next).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return act;
    }

    @Test
    public void theRecordsImageIsSharedFromTheStatistics() {
        record("u1", "高数", today(9, 0), 75);
        ShareLockRecordsAct act = openShare(openStats());
        // 75 minutes shows 1 in the hour label; sharing must start an ACTION_SEND intent carrying
        // a stream, and the latest toast goes into the failure message.
        assertEquals("1", ((TextView) act.findViewById(R.id.tv_date_lock_hour)).getText().toString());
        act.findViewById(R.id.tv_share).performClick();
        Intent send = shadowOf(act).getNextStartedActivity();
        assertTrue("toast " + ShadowToast.getTextOfLatestToast(), send != null);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.hasExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void theRecordsImageIsSavedOnlyWithTheStoragePermission() {
        record("u1", "高数", today(9, 0), 75);
        ShareLockRecordsAct act = openShare(openStats());
        // Without storage permission, saving shows a permission tips dialog. After the permissions
        // are granted, saving shows a toast starting with the save-path text.
        act.findViewById(R.id.tv_save).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.zz.studyroom.dialog.PermissionTipsDialog);
        shadowOf(act.getApplication()).grantPermissions(com.zz.studyroom.utils.CommonUtils.getStoragePermissions());
        act.findViewById(R.id.tv_save).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("保存路径"));
    }

    @Test
    public void aCustomRangeIsPickedInTheDateRangeDialog() {
        record("u1", "高数", today(9, 0), 60);
        record("u1", "英语", lastMonthFirst(), 30);
        ShareLockRecordsAct act = openShare(openStats());
        tapSegment(act.findViewById(R.id.segment_pie_type), 3);
        act.findViewById(R.id.tv_date).performClick();
        Dialog range = ShadowDialog.getLatestDialog();
        range.findViewById(R.id.tv_start_date).performClick();
        Calendar from = Calendar.getInstance();
        from.setTimeInMillis(lastMonthFirst());
        ((DatePicker) range.findViewById(R.id.date_picker)).updateDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH), 1);
        range.findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        // The range covers both records, 60 + 30 = 90 minutes, shown as 1 hour and 30 minutes.
        assertEquals("1", ((TextView) act.findViewById(R.id.tv_date_lock_hour)).getText().toString());
        assertEquals("30", ((TextView) act.findViewById(R.id.tv_date_lock_minute)).getText().toString());
    }

    @Test
    public void sharingTheStatisticsNeedsALogin() {
        LockStatFragment page = openStats();
        // With the user ID cleared, tapping share shows the quick login dialog and starts no
        // activity.
        StudyRoomHelper.putSettingValue("USER_ID", "");
        page.binding.layoutToShareStat.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginQuickDialog);
        assertNull(shadowOf(page.getActivity()).getNextStartedActivity());
    }
}
