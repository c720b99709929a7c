/*
 * Two separate uses meet in this class. For a screen's views, inflate or a constructor only stores
 * references, and nothing is wired. For the plan-collection drawer, the order is: construct it
 * with the activity, drawer, sidebar views and listener, call init once to wire clicks and fill
 * the panel, then call openDrawer to re-count before each opening. A filter click calls the
 * listener, records filterType, moves the selected mark and closes the drawer.
 */
package app.viewbinding;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.menu.MenuActionListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zz.studyroom.R;
import com.zz.studyroom.adapter.MorePopupClickListener;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.db.PlanDaoHelper;
import com.zz.studyroom.fragment.MatterFilterType;
import com.zz.studyroom.utils.ImageUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.view.BannerView;
import com.zz.studyroom.view.EditTextWithScrollView;
import com.zz.studyroom.view.MultiTouchViewPager;

import app.widget.SortComparator;

import java.util.ArrayList;
import java.util.Collections;

/**
 * View holder shared by several small screens and dialogs (each reads only the fields its own
 * constructor or code fills), and the presenter of the plan-collection sidebar (the constructor
 * taking the drawer): it shows the user, the undone counts and the collections, and hands every
 * choice to the screen's MenuActionListener.
 */
public final class ActLockBgSettingBinding implements View.OnClickListener {
    /**
     * inflate points root and rootLayout at the same view; the constructors set root alone.
     */
    public View root, rootLayout, rootView;
    /** Generic slots of the five-view screens, in constructor order after the root. */
    public View first, second, third, fourth;
    public View ivBack, ivDownload, ivOption, tvCurrentPosition, vpPhotoview;
    /**
     * inflate fills pager and lockPager, and tabStrip and lockPagerTitleStrip, with the same
     * views, so code using either name reaches the same widget.
     */
    public View lockPager, lockPagerTitleStrip, pager, tabStrip;
    public View layoutRefresh, layoutExitRoom, tvRoomContent, tvRoomName;
    public View layoutSetting, llGoSettings, llIgnoreBattery, llLockApp;
    public View editKeyWord, llSearch;
    public View editContent, editNum, editTitle, layoutCancel, tvContent, tvStart, tvTitle, tvUnit;
    public View toSettingButton, toPageText, toPageFrozenText;
    public View cbMidnightMode, cbOptionAmplifyLittleSlice, cbOptionMergeLittle, cbOptionMergeSameTitle;
    public View closeEndDateView, daysView, endDateView, startDateView;
    public View tvStartDate, tvEndDate, ivEndDateClear;
    public View daysWheel, hoursWheel, minutesWheel, delayLabel;

    /** Sidebar presenter only. */
    public Activity activity;
    public DrawerLayout drawerLayout;
    public CollectionSidebarBinding sidebar;
    public MenuActionListener callback;
    /**
     * Starts as ALL until updateFilterSelection records a choice.
     */
    public MatterFilterType filterType = MatterFilterType.ALL;

    /**
     * Leaves every field null; inflate then fills only the fields it sets.
     */
    public ActLockBgSettingBinding() {
    }

    /** Two-tab screens: back button, tab strip and pager under the same names both screens use. */
    public static ActLockBgSettingBinding inflate(LayoutInflater inflater) {
        // No parent is given and the view is not attached, so the caller must place binding.root
        // itself, for example with setContentView.
        View view = inflater.inflate(R.layout.act_manage_hms_week, null, false);
        ActLockBgSettingBinding binding = new ActLockBgSettingBinding();
        binding.root = binding.rootLayout = view;
        binding.ivBack = view.findViewById(R.id.iv_back);
        binding.tabStrip = binding.lockPagerTitleStrip = view.findViewById(R.id.tabStrip);
        binding.pager = binding.lockPager = view.findViewById(R.id.vp_info);
        return binding;
    }

    /**
     * Only stores the given views; nothing is looked up or wired here.
     */
    public ActLockBgSettingBinding(ScrollView root, EditTextWithScrollView editContent, EditText editNum, EditText editTitle,
                                   LinearLayout layoutCancel, TextView tvContent, TextView tvStart, TextView tvTitle, TextView tvUnit) {
        this.root = root;
        this.editContent = editContent;
        this.editNum = editNum;
        this.editTitle = editTitle;
        this.layoutCancel = layoutCancel;
        this.tvContent = tvContent;
        this.tvStart = tvStart;
        this.tvTitle = tvTitle;
        this.tvUnit = tvUnit;
    }

    public ActLockBgSettingBinding(LinearLayout root, RelativeLayout layoutSetting, LinearLayout llGoSettings,
                                   LinearLayout llIgnoreBattery, LinearLayout llLockApp) {
        this.root = root;
        this.layoutSetting = layoutSetting;
        this.llGoSettings = llGoSettings;
        this.llIgnoreBattery = llIgnoreBattery;
        this.llLockApp = llLockApp;
    }

    public ActLockBgSettingBinding(FrameLayout root, ImageView ivBack, ImageView ivDownload, TextView tvCurrentPosition,
                                   MultiTouchViewPager vpPhotoview) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivDownload = ivDownload;
        this.tvCurrentPosition = tvCurrentPosition;
        this.vpPhotoview = vpPhotoview;
    }

    public ActLockBgSettingBinding(SwipeRefreshLayout root, LinearLayout layoutExitRoom, SwipeRefreshLayout layoutRefresh,
                                   TextView tvRoomContent, TextView tvRoomName) {
        this.root = root;
        this.layoutExitRoom = layoutExitRoom;
        this.layoutRefresh = layoutRefresh;
        this.tvRoomContent = tvRoomContent;
        this.tvRoomName = tvRoomName;
    }

    public ActLockBgSettingBinding(LinearLayout root, EditText editKeyWord, ImageView ivBack, ImageView ivOption,
                                   LinearLayout llSearch) {
        this.root = root;
        this.editKeyWord = editKeyWord;
        this.ivBack = ivBack;
        this.ivOption = ivOption;
        this.llSearch = llSearch;
    }

    /**
     * The (View) cast makes this call resolve to the private five-View constructor instead of to
     * this same overload.
     */
    public ActLockBgSettingBinding(LinearLayout root, LinearLayout first, LinearLayout second, ProgressBar third, WebView fourth) {
        this(root, (View) first, second, third, fourth);
    }

    public ActLockBgSettingBinding(LinearLayout root, BannerView first, Button second, Button third, LinearLayout fourth) {
        this(root, (View) first, second, third, fourth);
    }

    /**
     * Here the ProgressBar lands in fourth, while in the first overload it is third, so a reader
     * must know which screen built the binding.
     */
    public ActLockBgSettingBinding(LinearLayout root, EditText first, EditText second, RelativeLayout third, ProgressBar fourth) {
        this(root, (View) first, second, third, fourth);
    }

    /**
     * Private, so the typed overloads above are its only callers; the slots follow argument order.
     */
    private ActLockBgSettingBinding(View root, View first, View second, View third, View fourth) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Only stores its arguments; init must run before clicks reach the listener or the panel shows
     * any counts.
     */
    public ActLockBgSettingBinding(Activity activity, DrawerLayout drawerLayout, CollectionSidebarBinding sidebar,
                                   MenuActionListener callback) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.sidebar = sidebar;
        this.callback = callback;
    }

    public void init() {
        // All seven views must be non-null; the filter rows, user block and collection actions
        // share this one listener.
        View[] clickable = {sidebar.layoutLogin, sidebar.layoutUser, sidebar.llToday, sidebar.llAll,
                sidebar.llUnCataloged, sidebar.llAddCollection, sidebar.llManageCollection};
        for (View view : clickable) {
            view.setOnClickListener(this);
        }
        updateUserInfo();
        refresh();
    }

    public void openDrawer() {
        // Rebuilt before each opening so that plans changed while the drawer was closed show in
        // the counts; the user block is not updated here.
        refresh();
        drawerLayout.openDrawer(GravityCompat.START);
    }

    /** A logged-in user sees name and photo; otherwise the login entry. */
    public void updateUserInfo() {
        boolean loggedIn = StudyRoomHelper.isUserLoggedIn();
        // Both visibilities are set on every call, so calling again after a login or logout
        // switches which block shows.
        sidebar.layoutLogin.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        sidebar.layoutUser.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        if (!loggedIn) {
            return;
        }
        ((TextView) sidebar.tvUserName).setText(StudyRoomHelper.getStringSetting("USER_NICKNAME", ""));
        String photo = StudyRoomHelper.getStringSetting("USER_PHOTO", "");
        // A blank or empty stored photo falls back to the bundled avatar instead of loading an
        // empty URL.
        if (StudyRoomHelper.isNonBlankString(photo)) {
            ((SimpleDraweeView) sidebar.svUserPhoto).setImageURI(Uri.parse(ImageUtils.getFullImageUrl(photo)));
        } else {
            ((SimpleDraweeView) sidebar.svUserPhoto).setImageResource(R.drawable.ic_default_user_avatar);
        }
    }

    /** Undone counts (today, all, without collection, per collection) and the collection rows. */
    public void refresh() {
        // One query serves every count in this method, including the per-collection counts further
        // down.
        ArrayList<Plan> undone = PlanDaoHelper.getAllUnDoneList(activity);
        String today = CustomDate.today();
        int todayNum = 0;
        int unCatalogedNum = 0;
        for (Plan plan : undone) {
            // Calling equals on today tolerates a null start date; for example, undone plans
            // starting today, today and yesterday, with the third lacking a collection, give today
            // 2, all 3, uncataloged 1.
            if (today.equals(plan.getStartDate())) todayNum++;
            // Only a null collection ID counts as uncataloged; a plan whose ID matches no listed
            // collection is counted in no row and not here.
            if (plan.getCollectionID() == null) unCatalogedNum++;
        }
        showNum(sidebar.tvTodayUndoneNum, todayNum);
        showNum(sidebar.tvAllUndoneNum, undone.size());
        showNum(sidebar.tvUncatalogedNum, unCatalogedNum);

        ArrayList<PlanCollection> collections = new ArrayList<>();
        for (PlanCollection collection : PlanDaoHelper.getCollectionList(activity)) {
            // Collections with a null ID are dropped, which keeps the getId().equals call further
            // down from throwing.
            if (collection.getId() != null) collections.add(collection);
        }
        Collections.sort(collections, new SortComparator(8));
        LinearLayout container = sidebar.layoutCollectionContainer;
        // Cleared first so repeated refreshes do not stack duplicate rows; new rows start
        // unselected, so a collection row's selected mark does not survive a refresh.
        container.removeAllViews();
        for (PlanCollection collection : collections) {
            // The container supplies layout params, but the row is attached only by addView after
            // it is filled.
            LinearLayout row = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.drawer_layout_collection, container, false);
            ((TextView) row.findViewById(R.id.tv_collection_name)).setText(collection.getCollectionName());
            int num = 0;
            // Scans all undone plans once per collection, so the cost grows with collections times
            // plans.
            for (Plan plan : undone) {
                if (collection.getId().equals(plan.getCollectionID())) num++;
            }
            showNum(row.findViewById(R.id.tv_undone_num), num);
            // A click on a collection row goes to MorePopupClickListener with this presenter, the
            // collection and the row.
            row.setOnClickListener(new MorePopupClickListener(this, collection, row, -1));
            container.addView(row);
        }
    }

    private static void showNum(View view, int num) {
        ((TextView) view).setText(String.valueOf(num));
        // A zero count hides its badge entirely instead of showing 0.
        view.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    /** Marks the chosen entry of the sidebar as selected and closes the drawer. */
    public static void updateFilterSelection(ActLockBgSettingBinding presenter, MatterFilterType type, LinearLayout selected) {
        // Static, taking the presenter explicitly; filterType changes before the visuals do.
        presenter.filterType = type;
        CollectionSidebarBinding sidebar = presenter.sidebar;
        sidebar.llToday.setSelected(false);
        sidebar.llAll.setSelected(false);
        sidebar.llUnCataloged.setSelected(false);
        // Every collection row is cleared as well, so after the call only the passed view is
        // selected among the filter entries and rows.
        for (int i = 0; i < sidebar.layoutCollectionContainer.getChildCount(); i++) {
            sidebar.layoutCollectionContainer.getChildAt(i).setSelected(false);
        }
        selected.setSelected(true);
        presenter.drawerLayout.closeDrawers();
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity; a view that matches none does nothing.
        if (v == sidebar.layoutLogin) {
            callback.showLoginDialog();
        } else if (v == sidebar.layoutUser) {
            callback.openUserEdit();
        } else if (v == sidebar.llToday) {
            // For the three filter rows, the listener runs first and the selection moves after it,
            // on every click.
            callback.showToday();
            updateFilterSelection(this, MatterFilterType.TODAY, (LinearLayout) v);
        } else if (v == sidebar.llAll) {
            callback.onShowAll();
            updateFilterSelection(this, MatterFilterType.ALL, (LinearLayout) v);
        } else if (v == sidebar.llUnCataloged) {
            callback.postUnCatalogedEvent();
            updateFilterSelection(this, MatterFilterType.UN_CATALOGED, (LinearLayout) v);
        } else if (v == sidebar.llAddCollection) {
            callback.openAddCollection();
        } else if (v == sidebar.llManageCollection) {
            callback.openCollectionManager();
        }
    }
}
