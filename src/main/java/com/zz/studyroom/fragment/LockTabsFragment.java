/*
 * Builds a three-page tabbed pager with a tab strip, a more-options popup button and a dismissable
 * trial-VIP banner. The fragment listens to EventBus from onCreateView until onDestroy. A seek bar
 * touch event locks paging, a logout event or the sticky trial config event re-evaluates the
 * banner, and a login event fetches the user's collected lock backgrounds, whose reply
 * LockBgCollectCallback writes to the local database. Both view creation and login request a lock
 * record sync.
 */
package com.zz.studyroom.fragment;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zz.studyroom.base.BaseFragment;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.TrialVipActivity;
import com.zz.studyroom.adapter.CategoryPagerAdapter;
import com.zz.studyroom.bean.TrialVipConfig;
import com.zz.studyroom.bean.api.RequCommonPage;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.dialog.TabLockAttachPopup;
import com.fenvevex.event.LoginSuccessEvent;
import com.fenvevex.event.LogoutEvent;
import com.fenvevex.event.SeekBarTouchEvent;
import com.fenvevex.event.TrialVipConfigEvent;
import com.zz.studyroom.thirdpart.gxz.PagerSlidingTabStripWithScale;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.LockBgCollectApi;
import com.zz.studyroom.utils.LockRecordSyncUtil;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.view.NoScrollViewPager;

import org.greenrobot.eventbus.ThreadMode;

public class LockTabsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Recreated on each onCreateView; event handlers use whichever binding was inflated last.
     */
    public androidx.work.impl.SharedViewBinding binding;
    /**
     * Holds the config behind the visible banner. updateTrialVipEntry leaves it null whenever it
     * leaves the banner hidden, so a banner click then does nothing.
     */
    public TrialVipConfig trialVipConfig;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.work.impl.SharedViewBinding.inflateCommonTab(getLayoutInflater());
        // EventBus throws on a duplicate registration, and unregistering happens only in
        // onDestroy, so a recreated view on the same fragment instance must skip this step.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //内容页
        CategoryPagerAdapter categoryPagerAdapter = new CategoryPagerAdapter(getChildFragmentManager(), 6);
        // There are three titles for three pages. With the offscreen limit of 2 set next, all
        // three pages are kept once created, so switching tabs does not rebuild them.
        categoryPagerAdapter.titles = new String[]{"锁机", "时间轴", "数据"};
        ((NoScrollViewPager) binding.h).setAdapter(categoryPagerAdapter);
        ((NoScrollViewPager) binding.h).setOffscreenPageLimit(2);

        ((PagerSlidingTabStripWithScale) binding.f).setViewPager((NoScrollViewPager) binding.h);
        ((PagerSlidingTabStripWithScale) binding.f).setFadeEnabled(true);
        ((PagerSlidingTabStripWithScale) binding.f).setShouldExpand(false);

        ((FrameLayout) binding.b).setOnClickListener(this);
        ((LinearLayout) binding.d).setOnClickListener(this);
        ((ImageView) binding.c).setOnClickListener(this);

        // Sync runs here only for a logged-in user with a context; a later login triggers the same
        // sync from loginSuccessEvent.
        if (getContext() != null && StudyRoomHelper.isLogin()) {
            LockRecordSyncUtil.requestSync(getContext());
        }
        return (RelativeLayout) binding.a;
    }

    /**
     * Runs on the main thread because it touches the pager. Each release event re-enables paging,
     * so a touch event with no matching release leaves paging off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void seekBarTouchEvent(SeekBarTouchEvent e) {
        // stop paging while a seek bar is being dragged
        if(e.isTouching()) {
            ((NoScrollViewPager) binding.h).setPagerEnabled(false);
        } else {
            ((NoScrollViewPager) binding.h).setPagerEnabled(true);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView. Until this runs, events still reach the
        // handlers, which write to the last binding.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onClick(View v) {
        // The more button opens a TabLockAttachPopup anchored to a binding view, with no shadow
        // background, and destroys it on dismiss.
        if (v.getId() == R.id.fl_more) {
            XPopup.Builder builder = new XPopup.Builder(getActivity());
            builder.isDestroyOnDismiss(true);
            builder.atView((View) binding.e);
            builder.hasShadowBg(Boolean.FALSE);
            BasePopupView popupView = new TabLockAttachPopup(getActivity(), false);
            builder.asCustom(popupView);
            popupView.show();
        } else if (v.getId() == R.id.layout_trial_vip) {
            // With no config the banner should not be showing, so the click is ignored.
            if (trialVipConfig == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("url", trialVipConfig.getUrl());
            bundle.putString("title", trialVipConfig.getDisplayTitle());
            // Opening the trial page also dismisses the banner for good: this flag makes
            // updateTrialVipEntry keep it hidden on every later event.
            StudyRoomHelper.savePref("HAS_CLOSED_TRIAL_VIP_ENTRY", true);
            ((LinearLayout) binding.d).setVisibility(View.GONE);
            StudyRoomHelper.startActivity(getContext(), TrialVipActivity.class, bundle);
        } else if (v.getId() == R.id.iv_close_trial_vip) {
            // The close icon stores the same flag as opening the page, so either action hides the
            // banner permanently.
            StudyRoomHelper.savePref("HAS_CLOSED_TRIAL_VIP_ENTRY", true);
            ((LinearLayout) binding.d).setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutEvent(LogoutEvent event) {
        updateTrialVipEntry();
    }

    /**
     * Sticky, so a config event posted before registration is still delivered right after
     * register. That makes the banner get evaluated when the view is first created.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void trialVipConfigEvent(TrialVipConfigEvent event) {
        updateTrialVipEntry();
    }

    /**
     * Hides the banner and clears the config first, then shows the banner only if every check
     * passes: logged in, not VIP, not closed before, and a stored config that parses, has a URL
     * and is enabled for this device. For example, a logged-in non-VIP user whose stored config
     * has an empty URL stops at the second return with the banner hidden.
     */
    public final void updateTrialVipEntry() {
        ((LinearLayout) binding.d).setVisibility(View.GONE);
        trialVipConfig = null;
        if (!StudyRoomHelper.isLogin() || StudyRoomHelper.isVip() || StudyRoomHelper.getBooleanPref("HAS_CLOSED_TRIAL_VIP_ENTRY", false)) {
            return;
        }
        String configJson = StudyRoomHelper.getStringPref("CONFIG_TRIAL_VIP", "");
        TrialVipConfig config = TrialVipConfig.fromJson(configJson);
        if (config == null || TextUtils.isEmpty(config.getUrl()) || !config.isEnabledForCurrentDevice()) {
            return;
        }
        trialVipConfig = config;
        ((TextView) binding.g).setText(trialVipConfig.getDisplayTitle());
        ((LinearLayout) binding.d).setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent e) {
        synchronized (this) {
            // Login is checked again rather than taken from the event. The request carries the
            // user ID, is signed with CommonUtils.getSign over that same page object, and is
            // queued with LockBgCollectCallback.
            if (StudyRoomHelper.isLogin()) {
                LockBgCollectApi lockBgCollectApi = ApiHolder.apiFactory.retrofit.create(LockBgCollectApi.class);
                RequCommonPage requCommonPage = new RequCommonPage();
                requCommonPage.setUserID(StudyRoomHelper.getUserID());
                RequestMsg requestMsg = new RequestMsg();
                requestMsg.setData(requCommonPage);
                lockBgCollectApi.getCollectList(CommonUtils.getSign(requCommonPage), requestMsg).enqueue(new LockBgCollectCallback(this));
            }
        }

        // This sync runs on every login event that has a context, whatever the login check above
        // decided.
        if (getContext() != null) {
            LockRecordSyncUtil.requestSync(getContext());
        }
    }

}
