/*
 * Builds a tab screen with a single tab titled 自习室 (study room) over a pager filled by
 * CategoryPagerAdapter. Tapping the fl_more view opens an attached popup.
 */
package com.zz.studyroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.impl.SharedViewBinding;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.zz.studyroom.R;
import com.zz.studyroom.adapter.CategoryPagerAdapter;
import com.zz.studyroom.dialog.TabRoomAttachPopup;
import com.zz.studyroom.thirdpart.gxz.PagerSlidingTabStripWithScale;
import com.zz.studyroom.view.NoScrollViewPager;

import com.zz.studyroom.base.BaseFragment;

public class RoomTabFragment extends BaseFragment implements View.OnClickListener {


    public SharedViewBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // inflateCommonTab supplies every view used below; each is taken from the binding by a
        // cast.
        binding = SharedViewBinding.inflateCommonTab(getLayoutInflater());
        // This adapter is set on the pager before the tab strip is attached, and the tab strip
        // reads it to build its tabs.
        CategoryPagerAdapter adapter = new CategoryPagerAdapter(getChildFragmentManager(), 7);
        adapter.titles = new String[]{"自习室"};
        ((NoScrollViewPager) binding.h).setAdapter(adapter);
        ((NoScrollViewPager) binding.h).setOffscreenPageLimit(2);
        ((PagerSlidingTabStripWithScale) binding.f).setViewPager((NoScrollViewPager) binding.h);
        ((PagerSlidingTabStripWithScale) binding.f).setFadeEnabled(true);
        ((PagerSlidingTabStripWithScale) binding.f).setShouldExpand(false);
        ((FrameLayout) binding.b).setOnClickListener(this);
        return (RelativeLayout) binding.a;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only a click from the fl_more view opens the popup; other IDs are ignored.
        if (id == R.id.fl_more) {
            XPopup.Builder builder = new XPopup.Builder(getActivity());
            // The builder's options reach the popup through asCustom, so they are set first and
            // show is called last.
            builder.isDestroyOnDismiss(true);
            builder.atView((View) binding.e);
            builder.hasShadowBg(Boolean.FALSE);
            BasePopupView popupView = new TabRoomAttachPopup(getActivity());
            builder.asCustom(popupView);
            popupView.show();
        }
    }
}
