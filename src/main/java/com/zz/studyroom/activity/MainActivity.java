/*
 * Hosts the app's main screen: a ViewPager of tab fragments from MainPagerAdapter, a row of text
 * tabs built to match it, and the plan-collection drawer run by drawerPresenter. onCreate builds
 * the pager, tabs and drawer, registers with EventBus, then starts the background work: config
 * requests, the plan, task, lock-record and post syncs, and a periodic worker. Last it routes the
 * launch intent. handleIntent also runs for each later intent delivered by onNewIntent, and it
 * maps widget and notification extras to a tab switch, a settings screen or a deferred task view.
 * EventBus subscribers refresh the drawer or rebuild the whole activity.
 */
package com.zz.studyroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.fenvevex.event.CrossDayEvent;
import com.fenvevex.event.DrawerRefreshEvent;
import com.fenvevex.event.LoginSuccessEvent;
import com.fenvevex.event.LogoutEvent;
import com.fenvevex.event.OpenDrawerLayoutEvent;
import com.fenvevex.event.OpenPlanCalendarEvent;
import com.fenvevex.event.OpenPlanPriorityEvent;
import com.fenvevex.event.TabBottomDIYEvent;
import com.fenvevex.event.TabPlanChangeCollectionEvent;
import com.fenvevex.event.UpdateUserInfoEvent;
import com.zz.studyroom.R;
import com.zz.studyroom.adapter.MainPagerAdapter;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.api.RequConfigAllVersion;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.bean.api.RespConfigAllVersion;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.dialog.PolicyDialog;
import com.zz.studyroom.fragment.BbsMainTabFragment;
import com.zz.studyroom.fragment.CalendarTabFragment;
import com.zz.studyroom.fragment.LockTabsFragment;
import com.zz.studyroom.fragment.MatterFilterType;
import com.zz.studyroom.fragment.PlanTabFragment;
import com.zz.studyroom.fragment.RoomTabFragment;
import com.zz.studyroom.fragment.TaskTabFragment;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.ConfigAllVersionApi;
import com.zz.studyroom.utils.ConfigApi;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.LockRecordSyncUtil;
import com.zz.studyroom.utils.PlanSyncUtil;
import com.zz.studyroom.utils.PostSyncUtil;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TaskSyncUtil;
import com.zz.studyroom.worker.AlwaysWorker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.viewbinding.ActLockBgSettingBinding;
import app.viewbinding.CollectionSidebarBinding;
import app.callback.ActivityCallbackDispatcher;
import app.handlers.ConfigAllVersionCallback;
import app.handlers.ConfigureCallback;
import app.handlers.TrialVipCallback;
import app.widget.DeferredTask;

/**
 * The app's start: the bottom tabs in a ViewPager (plan, calendar, task, lock, room and posts, each as
 * BOTTOM_TAB_IS_SHOW_* says, then mine), the plan-collection drawer, the extras that widgets and
 * notifications send, and the start-up work (policy dialog, configuration, syncs, refresh worker).
 */
public class MainActivity extends BaseActivity {

    /**
     * Static, so code outside this activity can reach the pager. Each onCreate replaces it,
     * including the one after recreate().
     */
    public static ViewPager pager;

    public DrawerLayout drawerLayout;
    public ActLockBgSettingBinding drawerPresenter;
    public MainPagerAdapter adapter;
    public LinearLayout bottomTabs;
    /**
     * The date seen at the last onCreate or onResume. onResume compares against it to post
     * CrossDayEvent once per change of day.
     */
    public String today;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        drawerLayout = findViewById(R.id.drawer_layout);
        bottomTabs = findViewById(R.id.ll_bottom_tabs);
        pager = findViewById(R.id.vp_main);
        adapter = new MainPagerAdapter(getSupportFragmentManager(), 0);
        pager.setAdapter(adapter);
        // The limit equals the page count, so no tab fragment is ever torn down when the user
        // switches between the bottom tabs or selectTab jumps.
        pager.setOffscreenPageLimit(adapter.getCount());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the bottom-tab highlight in step when the user swipes between pages
                // instead of tapping a tab.
                showSelectedTab(position);
            }
        });
        // Must follow setAdapter, because it reads adapter.fragments and the pager's current item.
        buildBottomTabs();

        CollectionSidebarBinding sidebar = CollectionSidebarBinding.bind(findViewById(R.id.layout_left));
        drawerPresenter = new ActLockBgSettingBinding(this, drawerLayout, sidebar, new ActivityCallbackDispatcher(0, this));
        drawerPresenter.init();
        // Registration comes after drawerPresenter is built, because several subscribers call it
        // straight away.
        EventBus.getDefault().register(this);

        today = CommonUtils.getTodayDate();
        // Counts every onCreate, so a recreate() from TabBottomDIYEvent also adds one.
        StudyRoomHelper.putSettingValue("ENTER_APP_TIMES", StudyRoomHelper.getIntSetting("ENTER_APP_TIMES", 0) + 1);
        // The dialog reappears on each onCreate until the IS_AGREE_POLICY setting becomes true.
        if (!StudyRoomHelper.getBooleanSetting("IS_AGREE_POLICY", false)) {
            new PolicyDialog(this).show();
        }
        fetchConfig();
        PlanSyncUtil.triggerSync(this);
        TaskSyncUtil.scheduleSync(this);
        LockRecordSyncUtil.requestSync(this);
        PostSyncUtil.scheduleSync(this);
        // KEEP leaves an AlwaysWorker that is already scheduled untouched, so launching the app
        // again does not restart its 15-minute period.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("AlwaysWorker", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(AlwaysWorker.class, 15, TimeUnit.MINUTES).build());
        // Runs last, because the extras may switch tabs or post to the pager, and both must exist
        // first.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return this newest intent rather than the one that first
        // started the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        String now = CommonUtils.getTodayDate();
        // For example, if the app is left open past midnight and resumed the next day, the event
        // is posted once and today is updated. A second resume on the same day then posts nothing.
        if (!now.equals(today)) {
            today = now;
            EventBus.getDefault().post(new CrossDayEvent());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate. recreate() passes through here, so the new instance
        // can register again without a duplicate.
        EventBus.getDefault().unregister(this);
    }

    /** Configuration the other screens read: INIT_CONFIG, the VIP charge and trial settings. */
    public void fetchConfig() {
        RequestMsg msg = new RequestMsg();
        // The sign is computed over the empty request message that is sent.
        String key = CommonUtils.getSign(msg);
        ApiHolder.apiFactory.retrofit.create(ConfigApi.class).fetchConfig(key, msg).enqueue(new ConfigureCallback());
        // Each key gets its own request and callback, so the two answers can arrive in either
        // order.
        fetchConfigAllVersion("CONFIG_VIP_CHARGE", new ConfigAllVersionCallback());
        fetchConfigAllVersion("CONFIG_TRIAL_VIP", new TrialVipCallback());
    }

    /** configAllVersion/getJson answers one keyID's JSON; each callback stores its own key's. */
    public void fetchConfigAllVersion(String keyID, retrofit2.Callback<RespConfigAllVersion> callback) {
        RequConfigAllVersion requ = new RequConfigAllVersion();
        requ.setKeyID(keyID);
        RequestMsg msg = new RequestMsg();
        msg.setData(requ);
        // Unlike fetchConfig, the sign here is computed over the inner request holding keyID, not
        // over the wrapper message.
        ApiHolder.apiFactory.retrofit.create(ConfigAllVersionApi.class).fetchConfigAllVersion(CommonUtils.getSign(requ), msg).enqueue(callback);
    }

    /** One text tab per page of the pager, named after the fragment it shows. */
    public void buildBottomTabs() {
        // Clears old tabs first, so rebuilding does not append a second set.
        bottomTabs.removeAllViews();
        ArrayList<?> fragments = (ArrayList<?>) adapter.fragments;
        for (int i = 0; i < fragments.size(); i++) {
            // Inflated without attaching, so that addView below adds each tab exactly once.
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_main_bottom_tab, bottomTabs, false);
            tab.setText(tabTitle((Fragment) fragments.get(i)));
            // Copied into a final local so that each click lambda keeps its own page index.
            final int index = i;
            // Passing false jumps straight to the page with no scroll animation.
            tab.setOnClickListener(v -> pager.setCurrentItem(index, false));
            bottomTabs.addView(tab);
        }
        // onPageSelected does not fire for the page shown at start, so the first highlight is set
        // here.
        showSelectedTab(pager.getCurrentItem());
    }

    /**
     * Any fragment that is none of the six listed classes gets the mine title.
     */
    public static int tabTitle(Fragment fragment) {
        if (fragment instanceof PlanTabFragment) return R.string.tab_plan;
        if (fragment instanceof CalendarTabFragment) return R.string.tab_calendar;
        if (fragment instanceof TaskTabFragment) return R.string.tab_task;
        if (fragment instanceof LockTabsFragment) return R.string.tab_lock;
        if (fragment instanceof RoomTabFragment) return R.string.tab_room;
        if (fragment instanceof BbsMainTabFragment) return R.string.tab_post;
        return R.string.tab_mine;
    }

    public void showSelectedTab(int position) {
        for (int i = 0; i < bottomTabs.getChildCount(); i++) {
            // Exactly one tab is selected when position is in range; for an index with no tab,
            // none are selected.
            bottomTabs.getChildAt(i).setSelected(i == position);
        }
    }

    /** Switches to the tab showing a fragment of the given class; false when that tab is hidden. */
    public boolean selectTab(Class<? extends Fragment> tab) {
        // The first page whose fragment is an instance of the class wins, so subclasses also
        // match.
        ArrayList<?> fragments = (ArrayList<?>) adapter.fragments;
        for (int i = 0; i < fragments.size(); i++) {
            if (tab.isInstance(fragments.get(i))) {
                pager.setCurrentItem(i, false);
                return true;
            }
        }
        return false;
    }

    public void handleIntent(Intent intent) {
        // A null intent, or an intent without extras, does nothing.
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            return;
        }
        // Only the first matching branch runs. For example, an intent carrying both
        // WIDGET_BUNDLE_PLAN_LIST=1 and the open-post-list flag only selects the plan tab.
        if (extras.getInt("WIDGET_BUNDLE_PLAN_LIST", 0) == 1) {
            selectTab(PlanTabFragment.class);
        } else if (extras.getInt("WIDGET_BUNDLE_LOCK_GRID", 0) == 1) {
            Bundle bundle = new Bundle();
            // If the widget gave no button index, 1 is passed on.
            bundle.putInt("LOCK_GRID_BTN_INDEX", extras.getInt("LOCK_GRID_BTN_INDEX", 1));
            startActivity(new Intent(this, LockSettingAct.class).putExtras(bundle));
        } else if (extras.containsKey("WIDGET_BUNDLE_VERTICAL")) {
            // All extras are forwarded, so the settings screen sees the same keys the widget sent.
            startActivity(new Intent(this, WidgetVerticalSettingActivity.class).putExtras(extras));
        } else if (extras.containsKey("WIDGET_BUNDLE_LINE")) {
            startActivity(new Intent(this, WidgetLineSettingActivity.class).putExtras(extras));
        } else if (extras.containsKey("TASK_ONE_MONTH_BUNDLE_")) {
            // The int stored under the key is the widget id used to look up that widget's chosen
            // task.
            openWidgetTask(extras.getInt("TASK_ONE_MONTH_BUNDLE_"), "TASK_ONE_MONTH", WidgetTaskOneMonthSetAct.class);
        } else if (extras.containsKey("TASK_ONE_SMALL_BUNDLE_")) {
            openWidgetTask(extras.getInt("TASK_ONE_SMALL_BUNDLE_"), "TASK_ONE_SMALL", WidgetTaskOneSmallSetAct.class);
        } else if (extras.getSerializable("TASK") instanceof Task) {
            // Posted to the pager so that it runs after the current pass of the main thread. It
            // passes -1 where openWidgetTask passes a widget id.
            pager.post(new DeferredTask(this, (Task) extras.getSerializable("TASK"), -1, ""));
        } else if (extras.getBoolean("com.zz.studyroom.widget.plan_calendar.OPEN_MONTH", false)) {
            selectTab(CalendarTabFragment.class);
            // The event is posted even when selectTab returns false because the calendar tab is
            // hidden.
            EventBus.getDefault().post(new OpenPlanCalendarEvent());
        } else if (extras.getBoolean("com.zz.studyroom.widget.plan_priority.OPEN_PRIORITY", false)) {
            selectTab(CalendarTabFragment.class);
            EventBus.getDefault().post(new OpenPlanPriorityEvent());
        } else if (extras.getBoolean("com.zz.studyroom.widget.extra.OPEN_POST_LIST", false)) {
            selectTab(BbsMainTabFragment.class);
        } else if (extras.getBoolean("PUSH_TO_VIP_CHARGE", false)) {
            startActivity(new Intent(this, VipChargeActivity.class));
        }
    }

    /** A one-task widget opens its task's detail, or its setting screen while no task is chosen. */
    public void openWidgetTask(int widgetId, String widgetType, Class<?> settingAct) {
        // The setting key is built from the type and id; for example, type TASK_ONE_MONTH and
        // widget 42 give TASK_ONE_MONTH_ID_42. The default -1 means no task was chosen.
        int taskId = StudyRoomHelper.getIntSetting(widgetType + "_ID_" + widgetId, -1);
        // The task is also null when an id is stored but no task with it is found, so the setting
        // screen opens in that case too.
        Task task = taskId == -1 ? null : AppDatabase.getInstance(this).taskDao().findTaskByID(taskId);
        if (task == null) {
            startActivity(new Intent(this, settingAct).putExtra(widgetType + "_BUNDLE_", widgetId)); // the key each setting screen reads
        } else {
            pager.post(new DeferredTask(this, task, widgetId, widgetType));
        }
    }

    /** Called from the drawer: closes it, shows the plan tab and tells it which plans to list. */
    public static void openPlanCollection(MainActivity activity, MatterFilterType type, PlanCollection collection) {
        // Closes the drawer first, so the plan tab is visible when it handles the event.
        activity.drawerLayout.closeDrawers();
        activity.selectTab(PlanTabFragment.class);
        // Posted after the tab switch, so the plan tab is already current when it reacts.
        EventBus.getDefault().post(new TabPlanChangeCollectionEvent(type, collection));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tabBottomDIYEvent(TabBottomDIYEvent event) {
        // A full recreate builds a new adapter and tab row, which is how a changed set of visible
        // tabs takes effect.
        recreate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openDrawerLayoutEvent(OpenDrawerLayoutEvent event) {
        drawerPresenter.openDrawer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfo(UpdateUserInfoEvent event) {
        drawerPresenter.updateUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent event) {
        // Login, logout and user-info changes all reload the same drawer header through
        // updateUserInfo.
        drawerPresenter.updateUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(LogoutEvent event) {
        drawerPresenter.updateUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void drawerRefreshEvent(DrawerRefreshEvent event) {
        drawerPresenter.refresh();
    }
}
