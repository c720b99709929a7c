/*
 * Shows a keyword box for searching tags and sends the search request. onCreate inflates the
 * layout, looks up the required views, fails fast if any is missing, and then wires the listeners.
 * It hands editor actions and text changes to EditorActionDispatcher and MultiTextWatcher, each
 * built with this activity. Tapping the option icon clears focus, hides the keyboard and calls
 * performSearch. performSearch checks the keyword, builds a request for the first page and
 * enqueues it, and TagListCallback handles the reply.
 */
package com.zz.studyroom.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.viewbinding.ActLockBgSettingBinding;
import app.calendar.MultiTextWatcher;
import app.handlers.TagListCallback;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.api.RequSearchPage;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.fragment.EditorActionDispatcher;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.BbsApi;
import com.zz.studyroom.utils.CommonUtils;

public class SearchTagActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned only in onCreate, after every lookup succeeds; onClick and performSearch read it,
     * so they assume onCreate has completed.
     */
    public ActLockBgSettingBinding castBinding;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void finish() {
        super.finish();
        // Called after super.finish so that closing this screen uses the fade animations instead
        // of the default transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public final void performSearch() {
        String keyWord = ((EditText) castBinding.editKeyWord).getText().toString();
        // A null or blank keyword shows a toast and returns before any request object is built, so
        // nothing is sent.
        if (AppUtils.isNullOrBlank(keyWord)) {
            AppUtils.showShortToast(this, "关键词不能为空");
            return;
        }
        // The lock on this activity is held only while the request is built and enqueued; the
        // response arrives later in TagListCallback, outside the lock.
        synchronized ((Object)SearchTagActivity.this) {
            BbsApi api = ApiHolder.apiFactory.retrofit.create(BbsApi.class);
            RequSearchPage page = new RequSearchPage();
            // Always asks for the first page of 50 results; this method has no paging.
            page.setPageSize(50);
            page.setPageNum(1);
            // The user ID is set only for a logged-in user; otherwise that field is never set on
            // the request.
            if (AppUtils.isUserLoggedIn()) {
                page.setUserID(AppUtils.getStringSetting("USER_ID", ""));
            }
            page.setSearchKey(keyWord);
            RequestMsg msg = new RequestMsg();
            msg.setData(page);
            // The same page object is passed twice: once encoded by CommonUtils.encodeRequest and
            // once wrapped in msg. enqueue makes the call asynchronous, so this method returns at
            // once.
            api.searchTags(CommonUtils.encodeRequest(page), msg).enqueue(new TagListCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back icon behaves exactly like the system back button.
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_option) {
            ((EditText) castBinding.editKeyWord).clearFocus();
            // Focus is cleared and the keyboard is hidden before the search starts.
            hideKeyboard((EditText) castBinding.editKeyWord);
            performSearch();
        }
    }

    public void hideKeyboard(View view) {
        try {
            // Any exception while hiding the keyboard is printed and swallowed, so onClick still
            // goes on to performSearch.
            InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.act_search_tag, null, false);
        // i always holds the ID of the view being looked up; if a lookup returns null, the
        // exception at the end names that view, for example iv_back.
        int i = R.id.edit_key_word;
        EditText editKeyWord = (EditText) ViewFinder.findChildViewById(i, inflate);
        if (editKeyWord != null) {
            i = R.id.fl_search;
            // fl_search must exist, but it is not passed into the binding.
            FrameLayout flSearch = (FrameLayout) ViewFinder.findChildViewById(i, inflate);
            if (flSearch != null) {
                i = R.id.iv_back;
                ImageView ivBack = (ImageView) ViewFinder.findChildViewById(i, inflate);
                if (ivBack != null) {
                    i = R.id.iv_option;
                    ImageView ivOption = (ImageView) ViewFinder.findChildViewById(i, inflate);
                    if (ivOption != null) {
                        i = R.id.ll_search;
                        LinearLayout llSearch = (LinearLayout) ViewFinder.findChildViewById(i, inflate);
                        if (llSearch != null) {
                            // Only reached when all five lookups succeed; the layout root must be
                            // a LinearLayout for this cast.
                            castBinding = new ActLockBgSettingBinding((LinearLayout) inflate, editKeyWord, ivBack, ivOption, llSearch);
                            this.setContentView((View)((LinearLayout) inflate));
                            ((EditText) castBinding.editKeyWord).setOnEditorActionListener(new EditorActionDispatcher(5 ,this));
                            ((ImageView) castBinding.ivBack).setOnClickListener(this);
                            ((ImageView) castBinding.ivOption).setOnClickListener(this);
                            ((EditText) castBinding.editKeyWord).requestFocus();
                            ((EditText) castBinding.editKeyWord).addTextChangedListener(new MultiTextWatcher(11,this));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the message uses the resource name of the ID left in
        // i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
