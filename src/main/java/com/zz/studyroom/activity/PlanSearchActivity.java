/*
 * Lets the user search plans by keyword and shows the matches in a paged list that can be pulled
 * to refresh. onCreate checks seven required views and builds the SharedViewHolder. It then
 * registers with EventBus and attaches the adapter, the layout manager and the listeners;
 * onDestroy unregisters, so the two must stay paired. loadPlans is the one place that calls
 * planDao.search, twenty rows per page. It either restarts from the first page or appends the next
 * one, and updates planList, the adapter and the refresh or load-more state. Option clicks and
 * plan-edit events both lead to a first-page reload.
 */
package com.zz.studyroom.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SharedViewHolder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LoadMoreScrollListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.ActionDispatcher;

import com.zz.studyroom.R;
import com.zz.studyroom.adapter.MixedListAdapter;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PlanDao;
import com.fenvevex.event.UpdatePlanEventForEdit;
import com.zz.studyroom.fragment.EditorActionDispatcher;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.calendar.MultiTextWatcher;

import views.ViewFinder;

// Search page for plans
public class PlanSearchActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The page index a refresh returns to; the query offset is the page index times 20, so page 0
     * starts at row 0.
     */
    public static final int FIRST_PAGE = 0;

    public SharedViewHolder binding;
    public PlanDao planDao;
    public MixedListAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * Index of the most recently loaded page; a load-more increments it before querying, not
     * after.
     */
    public int pageIndex = FIRST_PAGE;
    /**
     * Set back to true on every refresh and to false as soon as any query, refresh or load-more,
     * returns no rows.
     */
    public boolean hasMore = true;
    /**
     * In the code here it is only ever cleared, and only on the load-more path of loadPlans.
     */
    public boolean isLoading = false;

    /**
     * Backing list for the adapter on non-empty loads: a refresh clears it and each non-empty page
     * is appended, so after pages 0 and 1 it holds up to 40 plans in query order.
     */
    public final ArrayList<Plan> planList = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated root is cast to LinearLayout once the seven lookups below pass; the id is
        // recorded before each lookup so the final throw names the first missing view.
        View view = getLayoutInflater().inflate(R.layout.act_plan_search, null, false);
        // Every child view is required; the id of the first missing one goes into the exception below
        int id = R.id.edit_key_word;
        EditText editKeyWord = (EditText) ViewFinder.find(id, view);
        if (editKeyWord != null) {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewFinder.find(id, view);
            if (ivBack != null) {
                id = R.id.iv_option;
                ImageView ivOption = (ImageView) ViewFinder.find(id, view);
                if (ivOption != null) {
                    id = R.id.layout_refresh;
                    SwipeRefreshLayout layoutRefresh = (SwipeRefreshLayout) ViewFinder.find(id, view);
                    if (layoutRefresh != null) {
                        id = R.id.rv_main;
                        RecyclerView rvMain = (RecyclerView) ViewFinder.find(id, view);
                        if (rvMain != null) {
                            id = R.id.tv_empty;
                            TextView tvEmpty = (TextView) ViewFinder.find(id, view);
                            if (tvEmpty != null) {
                                id = R.id.tv_option;
                                TextView tvOption = (TextView) ViewFinder.find(id, view);
                                if (tvOption != null) {
                                    LinearLayout root = (LinearLayout) view;
                                    binding = new SharedViewHolder(root, editKeyWord, ivBack, ivOption, layoutRefresh, rvMain,
                                            tvEmpty, tvOption);
                                    setContentView(root);

                                    // Paired with the unregister call in onDestroy; while
                                    // registered, each UpdatePlanEventForEdit is delivered on the
                                    // main thread to updatePlanEventForEdit.
                                    EventBus.getDefault().register(this);

                                    planDao = AppDatabase.getInstance(this).planDao();

                                    ((EditText) binding.a).setOnEditorActionListener(new EditorActionDispatcher(2, this));
                                    ((EditText) binding.a).addTextChangedListener(new MultiTextWatcher(7, this));
                                    ((ImageView) binding.b).setOnClickListener(this);
                                    ((ImageView) binding.d).setOnClickListener(this);
                                    ((TextView) binding.g).setOnClickListener(this);

                                    ((EditText) binding.a).requestFocus();
                                    ((EditText) binding.a).setHint("标题和备注都可搜索");
                                    // The adapter starts out with planList, which is empty at this
                                    // point; nothing is loaded until a search or a refresh runs.
                                    adapter = new MixedListAdapter(this, planList);
                                    ((RecyclerView) binding.f).setAdapter(adapter);

                                    // Kept in a field as well as set on the RecyclerView.
                                    layoutManager = new LinearLayoutManager(this);
                                    ((RecyclerView) binding.f).setLayoutManager(layoutManager);
                                    CommonUtils.initRefreshLayout((SwipeRefreshLayout) binding.e);
                                    ((SwipeRefreshLayout) binding.e).setOnRefreshListener(new ActionDispatcher(9, this));
                                    ((RecyclerView) binding.f).addOnScrollListener(new LoadMoreScrollListener(18, this));

                                    ((ImageView) binding.b).setOnClickListener(this);
                                    ((ImageView) binding.d).setOnClickListener(this);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy stops further plan-edit events from reaching this
        // page once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePlanEventForEdit(UpdatePlanEventForEdit event) {
        // Reruns the query from the first page with whatever text is currently typed, even a blank
        // one, since loadPlans itself does no blank check.
        loadPlans(true);
    }

    /**
     * With refresh true, it resets to page 0 and allows more pages again; with false, it advances
     * one page first. For example, from pageIndex 1 a load-more moves to 2 and queries offset 40,
     * limit 20. The keyword is the trimmed text read at query time, so a load-more uses what is
     * typed now rather than the text of the earlier search.
     */
    public final void loadPlans(boolean refresh) {
        if (refresh) {
            pageIndex = FIRST_PAGE;
            hasMore = true;
        } else {
            pageIndex += 1;
        }
        int offset = pageIndex * 20;
        ArrayList<Plan> newPlanList = (ArrayList<Plan>) planDao.search(offset, 20,
                ((EditText) binding.a).getText().toString().trim());
        ((TextView) binding.c).setVisibility(View.GONE);
        // An empty page ends paging. On a refresh, the adapter gets a new empty list and binding.c
        // becomes visible, while planList keeps its old rows until the next non-empty refresh
        // clears it. An empty load-more leaves the shown list unchanged.
        if (StudyRoomHelper.isEmptyList(newPlanList)) {
            hasMore = false;
            if (refresh) {
                adapter.items = new ArrayList<>();
                adapter.notifyDataSetChanged();
                ((TextView) binding.c).setVisibility(View.VISIBLE);
            }
        } else {
            if (refresh) {
                planList.clear();
            }
            planList.addAll(newPlanList);
            // Reassigning planList each time keeps the adapter pointing at the same list that
            // later pages are appended to.
            adapter.items = planList;
            adapter.notifyDataSetChanged();
        }
        // A refresh stops the swipe spinner; a load-more instead clears isLoading and calls
        // adapter.hideLoadMore.
        if (refresh) {
            ((SwipeRefreshLayout) binding.e).setRefreshing(false);
        } else {
            isLoading = false;
            adapter.hideLoadMore();
        }
    }

    /**
     * Synchronized on the activity, so two callers cannot run the check and the reload at the same
     * time. The check looks at the raw text, while loadPlans queries with the trimmed text.
     */
    public final synchronized void searchIfNotBlank() {
        String keyword = ((EditText) binding.a).getText().toString();
        if (StudyRoomHelper.isNullOrBlank(keyword)) {
            return;
        }
        loadPlans(true);
    }

    /**
     * Flag 0 asks for no extra hide options. Any exception from the service lookup or the hide
     * call is printed and swallowed, so the search that follows in onClick still runs.
     */
    public void hideKeyboard(View view) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // iv_option and tv_option share one branch, in which focus is cleared and the keyboard
        // hidden before the search starts.
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_option || id == R.id.tv_option) {
            ((EditText) binding.a).clearFocus();
            hideKeyboard((EditText) binding.a);
            searchIfNotBlank();
        }
    }
}
