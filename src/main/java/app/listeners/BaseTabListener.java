package app.listeners;

import androidx.viewpager.widget.ViewPager;

/**
 * Page listener of the month pagers: each page turned to is handed to onOffsetChanged.
 */
public abstract class BaseTabListener extends ViewPager.SimpleOnPageChangeListener {
    /** The int is the pager's kind at the call sites; nothing reads it. */
    public BaseTabListener(int firstPage) {
    }

    public abstract void onOffsetChanged(int position);

    @Override
    public void onPageSelected(int position) {
        onOffsetChanged(position);
    }
}
