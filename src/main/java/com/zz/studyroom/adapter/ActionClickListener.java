/*
 * Each click is routed to one of eight actions. The plan-list cases toggle keys in the
 * PlanTaskAdapter's selectedKeys or expandedGroups HashSets and then ask the adapter to redraw.
 * The post cases reload a search hit from the local post store by local ID, then either open the
 * post detail screen or report that the post is not found. The remaining cases switch the priority
 * fragment's group or delete plans, with batch deletes going through a confirmation. target and
 * argument must have the types the chosen kind casts them to, or onClick throws
 * ClassCastException.
 */
package com.zz.studyroom.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.zz.studyroom.activity.BBSPostDetailActivity;
import com.zz.studyroom.activity.PlanAbandonActivity;
import com.zz.studyroom.activity.PlanBatchEditAct;
import com.zz.studyroom.activity.PostSearchActivity;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanItem;
import com.zz.studyroom.bean.Post;
import com.zz.studyroom.bean.PostAndUser;
import com.zz.studyroom.bean.PostSearchResult;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.fragment.PlanPriorityFragment;
import com.zz.studyroom.fragment.PostTimelineFragment;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import callbacks.TimelineHost;
import app.handlers.PostSearchCallback;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Shared click listener; {@code kind} selects which screen or adapter action runs.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 6 pick their own case; any other value falls to the default batch-delete branch.
     */
    public final int kind;
    /**
     * The object acted on (an adapter, fragment or activity); it is stored as given and cast only
     * when clicked.
     */
    public final Object target;
    /**
     * Per-click payload: a Plan, group name, PlanItem, PostSearchResult or plan list, depending on
     * kind.
     */
    public final Object argument;

    public ActionClickListener(Object receiver, Object argument, int kind) {
        this.kind = kind;
        this.target = receiver;
        this.argument = argument;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                PlanTaskAdapter adapter = (PlanTaskAdapter)target;
                String key = PlanTaskAdapter.planKey((Plan)argument);
                HashSet selected = (HashSet) adapter.selectedKeys;
                // HashSet.add returns false when the key is already present, so one lookup toggles
                // the selection: the first tap adds the key and the second removes it.
                if (!selected.add(key)) {
                    selected.remove(key);
                }
                // Every row is redrawn because one toggle can change the plan's icon and its group
                // header's counts; the title is then refreshed from the updated set.
                adapter.notifyDataSetChanged();
                adapter.updateSelectionTitle();
                return;
            }
            case 1: {
                PlanTaskAdapter adapter = (PlanTaskAdapter)target;
                String groupName = (String)argument;
                int total = adapter.countChildren(groupName);
                int selectedCount = adapter.countSelectedChildren(groupName);
                // select the whole group unless every plan in it is already selected
                boolean selectAll = total > 0 && selectedCount < total;
                // Example: a group of 3 plans with 2 selected gives selectAll true, so all 3 keys
                // are added; with 3 of 3 selected, all are removed; an empty group has total 0,
                // and the loop finds nothing to remove.
                for (PlanItem item : (ArrayList<PlanItem>) adapter.items) {
                    // Group header rows are skipped; only plan rows whose group name matches are
                    // changed.
                    if (!item.isGroup() && groupName.equals(item.getGroupName())) {
                        HashSet selected = (HashSet) adapter.selectedKeys;
                        if (selectAll) {
                            selected.add(PlanTaskAdapter.planKey(item.getPlan()));
                        } else {
                            selected.remove(PlanTaskAdapter.planKey(item.getPlan()));
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                adapter.updateSelectionTitle();
                return;
            }
            case 2: {
                PlanTaskAdapter adapter = (PlanTaskAdapter)target;
                PlanItem item = (PlanItem)argument;
                String groupName = item.getGroupName();
                HashSet expanded = (HashSet) adapter.expandedGroups;
                boolean contains = expanded.contains(groupName);
                boolean expanding = !contains;
                // The set decides the new state, and the item flag and the saved state below then
                // follow it, so all three agree after the click.
                if (!contains) {
                    expanded.add(groupName);
                } else {
                    expanded.remove(groupName);
                }
                item.setExpanding(expanding);
                CommonUtils.saveGroupExpanded(groupName, expanding);
                // The adapter rebuilds its visible rows only after the set and the flag are
                // updated, so children appear or disappear to match.
                adapter.refreshVisibleItems();
                return;
            }
            case 3: {
                MixedListAdapter adapter = (MixedListAdapter)target;
                PostSearchResult item = (PostSearchResult)argument;
                PostSearchActivity activity = ((PostSearchCallback) adapter.extra).activity;
                // The post is fetched again by local ID instead of using the search-result copy,
                // so a post removed since the search is caught. An isDeleted of null counts as not
                // deleted, because Integer.valueOf(1).equals(null) is false.
                Post post = activity.postDao.findPostByLocalID(item.getPost().getLocalID());
                if (post != null && !Integer.valueOf(1).equals(post.getIsDeleted())) {
                    // A null collect flag is treated as 0.
                    int isCollect = post.getIsCollect() != null ? post.getIsCollect().intValue() : 0;
                    User user = StudyRoomHelper.getCurrentUser();
                    PostAndUser postAndUser = new PostAndUser(post, user, 0, isCollect, null);
                    Bundle bundle = new Bundle();
                    // The detail screen receives the whole PostAndUser as one Serializable under
                    // the key "POSTANDUSER".
                    bundle.putSerializable("POSTANDUSER", postAndUser);
                    StudyRoomHelper.startActivity(activity, BBSPostDetailActivity.class, bundle);
                } else {
                    activity.showPostNotFound();
                }
                return;
            }
            case 4: {
                SharedListAdapter adapter = (SharedListAdapter)target;
                PostSearchResult item = (PostSearchResult)argument;
                // Same flow as case 3, but the fragment is reached through the adapter's
                // loadState, cast to TimelineHost.
                PostTimelineFragment fragment = (PostTimelineFragment) ((TimelineHost) adapter.loadState).target;
                Post post = fragment.postDao.findPostByLocalID(item.getPost().getLocalID());
                if (post != null && !Integer.valueOf(1).equals(post.getIsDeleted())) {
                    int isCollect = post.getIsCollect() != null ? post.getIsCollect().intValue() : 0;
                    User user = StudyRoomHelper.getCurrentUser();
                    PostAndUser postAndUser = new PostAndUser(post, user, 0, isCollect, null);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("POSTANDUSER", postAndUser);
                    // requireContext() throws IllegalStateException if the fragment is no longer
                    // attached when the click arrives.
                    StudyRoomHelper.startActivityWithContext(fragment.requireContext(), BBSPostDetailActivity.class, bundle);
                } else {
                    fragment.showPostNotFound();
                }
                return;
            }
            case 5: {
                PlanPriorityFragment fragment = (PlanPriorityFragment)target;
                String groupName = (String)argument;
                PopupWindow popup = fragment.popupWindow;
                // The popup is dismissed and cleared on every pick, including a pick of the group
                // that is already selected.
                if (popup != null) {
                    popup.dismiss();
                    fragment.popupWindow = null;
                }
                // Only a different group saves the choice, resets all four quadrant limits to 10
                // and reloads; picking the current group only closes the popup.
                if (!groupName.equals(fragment.selectedGroup)) {
                    fragment.selectedGroup = groupName;
                    StudyRoomHelper.putString("PLAN_PRIORITY_SELECTED_GROUP", groupName);
                    fragment.binding.tvPriorityGroup.setText(fragment.selectedGroup);
                    fragment.q1Limit = 10;
                    fragment.q2Limit = 10;
                    fragment.q3Limit = 10;
                    fragment.q4Limit = 10;
                    fragment.reloadPlans();
                }
                return;
            }
            case 6: {
                PlanAbandonActivity activity = (PlanAbandonActivity)target;
                ArrayList selectedPlans = (ArrayList)argument;
                // The argument list is passed to deletePlans exactly as received.
                activity.deletePlans(selectedPlans);
                return;
            }
            default: {
                PlanBatchEditAct activity = (PlanBatchEditAct)target;
                ArrayList plans = (ArrayList)argument;
                // The delete is wrapped in a runnable handed to confirmLargeOperation with the
                // label "删除", so it runs only through that confirmation step.
                activity.confirmLargeOperation(plans, "删除", new androidx.appcompat.app.PlanBatchDeleteRunnable(activity, plans, 6));
                return;
            }
        }
    }
}
