package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.fragment.LockTabsFragment;

import app.handlers.MultiActionHandler;

/**
 * Hosts a single LockTabsFragment inside fl_container of the shared empty tab layout. The fragment
 * is attached in onCreate through a transaction on the support fragment manager.
 */
public class TabLockActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        final int id = v.getId();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MultiActionHandler binding = MultiActionHandler.inflateTabEmpty(getLayoutInflater());
        setContentView((LinearLayout) binding.rootView);
        LockTabsFragment tabHabitFragment = new LockTabsFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        a_2 transaction = new a_2(supportFragmentManager);
        transaction.d(R.id.fl_container, tabHabitFragment, null, 1);
        transaction.j(tabHabitFragment);
        transaction.f(false);
    }

}
