/*
 * Builds a tabbed page: a pager adapter with two titles drives a NoScrollViewPager, and a
 * PagerSlidingTabStripWithScale with fading on and tab expansion off is bound to it. A more button
 * opens a TabTaskAttachPopup anchored to a view in the binding.
 */
package com.zz.studyroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.work.impl.SharedViewBinding;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.zz.studyroom.R;
import com.zz.studyroom.adapter.CategoryPagerAdapter;
import com.zz.studyroom.dialog.TabTaskAttachPopup;
import com.zz.studyroom.thirdpart.gxz.PagerSlidingTabStripWithScale;
import com.zz.studyroom.view.NoScrollViewPager;

import com.zz.studyroom.base.BaseFragment;

public class TaskTabFragment extends BaseFragment implements View.OnClickListener {

    public SharedViewBinding binding;

    public TaskTabFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SharedViewBinding.inflateCommonTab(getLayoutInflater());
        // The pages are nested fragments, so the adapter gets the child fragment manager, which
        // ties their lifecycle to this fragment.
        CategoryPagerAdapter adapter = new CategoryPagerAdapter(getChildFragmentManager(), 8);
        // With the offscreen limit of 1 set below, the pager keeps one page on each side of the
        // current one alive.
        adapter.titles = new String[]{"项目", "报表"};
        ((NoScrollViewPager) binding.h).setAdapter(adapter);
        ((NoScrollViewPager) binding.h).setOffscreenPageLimit(1);
        ((PagerSlidingTabStripWithScale) binding.f).setViewPager((NoScrollViewPager) binding.h);
        ((PagerSlidingTabStripWithScale) binding.f).setFadeEnabled(true);
        ((PagerSlidingTabStripWithScale) binding.f).setShouldExpand(false);
        ((FrameLayout) binding.b).setOnClickListener(this);
        return (RelativeLayout) binding.a;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fl_more) {
            // A new popup is built on each click and destroyed when dismissed, so repeated taps do
            // not keep old instances; it shows no dimmed background.
            XPopup.Builder builder = new XPopup.Builder(getActivity());
            builder.isDestroyOnDismiss(true);
            builder.atView((View) binding.e);
            builder.hasShadowBg(false);
            BasePopupView bottomMenuPopup = new TabTaskAttachPopup(getActivity());
            builder.asCustom(bottomMenuPopup);
            bottomMenuPopup.show();
        }
    }
}
