/*
 * Searches stored posts and replies for a typed keyword and shows the matches in one list that can
 * be narrowed to all rows, posts only or replies only. runSearch queries both DAOs, keeps each
 * matching reply only when its parent post is found, sorts everything by a time key and stores the
 * result in searchResults. updateResultList then filters that list by scopeFilter and pushes the
 * rows into the adapter. The search reruns on the search icon and on post and reply events
 * received through EventBus, whose registration spans onCreate to onDestroy. The binding and DAOs
 * are set up in onCreate before any listener that could start a search is attached.
 */
package com.zz.studyroom.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.impl.SharedViewBinding;

import views.ViewFinder;

import app.calendar.MultiTextWatcher;

import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.R;
import com.zz.studyroom.adapter.MixedListAdapter;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.Post;
import com.zz.studyroom.bean.PostReply;
import com.zz.studyroom.bean.PostSearchResult;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PostDao;
import com.zz.studyroom.db.PostReplyDao;
import com.fenvevex.event.ReplyDeleteEvent;
import com.fenvevex.event.ReplyUpdateEvent;
import com.fenvevex.event.PostUpdateEvent;
import com.fenvevex.event.PostRefreshEvent;
import com.fenvevex.event.AddReplyEvent;
import com.zz.studyroom.fragment.PostSortTimeFunction;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.view.SlidingSegmentedControl;

import app.handlers.PostSearchEditorListener;
import app.handlers.PostSearchCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 帖子与评论搜索页面
 */

public class PostSearchActivity extends BaseActivity implements View.OnClickListener {

    public SharedViewBinding binding;
    public static final int SCOPE_ALL = 0;
    public PostDao postDao;
    public PostReplyDao postReplyDao;
    /**
     * Full, unfiltered result set from the last search; updateResultList derives the visible rows
     * from it, so changing scopeFilter only needs a refilter, not a new query.
     */
    public final ArrayList<PostSearchResult> searchResults = new ArrayList<>();
    /**
     * 0 shows every row, 1 only post rows, 2 only reply rows; any other value leaves the filtered
     * list empty.
     */
    public int scopeFilter = SCOPE_ALL;
    public MixedListAdapter resultAdapter;


    /**
     * Synchronized on the activity, so overlapping calls run one after another instead of clearing
     * and filling searchResults at the same time. The queries run on the calling thread, which for
     * the event handlers below is the main thread.
     */
    public final synchronized void runSearch() {
        String search = ((EditText) binding.a).getText().toString().trim();
        // An empty query clears old results without querying, leaves the list empty and stops any
        // refresh spinner.
        if (search.isEmpty()) {
            searchResults.clear();
            updateResultList(false);
            ((SwipeRefreshLayout) binding.e).setRefreshing(false);
            return;
        }
        searchResults.clear();
        // Each post returned for the keyword becomes a post row before any reply rows are added.
        for (Post p : postDao.searchAllUnDeleted(search)) {
            searchResults.add(PostSearchResult.fromPost(p));
        }
        List<PostReply> replies = postReplyDao.searchAllUnDeleted(search);
        // The set collapses repeated parent IDs, so several replies on one post need a single
        // lookup; null or blank IDs are skipped because they can name no parent.
        Set<String> postIds = new HashSet<>();
        for (PostReply pr : replies) {
            if (pr.getPostID() != null && !pr.getPostID().trim().isEmpty()) {
                postIds.add(pr.getPostID());
            }
        }
        Map<String, Post> postMap = new HashMap<>();
        if (!postIds.isEmpty()) {
            // One batch lookup for all parents instead of one query per reply.
            List<Post> posts = postDao.findAllUnDeletedByPostIDs(new ArrayList<>(postIds));
            for (Post p : posts) {
                // Posts without an ID stay out of the map, so the later get for a reply with a
                // null ID returns null instead of matching them.
                if (p.getPostID() != null) {
                    postMap.put(p.getPostID(), p);
                }
            }
        }
        // A reply whose parent is absent from the map is dropped. Example: replies on post IDs p1,
        // p1 and "" give the set {p1}; if the lookup returns no p1, none of the three replies
        // becomes a row.
        for (PostReply pr : replies) {
            Post parent = postMap.get(pr.getPostID());
            if (parent != null) {
                searchResults.add(PostSearchResult.fromReply(pr, parent));
            }
        }
        // Sorts by the long key from PostSortTimeFunction(1), largest first, so post rows and
        // reply rows are interleaved by that key rather than grouped by kind.
        searchResults.sort(Comparator.comparingLong(new PostSortTimeFunction(1)).reversed());
        // Passing true scrolls back to the first row when there are results.
        updateResultList(true);
        ((SwipeRefreshLayout) binding.e).setRefreshing(false);
    }

    /**
     * Used by the event handlers: with an empty query there is nothing to refresh, so no query
     * runs.
     */
    public final void searchIfNotEmpty() {
        String currentText = ((EditText) binding.a).getText().toString().trim();
        if (!currentText.isEmpty()) {
            runSearch();
        }
    }

    /** A search row whose post is gone or deleted shows this instead of opening it. */
    public final void showPostNotFound() {
        StudyRoomHelper.showShortToast(this, "帖子不存在或已删除");
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void updateResultList(boolean scrollToTop) {
        // Filtering is skipped when the query is empty, so a cleared field shows no rows even if
        // searchResults still holds entries.
        String keyword = TextHelper.getTrimmedText((EditText) binding.a);
        List<PostSearchResult> filtered = new ArrayList<>();
        if (!keyword.isEmpty()) {
            for (PostSearchResult item : searchResults) {
                // Example: three post rows and two reply rows with scopeFilter 2 give the two
                // reply rows, in their sorted order.
                if (scopeFilter == 0) {
                    filtered.add(item);
                } else if (scopeFilter == 1 && !item.isReply()) {
                    filtered.add(item);
                } else if (scopeFilter == 2 && item.isReply()) {
                    filtered.add(item);
                }
            }
        }
        // The adapter's list is replaced in place and the trimmed keyword is stored in its state
        // field before the full notify, so the redraw sees both.
        resultAdapter.items.clear();
        resultAdapter.items.addAll(filtered);
        resultAdapter.state = keyword.trim();
        resultAdapter.notifyDataSetChanged();
        // The empty message appears only for a real query with no rows; an empty query hides it
        // and shows the empty list instead.
        boolean showEmpty = !keyword.isEmpty() && filtered.isEmpty();
        ((TextView) binding.h).setVisibility(showEmpty ? View.VISIBLE : View.GONE);
        ((RecyclerView) binding.f).setVisibility(showEmpty ? View.GONE : View.VISIBLE);
        ((SwipeRefreshLayout) binding.e).setEnabled(!keyword.isEmpty());
        // Scrolls only when the caller asks and there is a first row to scroll to.
        if (scrollToTop && !filtered.isEmpty()) {
            ((RecyclerView) binding.f).scrollToPosition(0);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; each required child is then looked up in turn.
        View root = getLayoutInflater().inflate(R.layout.act_post_search, null, false);
        // viewId always holds the ID of the latest lookup, so when a lookup returns null the chain
        // falls through to the exception, which names that missing view.
        int viewId = R.id.edit_key_word;
        EditText editKeyWord = (EditText) ViewFinder.findChildViewById(viewId, root);
        if (editKeyWord != null) {
            viewId = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewFinder.findChildViewById(viewId, root);
            if (ivBack != null) {
                viewId = R.id.iv_clear;
                ImageView ivClear = (ImageView) ViewFinder.findChildViewById(viewId, root);
                if (ivClear != null) {
                    viewId = R.id.iv_option;
                    ImageView ivOption = (ImageView) ViewFinder.findChildViewById(viewId, root);
                    if (ivOption != null) {
                        viewId = R.id.layout_refresh;
                        SwipeRefreshLayout layoutRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(viewId, root);
                        if (layoutRefresh != null) {
                            viewId = R.id.layout_search_field;
                            // This view and rl_top are only checked for presence and are not kept.
                            if ((LinearLayout) ViewFinder.findChildViewById(viewId, root) != null) {
                                viewId = R.id.rl_top;
                                if ((RelativeLayout) ViewFinder.findChildViewById(viewId, root) != null) {
                                    viewId = R.id.rv_post;
                                    RecyclerView rvPost = (RecyclerView) ViewFinder.findChildViewById(viewId, root);
                                    if (rvPost != null) {
                                        viewId = R.id.segment_scope;
                                        SlidingSegmentedControl segmentScope = (SlidingSegmentedControl) ViewFinder.findChildViewById(viewId, root);
                                        if (segmentScope != null) {
                                            viewId = R.id.tv_empty;
                                            TextView tvEmpty = (TextView) ViewFinder.findChildViewById(viewId, root);
                                            if (tvEmpty != null) {
                                                LinearLayout rootLayout = (LinearLayout) root;
                                                binding = new SharedViewBinding(rootLayout, editKeyWord, ivBack, ivClear, ivOption,
                                                        layoutRefresh, rvPost, segmentScope, tvEmpty);
                                                setContentView(rootLayout);
                                                // Registered only after the binding exists, since
                                                // every subscriber method ends up reading views
                                                // through it.
                                                EventBus.getDefault().register(this);
                                                // The DAOs are assigned before any listener is
                                                // attached, so no click or callback can reach
                                                // runSearch while they are still null.
                                                AppDatabase appDatabase = AppDatabase.getInstance(this);
                                                postDao = appDatabase.postDao();
                                                postReplyDao = appDatabase.postReplyDao();
                                                ((ImageView) binding.b).setOnClickListener(this);
                                                ((ImageView) binding.d).setOnClickListener(this);
                                                ((ImageView) binding.c).setOnClickListener(this);
                                                ((EditText) binding.a).setOnEditorActionListener(new PostSearchEditorListener(this));
                                                ((EditText) binding.a).addTextChangedListener(new MultiTextWatcher(9, this));
                                                ((SlidingSegmentedControl) binding.g).setOptions(Arrays.asList("全部", "主贴", "评论"));
                                                ((SlidingSegmentedControl) binding.g).setOnSegmentClickListener(new PostSearchCallback(this));
                                                // The adapter, the segment control and the refresh
                                                // layout each get their own PostSearchCallback
                                                // wrapping this activity.
                                                resultAdapter = new MixedListAdapter(this, new PostSearchCallback(this));
                                                ((RecyclerView) binding.f).setLayoutManager(new LinearLayoutManager(this));
                                                ((RecyclerView) binding.f).setAdapter(resultAdapter);
                                                CommonUtils.initRefreshLayout((SwipeRefreshLayout) binding.e);
                                                ((SwipeRefreshLayout) binding.e).setOnRefreshListener(new PostSearchCallback(this));
                                                ((EditText) binding.a).requestFocus();
                                                ((EditText) binding.a).setHint("请输入关键词");
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_option) {
            ((EditText) binding.a).clearFocus();
            // Hiding the keyboard needs the field's window token; the null check covers a missing
            // input method service.
            View view = (EditText) binding.a;
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // With an empty field this clears the list rather than querying.
            runSearch();
        } else if (id == R.id.iv_clear) {
            ((EditText) binding.a).setText("");
            ((EditText) binding.a).requestFocus();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so the destroyed activity receives no further
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers these on the UI thread, which the view updates in runSearch
     * require; each event reruns the whole search.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostChanged(PostUpdateEvent event) {
        searchIfNotEmpty();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplyAdded(AddReplyEvent event) {
        searchIfNotEmpty();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplyChanged(ReplyUpdateEvent event) {
        searchIfNotEmpty();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplyDeleted(ReplyDeleteEvent event) {
        searchIfNotEmpty();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostListChanged(PostRefreshEvent event) {
        searchIfNotEmpty();
    }
}
