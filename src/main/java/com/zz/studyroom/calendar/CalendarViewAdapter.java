package com.zz.studyroom.calendar;

import android.content.Context;
import android.view.View;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.HashMap;

public class CalendarViewAdapter<V extends View> extends PagerAdapter {
    public final HashMap cards = new HashMap();
    public final Context context;

    public CalendarViewAdapter(Context context) {
        this.context = context;
    }

    // removes the page at position i
    @Override
    public final void destroyItem(ViewGroup viewPager, int i, Object obj) {
        // The int key autoboxes to the same Integer key that f stored, so this removes that page's
        // card.
        this.cards.remove(i);
        viewPager.removeView((View) obj);
    }

    // page count
    @Override
    public final int getCount() {
        // 200 pages map to month offsets -100 through 99, with page 100 as offset 0.
        return 200;
    }

    // creates the page at position i, month offset relative to the middle page
    @Override
    public final Object instantiateItem(ViewGroup viewPager, int i) {
        CalendarCard calendarCard = new CalendarCard(this.context);
        this.cards.put(Integer.valueOf(i), calendarCard);
        // Page 100 gives offset 0, page 99 gives -1 and page 101 gives +1.
        calendarCard.setCardMonth(i - 100);
        viewPager.addView(calendarCard);
        return calendarCard;
    }

    // whether the page view belongs to the given object
    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // f returns the card view itself, so identity is the match.
        return view == obj;
    }
}
