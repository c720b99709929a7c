/*
 * onClick casts owner and item to the types its kind expects, so a listener built with a kind and
 * mismatched objects throws ClassCastException on the first click. Most kinds either open a screen
 * with a Bundle of serializable beans, write settings through StudyRoomHelper.putSettingValue and
 * then refresh the owner or notify widgets and finish, or hand a pick to a dialog's listener
 * before dismissing it. The plan-row kinds share editPlan, and the three widget-theme kinds share
 * putTheme. Kinds 9, 12, 21 and any unlisted value do nothing.
 */
package com.lxj.easyadapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.core.AppCore;
import app.handlers.TagListCallback;
import app.ui.PlanCollectionListener;
import app.ui.PlanEditDialog;
import app.ui.SelectListDialog;
import app.ui.TaskGroupListener;
import app.widget.WidgetHelper;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.BBSPostDetailActivity;
import com.zz.studyroom.activity.BBSTagActivity;
import com.zz.studyroom.activity.PlanEditAct;
import com.zz.studyroom.activity.ReplyAddAct;
import com.zz.studyroom.activity.SettingAct;
import com.zz.studyroom.activity.UserEditActivity;
import com.zz.studyroom.activity.UserFollowActivity;
import com.zz.studyroom.activity.WidgetPlanSettingsAct;
import com.zz.studyroom.activity.WidgetSelectCollectionAct;
import com.zz.studyroom.activity.WidgetSelectTaskGroupAct;
import com.zz.studyroom.activity.WidgetTaskGridSettingsAct;
import com.zz.studyroom.adapter.MixedListAdapter;
import com.zz.studyroom.adapter.SharedListAdapter;
import com.zz.studyroom.adapter.PlanDragAdapter;
import com.zz.studyroom.adapter.PostSecondReplyRvAdapter;
import com.zz.studyroom.adapter.UserReplyRvAdapter;
import com.zz.studyroom.bean.BBSTag;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.bean.Post;
import com.zz.studyroom.bean.PostAndUser;
import com.zz.studyroom.bean.ReplyAndUser;
import com.zz.studyroom.bean.Room;
import com.zz.studyroom.bean.SecondReplyAndUser;
import com.zz.studyroom.bean.TaskGroup;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.bean.WidgetTheme;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.dialog.LoginQuickDialog;
import com.zz.studyroom.fragment.LineWidgetFragment;
import com.zz.studyroom.fragment.MatterFilterType;
import com.zz.studyroom.fragment.PlanTagSelectFragment;
import com.zz.studyroom.fragment.RoomFragment;
import com.zz.studyroom.fragment.WidgetListFragment;
import com.zz.studyroom.utils.StudyRoomHelper;

/**
 * Click listener shared by many screens: owner is the screen, adapter or callback that built it, item the
 * row's item, and the kind picks what a click does with them.
 */
public final class ItemClickDispatcher implements View.OnClickListener {
    /**
     * Picks the switch branch; it is never changed after construction.
     */
    public final int kind;
    /**
     * Typed as Object because each kind casts it differently: adapter, fragment, activity,
     * callback or dialog.
     */
    public final Object owner;
    public final Object item;

    public ItemClickDispatcher(Object owner, Object item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 1: // plan row of the done/abandoned/search lists
                // editPlan may silently do nothing when the clicker does not own the plan.
                editPlan(((MixedListAdapter) owner).context, (Plan) item);
                break;
            case 2: // plan row of the plan tab
                editPlan(((PlanDragAdapter) owner).activity, (Plan) item);
                break;
            case 3: { // reply to a second-level reply, once its first-level reply is on the server
                PostSecondReplyRvAdapter adapter = (PostSecondReplyRvAdapter) owner;
                SecondReplyAndUser bean = (SecondReplyAndUser) item;
                // When the parent reply is not yet on the server, a long toast asks the user to
                // connect or refresh, and no screen opens.
                if (!StudyRoomHelper.isPostReplySaved(adapter.context, bean.getReply())) {
                    StudyRoomHelper.showLongToast(adapter.context, "添加二级评论需要本条评论已上传至服务器，请先连接网络或刷新列表");
                    break;
                }
                Bundle bundle = new Bundle();
                // The adapter's listener field holds the post's PostAndUser here, cast for the
                // reply screen.
                bundle.putSerializable("POST_AND_USER", (PostAndUser) adapter.listener);
                // A fresh ReplyAndUser is built from the second-level bean's reply and user so the
                // reply screen knows which reply is being answered.
                bundle.putSerializable("REPLY_AND_USER", new ReplyAndUser(bean.getReply(), bean.getUser()));
                bundle.putString("TYPE", "TYPE_SECOND_REPLY");
                StudyRoomHelper.startActivityFromContext(adapter.context, ReplyAddAct.class, bundle);
                break;
            }
            // Kinds 4 and 5 run the same code and both need a SharedListAdapter owner and a User
            // item.
            case 4:   // remind sender's name or avatar
            case 5: { // a user of the follow lists
                Bundle bundle = new Bundle();
                bundle.putSerializable("USER", (User) item);
                StudyRoomHelper.startActivityFromContext(((SharedListAdapter) owner).context, UserFollowActivity.class, bundle);
                break;
            }
            case 6: { // a reply opens its post when the post is stored locally
                Context context = ((UserReplyRvAdapter) owner).context;
                Post post = AppDatabase.getInstance(context).postDao().findPostByPostID(((ReplyAndUser) item).getReply().getPostID());
                // When the post is not in the local database, the click does nothing and shows no
                // message.
                if (post != null) {
                    // A null isCollect counts as 0.
                    int isCollect = post.getIsCollect() != null && post.getIsCollect() == 1 ? 1 : 0;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("POSTANDUSER", new PostAndUser(post, StudyRoomHelper.loadCurrentUser(), 0, isCollect, null));
                    StudyRoomHelper.startActivityFromContext(context, BBSPostDetailActivity.class, bundle);
                }
                break;
            }
            case 7: { // searched tag picked in the tag picker
                // This TagListCallback is the fragment package's type, not the handler type that
                // case 13 casts to.
                PlanTagSelectFragment fragment = ((com.zz.studyroom.fragment.TagListCallback) owner).fragment;
                // The tag is passed on before the picker closes.
                fragment.tagHolder.onTagSelected((BBSTag) item);
                fragment.dismiss();
                break;
            }
            case 8: { // join a room, asking for its password first when it has one
                RoomFragment fragment = (RoomFragment) owner;
                Room room = (Room) item;
                // Without a login, the user gets a toast and the quick login dialog, and no join
                // is attempted.
                if (!StudyRoomHelper.isUserLoggedIn()) {
                    StudyRoomHelper.showLongToast(fragment.getContext(), "加入自习室，需要先登录账号");
                    new LoginQuickDialog(fragment.getContext()).show();
                } else if (StudyRoomHelper.isEmptyString(room.getPassword())) {
                    RoomFragment.joinRoom(fragment, room, null);
                } else {
                    StudyRoomHelper.showRoomPasswordDialog(fragment.getContext(), new AppCore(room, fragment));
                }
                break;
            }
            case 10: // a line widget preview opens its settings
                ((LineWidgetFragment) owner).startActivity((Intent) item);
                break;
            case 11: { // matter widget theme
                WidgetListFragment fragment = (WidgetListFragment) owner;
                WidgetTheme t = (WidgetTheme) item;
                // The matter widget uses fixed setting keys, unlike kinds 16 and 20, which read
                // their keys from the activity.
                putTheme(t, "WIDGET_MATTER_HEADER_COLOR", "WIDGET_MATTER_HEADER_ALPHA", "WIDGET_MATTER_CONTENT_COLOR",
                        "WIDGET_MATTER_CONTENT_ALPHA", "WIDGET_MATTER_ICON_COLOR", "WIDGET_MATTER_BOTTOM_SHORTCUT_COLOR",
                        "WIDGET_MATTER_MIDDLE_TEXT_COLOR");
                // putTheme writes no time color, so it is stored separately here.
                StudyRoomHelper.putSettingValue("WIDGET_MATTER_TIME_COLOR", t.getTimeColor());
                fragment.refreshHeaderStyle();
                fragment.refreshContentStyle();
                fragment.refreshIconColor();
                fragment.refreshMiddleTextColor();
                break;
            }
            case 13: { // searched tag opens its posts
                Bundle bundle = new Bundle();
                bundle.putSerializable("BBS_TAG", (BBSTag) item);
                StudyRoomHelper.startActivityFromContext(((TagListCallback) owner).activity, BBSTagActivity.class, bundle);
                break;
            }
            case 14: // the login methods of the account
                // Kinds 14 and 15 show the same toast and differ only in the owner's type.
                StudyRoomHelper.showLongToast((SettingAct) owner, "当前账号：" + item + "登录");
                break;
            case 15:
                StudyRoomHelper.showLongToast((UserEditActivity) owner, "当前账号：" + item + "登录");
                break;
            case 16: { // plan widget theme
                WidgetPlanSettingsAct act = (WidgetPlanSettingsAct) owner;
                WidgetTheme t = (WidgetTheme) item;
                // Keys come from the activity's fields, so the same theme list can serve several
                // plan widgets.
                putTheme(t, act.header_color_key, act.header_alpha_key, act.content_color_key, act.content_alpha_key,
                        act.icon_color_key, act.boottom_shortcut_color_key, act.middle_text_color_key);
                StudyRoomHelper.putSettingValue(act.time_color_key, t.getTimeColor());
                act.refreshHeaderColor();
                act.refreshContentColor();
                act.refreshIconColor();
                act.refreshBottomShortcutColor();
                act.refreshMiddleTextColor();
                act.refreshTimeColor();
                break;
            }
            case 17: { // plan-list widget shows one collection
                WidgetSelectCollectionAct act = (WidgetSelectCollectionAct) owner;
                // Keys end with the widget id, so each widget instance keeps its own filter and
                // collection; all widgets are then notified and the picker closes.
                StudyRoomHelper.putSettingValue("PLAN_LIST_FILTER_TYPE_" + act.appWidgetId, MatterFilterType.COLLECTION.name());
                StudyRoomHelper.putSettingValue("PLAN_LIST_COLLECTION_ID_" + act.appWidgetId, ((PlanCollection) item).getId());
                WidgetHelper.notifyAllWidgets(act);
                act.finish();
                break;
            }
            case 18: { // task grid widget shows the count or the timing tasks (TYPE_NUM / TYPE_LOCK)
                WidgetSelectTaskGroupAct act = (WidgetSelectTaskGroupAct) owner;
                // The item is the filter type string itself, stored as is.
                StudyRoomHelper.putSettingValue("TASK_GRID_FILTER_TYPE_" + act.getAppWidgetId(), (String) item);
                WidgetHelper.notifyAllWidgets(act);
                act.finish();
                break;
            }
            case 19: { // task grid widget shows one task group
                WidgetSelectTaskGroupAct act = (WidgetSelectTaskGroupAct) owner;
                // Picking a group fixes the filter type and stores the group's id under the same
                // widget-id suffix.
                StudyRoomHelper.putSettingValue("TASK_GRID_FILTER_TYPE_" + act.getAppWidgetId(), "TYPE_SELECTED_GROUP");
                StudyRoomHelper.putSettingValue("TASK_GRID_GROUP_ID_" + act.getAppWidgetId(), ((TaskGroup) item).getId());
                WidgetHelper.notifyAllWidgets(act);
                act.finish();
                break;
            }
            case 20: { // task grid widget theme
                WidgetTaskGridSettingsAct act = (WidgetTaskGridSettingsAct) owner;
                // The task grid theme writes only putTheme's seven values, with no time color.
                putTheme((WidgetTheme) item, act.headerColorKey, act.headerAlphaKey, act.contentColorKey, act.contentAlphaKey,
                        act.iconColorKey, act.bottomShortcutColorKey, act.middleItemColorKey);
                act.refreshHeaderColor();
                act.refreshContentColor();
                act.refreshIconColor();
                act.refreshShortcutColor();
                act.refreshMiddleTextColor();
                break;
            }
            case 22: { // collection picked in the select dialog
                SelectListDialog dialog = (SelectListDialog) owner;
                ((PlanCollectionListener) dialog.listener).onPlanCollectionChanged((PlanCollection) item);
                dialog.dismiss();
                break;
            }
            case 23: { // task group picked in the select dialog
                SelectListDialog dialog = (SelectListDialog) owner;
                ((TaskGroupListener) dialog.listener).onTaskGroupChanged((TaskGroup) item);
                dialog.dismiss();
                break;
            }
            default:
                break;
        }
    }

    /** Only the plan's owner may edit it: full screen or the bottom sheet, as set. */
    private static void editPlan(Context context, Plan plan) {
        // When no one is logged in, or the logged-in id differs from the plan's userID, the click
        // is ignored without a message.
        if (!StudyRoomHelper.isUserLoggedIn() || !StudyRoomHelper.getUserId().equals(plan.getUserID())) {
            return;
        }
        // The setting defaults to false, so the bottom sheet opens unless the full-screen editor
        // was turned on.
        if (StudyRoomHelper.getBooleanSetting("PLAN_ITEM_CLICK_IS_FULLSCREEN", false)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("PLAN", plan);
            StudyRoomHelper.startActivityFromContext(context, PlanEditAct.class, bundle);
        } else {
            new PlanEditDialog(context, R.style.AppBottomSheetDialogTheme, plan).show();
        }
    }

    /**
     * The key names are parameters, so all three widget-theme kinds write the same seven theme
     * values under their own keys.
     */
    private static void putTheme(WidgetTheme t, String headerColor, String headerAlpha, String contentColor,
                                 String contentAlpha, String iconColor, String shortcutColor, String middleTextColor) {
        StudyRoomHelper.putSettingValue(headerColor, t.getHeaderColor());
        StudyRoomHelper.putSettingValue(headerAlpha, t.getHeaderAlpha());
        StudyRoomHelper.putSettingValue(contentColor, t.getContentColor());
        StudyRoomHelper.putSettingValue(contentAlpha, t.getContentAlpha());
        StudyRoomHelper.putSettingValue(iconColor, t.getIconColor());
        StudyRoomHelper.putSettingValue(shortcutColor, t.getBottomShortCutColor());
        StudyRoomHelper.putSettingValue(middleTextColor, t.getMiddleTextColor());
    }
}
