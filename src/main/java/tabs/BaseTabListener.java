package tabs;

import androidx.viewpager.widget.ViewPager;

/**
 * Page listener of a tab pager: each page the user turns to is handed to saveTabIndex.
 */
public abstract class BaseTabListener extends ViewPager.SimpleOnPageChangeListener {
    /** The int is the pager's kind at the call sites; nothing reads it. */
    public BaseTabListener(int position) {
    }

    public abstract void saveTabIndex(int index);

    @Override
    public void onPageSelected(int position) {
        saveTabIndex(position);
    }
}
