/*
 * Screen that shows collected items as swipeable pages under a tab strip, opening on a page index
 * passed by the caller. onCreate inflates the view binding, reads the extras, then builds the
 * pager. setupViewPager depends on currentItemIndex already being read, since it applies that
 * index as the starting page.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;

import com.zz.studyroom.base.BaseActivity;

import s8.CollectPagerAdapter;
import v8.CollectActivityBinding;

public class CollectActivity extends BaseActivity {
    public CollectActivityBinding binding;
    public int currentItemIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CollectActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        readIntentExtras();
        setupViewPager();
    }

    public final void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If the extras or the key are missing, the pager opens on page 0.
            currentItemIndex = extras.getInt("COLLECT_INFO_VIEWPAGER_CURRENT_ITEM", 0);
        }
    }

    public final void setupViewPager() {
        binding.collectViewpager.setAdapter(new CollectPagerAdapter(getSupportFragmentManager()));
        // Keeps up to two pages on each side of the current one alive.
        binding.collectViewpager.setOffscreenPageLimit(2);
        binding.collectIndicator.setViewPager(binding.collectViewpager);
        binding.collectIndicator.setFadeEnabled(true);
        binding.collectIndicator.setShouldExpand(true);

        binding.collectBackImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Runs after the adapter is set, so the requested page exists to select.
        binding.collectViewpager.setCurrentItem(currentItemIndex);
    }

}
