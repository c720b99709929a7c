/*
 * Shows a reply list by hosting one MyReplyFragment in the empty container layout. The user id is
 * copied from the launching intent's extras into the fragment's arguments.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.fragment.MyReplyFragment;

/**
 * 我的回复: the replies of the user in extra USER_ID (MineFragment ll_my_reply), listed by MyReplyFragment.
 */
public class UserReplyActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_empty);
        initTitleBar("我的回复");
        // The fragment manager restores the earlier fragment itself, so it is added only on a
        // first create.
        if (savedInstanceState != null) {
            return;
        }
        Bundle args = new Bundle();
        Bundle extras = getIntent().getExtras();
        // A missing extras Bundle or a missing USER_ID key both pass an empty string on to the
        // fragment.
        args.putString("USER_ID", extras == null ? "" : extras.getString("USER_ID", ""));
        Fragment fragment = new MyReplyFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_root_container, fragment).commit();
    }
}
