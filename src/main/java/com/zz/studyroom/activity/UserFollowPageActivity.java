/*
 * Shows a paged list of either the users a given user follows or that user's followers, chosen by
 * the "IS_FOLLOWING" extra. onCreate binds the refresh layout and the list, backs a
 * SharedListAdapter with dataList, sets the title, and loads the first page while the spinner
 * shows. Pull-to-refresh goes through ActionDispatcher and scrolling goes through
 * UserFollowScrollListener; both receive this activity. UserFollowPageCallback receives each
 * response, together with whether it was the first page.
 */
package com.zz.studyroom.activity;

import app.viewbinding.ActUserBeFollowedBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.ActionDispatcher;
import app.handlers.UserFollowPageCallback;
import app.handlers.UserFollowScrollListener;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.adapter.SharedListAdapter;
import com.zz.studyroom.adapter.ProgressFooterState;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.bean.api.RequUserFollowPage;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.UserFollowApi;

import java.util.ArrayList;

public class UserFollowPageActivity extends BaseActivity {
    public User user;

    public SharedListAdapter adapter;
    /**
     * The same list instance becomes adapter.items, so changes to dataList are what the adapter
     * displays.
     */
    public final ArrayList dataList = new ArrayList<>();
    public static final int NONE_TYPE = 0;

    /**
     * The page number is 1-based. loadPage resets it to 1 for a first load and otherwise
     * increments it.
     */
    public int pageNum = 1;

    /**
     * true lists the users this user follows; false lists their followers. It stays false when
     * there are no extras.
     */
    public boolean following;

    public ActUserBeFollowedBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.act_user_be_followed, null, false);
        int missingId = R.id.layout_refresh;
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(missingId, view);
        if (refreshLayout != null) {
            missingId = R.id.rv_user;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(missingId, view);
            if (recyclerView != null) {
                binding = new ActUserBeFollowedBinding((LinearLayout) view, refreshLayout, recyclerView);

                Bundle bundle = getIntent().getExtras();
                if (null != bundle) {
                    user = (User) bundle.getSerializable("USER");
                    following = bundle.getBoolean("IS_FOLLOWING");
                }

                setContentView(binding.root);

                SharedListAdapter listAdapter = new SharedListAdapter(6);
                // The loading footer starts hidden.
                listAdapter.loadState = ProgressFooterState.PROGRESS_GONE;
                listAdapter.items = dataList;
                listAdapter.context = this;
                adapter = listAdapter;
                binding.recyclerView.setAdapter(listAdapter);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                binding.recyclerView.setLayoutManager(linearLayoutManager);

                CommonUtils.setupRefreshLayout(binding.refreshLayout);
                binding.refreshLayout.setOnRefreshListener(new ActionDispatcher(15, this));
                binding.recyclerView.addOnScrollListener(new UserFollowScrollListener(this, linearLayoutManager));

                if (following) {
                    // The title is the user's nickname plus "的关注" or "的粉丝"; a null nickname is
                    // concatenated as "null".
                    initTitleBar(user.getNickName() + "的关注");
                } else {
                    initTitleBar(user.getNickName() + "的粉丝");
                }

                // The spinner is turned on by hand, because setRefreshing does not call the
                // refresh listener; the first page is then loaded directly.
                binding.refreshLayout.setRefreshing(true);
                loadPage(true);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public boolean hasMore = true;
    public boolean loading = false;

    /**
     * Synchronized so that the change to pageNum and the request built from it happen together.
     * The page number moves forward before any reply arrives. For example, after a first load, a
     * call with false sends page 2 with 20 items per page.
     */
    public final synchronized void loadPage(boolean isFirst) {
        UserFollowApi api = ApiHolder.apiFactory.retrofit.create(UserFollowApi.class);
        RequUserFollowPage page = new RequUserFollowPage();
        if (isFirst) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        page.setPageSize(20);
        page.setPageNum(pageNum);
        page.setInvokeUserID(user.getUserID());
        RequestMsg msg = new RequestMsg();
        msg.setData(page);
        // The list type chosen in onCreate picks the endpoint, and both endpoints share the same
        // request and callback.
        if (following) {
            api.getFollowingPage(msg).enqueue(new UserFollowPageCallback(this, isFirst));
        } else {
            api.getBeFollowedPage(msg).enqueue(new UserFollowPageCallback(this, isFirst));
        }
    }
}
