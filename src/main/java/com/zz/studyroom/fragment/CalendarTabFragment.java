/*
 * Builds a three-page calendar screen: a ViewPager with a scaling tab strip, a tap target that
 * opens an attached popup menu, and tab colors taken from color resources. onCreateView resolves
 * the required child views into the binding, wires the adapter to the pager and the strip,
 * restores the last selected page from settings and then applies the colors, which onResume
 * applies again. The instance registers with the default EventBus in onCreate and unregisters in
 * onDestroy; in between, two main-thread subscribers move the pager to a fixed page.
 */
package com.zz.studyroom.fragment;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.zz.studyroom.base.BaseFragment;
import databinding.FragCalMainTabBinding;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.zz.studyroom.R;
import com.zz.studyroom.adapter.CategoryPagerAdapter;
import com.zz.studyroom.dialog.TabCalAttachPopup;
import com.fenvevex.event.OpenPlanCalendarEvent;
import com.fenvevex.event.OpenPlanPriorityEvent;
import com.zz.studyroom.thirdpart.gxz.PagerSlidingTabStripWithScale;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.greenrobot.eventbus.ThreadMode;

public class CalendarTabFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Null until onCreateView has built it, so every method that runs outside the view's lifetime
     * checks it first.
     */
    public FragCalMainTabBinding binding;

    public final void updateTabColors() {
        // Also called from onResume, where the context or the binding may not be ready yet; the
        // method then does nothing.
        if (getContext() == null || binding == null) return;
        // The same color fills the top container, the strip background and the strip underline, so
        // the underline does not show as a separate line.
        int colorTabBar = ContextCompat.getColor(getContext(), R.color.bg_surface_deep);
        ((FrameLayout) binding.second).setBackgroundColor(colorTabBar);
        ((PagerSlidingTabStripWithScale) binding.fourth).setBackgroundColor(colorTabBar);
        ((PagerSlidingTabStripWithScale) binding.fourth).setTextColor(ContextCompat.getColor(getContext(), R.color.gray_757575));
        ((PagerSlidingTabStripWithScale) binding.fourth).setSelectedTextColor(ContextCompat.getColor(getContext(), R.color.primary));
        ((PagerSlidingTabStripWithScale) binding.fourth).setIndicatorColor(ContextCompat.getColor(getContext(), R.color.primary));
        ((PagerSlidingTabStripWithScale) binding.fourth).setUnderlineColor(colorTabBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the returned root is what onCreateView hands back to the
        // fragment manager.
        View rootView = getLayoutInflater().inflate(R.layout.frag_cal_main_tab, null, false);
        // id always holds the view being looked up, so the exception below names the exact child
        // that is absent.
        int id = R.id.fl_more;
        rootView:
        {
            FrameLayout rootView2;
            if ((rootView2 = views.ViewFinder.findChildViewById(id, rootView)) != null) {
                id = R.id.iv_more;
                if ((views.ViewFinder.findChildViewById(id, rootView)) != null) {
                    id = R.id.layout_top;
                    FrameLayout layoutTop;
                    if ((layoutTop = views.ViewFinder.findChildViewById(id, rootView)) != null) {
                        id = R.id.pop_anchor_view;
                        View popAnchorView;
                        if ((popAnchorView = views.ViewFinder.findChildViewById(id, rootView)) != null) {
                            id = R.id.tabStrip;
                            PagerSlidingTabStripWithScale tabStripWithScale;
                            if ((tabStripWithScale = views.ViewFinder.findChildViewById(id, rootView)) != null) {
                                id = R.id.vp_info;
                                ViewPager viewPager;
                                if ((viewPager = views.ViewFinder.findChildViewById(id, rootView)) != null) {
                                    binding = new FragCalMainTabBinding((RelativeLayout) rootView, rootView2, layoutTop, popAnchorView, tabStripWithScale, viewPager, 5);
                                    // Leaving the labeled block here skips the throw; it is only
                                    // reached when all six lookups succeed.
                                    break rootView;
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returns null, for example a layout without R.id.tabStrip
            // produces a message naming tabStrip.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        CategoryPagerAdapter pagerAdapter = new CategoryPagerAdapter(getChildFragmentManager(), 5);
        // One title per page, in the order the pager shows them.
        pagerAdapter.titles = new String[]{"日历"
            ,"月视图","四象限"};
        ((ViewPager) binding.fifth).setAdapter(pagerAdapter);

        ((ViewPager) binding.fifth).setOffscreenPageLimit(2);

        ((PagerSlidingTabStripWithScale) binding.fourth).setViewPager((ViewPager) binding.fifth);

        // Restores the saved page only when there is at least one page to select.
        if (((ViewPager) binding.fifth).getAdapter()!=null){
            int count = ((ViewPager) binding.fifth).getAdapter().getCount();
            if (count > 0) {
                int index = StudyRoomHelper.getIntSetting("TAB_CAL_SELECTED_INDEX", 0);
                // The stored index may fall outside the current page range, so it is clamped: with
                // 3 pages, 5 becomes 2 and -1 becomes 0.
                index = index < 0 ? 0 : index >= count ? count - 1 : index;
                ((ViewPager) binding.fifth).setCurrentItem(index, false);
            }
        }
        ((ViewPager) binding.fifth).addOnPageChangeListener(new CalendarTabListener(0));

        ((PagerSlidingTabStripWithScale) binding.fourth).setFadeEnabled(true);
        ((PagerSlidingTabStripWithScale) binding.fourth).setShouldExpand(false);
        // Colors are applied after setViewPager and the strip settings.
        updateTabColors();
       ((FrameLayout) binding.first).setOnClickListener(this);
        return (RelativeLayout) binding.root;
    }

    @Override
    public void onClick(View v) {
        // Only the more button registers this listener, but the id check keeps other views from
        // opening the popup.
        if(v.getId()==R.id.fl_more){
            XPopup.Builder dp1 = new XPopup.Builder(getActivity());
            // The popup is destroyed on dismiss, so each tap builds a new TabCalAttachPopup.
            dp1.isDestroyOnDismiss(true);
            // The popup is positioned relative to the dedicated anchor view rather than the button
            // that was tapped.
            dp1.atView(binding.third);
            dp1.hasShadowBg(Boolean.FALSE);
            BasePopupView popupView=new TabCalAttachPopup(getActivity());
            dp1.asCustom(popupView);
            popupView.show();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the view exists, so events can arrive while binding is null;
        // the subscribers check for that.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus eventBus = EventBus.getDefault();
        boolean registered;
        // Reads the registration state under the bus lock, and unregister only runs while the
        // instance is still registered.
        synchronized (eventBus) {
            registered = eventBus.isRegistered(this);
        }
        if(registered)
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openPlanCalendarEvent(OpenPlanCalendarEvent event) {
        // Jumps to page 1 without animation, and only when the adapter reports at least two pages.
        if(binding!=null && ((ViewPager) binding.fifth).getAdapter()!=null && 1 < ((ViewPager) binding.fifth).getAdapter().getCount()){
            ((ViewPager) binding.fifth).setCurrentItem(1, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openPlanPriorityEvent(OpenPlanPriorityEvent event) {
        // Page 2 needs at least three pages, otherwise the event is ignored.
        if(binding!=null && ((ViewPager) binding.fifth).getAdapter()!=null && 2 < ((ViewPager) binding.fifth).getAdapter().getCount()){
            ((ViewPager) binding.fifth).setCurrentItem(2, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the tab colors each time the fragment comes back to the foreground.
        updateTabColors();
    }
}
