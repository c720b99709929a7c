/*
 * Shows the signed-in user's own post list by hosting one UserPostListFragment in the empty
 * container layout. The fragment receives only a User object whose id is the current user's, under
 * the argument "USER".
 */
package com.zz.studyroom.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.fragment.UserPostListFragment;
import com.zz.studyroom.utils.StudyRoomHelper;

/**
 * 我的帖子: the signed-in user's own posts (MineFragment ll_my_post), listed by UserPostListFragment.
 */
public class UserPostActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_empty);
        initTitleBar("我的帖子");
        // After a restore, the fragment manager has already re-added the fragment. Adding it again
        // would stack a second list on top.
        if (savedInstanceState != null) {
            return;
        }
        // A fresh User with only the id filled is enough for the list fragment's argument.
        User user = new User();
        user.setUserID(StudyRoomHelper.getUserId());
        Bundle args = new Bundle();
        args.putSerializable("USER", user);
        Fragment fragment = new UserPostListFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_root_container, fragment).commit();
    }
}
