/*
 * Hosts a two-tab pager titled "帖子" and "评论" with a scaling tab strip and a back icon, opening at
 * the tab index given as "VIEWPAGER_CURRENT_ITEM". The required views are looked up in nested
 * checks, and the first missing one is reported in the exception at the end.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.viewbinding.PagerTabsBinding;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.adapter.CategoryPagerAdapter;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.thirdpart.gxz.PagerSlidingTabStripWithScale;

public class UserLikeActivity extends BaseActivity {

    public PagerTabsBinding binding;
    /**
     * Defaults to the first tab when there are no extras or the key is absent.
     */
    public int currentItem = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.act_bbs_like, null, false);
        // missingId tracks the lookup in progress, so the final exception names the first view
        // that was not found.
        int missingId = R.id.iv_back;
        ImageView icon = (ImageView) ViewFinder.findChildViewById(missingId, view);
        if (icon != null) {
            missingId = R.id.tabStrip;
            PagerSlidingTabStripWithScale tabStrip = (PagerSlidingTabStripWithScale) ViewFinder.findChildViewById(missingId, view);
            if (tabStrip != null) {
                missingId = R.id.vp_info;
                ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(missingId, view);
                if (viewPager != null) {
                    // The layout's root must be a LinearLayout, or this cast throws.
                    LinearLayout root = (LinearLayout) view;
                    binding = new PagerTabsBinding(root, icon, tabStrip, viewPager);
                    setContentView(root);

                    Bundle bundle = getIntent().getExtras();
                    if (null != bundle) {
                        currentItem = bundle.getInt("VIEWPAGER_CURRENT_ITEM", 0);
                    }

                    CategoryPagerAdapter adapter = new CategoryPagerAdapter(getSupportFragmentManager(), 0);
                    adapter.titles = new String[]{"帖子", "评论"};
                    binding.viewPager.setAdapter(adapter);
                    binding.viewPager.setOffscreenPageLimit(1);
                    binding.tabStrip.setViewPager(binding.viewPager);
                    binding.tabStrip.setFadeEnabled(true);
                    binding.tabStrip.setShouldExpand(true);
                    // The back icon behaves the same as the system back action.
                    binding.icon.setOnClickListener((v) -> onBackPressed());

                    // Placed after setAdapter, because ViewPager ignores setCurrentItem while it
                    // has no adapter. An index beyond the last tab is clamped by ViewPager; for
                    // example, 5 selects index 1.
                    binding.viewPager.setCurrentItem(currentItem);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
