/*
 * Shows the post timeline screen: it sets the inflated layout as content, titles the bar, and
 * hosts a PostTimelineFragment in the container view.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.fragment.PostTimelineFragment;

import app.callback.ActivityCallbackDispatcher;

/*
小记日历页面
 */
public class PostTimelineActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((LinearLayout) ActivityCallbackDispatcher.inflate(getLayoutInflater()).target);
        initTitleBar("小记日历");

        // On recreation the fragment manager restores the existing fragment, so adding one only on
        // a fresh start avoids a second copy in the container.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction trans = fm.beginTransaction();
            PostTimelineFragment fragment = new PostTimelineFragment();
            trans.add(R.id.fl_root_container, fragment);
            trans.commit();
        }
    }
}
