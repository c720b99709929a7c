/*
 * Hosts a two-tab lock-screen settings screen, with background wallpapers and a flip clock. A
 * ViewPager fed by CategoryPagerAdapter holds the pages, and a scaling tab strip is bound to it.
 * The strip fades, expands its tabs and starts on the first page, and the back icon uses a shared
 * click listener.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.SharedClickListener;
import androidx.viewpager.widget.ViewPager;

import app.viewbinding.ActLockBgSettingBinding;

import com.zz.studyroom.adapter.CategoryPagerAdapter;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.thirdpart.gxz.PagerSlidingTabStripWithScale;

public class LockBgSettingAct extends BaseActivity {
    public ActLockBgSettingBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActLockBgSettingBinding.inflate(getLayoutInflater());
        setContentView((LinearLayout) binding.root);
        CategoryPagerAdapter pagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager(), 2);
        // The titles are assigned after construction. Their order matches the pager positions,
        // with index 0 for wallpapers and 1 for the flip clock.
        pagerAdapter.titles = new String[]{"背景壁纸", "翻页时钟"};
        ((ViewPager) binding.lockPager).setAdapter(pagerAdapter);
        ((ViewPager) binding.lockPager).setOffscreenPageLimit(1);

        ((PagerSlidingTabStripWithScale) binding.lockPagerTitleStrip).setViewPager((ViewPager) binding.lockPager);
        ((PagerSlidingTabStripWithScale) binding.lockPagerTitleStrip).setFadeEnabled(true);
        ((PagerSlidingTabStripWithScale) binding.lockPagerTitleStrip).setShouldExpand(true);

        ((ImageView) binding.ivBack).setOnClickListener(new SharedClickListener(14, this));
        ((ViewPager) binding.lockPager).setCurrentItem(0);
    }
}
