/*
 * Shows a room's members in a tabbed pager built from act_room_user, using a binding assembled by
 * hand after checking that the back image, tab strip and pager exist. A DetailPagerAdapter gets a
 * single title and the Room from the intent. The tab strip is tied to the pager, the back image
 * gets a SharedClickListener built with 23 and this activity, and the page to show comes from the
 * intent.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.SharedClickListener;
import androidx.viewpager.widget.ViewPager;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.adapter.DetailPagerAdapter;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.Room;
import com.zz.studyroom.thirdpart.gxz.PagerSlidingTabStripWithScale;

import app.viewbinding.TabPagerBinding;

public class RoomUserAct extends BaseActivity {

    public Room room;
    /**
     * Stays 0 unless the intent supplies VIEWPAGER_CURRENT_ITEM.
     */
    public int currentItem = 0; //viewPager当前页面
    public TabPagerBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.act_room_user, null, false);
        int id = R.id.iv_back;
        ImageView ivBack = (ImageView) ViewFinder.findChildViewById(id, view);
        if (ivBack != null) {
            id = R.id.tabStrip;
            PagerSlidingTabStripWithScale tabStrip = (PagerSlidingTabStripWithScale) ViewFinder.findChildViewById(id, view);
            if (tabStrip != null) {
                id = R.id.vp_info;
                ViewPager vpInfo = (ViewPager) ViewFinder.findChildViewById(id, view);
                if (vpInfo != null) {
                    LinearLayout root = (LinearLayout) view;
                    binding = new TabPagerBinding(root, ivBack, tabStrip, vpInfo);
                    setContentView(root);
                    final Bundle extras = getIntent().getExtras();
                    // With no extras, currentItem stays 0 and room stays null, and that null room
                    // is still handed to the adapter.
                    if (extras != null) {
                        currentItem = extras.getInt("VIEWPAGER_CURRENT_ITEM", 0);
                        room = (Room) extras.getSerializable("ROOM");
                    }
                    // The adapter is given the fragment manager so it can supply the fragments for
                    // the pages.
                    DetailPagerAdapter adapter = new DetailPagerAdapter(getSupportFragmentManager(), 1);
                    adapter.titles = new String[]{"所有成员"};
                    adapter.room = room;
                    binding.pager.setAdapter(adapter);
                    binding.pager.setOffscreenPageLimit(1);
                    binding.tabStrip.setViewPager(binding.pager);
                    binding.tabStrip.setFadeEnabled(true);
                    binding.tabStrip.setShouldExpand(true);
                    binding.image.setOnClickListener(new SharedClickListener(23, this));

                    // The page is selected only after the adapter and tab strip are set up.
                    binding.pager.setCurrentItem(currentItem);
                    return;
                }
            }
        }
        // Reached only after a failed lookup; id still names the view that was not found.
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(s);
    }

}
