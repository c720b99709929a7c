/*
 * Shows a two-page pager under a scaling tab strip, with the titles set on the adapter and a back
 * icon that closes the screen.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.zz.studyroom.adapter.CategoryPagerAdapter;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.thirdpart.gxz.PagerSlidingTabStripWithScale;

import app.viewbinding.ActLockBgSettingBinding;

public class ManageHmsWeekActivity extends BaseActivity {
    public ActLockBgSettingBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActLockBgSettingBinding.inflate(getLayoutInflater());
        setContentView((LinearLayout) binding.rootLayout);
        // The adapter gets the fragment manager and 3, plus two titles; an offscreen limit of 1
        // keeps the neighbouring page alive, so with two pages both stay loaded, and the tab strip
        // takes its tabs from the pager once setViewPager links them.
        final CategoryPagerAdapter adapter = new CategoryPagerAdapter(getSupportFragmentManager(), 3);
        adapter.titles = new String[]{"时分秒", "周计时"};
        ((ViewPager) binding.pager).setAdapter(adapter);
        ((ViewPager) binding.pager).setOffscreenPageLimit(1);
        ((PagerSlidingTabStripWithScale) binding.tabStrip).setViewPager((ViewPager) binding.pager);
        ((PagerSlidingTabStripWithScale) binding.tabStrip).setFadeEnabled(true);
        ((PagerSlidingTabStripWithScale) binding.tabStrip).setShouldExpand(true);
        ((ImageView) binding.ivBack).setOnClickListener(
                __ ->
                        onBackPressed()
        );
        ((ViewPager) binding.pager).setCurrentItem(0);
    }
}
