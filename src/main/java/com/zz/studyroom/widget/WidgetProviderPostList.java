/*
 * Shows a list of posts in a home-screen widget, with a title that opens the main screen, add and
 * refresh buttons, and a ListView fed by PostListWidgetService. onUpdate rebuilds each instance's
 * RemoteViews, gives every click its own PendingIntent and asks the list to reload, and
 * refreshWidgets runs it for every placed instance. Row taps come back as a broadcast whose data
 * URI carries JSON with the post's local id. onReceive loads that post and opens its detail page,
 * or redraws the widgets if the post is gone or marked deleted.
 */
package com.zz.studyroom.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.BBSPostDetailActivity;
import com.zz.studyroom.activity.MainActivity;
import com.zz.studyroom.activity.PostAddAct;
import com.zz.studyroom.bean.Post;
import com.zz.studyroom.bean.PostAndUser;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.CommonUtils;

import app.widget.WidgetHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class WidgetProviderPostList extends AppWidgetProvider {

    /**
     * Looks up every placed instance of this provider and redraws them all through onUpdate.
     */
    public final void refreshWidgets(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetProviderPostList.class));
        onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        AppWidgetManager wm = AppWidgetManager.getInstance(context);
        // The list is told to reload, and then onUpdate rebuilds this instance, which notifies the
        // list once more.
        wm.notifyAppWidgetViewDataChanged(appWidgetId, R.id.lv_widget);
        onUpdate(context, wm, new int[]{appWidgetId});
    }

    @Override
    public final void onDisabled(Context context) {
        super.onDisabled(context);
        // Runs after the last instance is removed and cancels the refresh scheduled at the end of
        // onUpdate.
        WidgetHelper.cancelWidgetUpdate(context, WidgetProviderPostList.class);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches the standard widget broadcasts before the checks below.
        super.onReceive(context, intent);
        String action = intent.getAction();

        // A null action, widget_update, and any action not handled below all redraw every
        // instance; only the system update action is skipped, because super already passed it to
        // onUpdate.
        if (action == null) {
            refreshWidgets(context);
        } else if (action.equals("com.zz.studyroom.widget_update")) {
            refreshWidgets(context);
        } else if (action.equals("com.zz.studyroom.widget.action.POST_LIST_CLICK")) {
            // 处理列表项点击事件
            Uri data = intent.getData();
            // The data URI comes from the tapped row and must carry a "data" query parameter with
            // JSON holding postLocalID; a missing key ends in the logged JSONException.
            if (data != null) {
                String jsonStr = data.getQueryParameter("data");
                if (jsonStr != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        long postLocalId = jsonObject.getLong("postLocalID");

                        // 从数据库查询帖子
                        Post post = AppDatabase.getInstance(context).postDao().findPostByLocalID(postLocalId);

                        // A post counts as deleted only when isDeleted is exactly 1; null counts
                        // as present.
                        if (post != null && (post.getIsDeleted() == null || post.getIsDeleted() != 1)) {
                            // 构建 PostAndUser 并跳转到详情页
                            int isCollect = post.getIsCollect() != null && post.getIsCollect() == 1 ? 1 : 0;
                            // The post is paired with the current user loaded from the helper,
                            // along with the literal 0 and null arguments shown here.
                            PostAndUser postAndUser = new PostAndUser(post, StudyRoomHelper.loadCurrentUser(), 0, isCollect, null);

                            Intent detailIntent = new Intent(context, BBSPostDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("POSTANDUSER", postAndUser);
                            detailIntent.putExtras(bundle);
                            // NEW_TASK is required because the activity is started from a receiver
                            // context.
                            detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(detailIntent);
                        } else {
                             // 帖子不存在或已删除，刷新列表
                             refreshWidgets(context);
                        }
                    } catch (JSONException e) {
                        CommonUtils.log("WidgetProviderPostList parse JSON error: " + e.getMessage());
                    }
                }
            }
        } else if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
            // 系统默认更新，由父类处理
        } else {
            // 其他情况，刷新
            refreshWidgets(context);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // With no placed instance there is nothing to draw and no refresh is scheduled.
        if (appWidgetIds == null || appWidgetIds.length == 0) {
            return;
        }

        int flags = StudyRoomHelper.getPendingIntentFlags();

        for (int appWidgetId : appWidgetIds) {
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_post_list);

            // 点击标题打开 MainActivity
            Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.putExtra("com.zz.studyroom.widget.extra.OPEN_POST_LIST", true);
            // Request codes keep each instance's intents apart. For widget 5, the main page uses
            // 5, add uses 51 and refresh uses 52; the row template also uses 5, but it is a
            // broadcast rather than an activity intent.
            PendingIntent mainPendingIntent = PendingIntent.getActivity(context, appWidgetId, mainIntent, flags);
            rv.setOnClickPendingIntent(R.id.layout_title, mainPendingIntent);

            // 点击添加按钮
            Intent addIntent = new Intent(context, PostAddAct.class);
            addIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            PendingIntent addPendingIntent = PendingIntent.getActivity(context, appWidgetId * 10 + 1, addIntent, flags);
            rv.setOnClickPendingIntent(R.id.iv_add, addPendingIntent);

            // 点击刷新按钮
            Intent refreshIntent = new Intent(context, WidgetProviderPostList.class);
            // Refresh sends the system update action with just this widget's id, so
            // super.onReceive updates only this instance.
            refreshIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            refreshIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{appWidgetId});
            PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(context, appWidgetId * 10 + 2, refreshIntent, flags);
            rv.setOnClickPendingIntent(R.id.iv_refresh, refreshPendingIntent);

            // 设置 ListView 适配器
            Intent serviceIntent = new Intent(context, PostListWidgetService.class);
            serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // The self-referencing data URI makes each widget's service intent distinct under
            // filterEquals, so every instance gets its own list factory.
            serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));
            rv.setRemoteAdapter(R.id.lv_widget, serviceIntent);
            // The empty view is shown while the adapter has no rows.
            rv.setEmptyView(R.id.lv_widget, R.id.tv_empty);

            // 设置 ListView 项目点击模板
            Intent clickIntent = new Intent(context, WidgetProviderPostList.class);
            clickIntent.setAction("com.zz.studyroom.widget.action.POST_LIST_CLICK");
            PendingIntent clickPendingIntent = PendingIntent.getBroadcast(context, appWidgetId,  clickIntent, flags);
            // Each row's fill-in intent is merged into this template, and that fill-in intent
            // supplies the data URI that onReceive parses.
            rv.setPendingIntentTemplate(R.id.lv_widget, clickPendingIntent);

            appWidgetManager.updateAppWidget(appWidgetId, rv);
            // Views are pushed before the reload request; after the loop, WidgetHelper schedules
            // the next refresh for all ids passed in.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.lv_widget);
        }

        // 调度下次更新
        WidgetHelper.scheduleWidgetUpdate(context, WidgetProviderPostList.class, appWidgetIds);
    }
}
