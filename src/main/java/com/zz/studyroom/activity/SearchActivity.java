/*
 * Runs a keyword search by passing the text from an edit text to a SearchFragment hosted in
 * fl_root_container, which loads the data. The option icon clears focus, hides the keyboard and
 * calls search, which rejects blank keywords. The fragment is either taken from restored state or
 * added in onCreate, and search only acts on it while it is attached. Every finish uses a fade
 * animation.
 */
package com.zz.studyroom.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.fragment.EditorActionDispatcher;
import com.zz.studyroom.fragment.SearchFragment;
import com.zz.studyroom.utils.StudyRoomHelper;

import dialog.ActSearchBinding;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

    public ActSearchBinding binding;
    public SearchFragment searchFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // The editor action listener is an EditorActionDispatcher built with 4 and this activity.
        binding.editText.setOnEditorActionListener(new EditorActionDispatcher(4, this));
        binding.ivBack.setOnClickListener(this);
        binding.ivOption.setOnClickListener(this);
        binding.editText.requestFocus();
        FragmentManager fm = getSupportFragmentManager();
        // Reuses the restored fragment, or adds one and commits at once, so searchFragment is set before the first search.
        if (savedInstanceState != null && fm.findFragmentById(R.id.fl_root_container) instanceof SearchFragment) {
            searchFragment = (SearchFragment) fm.findFragmentById(R.id.fl_root_container);
        } else {
            FragmentTransaction t = fm.beginTransaction();
            // Also reached on restore when the container does not hold a SearchFragment, such as
            // when it is empty.
            searchFragment = new SearchFragment();
            t.add(R.id.fl_root_container, searchFragment);
            t.show(searchFragment);
            t.commit();
        }
    }

    /**
     * Any exception while hiding the keyboard is logged and ignored, so the search still runs.
     */
    public void hideKeyboard(View v) {
        try {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_option) {
            binding.editText.clearFocus();
            hideKeyboard(binding.editText);
            search();
        }
    }

    /**
     * A blank keyword shows a toast and returns without touching the fragment.
     */
    public final void search() {
        String keyword = binding.editText.getText().toString();
        if (StudyRoomHelper.isNullOrBlank(keyword)) {
            StudyRoomHelper.showShortToast(this, "关键词不能为空");
            return;
        }
        // If the fragment is not attached, the keyword is dropped silently and no spinner appears.
        if (searchFragment != null && searchFragment.isAdded()) {
            // The keyword is stored on the fragment and its spinner is started before
            // loadData(true) is called.
            searchFragment.searchKey = keyword;
            ((SwipeRefreshLayout) searchFragment.binding.d).setRefreshing(true);
            searchFragment.loadData(true);
        }
    }

    @Override
    public final void finish() {
        super.finish();
        // The fade pair replaces the default exit animation on every finish.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out); //渐现
    }

}
