/*
 * A FrameLayout that inflates a layout holding a ViewPager and turns it into a looping carousel of
 * course images. setInfoBeanList copies the new items, forces every page to be rebuilt and jumps
 * to the middle of a virtual page count far larger than the list, so the user can swipe a long way
 * in either direction. Each page maps its position back to a real item by modulo. Tapping an image
 * checks login and payment status before opening the course details screen.
 */
package com.zz.studyroom.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.CourseInfoActivity;
import com.zz.studyroom.activity.LoginActivity;
import com.zz.studyroom.bean.HasPayBean;
import com.zz.studyroom.bean.InfoBean;

import java.util.ArrayList;

import utils.PayStatusManager;
import util.ActivityNav;
import util.ToastUtils;

public class BannerCourseView extends FrameLayout {
    public ViewPager viewPager;
    public BannerPagerAdapter pagerAdapter = new BannerPagerAdapter();
    public ArrayList<InfoBean> infoBeanList = new ArrayList();
    /**
     * Virtual pages per real item: with 5 items the pager reports 500 pages, and page 237 shows
     * item 237 % 5 = 2.
     */
    public final int loopMultiplier = 100;

    public BannerCourseView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_banner_course, this); // 把自定义的布局加载过来
        initViews();
    }

    public final void initViews() {
        viewPager = findViewById(R.id.viewPager);
        // The gap between neighbouring pages is given in pixels, not dp.
        viewPager.setPageMargin(30);
        viewPager.setAdapter(pagerAdapter);
    }

    public class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getItemPosition(Object object) {
            // 返回 POSITION_NONE，使 notifyDataSetChanged 时所有页面都重新创建
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            // An empty list yields zero pages, so the pager shows nothing.
            return infoBeanList.size() * loopMultiplier;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.custom_banner_course_item, container,false);
            // With no items, an empty page is still added, and the modulo below is never reached,
            // which would otherwise divide by zero.
            if(infoBeanList.size() == 0)
            {
                container.addView(frameLayout);
                return frameLayout;
            }
            InfoBean infoBean = infoBeanList.get(position%infoBeanList.size());

            SimpleDraweeView headImgView = frameLayout.findViewById(R.id.headImg);
            InfoBean.showFirstImg(headImgView, infoBean.getHeadImgList());

            // The listener captures this page's item, so each page opens its own course.
            headImgView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    HasPayBean hasPayBean = PayStatusManager.getHasPayBean();

                    // Login is checked first: a logged-out user sees the tips and is sent to
                    // login, while a logged-in user without payment sees only the tips.
                    if(!hasPayBean.isUserLogin())
                    {
                        ToastUtils.showToast(getContext(),hasPayBean.getTips());
                        ActivityNav.start(getContext(), LoginActivity.class,null);
                        return;
                    }
                    if(!hasPayBean.isHasPay())
                    {
                        ToastUtils.showToast(getContext(),hasPayBean.getTips());
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("COURSE_INFO_ID", infoBean.getId());
                    bundle.putBoolean("COURSE_TYPE_IS_APPLY", true);
                    // The cast requires the view to have been built with an Activity context.
                    ActivityNav.startFromActivity((Activity) getContext(), CourseInfoActivity.class, bundle);
                }
            });

            container.addView(frameLayout);
            return frameLayout;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // This removes the same view that instantiateItem added, which matches the identity
            // check in isViewFromObject.
            container.removeView((View) object);
        }
    }

    public synchronized void setInfoBeanList(ArrayList<InfoBean> list) {
        // The list is filled in place, so the adapter keeps reading the same list object.
        infoBeanList.clear();
        infoBeanList.addAll(list);
        pagerAdapter.notifyDataSetChanged();
        // Pages as far away as the item count on each side stay alive. The jump below lands on
        // size*100/2, so with 5 items it reaches page 250, which is item 0.
        viewPager.setOffscreenPageLimit(infoBeanList.size());

        // 设置中转到中间的界面上。就可以自由的向前，后方向无限滑动
        viewPager.setCurrentItem((infoBeanList.size() * loopMultiplier) / 2, false /*不是平滑的跳转*/);
    }
}
