/*
 * Hosts the forum's main tab: a tab strip over a ViewPager with one page titled 小记, plus an add
 * button and a more button. onCreateView looks up each required child view and builds the binding.
 * It throws a NullPointerException naming the first view it cannot find. onClick routes the add
 * button either to the quick-login dialog or to PostAddAct, depending on login state. It routes
 * the more button to a popup anchored at popAnchorView.
 */
package com.zz.studyroom.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.zz.studyroom.base.BaseFragment;
import tabbindings.BbsMainTabBinding;
import views.ViewFinder;

import com.lxj.xpopup.XPopup;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.PostAddAct;
import com.zz.studyroom.adapter.CategoryPagerAdapter;
import com.zz.studyroom.dialog.LoginQuickDialog;
import com.zz.studyroom.dialog.TabPostAttachPopup;
import com.zz.studyroom.thirdpart.gxz.PagerSlidingTabStripWithScale;
import com.zz.studyroom.utils.StudyRoomHelper;

public class BbsMainTabFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Assigned in onCreateView only after every required view is found; onClick reads
     * popAnchorView from it.
     */
    public BbsMainTabBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle bundle) {
        // Inflated without a parent view, and the RelativeLayout root is returned as the
        // fragment's view.
        View view = getLayoutInflater().inflate(R.layout.frag_bbs_main_tab, null, false);
        // id is reassigned before each lookup, so when one returns null it still holds the ID of
        // the first missing view for the exception message. iv_more and layout_top are checked for
        // presence but not kept.
        int id = R.id.fl_add;
        FrameLayout addButton = (FrameLayout) ViewFinder.findChildViewById(id, view);
        if (addButton != null) {
            id = R.id.fl_more;
            FrameLayout moreButton = (FrameLayout) ViewFinder.findChildViewById(id, view);
            if (moreButton != null) {
                id = R.id.iv_more;
                if ((ImageView) ViewFinder.findChildViewById(id, view) != null) {
                    id = R.id.layout_top;
                    if ((FrameLayout) ViewFinder.findChildViewById(id, view) != null) {
                        id = R.id.pop_anchor_view;
                        View popAnchorView = ViewFinder.findChildViewById(id, view);
                        if (popAnchorView != null) {
                            id = R.id.tabStrip;
                            PagerSlidingTabStripWithScale tabStrip = (PagerSlidingTabStripWithScale) ViewFinder.findChildViewById(id, view);
                            if (tabStrip != null) {
                                id = R.id.vp_info;
                                ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(id, view);
                                if (viewPager != null) {
                                    RelativeLayout root = (RelativeLayout) view;
                                    binding = new BbsMainTabBinding(root, addButton, moreButton, popAnchorView, tabStrip, viewPager, 6);
                                    // Pages are managed by the child fragment manager, so they are
                                    // nested under this fragment rather than the activity.
                                    FragmentManager childFragmentManager = getChildFragmentManager();
                                    CategoryPagerAdapter categoryPagerAdapter = new CategoryPagerAdapter(childFragmentManager, 1);
                                    // A single tab; its title array is set on the adapter before
                                    // the adapter is attached to the pager.
                                    String[] tabs = new String[1];
                                    tabs[0] = "小记";
                                    categoryPagerAdapter.titles = tabs;
                                    viewPager.setAdapter(categoryPagerAdapter);
                                    ((ViewPager) binding.viewPager).setOffscreenPageLimit(3);
                                    ((PagerSlidingTabStripWithScale) binding.tabStrip).setViewPager((ViewPager) binding.viewPager);
                                    ((PagerSlidingTabStripWithScale) binding.tabStrip).setFadeEnabled(true);
                                    ((PagerSlidingTabStripWithScale) binding.tabStrip).setShouldExpand(false);
                                    ((FrameLayout) binding.addButton).setOnClickListener(this);
                                    ((FrameLayout) binding.moreButton).setOnClickListener(this);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message is the prefix followed by that
        // view's full resource name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.fl_add) {
            // Opening the editor needs a logged-in user; otherwise the quick-login dialog is shown
            // and nothing else happens.
            if (!StudyRoomHelper.isUserLoggedIn()) {
                new LoginQuickDialog(getContext()).show();
                return;
            }
            Activity activity = getActivity();
            activity.startActivity(new Intent(activity, PostAddAct.class));
            // The fade pair must be set straight after startActivity to apply to this transition.
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
        else if (id == R.id.fl_more){
            // The builder anchors the popup at popAnchorView with a shadowed background; asCustom
            // applies these options to the new TabPostAttachPopup before show().
            XPopup.Builder builder = new XPopup.Builder(getActivity());
            builder.hasShadowBg(true);
            builder.atView(binding.popAnchorView);
            builder.isDestroyOnDismiss(Boolean.FALSE);
            TabPostAttachPopup attachPopup = new TabPostAttachPopup(getActivity());
            builder.asCustom(attachPopup);
            attachPopup.show();
        }
    }

}
