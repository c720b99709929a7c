/*
 * Hosts a LockTabsFragment in the fl_container of an otherwise empty tab layout; apart from that
 * fragment, the activity has no behaviour of its own.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.fragment.LockTabsFragment;

import app.handlers.MultiActionHandler;

public class TabLockActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        final int id = v.getId();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MultiActionHandler binding = MultiActionHandler.inflateTabEmpty(getLayoutInflater());
        setContentView((LinearLayout) binding.target);
        // A saved state means the FragmentManager is restoring the previously added fragment, so
        // returning here avoids stacking a duplicate in the container.
        if (savedInstanceState != null) {
            return;
        }
        LockTabsFragment tabHabitFragment = new LockTabsFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(R.id.fl_container, tabHabitFragment, null);
        transaction.show(tabHabitFragment);
        // The commit is queued rather than run at once; the fragment attaches once the main thread
        // processes it after onCreate.
        transaction.commit();
    }

}
