package androidx.viewpager.widget;

/** Reaches ViewPager's package-private scroll state and page population for the pager's end-of-scroll step. */
public final class ViewPagerAccess {
    public static void setScrollState(ViewPager pager, int state) {
        pager.setScrollState(state);
    }

    public static void populate(ViewPager pager) {
        pager.populate();
    }
}
