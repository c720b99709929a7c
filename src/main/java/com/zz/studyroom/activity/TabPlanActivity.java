/*
 * Builds the plan tab screen: its root is a DrawerLayout that holds the fragment container and a
 * left sidebar, and both views must be present or onCreate throws. Once they are found, the
 * sidebar is bound, both views are kept in an AppCore holder, and the activity registers on the
 * default EventBus. On a fresh start a PlanTabFragment is added to the container. Then an
 * ActLockBgSettingBinding is built from the drawer, the sidebar and a MultiActionHandler, and the
 * bus subscribers pass user-info, refresh and open-drawer events to it on the main thread. The
 * registration made in onCreate is undone in onDestroy.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.fenvevex.event.DrawerRefreshEvent;
import com.fenvevex.event.LoginSuccessEvent;
import com.fenvevex.event.LogoutEvent;
import com.fenvevex.event.OpenDrawerLayoutEvent;
import com.fenvevex.event.UpdateUserInfoEvent;
import com.zz.studyroom.fragment.PlanTabFragment;

import app.viewbinding.ActLockBgSettingBinding;

import app.viewbinding.CollectionSidebarBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.core.AppCore;

import app.handlers.MultiActionHandler;

public class TabPlanActivity extends BaseActivity {

    /**
     * Holds the root DrawerLayout in primary and the sidebar binding in secondary; it is set only
     * after both view lookups succeed.
     */
    public AppCore binding;
	/**
	 * Stays null until the end of a successful onCreate, so every subscriber checks it before use.
	 */
	public ActLockBgSettingBinding drawerPresenter;


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Inflated with no parent and not attached; the cast below assumes the layout's root is a
		// DrawerLayout.
		View rootView = getLayoutInflater().inflate(R.layout.act_tab_plan, null, false);
		DrawerLayout drawerLayout = (DrawerLayout) rootView;
		// id of the view being looked up, reported if it is missing
		int viewId = R.id.fl_container;
		// viewId always holds the id of the last lookup, so the exception at the end names
		// fl_container if the first lookup fails and layout_left if the second one fails.
		if (ViewFinder.findChildViewById(viewId, rootView) != null) {
			viewId = R.id.layout_left;
			View layoutLeft = ViewFinder.findChildViewById(viewId, rootView);
			if (layoutLeft != null) {
				CollectionSidebarBinding sidebarBinding = CollectionSidebarBinding.bind(layoutLeft);
				AppCore core = new AppCore();
				core.primary = drawerLayout;
				core.secondary = sidebarBinding;
				binding = core;

				setContentView(drawerLayout);

				// Registration comes before drawerPresenter is built; the subscribers' null checks
				// cover events that arrive in that gap.
				EventBus.getDefault().register(this);

				// After recreation the FragmentManager restores the fragment itself, so adding it
				// again would put a second copy in the container.
				if (savedInstanceState == null) {
					PlanTabFragment planFragment = new PlanTabFragment();
					FragmentManager fm = getSupportFragmentManager();
					FragmentTransaction ft = fm.beginTransaction();
					// op 1 adds the fragment to the container
					ft.add(R.id.fl_container, planFragment, null);
					ft.show(planFragment);
					ft.commit();
				}

				MultiActionHandler handler = new MultiActionHandler(8, this);
				// Casts the views back out of the AppCore holder that was just filled.
				drawerPresenter = new ActLockBgSettingBinding(this, (DrawerLayout) binding.primary,(CollectionSidebarBinding) binding.secondary,handler);
				drawerPresenter.init();
				return;
			}
		}
		// Reached only when a lookup returned null; getResourceName turns the numeric id into its
		// resource name for the message.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
	}
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfo(UpdateUserInfoEvent event){
        if(drawerPresenter ==null) return;
        drawerPresenter.updateUserInfo();
    }
	@Override
	public final void onDestroy() {
		super.onDestroy();
		EventBus eventBus = EventBus.getDefault();
		boolean registered;
		// registered subscribers are the keys of this map
		synchronized (eventBus) {
			registered = eventBus.isRegistered(this);
		}
        // Unregisters only when register was actually reached in onCreate.
        if(registered){
            EventBus.getDefault().unregister(this);
        }
	}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openDrawerLayoutEvent(OpenDrawerLayoutEvent event) {
        // Opens the drawer only while this window has focus, so an event posted while a dialog or
        // another screen covers it is dropped.
        if (!hasWindowFocus()) {
            return;
        }
        if (drawerPresenter != null)
            drawerPresenter.openDrawer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(LogoutEvent event) {
        if(drawerPresenter ==null) return;
        drawerPresenter.updateUserInfo();
    }

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void loginSuccessEvent(LoginSuccessEvent event) {
        if(drawerPresenter ==null) return;
        drawerPresenter.updateUserInfo();
    }

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void drawerRefreshEvent(DrawerRefreshEvent event){
		if(drawerPresenter ==null) return;
		drawerPresenter.refresh();
	}



}
