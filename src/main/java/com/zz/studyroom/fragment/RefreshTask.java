/*
 * Finishes a pull-to-refresh for one of two fragments chosen by kind. Kind 0 expects a
 * DispatchHolder wrapping a PlanPriorityFragment, and any other kind expects a PlanTabFragment;
 * each branch does nothing once its fragment is detached.
 */
package com.zz.studyroom.fragment;

import com.fenvevex.event.DrawerRefreshEvent;
import com.fenvevex.event.PlanFragRefreshEvent;
import com.zz.studyroom.utils.StudyRoomHelper;

import app.dispatch.DispatchHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 刷新结束
 */
public final class RefreshTask {
    public final int kind;
    public final Object target;

    public RefreshTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void finishRefresh(boolean success) {
        switch (kind) {
            case 0: {
                DispatchHolder invocation = (DispatchHolder) target;
                PlanPriorityFragment owner = (PlanPriorityFragment) invocation.target;
                // Stops the spinner, then refreshes the group title and reloads plans, but only
                // while the binding exists and the fragment is added.
                if (owner.binding == null || !owner.isAdded()) break;
                ((PlanPriorityFragment) invocation.target).binding.layoutRefresh.setRefreshing(false);
                ((PlanPriorityFragment) invocation.target).refreshGroupTitle();
                ((PlanPriorityFragment) invocation.target).reloadPlans();
                break;
            }
            default: {
                PlanTabFragment pf = (PlanTabFragment) target;
                if (pf.getActivity() == null || !pf.isAdded()) break;
                // Read before the spinner is stopped, so the failure toast appears only when a
                // visible refresh fails.
                boolean wasRefreshing = pf.binding.refreshLayout.isRefreshing();
                pf.binding.refreshLayout.setRefreshing(false);
                if (!success && wasRefreshing) {
                    StudyRoomHelper.showLongToast(pf.getActivity(), "同步失败，请稍后重试");
                }
                // firstLoad is cleared here, so only the first finished refresh posts the drawer
                // and plan events and reloads the list, whether or not it succeeded.
                if (pf.firstLoad) {
                    pf.firstLoad = false;
                    EventBus.getDefault().post(new DrawerRefreshEvent());
                    EventBus.getDefault().post(new PlanFragRefreshEvent());
                    pf.refreshPlanList();
                }
                break;
            }
        }
    }
}
