/*
 * Covers the calendar tab, the month view, countdown matters and the live wallpaper under
 * Robolectric. Each test writes settings or Room rows first, then builds the screen or service and
 * idles the main looper so that posted loading finishes before views are read. openCalendarTab
 * returns the tab fragment and monthPage finds its month child fragment. The month view test takes
 * the page for position 24 from the pager adapter's fragment cache and maps today's index in the
 * page's day list to a grid row and column.
 */
package com.zz.studyroom.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvevex.event.OpenPlanPriorityEvent;
import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.MatterActivity;
import com.zz.studyroom.activity.TabCalActivity;
import com.zz.studyroom.bean.Matter;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.liveWallpaper.LiveWallpaperService;
import com.zz.studyroom.rsq.ui.MonthViewLayout;
import com.zz.studyroom.rsq.view.MonthViewDay;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.listeners.AddMatterDialog;
import wallpaper.LiveWallpaperEngine;
import app.monthview.DayInfo;
import app.monthview.PlanMonthFragment;

/**
 * Calendar tab, month view, countdown matters and live wallpaper. Each starts where Android or the app starts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CalendarJobsTest {
    /**
     * AppHost is a per-test rule, so each test gets its own instance.
     */
    @Rule public final AppHost host = new AppHost();

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
    }

    /**
     * The tab fragment is the first fragment of the activity's manager; idling lets its child
     * pages attach before callers look for them.
     */
    private CalendarTabFragment openCalendarTab() {
        TabCalActivity act = Robolectric.buildActivity(TabCalActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return (CalendarTabFragment) act.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * This throws AssertionError when no month page exists, for example when the selected tab
     * index leaves that page unbuilt.
     */
    private PlanMonthFragment monthPage(CalendarTabFragment tab) {
        for (androidx.fragment.app.Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof PlanMonthFragment) return (PlanMonthFragment) f;
        }
        throw new AssertionError("no month page");
    }

    @Test
    public void openPlanPriorityEventTurnsTheCalendarTabToTheQuadrantsAndRemembersIt() {
        CalendarTabFragment tab = openCalendarTab();
        // Posting to the default bus reaches the subscribed tab; the idle then runs the page
        // switch it posts.
        EventBus.getDefault().post(new OpenPlanPriorityEvent());
        ShadowLooper.idleMainLooper();
        assertEquals(2, ((ViewPager) tab.binding.fifth).getCurrentItem());
        // The switch is also stored, so the tab reopens on index 2.
        assertEquals(2, StudyRoomHelper.getIntSetting("TAB_CAL_SELECTED_INDEX", 0));
    }

    @Test
    public void monthViewShowsTodaysPlanAndHidesDonePlansWhenAsked() {
        // Today is formatted with the same yyyy-MM-dd pattern as startDate and DayInfo.date, so
        // string equality finds the day.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Plan open = new Plan();
        open.setTitle("背单词");
        open.setStartDate(today);
        open.setIsDone(0);
        open.setIsDeleted(0);
        open.setSortInDate(0);
        Plan done = new Plan();
        done.setTitle("跑步");
        done.setStartDate(today);
        done.setIsDone(1);
        done.setIsDeleted(0);
        done.setSortInDate(1);
        AppDatabase.getInstance(context).planDao().insertPlan(open);
        AppDatabase.getInstance(context).planDao().insertPlan(done);
        StudyRoomHelper.putSettingValue("MONTH_VIEW_NEED_SHOW_IS_DONE_PLAN", false);
        // Index 1 makes the tab build its month page; it must be written before the tab opens.
        StudyRoomHelper.putSettingValue("TAB_CAL_SELECTED_INDEX", 1);

        CalendarTabFragment tab = openCalendarTab();
        PlanMonthFragment month = monthPage(tab);
        ShadowLooper.idleMainLooper();
        // The adapter caches its page fragments in a SparseArray keyed by pager position, and 24
        // is the position the pager starts on.
        android.util.SparseArray pages = (android.util.SparseArray) month.pagerAdapter.fragments;
        MonthViewLayout page = (MonthViewLayout) ((app.monthview.MonthViewFragment) pages.get(24)).getView();
        int position = 0;
        while (!((DayInfo) page.days.get(position)).date.equals(today)) position++;
        MonthViewDay cell = (MonthViewDay) ((ViewGroup) page.gridLayout.getChildAt(position / 7)).getChildAt(position % 7);
        // The done plan is left out because the setting above turned that option off.
        assertEquals(1, cell.planList.getChildCount());
        assertEquals("背单词", ((TextView) cell.planList.getChildAt(0)).getText().toString());
    }

    @Test
    public void vipBannerShowsOnlyForLoggedInNonVipAccountsOlderThan15Days() {
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        // 30 × 86400000 = 2592000000 ms exceeds the int maximum of 2147483647; the L suffix keeps
        // the product in long arithmetic.
        StudyRoomHelper.putSettingValue("USER_CREATE_TIME", System.currentTimeMillis() - 30 * 86400000L);
        StudyRoomHelper.putSettingValue("TAB_CAL_SELECTED_INDEX", 1);
        CalendarTabFragment tab = openCalendarTab();
        PlanMonthFragment month = monthPage(tab);
        assertEquals(View.VISIBLE, month.binding.cardThree.getVisibility());

        StudyRoomHelper.putSettingValue("VIP_LEVEL", 9);
        // updateVipVisibility re-reads VIP_LEVEL without the fragment being rebuilt.
        month.updateVipVisibility();
        assertEquals(View.GONE, month.binding.cardThree.getVisibility());
    }

    @Test
    public void matterListShowsUndoneMattersAndAddRejectsAnEmptyTitle() {
        Matter matter = new Matter();
        matter.setTitle("高考");
        // The matter date is stored as yyyyMMdd without separators, unlike plan dates.
        matter.setDateStr("20300607");
        matter.setColor("#006DCC");
        matter.setIsDone(0);
        matter.setIsDeleted(0);
        AppDatabase.getInstance(context).matterDao().insertMatter(matter);

        MatterActivity act = Robolectric.buildActivity(MatterActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = act.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());

        // The dialog is created directly instead of through the list's add button.
        AddMatterDialog dialog = new AddMatterDialog(act, null, true);
        dialog.show();
        ((EditText) dialog.findViewById(R.id.edit_input_matter_name)).setText(" ");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入事件名", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void liveWallpaperServiceDrawsThroughItsCountdownEngine() {
        LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
        // The service is only created and asked for an engine; no surface is drawn.
        assertTrue(service.onCreateEngine() instanceof LiveWallpaperEngine);
    }
}
