/*
 * Hosts three tab pages under a scaling tab strip, after checking that the back icon, strip and
 * pager exist in the layout. It also acts as the colour-picker listener: a chosen colour is posted
 * on the default EventBus together with its dialog ID for whatever code subscribes, while
 * dismissals do nothing.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.adapter.CategoryPagerAdapter;
import com.zz.studyroom.base.BaseActivity;
import com.fenvevex.event.ColorSelectedEvent;
import com.zz.studyroom.thirdpart.gxz.PagerSlidingTabStripWithScale;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import app.viewbinding.TabPagerBinding;

import org.greenrobot.eventbus.EventBus;

public class ManageWidgetActivity extends BaseActivity implements View.OnClickListener, ColorPickerDialogListener {

    public TabPagerBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.act_manage_widget, null, false);
        int viewId;
        ImageView ivBack;
        PagerSlidingTabStripWithScale tabStrip;
        ViewPager viewPager;
        // 查找布局中的控件，缺少任意一个即抛出异常
        if ((ivBack = (ImageView) ViewFinder.findChildViewById(viewId = R.id.iv_back, root)) == null
                || (tabStrip = (PagerSlidingTabStripWithScale) ViewFinder.findChildViewById(viewId = R.id.tabStrip, root)) == null
                || (viewPager = (ViewPager) ViewFinder.findChildViewById(viewId = R.id.vp_info, root)) == null) {
            // viewId holds the ID of the first lookup that returned null, so the message names
            // that view.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        LinearLayout rootLayout = (LinearLayout) root;
        binding = new TabPagerBinding(rootLayout, ivBack, tabStrip, viewPager);
        setContentView(rootLayout);
        final androidx.viewpager.widget.ViewPager pager = binding.pager;
        final CategoryPagerAdapter adapter = new CategoryPagerAdapter(getSupportFragmentManager(), 4);
        adapter.titles = new String[]{"列表", "横幅", "方块"};
        pager.setAdapter(adapter);
        // An offscreen limit of 2 keeps up to two pages on each side alive, so with three pages
        // none is destroyed when switching tabs.
        binding.pager.setOffscreenPageLimit(2);
        binding.tabStrip.setViewPager(binding.pager);
        binding.tabStrip.setFadeEnabled(true);
        binding.tabStrip.setShouldExpand(true);
        // Clicks on the binding's image view go to onClick, which acts only when the clicked
        // view's ID is iv_back.
        binding.image.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
        }
    }

    @Override
    public final void onColorSelected(int dialogId, int color) {
        // Passes dialogId along unchanged with the colour, so subscribers can tell which picker
        // produced it.
        EventBus.getDefault().post(new ColorSelectedEvent(dialogId, color));
    }

    @Override
    public final void onDialogDismissed(int dialogId) {
    }
}
