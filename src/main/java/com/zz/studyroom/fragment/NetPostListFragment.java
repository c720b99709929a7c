/*
 * Pages through forum posts, either the general list or, when TYPE is TYPE_WITH_TAG_ID, only the
 * posts of one tag. loadPosts either restarts at page 1 or moves currentPage forward by one, and
 * MottoListLoadCallback handles the result. fetchPage requests any page number without touching
 * currentPage, and MottoListCallback puts that page at the front of the list. The refresh
 * listener, the scroll listener and the page dialog each receive this fragment. stopLoading ends
 * either the refresh spinner or the load-more state.
 */
package com.zz.studyroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.impl.SharedViewBinding;

import com.zz.studyroom.base.BaseFragment;
import com.zz.studyroom.R;
import com.zz.studyroom.adapter.BbsPostAdapter;
import com.zz.studyroom.bean.api.RequPostPage;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.bean.api.RespPostAndUserList;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.BbsApi;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import app.dispatch.DispatchHolder;
import app.ui.PageSkipDialog;

import java.util.ArrayList;

import retrofit2.Call;

public class NetPostListFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Read from the TYPE argument in onCreate. Only TYPE_WITH_TAG_ID changes behaviour.
     */
    public String postType = "TYPE_HOME_PAGE";

    /**
     * Set whenever postType is TYPE_WITH_TAG_ID, defaulting to 0. Every tagId != 0 check follows
     * the postType test, so the unboxing never meets a null. A value of 0 turns tag filtering off.
     */
    public Integer tagId;

    public LinearLayoutManager layoutManager;

    public SharedViewBinding binding;
    public BbsPostAdapter adapter;

    /**
     * The page most recently requested by loadPosts, starting at 1.
     */
    public int currentPage = 1;
    public int netListLastPage = 1;

    public final ArrayList postList = new ArrayList<>();

    /**
     * Cleared by a callback when a page comes back empty.
     */
    public boolean hasMore = true;

    /**
     * stopLoading(false) clears this flag along with the adapter's progress footer.
     */
    public boolean loading = false;

    /**
     * With isRefresh true, only the swipe-refresh spinner stops. With false, loading is cleared
     * and the adapter's progress footer is hidden, and the spinner is left alone.
     */
    public static void stopLoading(NetPostListFragment fragment,boolean isRefresh) {
        if (isRefresh) {
            ((SwipeRefreshLayout)fragment.binding.d).setRefreshing(false);
        } else {
            fragment.loading = false;
            fragment.adapter.hideProgress();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            this.postType = this.getArguments()
                    .getString("TYPE", "TYPE_HOME_PAGE");
            if (this.postType.equals("TYPE_WITH_TAG_ID")) {
                this.tagId = this.getArguments()
                        .getInt("TAG_ID_PARAMS", 0);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = SharedViewBinding.inflatePostList(getLayoutInflater());
        this.adapter = new BbsPostAdapter(this.getActivity(), this.postList);

        // A list filtered by tag hides the adapter's tag labels.
        if (this.postType.equals("TYPE_WITH_TAG_ID") && this.tagId != 0) {
            this.adapter.hideTags = true;
        }

        ((RecyclerView) binding.f).setAdapter(this.adapter);
        this.layoutManager = new LinearLayoutManager(this.getActivity());

        ((RecyclerView) binding.f).setLayoutManager(this.layoutManager);

        CommonUtils.initSwipeRefreshLayout((SwipeRefreshLayout) binding.d);
        ((SwipeRefreshLayout) binding.d).setOnRefreshListener(
                new app.shared.SharedScreenListener(14,this)
        );

        ((RecyclerView) binding.f).addOnScrollListener(new androidx.recyclerview.widget.LoadMoreScrollListener(2,this));
        ((LinearLayout) binding.e).setOnClickListener(this);
        return (RelativeLayout) binding.a;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load runs once the view exists and starts at page 1.
        this.loadPosts(true);
    }

    /**
     * Example: after the first load requests page 1, two load-more calls request pages 2 and 3,
     * and a refresh sets the counter back to 1. The counter changes before the request is sent.
     * Both API calls use the same signed request; the tag call replaces the default only for a
     * list filtered by tag.
     */
    public final synchronized void loadPosts(boolean isLoadNew) {
        BbsApi bbsApi = ApiHolder.apiFactory.retrofit.create(BbsApi.class);
        RequPostPage requestData = new RequPostPage();

        requestData.setPageSize(20);
        if (isLoadNew) {
            this.currentPage = 1;
        } else {
            ++this.currentPage;
        }

        requestData.setPageNum(this.currentPage);
        // The user ID is attached only when logged in, taken from the USER_ID setting with an
        // empty default.
        if (StudyRoomHelper.isLogin()) {
            requestData.setUserID(StudyRoomHelper.getStringSetting("USER_ID",""));
        }

        if (this.postType.equals("TYPE_WITH_TAG_ID") && this.tagId != 0) {
            requestData.setTagID1(this.tagId);
        }

        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setData(requestData);

        String json = CommonUtils.getSign(requestData);
        Call<RespPostAndUserList> implCall = bbsApi.listNoSelfPostsByUser(json, requestMsg);
        if (this.postType.equals("TYPE_WITH_TAG_ID") && this.tagId != 0) {
            implCall = bbsApi.listPostsByTagId(json, requestMsg);
        }

        implCall.enqueue(new MottoListLoadCallback(this, isLoadNew));
    }

    public static void fetchPage(NetPostListFragment fragment, int netListLastPage) {
        // Locks the same monitor as the synchronized loadPosts, so the two never build requests at
        // the same time. The request matches the one loadPosts builds, except that it asks for the
        // given page.
        synchronized (fragment) {
            CommonUtils.log("zzzz---netListLastPage=" + netListLastPage);
            BbsApi bbsApi = ApiHolder.apiFactory.retrofit.create(BbsApi.class);
            RequPostPage requestData = new RequPostPage();
            requestData.setPageSize(20);
            requestData.setPageNum(netListLastPage);

            if (StudyRoomHelper.isLogin()) {
                requestData.setUserID(StudyRoomHelper.getStringSetting("USER_ID",""));
            }

            if (fragment.postType.equals("TYPE_WITH_TAG_ID") && fragment.tagId != 0) {
                requestData.setTagID1(fragment.tagId);
            }

            RequestMsg requestMsg = new RequestMsg();
            requestMsg.setData(requestData);

            String json = CommonUtils.getSign(requestData);
            Call<RespPostAndUserList> implCall = bbsApi.listNoSelfPostsByUser(json, requestMsg);

            if (fragment.postType.equals("TYPE_WITH_TAG_ID") && fragment.tagId != 0) {
                implCall = bbsApi.listPostsByTagId(json, requestMsg);
            }

            // Results go to MottoListCallback, which puts them at the front of the list rather
            // than taking the isLoadNew path.
            implCall.enqueue(new MottoListCallback(fragment));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The page-number area opens a PageSkipDialog that is wired back to this fragment.
            case R.id.ll_current_page_num:
                PageSkipDialog pageSkipDialog = new PageSkipDialog(getActivity(),30,new DispatchHolder(15,this));
                pageSkipDialog.show();

                break;
            default:
                break;
        }
    }
}
