/*
 * Shows a user's saved posts by hosting a FavoritePostsFragment. The user ID comes in as an intent
 * extra and is passed on as the fragment's argument. The fragment is added only on a fresh start.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.callback.ActivityCallbackDispatcher;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.fragment.FavoritePostsFragment;

/**
 * 我的收藏
 */
public class UserCollectActivity extends BaseActivity {

    public ActivityCallbackDispatcher binding;
    public String userId = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCallbackDispatcher.inflate(getLayoutInflater());

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getString without a default yields null when the extra is missing, replacing the
            // empty initial value.
            userId = bundle.getString("USER_ID");
        }
        setContentView((LinearLayout) binding.target);
        if (savedInstanceState != null) {
            // On recreation the FragmentManager restores the fragment it already holds, so adding
            // another here would create a duplicate.
            return;
        }

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();

        Fragment fragment = new FavoritePostsFragment();
        Bundle b = new Bundle();
        b.putString("USER_ID", userId);
        fragment.setArguments(b);

        // The fragment goes into the container R.id.fl_root_container, and the transaction is
        // committed at once.
        transaction.add(R.id.fl_root_container, fragment);
        transaction.show(fragment);
        transaction.commit();

    }
}
