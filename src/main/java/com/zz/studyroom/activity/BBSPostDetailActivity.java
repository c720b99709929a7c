/*
 * Shows one forum post with its replies, reading the post and reply pages from the local database
 * and keeping the list in step with bus events. On creation it binds the views, loads the post,
 * loads the first page of 20 top-level replies, and sets the collect icon. Each top-level reply
 * carries at most three nested replies. Later pages come from load-more and page jumps, and bus
 * events splice added, edited and deleted replies into the list in place. The adapter shows two
 * rows ahead of the replies, so list index i is adapter position i + 2. Collecting is sent to the
 * server through an async Retrofit call.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LoadMoreScrollListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import views.ViewFinder;

import com.lxj.xpopup.XPopup;
import com.zz.studyroom.R;
import com.zz.studyroom.adapter.ItemLoadingState;
import com.zz.studyroom.adapter.PostDetailAdapter;
import com.zz.studyroom.adapter.TypedApiCallback;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.Post;
import com.zz.studyroom.bean.PostAndUser;
import com.zz.studyroom.bean.PostReply;
import com.zz.studyroom.bean.ReplyAndUser;
import com.zz.studyroom.bean.SecondReplyAndUser;
import com.zz.studyroom.bean.api.RequPostLike;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PostDao;
import com.zz.studyroom.db.PostReplyDao;
import com.zz.studyroom.db.PostTagDao;
import com.zz.studyroom.dialog.PostDetailPopup;
import com.fenvevex.event.AddReplyEvent;
import com.fenvevex.event.PostUpdateEvent;
import com.fenvevex.event.PushToServerEvent;
import com.fenvevex.event.PostUpdateByNetEvent;
import com.fenvevex.event.ReplyDeleteEvent;
import com.fenvevex.event.ReplyUpdateByNetEvent;
import com.fenvevex.event.ReplyUpdateEvent;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.BbsApi;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.TextHelper;

import app.callback.ActionDispatcher;
import app.callback.ActivityCallbackDispatcher;

import app.handlers.ScrollToOffsetTask;

import app.viewbinding.ListPanelBinding;

import app.ui.PageSkipDialog;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;


import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Subscribes to the default EventBus for its whole life, registering in onCreate and unregistering
 * in onDestroy, so the annotated handlers below only run while the screen exists.
 */
public class BBSPostDetailActivity extends BaseActivity implements View.OnClickListener {
    public ListPanelBinding binding;
    public PostDao postDao;
    public PostReplyDao postReplyDao;
    public PostTagDao postTagDao;
    public PostAndUser postAndUser;
    public PostDetailAdapter replyAdapter;
    /**
     * The last page of replies held in replyList, counted from 1. Load-more advances it and a
     * refresh resets it to 1.
     */
    public int currentPage = 1;
    /**
     * Set to true before each load and set to false when a load comes back empty. After a
     * network-driven reload it is true only if the last page came back full.
     */
    public boolean hasMore = true;
    public boolean isLoading = false;
    /**
     * The single reply list shared with the adapter through setReplies. Every handler mutates this
     * list in place and then notifies the adapter with index + 2 positions.
     */
    public final ArrayList<ReplyAndUser> replyList = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    /**
     * The first page held at the top of replyList, and the base used to turn a list index back
     * into a page number.
     */
    public int firstLoadedPage = 1;
    /**
     * The page count from the last updatePageCount call, used to size the page-skip dialog and to
     * cap the page label.
     */
    public int totalPages = 1;
    /**
     * A value of 1 selects the descending reply query, and any other value the default order. It
     * is read from the saved setting on creation.
     */
    public int replySortType = 0;
    /**
     * Default for the sort-type setting, so a user who never chose a sort gets the default reply
     * order.
     */
    public static final int ZERO_VALUE = 0;

    // 将指定页的回复插入到列表顶部
    public static void insertPreviousPage(BBSPostDetailActivity activity, int page) {
        synchronized (activity) {
            // A page maps to an offset of (page - 1) * 20; page 3 reads rows 40 to 59.
            ArrayList<ReplyAndUser> pageReplies = activity.queryReplies((page - 1) * 20, activity.postAndUser.getPost());
            // An empty page leaves both the list and the adapter untouched.
            if (!AppUtils.isEmptyList(pageReplies)) {
                activity.replyList.addAll(0, pageReplies);
                activity.replyAdapter.notifyItemRangeInserted(2, pageReplies.size());
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before the views exist means a bus event can arrive on the main thread only
        // after onCreate returns, since handlers run in MAIN mode.
        EventBus.getDefault().register(this);
        View root = getLayoutInflater().inflate(R.layout.act_bbs_post_detail, null, false);
        // viewId is set before every lookup so the exception after the block can name the exact
        // view that is missing.
        int viewId = R.id.fl_more;
        // Every required view is looked up in turn, and the first null one breaks out to the
        // throw. Some views are only checked for presence, while the rest are passed into the
        // binding.
        bindViews:
        {
            FrameLayout flMore = (FrameLayout) ViewFinder.findView(viewId, root);
            if (flMore == null) break bindViews;
            viewId = R.id.fl_sticky;
            if (ViewFinder.findView(viewId, root) == null) break bindViews;
            viewId = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewFinder.findView(viewId, root);
            if (ivBack == null) break bindViews;
            viewId = R.id.iv_close_privacy_tips;
            if (ViewFinder.findView(viewId, root) == null) break bindViews;
            viewId = R.id.iv_collect;
            ImageView ivCollect = (ImageView) ViewFinder.findView(viewId, root);
            if (ivCollect == null) break bindViews;
            viewId = R.id.iv_edit_reply;
            if (ViewFinder.findView(viewId, root) == null) break bindViews;
            viewId = R.id.iv_like;
            if (ViewFinder.findView(viewId, root) == null) break bindViews;
            viewId = R.id.iv_more;
            if (ViewFinder.findView(viewId, root) == null) break bindViews;
            viewId = R.id.layout_privacy_tips;
            LinearLayout layoutPrivacyTips = (LinearLayout) ViewFinder.findView(viewId, root);
            if (layoutPrivacyTips == null) break bindViews;
            viewId = R.id.layout_refresh;
            SwipeRefreshLayout layoutRefresh = (SwipeRefreshLayout) ViewFinder.findView(viewId, root);
            if (layoutRefresh == null) break bindViews;
            viewId = R.id.ll_bottom;
            if (ViewFinder.findView(viewId, root) == null) break bindViews;
            viewId = R.id.ll_collect;
            LinearLayout llCollect = (LinearLayout) ViewFinder.findView(viewId, root);
            if (llCollect == null) break bindViews;
            viewId = R.id.ll_current_page_num;
            LinearLayout llCurrentPageNum = (LinearLayout) ViewFinder.findView(viewId, root);
            if (llCurrentPageNum == null) break bindViews;
            viewId = R.id.ll_edit_reply;
            LinearLayout llEditReply = (LinearLayout) ViewFinder.findView(viewId, root);
            if (llEditReply == null) break bindViews;
            viewId = R.id.ll_like;
            LinearLayout llLike = (LinearLayout) ViewFinder.findView(viewId, root);
            if (llLike == null) break bindViews;
            viewId = R.id.ll_reply_num;
            LinearLayout llReplyNum = (LinearLayout) ViewFinder.findView(viewId, root);
            if (llReplyNum == null) break bindViews;
            viewId = R.id.pop_anchor_view;
            View popAnchorView = ViewFinder.findView(viewId, root);
            if (popAnchorView == null) break bindViews;
            viewId = R.id.rl_top;
            if (ViewFinder.findView(viewId, root) == null) break bindViews;
            viewId = R.id.rv_main;
            RecyclerView rvMain = (RecyclerView) ViewFinder.findView(viewId, root);
            if (rvMain == null) break bindViews;
            viewId = R.id.tv_collect_num;
            AutofitTextView tvCollectNum = (AutofitTextView) ViewFinder.findView(viewId, root);
            if (tvCollectNum == null) break bindViews;
            viewId = R.id.tv_edit_reply;
            if (ViewFinder.findView(viewId, root) == null) break bindViews;
            viewId = R.id.tv_like_num;
            if (ViewFinder.findView(viewId, root) == null) break bindViews;
            viewId = R.id.tv_page_current;
            TextView tvPageCurrent = (TextView) ViewFinder.findView(viewId, root);
            if (tvPageCurrent == null) break bindViews;
            viewId = R.id.tv_page_total;
            TextView tvPageTotal = (TextView) ViewFinder.findView(viewId, root);
            if (tvPageTotal == null) break bindViews;
            viewId = R.id.tv_reply_num;
            AutofitTextView tvReplyNum = (AutofitTextView) ViewFinder.findView(viewId, root);
            if (tvReplyNum == null) break bindViews;
            viewId = R.id.tv_title;
            if (ViewFinder.findView(viewId, root) == null) break bindViews;

            RelativeLayout rootLayout = (RelativeLayout) root;
            binding = new ListPanelBinding(rootLayout, flMore, ivBack, ivCollect, layoutPrivacyTips, layoutRefresh,
                    llCollect, llCurrentPageNum, llEditReply, llLike, llReplyNum, popAnchorView, rvMain,
                    tvCollectNum, tvPageCurrent, tvPageTotal, tvReplyNum);
            setContentView(rootLayout);
            // Precondition: the intent should carry a serialized PostAndUser under "POSTANDUSER".
            // The adapter setup and the reply count below read from it without a null check.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                postAndUser = (PostAndUser) bundle.getSerializable("POSTANDUSER");
            }
            postDao = AppDatabase.getInstance(this).postDao();
            postReplyDao = AppDatabase.getInstance(this).postReplyDao();
            postTagDao = AppDatabase.getInstance(this).postTagDao();
            // The saved sort choice is copied into the adapter too, so the list order and the
            // adapter's sort display agree.
            replySortType = AppUtils.getIntSetting("BBS_POST_DETAIL_REPLY_SORT_TYPE", ZERO_VALUE);
            binding.panelTwo.setOnClickListener(this);
            binding.panelOne.setOnClickListener(this);
            replyAdapter = new PostDetailAdapter(this,postAndUser,false);
            replyAdapter.compactImages =true;
            replyAdapter.sortType = replySortType;
            // Position 1 is one of the two rows ahead of the replies, refreshed so it picks up the
            // new sortType.
            replyAdapter.notifyItemChanged(1);
            replyAdapter.listener = new ActionDispatcher(1,this);
            ((RecyclerView) binding.checkOne).setAdapter(replyAdapter);
            layoutManager = new LinearLayoutManager(this);
            ((RecyclerView) binding.checkOne).setLayoutManager(layoutManager);
            // A pull-to-refresh reloads page 1, discarding any pages loaded after it.
            CommonUtils.applyRefreshStyle(binding.refreshLayout);

            ((SwipeRefreshLayout) binding.refreshLayout).setOnRefreshListener(() -> loadReplies(true));
            ((RecyclerView) binding.checkOne).addOnScrollListener(new LoadMoreScrollListener(15,this));

            binding.panelSeven.setOnClickListener(this);
            binding.panelFive.setOnClickListener(this);
            ((TextView) binding.labelTwo).setText(""+postAndUser.getPost().getReplyNum());
            binding.panelSix.setOnClickListener(this);
            binding.gridView.setOnClickListener(this);
            binding.panelFour.setOnClickListener(this);


            // The privacy tip stays shown until the user dismisses it, which stores false under
            // this key in onClick.
            if(AppUtils.getBooleanSetting("IS_SHOW_TIPS_POST_PRIVACY_IN_ACT",true)) {
                binding.container.setVisibility(View.VISIBLE);
            }else{
                binding.container.setVisibility(View.GONE);
            }
            binding.container.setOnClickListener(this);

            // The post is reloaded before the replies so the page count and adapter header reflect
            // the stored post. If the post is gone, reloadPost finishes the activity.
            reloadPost();
            loadReplies(true);
            updateCollectState();
            return;
        }
        // Reached only through a break from bindViews. The message includes the resource name of
        // the view that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

    /**
     * Synchronized with reloadPost and insertPreviousPage on the same monitor. A refresh restarts
     * at page 1, and any other call reads the page after currentPage.
     */
    public final synchronized void loadReplies(boolean isRefresh) {
           Post post = postAndUser.getPost();
            hasMore = true;
            if (isRefresh) {
                currentPage = 1;
                firstLoadedPage = 1;
            } else {
                currentPage++;
            }
            // For example, the third load-more after a refresh has currentPage 4 and reads offset
            // 60.
            int offset = (currentPage - 1) * 20;
            ArrayList<ReplyAndUser> newReplies = queryReplies(offset,post);
            // An empty page means no more data. During load-more the list is left as is, and
            // currentPage still keeps the advanced value.
            if (AppUtils.isEmptyList(newReplies)) {
                hasMore = false;
                // On an empty refresh both replyList and the adapter are emptied.
                if (isRefresh) {
                    replyList.clear();
                    replyAdapter.setReplies(replyList);
                }
            } else {
                // A refresh replaces the whole list, while load-more appends to the pages already
                // shown.
                if (isRefresh) {
                    replyList.clear();
                    replyList.addAll(newReplies);
                } else {
                    replyList.addAll(newReplies);
                }
                replyAdapter.setReplies(replyList);
            }
        // A refresh only stops the swipe spinner. Load-more clears isLoading, hides the adapter's
        // progress row and rebinds everything.
        if (isRefresh) {
            ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
        } else {
            isLoading = false;
            replyAdapter.loadState = ItemLoadingState.PROGRESS_GONE;
            replyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Re-reads the post by its local ID so edits saved elsewhere appear here. If the row no longer
     * exists, it shows a toast and closes the screen.
     */
    public final synchronized void reloadPost(){
          Post post = postDao.findPostByLocalID(postAndUser.getPost().getLocalID());
           if(post == null){
               AppUtils.showLongToast(this,"此贴不存在");
               finish();
               return;
           }
           // The adapter holds its own reference, so it is reassigned before the full rebind, and
           // the collect state and page count are then redrawn from the fresh post.
           postAndUser.setPost(post);
           replyAdapter.postAndUser =postAndUser;
           replyAdapter.notifyDataSetChanged();
           updateCollectState();
           updatePageCount();
            ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);

    }

    /**
     * Builds one page of display rows. It reads up to 20 top-level replies at the offset, in the
     * order set by replySortType, and attaches at most the first three nested replies to each.
     */
    public final ArrayList<ReplyAndUser> queryReplies(int offset, Post post){
        ArrayList<PostReply> replies ;
        if(replySortType == 1){
            replies = (ArrayList<PostReply>) postReplyDao.findFirstReplyByPostIDDesc(offset,20,post.getPostID());
        }else{
            replies = (ArrayList<PostReply>) postReplyDao.findFirstReplyByPostID(offset,20,post.getPostID());
        }
        ArrayList<ReplyAndUser> replyAndUserArrayList = new ArrayList<>();
        for(PostReply reply : replies){
            ReplyAndUser replyAndUser = new ReplyAndUser();
            ArrayList<PostReply> secondReplies = (ArrayList<PostReply>) postReplyDao.findReplyByFirstReplyID(0,3,reply.getReplyID());
            ArrayList<SecondReplyAndUser> secondReplyAndUsers = new ArrayList<>();
            for (PostReply secondReply : secondReplies){
                SecondReplyAndUser secondReplyAndUser = new SecondReplyAndUser();
                secondReplyAndUser.setReply(secondReply);
                // Each row's user, and any parent user, is filled from AppUtils.loadCurrentUser
                // rather than looked up per reply.
                secondReplyAndUser.setUser(AppUtils.loadCurrentUser());
                // A parent user is attached only when the nested reply answers another nested
                // reply, meaning its parent is not the top-level reply itself.
                if(!secondReply.getParentID().equals(secondReply.getFirstReplyID())){
                    secondReplyAndUser.setParentUser(AppUtils.loadCurrentUser());
                }
                secondReplyAndUsers.add(secondReplyAndUser);
            }
            replyAndUser.setReply(reply);
            replyAndUser.setSecondReplyAndUserArrayList(secondReplyAndUsers);
            replyAndUser.setUser(AppUtils.loadCurrentUser());
            replyAndUserArrayList.add(replyAndUser);
        }
        return replyAndUserArrayList;
    }

    /**
     * Only an isCollect of exactly 1 shows the filled star and primary colour. Every other value
     * shows the outline star in grey.
     */
    public final void updateCollectState() {
        if (postAndUser.getIsCollect() == 1) {
            ((ImageView) binding.panelThree).setImageResource(R.drawable.ic_star_red);
            ((TextView) binding.labelOne).setTextColor(getResources().getColor(R.color.primary));
        } else {
            ((ImageView) binding.panelThree).setImageResource(R.drawable.ic_star);
            ((TextView) binding.labelOne).setTextColor(getResources().getColor(R.color.gray_999999));
        }
    }

    /**
     * Counts top-level replies in the database and rounds up to pages of 20. For example, 41 gives
     * 2 remainder 1, so 3 pages; 40 gives 2; 0 gives 0.
     */
    public final void updatePageCount() {
        Post post = postAndUser.getPost();
        ((TextView) binding.labelTwo).setText(""+post.getReplyNum());
        int postFirstReplyNum = postReplyDao.countFirstReplyByPostID(post.getPostID());
        int pages = postFirstReplyNum % 20 == 0 ? postFirstReplyNum / 20 : (postFirstReplyNum / 20) + 1;
        // Refreshes the total-pages text and totalPages together, so the page-skip dialog and the
        // page label cap use the same count.
        TextHelper.setTextWithPrefix(pages,(TextView) binding.subtitleView,"");
        totalPages = pages;
        // The page-jump control is shown only when there is more than one page.
        if(pages > 1){
            binding.panelFour.setVisibility(View.VISIBLE);
        }else{
            binding.panelFour.setVisibility(View.GONE);
        }
    }

     /**
      * Priority 1 makes this subscriber run before lower-priority subscribers of AddReplyEvent. It
      * first re-reads the reply count from the stored post, whatever the event type.
      */
     @Subscribe(priority = 1,threadMode = ThreadMode.MAIN)
    public void addReplyEvent(AddReplyEvent event){
        int replyNum = postDao.findPostByPostID(postAndUser.getPost().getPostID()).getReplyNum();
        postAndUser.getPost().setReplyNum(replyNum);
        ((TextView) binding.labelTwo).setText(""+replyNum);
        SecondReplyAndUser secondReplyAndUser = event.getSecondReplyAndUser();
        String type = event.getType();
        ArrayList<ReplyAndUser> replies = replyList;
        // TYPE_POST appends a new top-level row at the end of the list. The two nested types
        // attach the reply to the loaded top-level reply whose ID equals its firstReplyID. An
        // unknown type changes only the count.
        switch (type) {
            case "TYPE_POST":
                ReplyAndUser replyAndUser = new ReplyAndUser();
                replyAndUser.setReply(secondReplyAndUser.getReply());
                replyAndUser.setUser(secondReplyAndUser.getUser());
                // The new row has no nested-reply list, and the adapter is rebound with the whole
                // list.
                replies.add(replyAndUser);
                replyAdapter.setReplies(replies);
                break;
            case "TYPE_REPLY":
            case "TYPE_SECOND_REPLY":
                int targetIndex = -1;
                String firstID = secondReplyAndUser.getReply().getFirstReplyID();
                for (int i = 0; i < replies.size(); i++) {
                    ReplyAndUser replyUser = replies.get(i);
                    String replyID = replyUser.getReply().getReplyID();
                    if (AppUtils.isNonBlankString(replyID) && replyID.equals(firstID)) {
                        targetIndex = i;
                        // Rows that were built without nested replies get an empty list first, so
                        // the add cannot hit null.
                        if(replyUser.getSecondReplyAndUserArrayList() == null) {
                            replyUser.setSecondReplyAndUserArrayList(new ArrayList<>());
                        }
                        replyUser.getSecondReplyAndUserArrayList().add(secondReplyAndUser);
                        break;
                    }
                }
                // If the parent top-level reply is not loaded, for example because it sits on an
                // unread page, nothing in the list changes.
                if (targetIndex != -1) {
                    // Finds the same parent again and copies its stored nested-reply count from
                    // the database, so the count shown matches the stored one rather than the
                    // three previews.
                    String firstReplyId = secondReplyAndUser.getReply().getFirstReplyID();
                    for (ReplyAndUser replyAndUser1 : replies) {
                        String replyID = replyAndUser1.getReply().getReplyID();
                        if (AppUtils.isNonBlankString(replyID) && replyID.equals(firstReplyId)) {
                            PostReply firstReplyItem = postReplyDao.findByReplyID(firstReplyId);
                            if (firstReplyItem != null) {
                                replyAndUser1.getReply().setFirstReplyNum(firstReplyItem.getFirstReplyNum());
                            }
                            break;
                        }
                    }
                    //适配器位置比回复列表下标多2
                    replyAdapter.notifyItemChanged(targetIndex + 2);
                }
                break;
            default:
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void replyUpdateEvent (ReplyUpdateEvent event){
        PostReply replyItem = event.getReply();
        if (!AppUtils.isNullOrBlank(replyItem.getFirstReplyID())) {
            String firstID = replyItem.getFirstReplyID();
            ArrayList<ReplyAndUser> replies = replyList;
            for (int i = 0; i < replies.size(); i++) {
                ReplyAndUser replyUser = replies.get(i);
                PostReply replyItem2 = replyUser.getReply();
                if (replyItem2 != null && AppUtils.isNonBlankString(replyItem2.getReplyID()) && replyItem2.getReplyID().equals(firstID)) {
                    ArrayList<SecondReplyAndUser> secondReplyAndUserArrayList = replyUser.getSecondReplyAndUserArrayList();
                    if(secondReplyAndUserArrayList!=null) {
                        for (int j = 0; j < secondReplyAndUserArrayList.size(); j++) {
                            SecondReplyAndUser secondReplyAndUser = secondReplyAndUserArrayList.get(j);
                            if (secondReplyAndUser.getReply() != null
                                    && Objects.equals(secondReplyAndUser.getReply().getLocalID(), replyItem.getLocalID())) {
                                // The row is swapped for the database copy, found by local ID. If
                                // that copy is missing the row is left as is and the adapter is
                                // not notified.
                                PostReply firstReply = postReplyDao.findByLocalID(replyItem.getLocalID());
                                if(firstReply!=null){
                                    secondReplyAndUser.setReply(firstReply);
                                    replyAdapter.notifyItemChanged(i + 2);
                                }
                                break;
                            }
                        }
                    }
                    break;
                }
            }
        } else {
            int targetIndex = -1;
            ArrayList<ReplyAndUser> replies = replyList;
            for (int i = 0; i < replies.size(); i++) {
                ReplyAndUser replyAndUser = replies.get(i);
                PostReply replyItem2 = replyAndUser.getReply();
                if (replyItem2 != null) {
                    if (Objects.equals(replyItem.getLocalID(), replyItem2.getLocalID())) {
                        targetIndex = i;
                        PostReply firstReply = postReplyDao.findByLocalID(replyItem.getLocalID());
                        if(firstReply!=null){
                            replyAndUser.setReply(firstReply);
                            replyAdapter.notifyItemChanged(targetIndex + 2);
                        }
                        break;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void replyUpdateByNetEvent(ReplyUpdateByNetEvent event){
        if(event == null || event.getReply() == null){
            return;
        }
        PostReply replyItem = event.getReply();
        if (postAndUser == null || postAndUser.getPost() == null) {
            return;
        }
        String currentPostID = postAndUser.getPost().getPostID();
        if (AppUtils.isNullOrBlank(currentPostID)) {
            return;
        }
        if (!Objects.equals(currentPostID, replyItem.getPostID())) {
            return;
        }
        if (layoutManager == null) {
            return;
        }
        if (postAndUser == null || postAndUser.getPost() == null) {
            return;
        }
        // The pages to reload run from firstLoadedPage to currentPage, both at least 1, with the
        // end never before the start.
        int startPage = Math.max(1, firstLoadedPage);
        int endPage = Math.max(startPage, currentPage);
        // The scroll anchor is the first visible adapter position and its pixel top. The local ID
        // of the reply there is kept too, so the anchor survives rows moving.
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleView = layoutManager.findViewByPosition(firstVisible);
        int offsetTop = firstVisibleView == null ? 0 : firstVisibleView.getTop();
        // Positions 0 and 1 are the leading rows, so an index below 0 means no reply is at the top
        // and only the raw position is restored.
        int firstVisibleReplyIndex = firstVisible - 2;
        Long topReplyLocalID = null;
        if (firstVisibleReplyIndex >= 0 && firstVisibleReplyIndex < replyList.size()) {
            ReplyAndUser topItem = replyList.get(firstVisibleReplyIndex);
            if (topItem != null && topItem.getReply() != null) {
                topReplyLocalID = topItem.getReply().getLocalID();
            }
        }
        java.util.ArrayList<ReplyAndUser> mergedList = new java.util.ArrayList<>();
        int lastPageReplyCount = 0;
        // An empty first page ends the rebuild with an empty list. A later empty page is skipped,
        // so its lastPageReplyCount stays 0 and hasMore becomes false.
        for (int page = startPage; page <= endPage; page++) {
            int offset = (page - 1) * 20;
            ArrayList<ReplyAndUser> pageReplies = queryReplies(offset, postAndUser.getPost());
            if (AppUtils.isEmptyList(pageReplies)) {
                if (page == startPage) {
                    break;
                }
                continue;
            }
            if (page == endPage) {
                lastPageReplyCount = pageReplies.size();
            }
            mergedList.addAll(pageReplies);
        }
        replyList.clear();
        replyList.addAll(mergedList);
        replyAdapter.setReplies(replyList);
        firstLoadedPage = startPage;
        currentPage = endPage;
        // A full last page of 20 means another page may exist. For example, 13 replies on the last
        // page gives false.
        hasMore = lastPageReplyCount >= 20;
        int targetPosition = firstVisible;
        // If the anchored reply is still present, scrolling targets its new position; otherwise it
        // falls back to the old position.
        if (topReplyLocalID != null) {
            int foundIndex = -1;
            for (int i = 0; i < replyList.size(); i++) {
                ReplyAndUser item = replyList.get(i);
                PostReply reply = item.getReply();
                if (reply != null && Objects.equals(reply.getLocalID(), topReplyLocalID)) {
                    foundIndex = i;
                    break;
                }
            }
            if (foundIndex != -1) {
                targetPosition = foundIndex + 2;
            }
        }
        // The target is clamped to [0, itemCount - 1], so a shrunken list never gets an
        // out-of-range scroll.
        int maxPosition = Math.max(0, replyAdapter.getItemCount() - 1);
        final int safeTarget = Math.max(0, Math.min(targetPosition, maxPosition));
        // The scroll is posted to the view's message queue, so it runs after this handler and the
        // adapter update, with the saved pixel offset.
        binding.listView.post(new ScrollToOffsetTask(this, safeTarget, offsetTop));
        // Converts the target back to a page. For example, target 45 is reply index 43, and 43 /
        // 20 = 2 plus firstLoadedPage 1 gives page 3. The result is then capped to totalPages and
        // floored at 1, so 0 total pages still shows page 1.
        int replyIndex = Math.max(0, safeTarget - 2);
        int pageNumber = replyIndex / 20 + firstLoadedPage;
        if (pageNumber > totalPages) {
            pageNumber = totalPages;
        }
        if (pageNumber < 1) {
            pageNumber = 1;
        }
        TextHelper.setTextWithPrefix(pageNumber,binding.titleView,"");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDetail(PostUpdateEvent event){
        reloadPost();
        loadReplies(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postUpdateByNetEvent(PostUpdateByNetEvent event){
        Post post = event.getPost();
        if(postAndUser == null || postAndUser.getPost() == null){
            return;
        }
        if( Objects.equals(postAndUser.getPost().getLocalID(), post.getLocalID())) {
            postAndUser.setPost(post);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void replyDeleteEvent (ReplyDeleteEvent event){
        PostReply replyItem = event.getReply();
        String deleteType = event.getType();
        switch (deleteType) {
            case "TYPE_SECOND_REPLY":
                String firstID = replyItem.getFirstReplyID();
                for (int index = 0; index < replyList.size(); index++) {
                    ReplyAndUser replyUser = replyList.get(index);
                    PostReply replyItem2 = replyUser.getReply();
                    if (replyItem2 != null && AppUtils.isNonBlankString(replyItem2.getReplyID()) && replyItem2.getReplyID().equals(firstID)) {
                        ArrayList<SecondReplyAndUser> secondList = replyUser.getSecondReplyAndUserArrayList();
                        if (secondList != null) {
                            for (int i = 0; i < secondList.size(); i++) {
                                SecondReplyAndUser secondReplyAndUser = secondList.get(i);
                                if (secondReplyAndUser.getReply() != null && Objects.equals(secondReplyAndUser.getReply().getLocalID(), replyItem.getLocalID())) {
                                    // Removing at i and breaking straight away means the loop
                                    // never reads past the shifted element.
                                    secondList.remove(i);
                                    // The parent's nested-reply count is copied from the database,
                                    // which holds the count after the deletion. The parent row is
                                    // then rebound at index + 2.
                                    PostReply firstReplyItem = postReplyDao.findByReplyID(firstID);
                                    if (firstReplyItem != null) {
                                        replyItem2.setFirstReplyNum(firstReplyItem.getFirstReplyNum());
                                    }
                                    replyAdapter.notifyItemChanged(index+2);
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
                break;
            case "TYPE_REPLY":
                int targetIndex = -1;
                for (int i = 0; i < replyList.size(); i++) {
                    ReplyAndUser replyUser = replyList.get(i);
                    PostReply replyItem2 = replyUser.getReply();
                    if (replyItem2 != null) {
                        if (Objects.equals(replyItem.getLocalID(), replyItem2.getLocalID())) {
                            targetIndex = i;
                            break;
                        }
                    }
                }
                if (targetIndex != -1) {
                    replyList.remove(targetIndex);
                    // notifyItemRemoved, not a full rebind, so the rows after it shift by one
                    // without being reloaded.
                    replyAdapter.notifyItemRemoved(targetIndex+2);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
            if (viewId == R.id.iv_back) {
                onBackPressed();
            } else if (viewId == R.id.ll_reply_num) {
                ((RecyclerView) binding.checkOne).scrollToPosition(1);
            } else if (viewId == R.id.ll_edit_reply) {
                // Replies need the post to exist on the server. If the in-memory copy has no
                // postID, the stored copy is read in case a sync has since assigned one.
                if (AppUtils.isPostSaved(this, postAndUser.getPost())) {
                    if (AppUtils.isNullOrBlank(postAndUser.getPost().getPostID())) {
                       Post post = postDao.findPostByLocalID(postAndUser.getPost().getLocalID());
                       postAndUser.setPost(post);
                    }
                    if (AppUtils.isNullOrBlank(postAndUser.getPost().getPostID())) {
                        AppUtils.showLongToast(this,"缺少PostId,请返回列表页面下拉刷新后，再添加评论");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The reply editor receives the post under "POST_AND_USER" with type
                    // TYPE_POST, which matches the top-level case in addReplyEvent.
                    bundle.putSerializable("POST_AND_USER", postAndUser);
                    bundle.putString("TYPE", "TYPE_POST");
                    AppUtils.startActivityWithBundle(this, ReplyAddAct.class, bundle);
                } else {
                    AppUtils.showLongToast(this, "添加评论需主贴已上传至服务器，请先连接网络或刷新列表");
                    // With a validated network, a PushToServerEvent is posted so the post can be
                    // uploaded. Offline, only the toast is shown.
                    if (AppUtils.isNetworkValidated(this)) {
                        EventBus.getDefault().post(new PushToServerEvent());
                    }
                }
            } else if (viewId == R.id.ll_collect) {
                // Toggles the collect state: 0 asks to add (1), and any other value asks to remove
                // (0).
                int isAdd = (postAndUser.getIsCollect() == 0) ? 1 : 0;
                collect(isAdd);
            } else if (viewId == R.id.ll_current_page_num) {
                int pageSize = totalPages;
                ActivityCallbackDispatcher actionDispatcher = new ActivityCallbackDispatcher( 1,BBSPostDetailActivity.this);
                // The page-skip dialog is sized by totalPages from the last updatePageCount.
                new PageSkipDialog(this, pageSize, actionDispatcher).show();
            } else if (viewId == R.id.fl_more) {
                XPopup.Builder builder = new XPopup.Builder(this);
                // The popup is destroyed on dismiss and shown without a dimmed background. It gets
                // the current post and the post DAO so it can act on the stored row.
                builder.isDestroyOnDismiss(true);
                builder.atView(binding.listView);
                builder.hasShadowBg(Boolean.FALSE);
                Post post = postAndUser.getPost();
                PostDetailPopup popup = new PostDetailPopup(this);
                popup.post = post;
                popup.postDao = AppDatabase.getInstance(this).postDao();
                builder.asCustom(popup);
                popup.show();
            }else if (viewId == R.id.layout_privacy_tips) {
                // Persisting false keeps the tip hidden on later visits, because onCreate reads
                // this key.
                AppUtils.putSettingValue("IS_SHOW_TIPS_POST_PRIVACY_IN_ACT",false);
                binding.container.setVisibility(View.GONE);
            }
    }

    /**
     * Sends the collect or uncollect request only for a logged-in user. The request is enqueued
     * asynchronously, so this method returns before any response, and the icon is not changed
     * here.
     */
    public void collect(int isAdd) {
        synchronized (BBSPostDetailActivity.this) {
            if (AppUtils.isUserLoggedIn()) {
                BbsApi bbsApi = ApiHolder.apiFactory.retrofit.create(BbsApi.class);
                RequPostLike requPostLike = new RequPostLike();
                requPostLike.setIsAdd(isAdd);
                // The user ID comes from the saved USER_ID setting, defaulting to an empty string.
                requPostLike.setUserID(AppUtils.getStringSetting("USER_ID", ""));
                requPostLike.setPostID(postAndUser.getPost().getPostID());
                RequestMsg requestMsg = new RequestMsg();
                requestMsg.setData(requPostLike);
                // The same request is sent twice, once as a JSON string and once wrapped in a
                // RequestMsg.
                String content = CommonUtils.toJson(requPostLike);
                bbsApi.updatePostCollect(content, requestMsg).enqueue(new TypedApiCallback(6, BBSPostDetailActivity.this));
            } else {
                AppUtils.showLongToast(this, "请先登录账号");
                // A logged-out user gets a toast and is taken to the login screen, and no request
                // is made.
                AppUtils.startActivityWithBundle(this, LoginActivity.class, null);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to a destroyed activity and keeping
        // it in memory.
        EventBus.getDefault().unregister(this);
    }
}
