/*
 * Hosts a single TabStatFragment in fragment_container, using view binding for the layout.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;

import databinding.ActivityTabStatBinding;

import app.tabs.TabStatFragment;

// 统计
public class TabStatActivity extends BaseActivity implements View.OnClickListener {

    public ActivityTabStatBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTabStatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // On recreation the FragmentManager restores the fragment it already holds, so adding it
        // only on a fresh start avoids stacking a second copy in the container.
        if (savedInstanceState == null) {
            initFragment();
        }
    }

    public final void initFragment() {
        TabStatFragment tabStatFragment = new TabStatFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, tabStatFragment);
        // The fragment is added and shown in one transaction, and commit schedules it rather than
        // running it at once.
        transaction.show(tabStatFragment);
        transaction.commit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
