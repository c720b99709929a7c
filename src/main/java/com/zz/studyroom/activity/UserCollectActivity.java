package com.zz.studyroom.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import app.callback.ActionDispatcher2;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.fragment.FavoritePostsFragment;

/**
 * 我的收藏
 */
public class UserCollectActivity extends BaseActivity {

    public ActionDispatcher2 binding;
    public String userId = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The inflated root must be a LinearLayout for the cast passed to setContentView.
        binding = ActionDispatcher2.inflate(getLayoutInflater());

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If extras exist but lack USER_ID, userId becomes null rather than "", and that null
            // is passed on to the fragment.
            userId = bundle.getString("USER_ID");
        }
        setContentView((LinearLayout) binding.root);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        a_2 transaction = new a_2(supportFragmentManager);

        Fragment fragment = new FavoritePostsFragment();
        Bundle b = new Bundle();
        b.putString("USER_ID", userId);
        fragment.setArguments(b);

        transaction.d(R.id.fl_root_container, fragment, null, 1);
        transaction.j(fragment);
        transaction.f(false);

    }
}
