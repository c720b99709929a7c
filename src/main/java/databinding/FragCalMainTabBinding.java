package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.zz.studyroom.thirdpart.gxz.PagerSlidingTabStripWithScale;

/**
 * Views of frag_cal_main_tab as CalendarTabFragment looks them up: first fl_more, second
 * layout_top, third pop_anchor_view, fourth tabStrip, fifth vp_info.
 */
public final class FragCalMainTabBinding {
    public final View root;
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;
    public final View fifth;

    /** The int is the layout's kind at the call site; nothing reads it. */
    public FragCalMainTabBinding(RelativeLayout root, FrameLayout first, FrameLayout second, View third,
                                 PagerSlidingTabStripWithScale fourth, ViewPager fifth, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
