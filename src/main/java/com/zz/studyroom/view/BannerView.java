/*
 * Shows a paged banner: the view_banner layout supplies a ViewPager, fed by a MultiPageAdapter
 * built with this view, and a text indicator of the form "current/total". setInfoBeanList replaces
 * the shared infoBeans list, notifies the adapter, jumps to a start page and refreshes the
 * indicator. updateIndicator maps any page position onto the list by modulo.
 */
package com.zz.studyroom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.calendar.MultiPageAdapter;
import app.calendar.PageChangeDispatcher;

import com.zz.studyroom.R;
import com.zz.studyroom.bean.InfoBean;

import java.util.ArrayList;

public class BannerView extends FrameLayout {

    public static final int initialPage = 0;
    public ViewPager viewPager;

    public TextView indicatorView;
    public final MultiPageAdapter pagerAdapter = new MultiPageAdapter(this, 0);
    public final ArrayList infoBeans = new ArrayList();


    public BannerView(Context context) {
        super(context);
        new ArrayList<>();
        initView(context);
    }


    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ArrayList<>();
        initView(context);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new ArrayList<>();
        initView(context);
    }


    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_banner, this);
        viewPager = findViewById(R.id.vp_banner);
        indicatorView = findViewById(R.id.tv_indicator);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new PageChangeDispatcher(0, this));
    }

    public final void updateIndicator(int currentPos) {
        // An empty list returns before the modulo, which would otherwise divide by zero.
        if (infoBeans.size() == 0) {
            return;
        }
        // Positions past the list wrap around: with 3 items, position 152 gives 152 % 3 = 2 and
        // the text "3/3".
        currentPos = currentPos % infoBeans.size();
        StringBuilder msb = new StringBuilder();
        msb.append(currentPos + 1);
        msb.append("/");
        msb.append(infoBeans.size());
        indicatorView.setText(msb.toString());
    }

    public synchronized void setInfoBeanList(ArrayList<InfoBean> datas) {
        this.infoBeans.clear();
        this.infoBeans.addAll(datas);
        pagerAdapter.notifyDataSetChanged();
        // The offscreen limit equals the item count, so pages up to that many away from the
        // current one are kept.
        this.viewPager.setOffscreenPageLimit(this.infoBeans.size());
        StringBuilder msb = new StringBuilder();
        msb.append("1/");
        msb.append(this.infoBeans.size());
        indicatorView.setText(msb.toString());
        // The start page is size * 50, always a multiple of the size, so it maps to the first
        // item: 4 items give page 200 and the indicator "1/4".
        this.viewPager.setCurrentItem(this.infoBeans.size() * 100 / 2, false);
        updateIndicator(this.infoBeans.size() * 100 / 2);
    }
}
