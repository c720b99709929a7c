/*
 * Shows one task in two tabs, a timeline and a list, using a ViewPager fed by DetailPagerAdapter
 * and a scaling tab strip. The task and the page to open come from the intent extras "TASK" and
 * "VIEWPAGER_CURRENT_ITEM". The first tab's label is replaced by the task title, cut to five
 * characters. The back icon closes the screen through onClick.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.zz.studyroom.R;
import com.zz.studyroom.adapter.DetailPagerAdapter;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.thirdpart.gxz.PagerSlidingTabStripWithScale;

import app.viewbinding.PagerTabsBinding;

import views.ViewFinder;

public class TaskNumStatAct extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the "TASK" extra; it stays null when the intent has no extras.
     */
    public Task task;



    public PagerTabsBinding binding;
    /**
     * Index of the page shown at start; the default 0 opens the first tab.
     */
    public int currentPosition = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.act_task_num_stat, null, false);
        // 当前查找的视图ID，找不到时用于报错
        int viewId = R.id.iv_back;
        ImageView ivBack = (ImageView) ViewFinder.findView(viewId, rootView);
        if (ivBack != null) {
            viewId = R.id.tabStrip;
            PagerSlidingTabStripWithScale tabStrip = (PagerSlidingTabStripWithScale) ViewFinder.findView(viewId, rootView);
            if (tabStrip != null) {
                viewId = R.id.vp_info;
                ViewPager vpInfo = (ViewPager) ViewFinder.findView(viewId, rootView);
                if (vpInfo != null) {
                    LinearLayout root = (LinearLayout) rootView;
                    binding = new PagerTabsBinding(root, ivBack, tabStrip, vpInfo);
                    setContentView(root);


                    Bundle bundle = getIntent().getExtras();
                    if (bundle != null) {
                        task = (Task) bundle.getSerializable("TASK");
                        // Falls back to page 0 when the extra is absent.
                        currentPosition = bundle.getInt("VIEWPAGER_CURRENT_ITEM", 0);
                    }
                    ViewPager viewPager = binding.viewPager;
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    // A "TASK" extra is required: with no task, currentTask is null and the
                    // getTitle call below throws.
                    Task currentTask = task;
                    DetailPagerAdapter pagerAdapter = new DetailPagerAdapter(fragmentManager, 2);
                    String[] titles = {"时间轴", "列表"};
                    // The adapter gets the array reference itself, so the title change made to
                    // titles[0] afterwards also shows in its tabs.
                    pagerAdapter.titles = titles;
                    pagerAdapter.task = currentTask;
                    // 第一个标签显示项目标题，超过5个字时截断
                    titles[0] = currentTask.getTitle();
                    // Titles longer than five characters are cut. An eight-character title such as
                    // "高等数学期末复习" becomes "高等数学期...", while a title of exactly five characters is
                    // kept whole. length() counts UTF-16 units.
                    if (currentTask.getTitle().length() > 5) {
                        titles[0] = currentTask.getTitle().substring(0, 5) + "...";
                    }
                    viewPager.setAdapter(pagerAdapter);
                    // A limit of 1 keeps one page on each side alive, so with two pages both
                    // fragments stay in memory.
                    binding.viewPager.setOffscreenPageLimit(1);
                    // Linked after the adapter is set, so the strip can read the tab titles.
                    binding.tabStrip.setViewPager(binding.viewPager);
                    binding.tabStrip.setFadeEnabled(true);
                    binding.tabStrip.setShouldExpand(true);


                    binding.icon.setOnClickListener(this);


                    // The starting page is selected last, after the adapter and tab strip are in
                    // place.
                    binding.viewPager.setCurrentItem(currentPosition);
                    return;
                }
            }
        }
        // viewId names the first view whose lookup returned null.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId));
        throw new NullPointerException(message);
    }








    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Only the back icon is handled; it closes the screen.
            case R.id.iv_back:
                onBackPressed();


                break;
        }


    }


}
