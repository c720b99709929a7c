/*
 * Searches study rooms by a keyword typed into an edit text, handing the keyword to a
 * RoomSearchFragment hosted in fl_root_container, which loads the results. The option icon and the
 * option text both lead to search, which rejects blank keywords. The activity registers with the
 * default EventBus in onCreate and unregisters in onDestroy. While registered, any RoomJoinEvent
 * closes it with the fade animation set in finish.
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
import com.fenvevex.event.RoomJoinEvent;
import com.zz.studyroom.fragment.EditorActionDispatcher;
import com.zz.studyroom.fragment.RoomSearchFragment;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dialog.ActSearchBinding;

public class RoomSearchActivity extends BaseActivity implements View.OnClickListener {

    public ActSearchBinding binding;
    public RoomSearchFragment searchFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // Must stay paired with the unregister in onDestroy; roomJoin receives events only between
        // the two calls.
        EventBus.getDefault().register(this);
        binding.editText.setOnEditorActionListener(new EditorActionDispatcher(3, this));
        binding.ivBack.setOnClickListener(this);
        binding.ivOption.setOnClickListener(this);
        binding.tvOption.setOnClickListener(this);
        binding.editText.requestFocus();
        binding.editText.setHint("输入 自习室号 或 自习室名称");
        FragmentManager fm = getSupportFragmentManager();
        // Reuses a restored fragment, or adds one to fl_root_container and commits here, so
        // searchFragment is set before any search can run.
        if (savedInstanceState != null) {
            searchFragment = (RoomSearchFragment) fm.findFragmentById(R.id.fl_root_container);
        }
        if (searchFragment == null) {
            FragmentTransaction t = fm.beginTransaction();
            searchFragment = new RoomSearchFragment();
            t.add(R.id.fl_root_container, searchFragment);
            t.show(searchFragment);
            t.commit();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from delivering further events to this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any exception while hiding the keyboard is logged and ignored, so the caller carries on.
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
        } else if (id == R.id.iv_option || id == R.id.tv_option) {
            // Focus is cleared and the keyboard hidden first; search then runs even if hiding
            // fails, because hideKeyboard swallows exceptions.
            binding.editText.clearFocus();
            hideKeyboard(binding.editText);
            search();
        }
    }

    /**
     * Synchronized on the activity, so two calls cannot interleave their writes to the fragment's
     * searchKey. A blank keyword shows a toast and leaves the fragment untouched.
     */
    public final synchronized void search() {
        String keyword = binding.editText.getText().toString();
        if (StudyRoomHelper.isNullOrBlank(keyword)) {
            StudyRoomHelper.showShortToast(this, "关键词不能为空");
            return;
        }
        // If the fragment is not attached, the keyword is dropped silently and no refresh spinner
        // appears.
        if (searchFragment != null && searchFragment.isAdded()) {
            // The keyword is stored on the fragment and its refresh spinner is turned on before
            // loadSearchResult(true) is called.
            searchFragment.searchKey = keyword;
            ((SwipeRefreshLayout) searchFragment.binding.second).setRefreshing(true);
            searchFragment.loadSearchResult(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomJoin(RoomJoinEvent event) {
        finish();
    }

    @Override
    public final void finish() {
        super.finish();
        // Every finish, including the one triggered by roomJoin, uses the fade pair instead of the
        // default exit animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out); //渐现
    }

}
