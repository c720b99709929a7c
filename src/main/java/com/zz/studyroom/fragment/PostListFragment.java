/*
 * Lists forum posts stored in the local database, either all posts or those carrying one tag, page
 * by page through StudyRoomHelper. loadPosts replaces the list on refresh or appends the next
 * page, while the static loadPage inserts a chosen page at the top; both lock the same fragment
 * instance as stopRefreshing, so they do not interleave. Main-thread EventBus subscribers reload
 * on refresh and logout events and schedule a sync through PostSyncUtil on login and push events.
 * onCreateView counts the stored posts to show a page total, and tapping it opens a page-skip
 * dialog.
 */
package com.zz.studyroom.fragment;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.SharedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LoadMoreScrollListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.impl.SharedViewBinding;

import com.zz.studyroom.base.BaseFragment;
import app.ui.PageSkipDialog;
import listener.RefreshListener;
import com.zz.studyroom.R;
import com.zz.studyroom.adapter.BbsPostAdapter;
import com.zz.studyroom.bean.Post;
import com.zz.studyroom.bean.PostAndUser;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PostDao;
import com.zz.studyroom.db.PostReplyDao;
import com.zz.studyroom.db.PostTagDao;
import com.fenvevex.event.PushToServerEvent;
import com.fenvevex.event.PostRefreshEvent;
import com.fenvevex.event.LoginSuccessEvent;
import com.fenvevex.event.LogoutEvent;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.PostSyncUtil;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

public class PostListFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Page number of the last page loaded into the list, starting at 1; refresh resets it and
     * load-more increments it before querying.
     */
    public int currentPage = 1;

    public int firstPage = 1;

    /**
     * Replaced from the fragment arguments in onCreate; "TYPE_WITH_TAG_ID" switches every query to
     * tag filtering.
     */
    public String type = "TYPE_HOME_PAGE";

    /**
     * Only assigned for the tag type; every read sits behind the type check, so the null it holds
     * otherwise is never unboxed.
     */
    public Integer tagId;//用于标签类型的查询

    /**
     * The same list is handed to the adapter and later passed to setItems, so changing it changes
     * what the adapter shows.
     */
    public final ArrayList<Object> posts = new ArrayList<>();
    
    public PostDao postDao;
    public PostReplyDao postReplyDao;
    public PostTagDao postTagDao;

    /**
     * Set to false once a load returns no posts.
     */
    public boolean hasMore = true;

    /**
     * Cleared when a load-more request finishes.
     */
    public boolean loading = false;

    public BbsPostAdapter adapter;

    /**
     * Number of 20-post pages, computed in onCreateView and passed to the page-skip dialog.
     */
    public int totalPages = 1;

    public SharedViewBinding binding;

    public LinearLayoutManager layoutManager;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPostFragEvent(PostRefreshEvent event) {
        // Events can arrive after the fragment is detached, when there is no context to query
        // with.
        if(getActivity() == null || !isAdded()) return;

        loadPosts(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent event) {
        // Login triggers a sync and stops the pull-to-refresh spinner.
        stopRefreshing();
    }

    /**
     * Clears every table of the local database before reloading the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(LogoutEvent event) {
        // 清空数据
        AppDatabase.getInstance(getActivity()).clearAllTables();

        // 刷新列表
        loadPosts(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushToServerEvent(PushToServerEvent event) {
        // Skips scheduling when the fragment is detached.
        if(getActivity() == null || !isAdded()) return;
        synchronized (this) {
            Context ctx = getContext();
            if (ctx != null) {
                // The application context is passed so the scheduled work does not hold this
                // fragment's context.
                PostSyncUtil.scheduleSync(ctx.getApplicationContext());
            }
        }
    }


    /**
     * Locks the fragment itself, which is the same monitor the synchronized instance methods use.
     */
    public static void loadPage(PostListFragment frag, int netListLastPage) {
        synchronized (frag) {
            CommonUtils.logDebug("zzzz---netListLastPage="+netListLastPage);
            ArrayList<Post> postsList ;

            // 如果种类是根据标签查询, 且标签id不为0, 就按标签加载
            if (frag.type.equals("TYPE_WITH_TAG_ID") && !frag.tagId.equals(0)) {
                // Tag filtering needs both the tag type and a non-zero tag id; any other case
                // loads from all posts.
                postsList = StudyRoomHelper.getPostPageByTag(frag.getContext(), netListLastPage, frag.tagId);

            } else {
                postsList = StudyRoomHelper.getPostPage(netListLastPage, frag.getContext());
            }

            ArrayList<PostAndUser> postsAndUser = new ArrayList<>();
            for (int i = 0; i < postsList.size(); i++) {
                Post p = postsList.get(i);
                // Each post is wrapped with the currently loaded user and its collect flag
                // converted to an int.
                PostAndUser pu = new PostAndUser(p, StudyRoomHelper.loadCurrentUser(), 0, p.getIsCollect().intValue(), null);
                postsAndUser.add(pu);
            }
            // 插入到列表最前面
            if (!StudyRoomHelper.isEmptyList(postsAndUser)) {
                // The page goes to the top in its own order; with 20 posts, positions 0 to 19 are
                // new and older items move down by 20.
                frag.posts.addAll(0, postsAndUser);
                frag.adapter.notifyItemRangeInserted(0, postsAndUser.size());
            }
        }

    }

    /**
     * Runs on the calling thread and locks the instance, so it cannot overlap loadPage or
     * stopRefreshing.
     */
    public final synchronized void loadPosts(boolean isRefresh) {

        // Without a logged-in user nothing changes, not even the page counters.
        if (!StudyRoomHelper.isUserLoggedIn()) return;

        ArrayList<Post> postsList;

        if (isRefresh) {
            // Refresh starts again from page 1.
            currentPage = 1;
            firstPage = 1;
        } else {
            // Load-more asks for the page after the current one, for example 3 after 2.
            currentPage++;
        }

        // 如果种类是根据标签查询, 且标签id不为0, 就按标签加载
        if (type.equals("TYPE_WITH_TAG_ID") && !tagId.equals(0)) {
            postsList = StudyRoomHelper.getPostPageByTag(getContext(), currentPage, tagId);

        } else {
            Context ctx = getContext();
            postsList = StudyRoomHelper.getPostPage(currentPage, ctx);
        }
        ArrayList<PostAndUser> postsAndUser = new ArrayList<>();

        for (int i = 0; i < postsList.size(); i++) {
            Post p = postsList.get(i);
            PostAndUser pu = new PostAndUser(p, StudyRoomHelper.loadCurrentUser(), 0, p.getIsCollect().intValue(), null);
            postsAndUser.add(pu);
        }

        // Refresh stops the pull spinner, while load-more clears the loading flag and hides the
        // footer progress.
        if (isRefresh) {
            ((SwipeRefreshLayout) binding.d).setRefreshing(false);
        } else {
            loading = false;
            adapter.hideProgress();
        }
        // Assumed true until an empty page proves otherwise.
        hasMore = true;

        // An empty page means the local database has no more posts; on refresh the list is also
        // emptied so old rows disappear.
        if (StudyRoomHelper.isEmptyList(postsAndUser)) {
            //本地数据库没有更多数据，不再加载
            hasMore = false;
            // setItems传入新的数据集，更新数据并刷新界面
            if (isRefresh) {
                posts.clear();
                adapter.setItems(posts);
            }
        } else {
            // Refresh replaces the whole list with the new page, while load-more appends after the
            // rows already shown.
            if (isRefresh) {
                posts.clear();
                posts.addAll(postsAndUser);
            } else {
                posts.addAll(postsAndUser);
            }
            adapter.setItems(posts);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults apply: home page type and no tag.
        if (getArguments() != null) {
            type = getArguments().getString("TYPE", "TYPE_HOME_PAGE");
            if (type.equals("TYPE_WITH_TAG_ID")) {
                // A missing tag id reads as 0, which the later checks treat as no tag filter.
                tagId = getArguments().getInt("TAG_ID_PARAMS", 0);
            }
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SharedViewBinding.inflatePostList(getLayoutInflater());

        // 初始化数据库连接
        postDao = AppDatabase.getInstance(getActivity()).postDao();
        // All three DAOs come from the same AppDatabase instance.
        postReplyDao = AppDatabase.getInstance(getActivity()).postReplyDao();
        postTagDao = AppDatabase.getInstance(getActivity()).postTagDao();

        // 加载RecyclerView布局
        adapter = new BbsPostAdapter(getActivity(), posts);
        // Posts in this list show compact images.
        adapter.compactImages =true;
        if (type.equals("TYPE_WITH_TAG_ID") && !tagId.equals(0)) {
            // When every post shares one tag, the adapter hides tags.
            adapter.hideTags = true;
        }

        ((RecyclerView) binding.f).setAdapter(adapter);
        // The layout manager is kept in a field for later use.
        layoutManager = new LinearLayoutManager(getActivity());
        ((RecyclerView) binding.f).setLayoutManager(layoutManager);//设置线性布局

        // 下拉刷新
        CommonUtils.styleRefreshLayout((SwipeRefreshLayout) binding.d);
        ((SwipeRefreshLayout) binding.d).setOnRefreshListener(new RefreshListener(14, this));


        // 上拉加载
        ((RecyclerView) binding.f).addOnScrollListener(new LoadMoreScrollListener(1, this));

        // 当前页数
        ((LinearLayout) binding.e).setOnClickListener(this);

        // The privacy tip is shown until the user closes it, since the setting defaults to true.
        if (StudyRoomHelper.getBooleanSetting("IS_SHOW_TIPS_POST_PRIVACY", true)) {
            ((LinearLayout) binding.c).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) binding.c).setVisibility(View.GONE);
        }

        // 关闭隐私提示
        ((ImageView) binding.b).setOnClickListener(this);

        // 停止刷新
        stopRefreshing();

        // 计算有多少页数
        int items = 0;
        // The count uses the same tag rule as the page queries.
        if (type.equals("TYPE_WITH_TAG_ID") && !tagId.equals(0)) {
            items = postDao.countAllUnDeletedWithTagID(tagId);
        } else {
            items = postDao.countAllUnDeleted();
        }
        totalPages = items / 20;
        // Rounds up: 45 posts give 45 / 20 = 2, plus 1 for the remaining 5, so 3 pages; 40 give
        // exactly 2, and 0 give 0.
        totalPages += items % 20 > 0 ? 1 : 0;
        // Shows the page total in the page-number text view.
        TextHelper.appendAndSetText(new StringBuilder(), totalPages, "", (TextView) binding.h);

        // The root is the RelativeLayout of the inflated binding.
        return (RelativeLayout) binding.a;
    }

    /**
     * Schedules a sync when a context is available and always stops the refresh spinner.
     */
    public final synchronized void stopRefreshing() {
        // 同步数据并停止刷新动画
        Context ctx = getContext();
        if (ctx != null) {
            PostSyncUtil.scheduleSync(ctx.getApplicationContext());
        }
        ((SwipeRefreshLayout) binding.d).setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy, the counterpart of the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_current_page_num) {
            // The dialog is given totalPages as computed when the view was created.
            PageSkipDialog dialog = new PageSkipDialog(getActivity(), totalPages,
                    new SharedCallback(12,this));
            dialog.show();
        } else if (v.getId() == R.id.iv_close_privacy_tips) {
            // Stored as false so the tip stays hidden the next time the view is created.
            StudyRoomHelper.putSettingValue("IS_SHOW_TIPS_POST_PRIVACY", Boolean.FALSE);
            ((LinearLayout) binding.c).setVisibility(View.GONE);
        }
    }

}
