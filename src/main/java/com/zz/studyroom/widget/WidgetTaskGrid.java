/*
 * Drives a task-list widget whose grid of tasks comes from TaskGridService. It also has a header
 * for choosing which tasks to show, shortcut tabs with undone-task counts, and per-instance
 * colours and transparency read from settings keyed by widget id. onUpdate builds every instance's
 * RemoteViews and wires taps either to activities or back to this provider as broadcasts.
 * onReceive turns those broadcasts into stored filter settings and refreshes. A refresh first
 * tells the grid its data changed, then rebuilds the views 100 ms later on the main thread.
 */
package com.zz.studyroom.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.MainActivity;
import com.zz.studyroom.activity.WidgetSelectTaskGroupAct;
import com.zz.studyroom.activity.WidgetTaskGridSettingsAct;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskGroup;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.TaskDao;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import app.widget.DeferredTask;

import org.json.JSONException;
import org.json.JSONObject;

public class WidgetTaskGrid extends AppWidgetProvider {
    /**
     * Refreshes one instance: its grid is told to reload, and a DeferredTask built from this
     * provider, the id, the context and the manager is posted to the main looper 100 ms later.
     */
    public final void refreshWidget(int appWidgetId, Context context) {
        // An id of 0, which onReceive passes when the "widgetID" extra is absent, names no
        // instance and falls back to refreshing all of them.
        if (appWidgetId != 0) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.gv_task);

            Handler handler = new Handler(Looper.getMainLooper());
            Runnable runnable = new DeferredTask(this, appWidgetId, context, appWidgetManager);
            handler.postDelayed(runnable, 100); // 延迟100毫秒后刷新小部件
        } else {
            refreshAllWidgets(context);
        }
    }

    /**
     * Refreshes every instance of this provider: each grid is marked as changed at once, then
     * onUpdate rebuilds all views after 100 ms on the main thread. The ids are captured now, so an
     * instance added during the delay is not rebuilt by this call.
     */
    public final void refreshAllWidgets(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        final ComponentName componentName = new ComponentName(context.getPackageName(), WidgetTaskGrid.class.getName());
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);

        for (int appWidgetId : appWidgetIds) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.gv_task);
        }

        Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = () -> onUpdate(context, appWidgetManager, appWidgetIds);
        handler.postDelayed(runnable, 100); // 延迟100毫秒后刷新所有小部件
    }

    // 小部件大小改变
    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int i, Bundle bundle) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, i, bundle);
        // Bundle.getInt yields 0 for an absent size key; the sizes are only logged, and onUpdate
        // uses the same layout at every size.
        int minWidth = bundle.getInt("appWidgetMinWidth");
        int maxWidth = bundle.getInt("appWidgetMaxWidth");
        int minHeight = bundle.getInt("appWidgetMinHeight");
        int maxHeight = bundle.getInt("appWidgetMaxHeight");
        String info = "minWidth=" + minWidth + " maxWidth=" + maxWidth + " minHeight=" + minHeight + " maxHeight=" + maxHeight;
        CommonUtils.logDebug(info);

        // 更新小部件显示的内容：按完整布局重建该小部件
        onUpdate(context, appWidgetManager, new int[]{i});
    }

    // 广播接收
    @Override
    public final void onReceive(Context context, Intent intent) {
        // super.onReceive runs first for every action, so the standard broadcasts still reach
        // onUpdate, onDeleted and the like. For APPWIDGET_UPDATE this means the ids in the extras
        // are rebuilt at once and then rebuilt again by refreshAllWidgets.
        super.onReceive(context, intent);

        String action = intent.getAction();
        // A switch on a null String throws NullPointerException, so a missing action is handled
        // first as a full refresh.
        if (action == null) {
            refreshAllWidgets(context);
            return;
        }

        // The refresh button wired in onUpdate sends this action as well.
        if ("android.appwidget.action.APPWIDGET_UPDATE".equals(intent.getAction())) { //在用户添加了一个或多个widget,或者用户手动触发了小部件更新或者用户自定义事件一次更新所有实例,你在这里执行更新操作
            refreshAllWidgets(context);

        } else {
            int widgetID = intent.getIntExtra("widgetID", 0); //有可能为0，为0时refreshWidget会刷新所有小部件

            switch (action) {
                case "com.zz.studyroom.widget_update": //更新所有小部件内容
                    refreshAllWidgets(context);
                    break;
                // Each FILTER_ action stores its filter type under TASK_GRID_FILTER_TYPE_<id>,
                // resets the group id to -1 and refreshes only that widget; onUpdate reads both
                // keys back into the grid's adapter intent and the header label.
                case "com.zz.studyroom.widget.FILTER_ALL": //重置为所有
                    StudyRoomHelper.putSettingValue("TASK_GRID_FILTER_TYPE_" + widgetID, "TYPE_ALL");
                    StudyRoomHelper.putSettingValue("TASK_GRID_GROUP_ID_" + widgetID, -1);
                    refreshWidget(widgetID, context);
                    break;
                case "com.zz.studyroom.widget.FILTER_NUM": //打卡
                    StudyRoomHelper.putSettingValue("TASK_GRID_FILTER_TYPE_" + widgetID, "TYPE_NUM");
                    StudyRoomHelper.putSettingValue("TASK_GRID_GROUP_ID_" + widgetID, -1);
                    refreshWidget(widgetID, context);
                    break;
                case "com.zz.studyroom.widget.FILTER_LOCK": //计时
                    StudyRoomHelper.putSettingValue("TASK_GRID_FILTER_TYPE_" + widgetID, "TYPE_LOCK");
                    StudyRoomHelper.putSettingValue("TASK_GRID_GROUP_ID_" + widgetID, -1);
                    refreshWidget(widgetID, context);
                    break;
                case "com.zz.studyroom.widget.FILTER_GROUP": //指定分组
                    // The sender supplies the group in the "groupId" extra; without it -1 is
                    // stored, which onUpdate shows as the generic "分组" label.
                    int groupId = intent.getIntExtra("groupId", -1);
                    StudyRoomHelper.putSettingValue("TASK_GRID_FILTER_TYPE_" + widgetID, "TYPE_SELECTED_GROUP");
                    StudyRoomHelper.putSettingValue("TASK_GRID_GROUP_ID_" + widgetID, groupId);
                    refreshWidget(widgetID, context);
                    break;
                case "CLICK_ACTION": //点击任务项，打开该任务
                    // The tapped item's fill-in intent is merged into the template set in
                    // onUpdate. The task is expected as a JSON object with "type" and "taskID",
                    // carried in the "data" query parameter of the data URI.
                    Uri uri = intent.getData();
                    if (uri != null) {
                        String content = uri.getQueryParameter("data");
                        if (content != null) {
                            try {
                                // A missing key or a malformed string raises JSONException, which
                                // is only logged; the refresh after the block still runs.
                                JSONObject jsonObject = new JSONObject(content);
                                String type = jsonObject.getString("type");
                                Integer tid = jsonObject.getInt("taskID");

                                TaskDao dao = AppDatabase.getInstance(context).taskDao();
                                Task task = dao.findTaskByID(tid);

                                // Only an item of type "item" whose task still exists and belongs
                                // to the signed-in user opens MainActivity with the task in the
                                // "TASK" extra; every other tap just refreshes.
                                if (task != null && type.equals("item")) {
                                    if (StudyRoomHelper.isUserLoggedIn() && StudyRoomHelper.getUserId().equals(task.getUserID())) {
                                        Intent openIntent = new Intent(context, MainActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("TASK", task);
                                        openIntent.putExtras(bundle);
                                        openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 不是从Activity中启动的，需要新任务栈
                                        context.startActivity(openIntent);
                                    }
                                }
                            } catch (JSONException e) {
                                CommonUtils.logError("WidgetTaskGrid parse JSON error: " + e.getMessage());
                            }
                        }
                    }

                    refreshAllWidgets(context);
                    break;
                // Unlisted actions, including standard ones super.onReceive has already dispatched
                // such as deletion or option changes, also trigger a full refresh.
                default:
                    refreshAllWidgets(context);
                    break;
            }
        }
    }

    //在widget进行更新时执行
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        int pendingIntentFlags = StudyRoomHelper.getPendingIntentFlags();
        for (int i = 0; i < appWidgetIds.length; i++) {
            // Each instance gets a fresh RemoteViews holding the whole layout state, because
            // updateAppWidget replaces what the instance showed.
            RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.widget_task_grid);

            int widgetID = appWidgetIds[i];

            // 背景色和透明度
            String bgColor = StudyRoomHelper.getStringSetting("TASK_GRID_BG_COLOR_" + widgetID, "#FDFDFD");
            // Alpha settings are percentages mapped to 0–255 with integer arithmetic, so the
            // default 75 gives 19125 / 100 = 191, and Math.floor has nothing left to round.
            int bgAlpha = StudyRoomHelper.getIntSetting("TASK_GRID_BG_ALPHA_" + widgetID, 75);

            row.setInt(R.id.iv_background, "setColorFilter", Color.parseColor(bgColor));

            int finalAlpha = (int) Math.floor(bgAlpha * 255 / 100);
            row.setInt(R.id.iv_background, "setImageAlpha", finalAlpha);

            // 1.点击app图标打开app
            Intent intent1 = new Intent(context, MainActivity.class);
            Bundle bundle = new Bundle();
            intent1.putExtras(bundle);
            // The app-icon intent is the same for every instance, so request code 0 lets all of
            // them share one PendingIntent.
            PendingIntent pendingIntent1 = PendingIntent.getActivity(context, 0, intent1, pendingIntentFlags);
            row.setOnClickPendingIntent(R.id.iv_enter_app, pendingIntent1); //设置点击事件

            // 2.点击刷新按钮刷新
            Intent intent2 = new Intent(context, WidgetTaskGrid.class); //WidgetTaskGrid表示一个广播接收者
            intent2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // The refresh button sends all ids with request code 0. onReceive rebuilds every
            // instance for this action anyway, so the list is used only by the default dispatch in
            // super.onReceive.
            intent2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds); //把所有小部件的编号传递过去
            PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, 0, intent2, pendingIntentFlags);
            row.setOnClickPendingIntent(R.id.iv_refresh, pendingIntent2); //设置点击事件

            // 3.点击三选一选项卡按钮选择分组
            Intent intent3 = new Intent(context, WidgetSelectTaskGroupAct.class);
            intent3.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent3.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetID);

            // 因为有多个小部件，所以PendingIntent的请求码需动态变化
            int requestCode = widgetID * 200; // 如此可保证不同widget之间也不冲突
            PendingIntent pendingIntent3 = PendingIntent.getActivity(context, requestCode, intent3, pendingIntentFlags);
            row.setOnClickPendingIntent(R.id.tv_collection_name, pendingIntent3); //设置点击事件
            row.setOnClickPendingIntent(R.id.iv_select_collection, pendingIntent3); //设置点击事件

            // 4.点击快捷按钮进入快捷模式
            TaskDao taskDao = AppDatabase.getInstance(context).taskDao();
            // The three counts cover all undone tasks of each kind, are queried on the calling
            // thread at each rebuild, and do not depend on this widget's filter or group.
            int allCount = taskDao.getAllUnDone().size();
            int numCount = taskDao.getAllUnDoneTypeNum().size();
            int lockCount = taskDao.getAllUnDoneTypeLock().size();
            row.setTextViewText(R.id.tv_shortcut_a, "全部 " + allCount);
            row.setTextViewText(R.id.tv_shortcut_b, "打卡 " + numCount);
            row.setTextViewText(R.id.tv_shortcut_c, "计时 " + lockCount);

            // getClass() routes these broadcasts back to this provider, and the widget id travels
            // in the "widgetID" extra that onReceive reads.
            Intent intent4_a = new Intent(context, getClass());
            intent4_a.setAction("com.zz.studyroom.widget.FILTER_ALL");
            intent4_a.putExtra("widgetID", widgetID);
            // 因为有多个小部件，所以PendingIntent的请求码需动态变化，widgetID*10加序号
            int requestCode4_a = widgetID * 10 + 1;
            PendingIntent pendingIntent4_a = PendingIntent.getBroadcast(context, requestCode4_a, intent4_a, pendingIntentFlags);
            row.setOnClickPendingIntent(R.id.tv_shortcut_a, pendingIntent4_a); //设置点击事件

            Intent intent4_b = new Intent(context, getClass());
            intent4_b.setAction("com.zz.studyroom.widget.FILTER_NUM");
            intent4_b.putExtra("widgetID", widgetID);
            int requestCode4_b = widgetID * 10 + 2;
            PendingIntent pendingIntent4_b = PendingIntent.getBroadcast(context, requestCode4_b, intent4_b, pendingIntentFlags);
            row.setOnClickPendingIntent(R.id.tv_shortcut_b, pendingIntent4_b); //设置点击事件

            Intent intent4_c = new Intent(context, getClass());
            intent4_c.setAction("com.zz.studyroom.widget.FILTER_LOCK");
            intent4_c.putExtra("widgetID", widgetID);
            int requestCode4_c = widgetID * 10 + 3;
            PendingIntent pendingIntent4_c = PendingIntent.getBroadcast(context, requestCode4_c, intent4_c, pendingIntentFlags);
            row.setOnClickPendingIntent(R.id.tv_shortcut_c, pendingIntent4_c); //设置点击事件

            // 5.进入小部件设置页面
            Intent intent5 = new Intent(context, WidgetTaskGridSettingsAct.class);
            Bundle bundle5 = new Bundle();
            bundle5.putInt("WIDGET_ID", widgetID);
            intent5.putExtras(bundle5);
            int requestCode5 = widgetID * 100; //可以确保不同小部件的请求码不同
            PendingIntent pendingIntent5 = PendingIntent.getActivity(context, requestCode5, intent5, pendingIntentFlags);
            row.setOnClickPendingIntent(R.id.iv_more, pendingIntent5); //设置点击事件

            // 设置小部件列表适配器
            String filterType = StudyRoomHelper.getStringSetting("TASK_GRID_FILTER_TYPE_" + widgetID, "TYPE_ALL");
            int groupId = StudyRoomHelper.getIntSetting("TASK_GRID_GROUP_ID_" + widgetID, -1);


            Intent listIntent = new Intent(context, TaskGridService.class);
            //列表数据由TaskGridService提供，filterType和groupId作为参数传入
            listIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetID);
            listIntent.putExtra("filterType", filterType);
            listIntent.putExtra("groupId", groupId);
            // RemoteViewsService reuses factories for intents that compare equal, and extras do
            // not count. The timestamp, copied into the data URI on the next line, makes each
            // rebuild's intent unique, so the grid is recreated with the current filter. The data
            // must be set after the extras, because toUri serialises only what is already in the
            // intent.
            listIntent.putExtra("timestamp", System.currentTimeMillis()); // 让每次intent都有差异

            listIntent.setData(Uri.parse(listIntent.toUri(Intent.URI_INTENT_SCHEME))); //把intent内容放进data，确保每个 Intent 是不同的
            row.setRemoteAdapter(R.id.gv_task, listIntent); // 小部件布局需加载数据的组件

            int clickFlag = StudyRoomHelper.getPendingIntentFlags();
            // intent与广播接收器WidgetTaskGrid关联
            Intent clickIntent = new Intent(context, getClass());
            // There is one broadcast template per widget, carrying CLICK_ACTION and the id; the
            // data URI each grid item fills in reaches onReceive through it.
            clickIntent.setAction("CLICK_ACTION");
            clickIntent.putExtra("widgetID", widgetID);
            //设置当前id的widget为requestCode，提供唯一标示
            PendingIntent clickPI = PendingIntent.getBroadcast(context, widgetID, clickIntent, clickFlag);
            row.setPendingIntentTemplate(R.id.gv_task, clickPI); //设置小部件组成中每个项目的点击事件能响应的PendingIntent模板

            // 圆角样式
            int level = StudyRoomHelper.getIntSetting("WIDGET_TASK_CONTENT_CORNER_RADIUS" + widgetID, 3);
            // The corner radius is a drawable level on the header and bottom backgrounds, default
            // 3. Unlike the TASK_GRID_ keys, these keys have no underscore before the id, as in
            // WIDGET_TASK_HEADER_COLOR12, so anything that writes these settings must use the same
            // form.
            row.setInt(R.id.iv_header_bg, "setImageLevel", level);
            row.setInt(R.id.iv_bottom_bg, "setImageLevel", level);

            // 标题栏背景色值和透明度
            String headerBgColor = StudyRoomHelper.getStringSetting("WIDGET_TASK_HEADER_COLOR" + widgetID, "#ffffff");
            row.setInt(R.id.iv_header_bg, "setColorFilter", Color.parseColor(headerBgColor));
            final int headerBgAlpha = StudyRoomHelper.getIntSetting("WIDGET_TASK_HEADER_ALPHA" + widgetID, 75);
            int headerBgFinalAlpha = (int) Math.floor((headerBgAlpha * 255) / 100);
            row.setInt(R.id.iv_header_bg, "setImageAlpha", headerBgFinalAlpha);

            // 内容背景色值和透明度
            String contentBgColor = StudyRoomHelper.getStringSetting("WIDGET_TASK_CONTENT_COLOR" + widgetID, "#ffffff");
            row.setInt(R.id.iv_content_bg, "setColorFilter", Color.parseColor(contentBgColor));
            final int contentBgAlpha = StudyRoomHelper.getIntSetting("WIDGET_TASK_CONTENT_ALPHA" + widgetID, 75);
            int contentBgFinalAlpha = (int) Math.floor((contentBgAlpha * 255) / 100);
            row.setInt(R.id.iv_content_bg, "setImageAlpha", contentBgFinalAlpha);

            // 底部背景色值和透明度
            String bottomBgColor = StudyRoomHelper.getStringSetting("WIDGET_TASK_CONTENT_COLOR" + widgetID, "#ffffff");
            // The bottom bar reads the content colour and alpha keys, so it always matches the
            // content area.
            row.setInt(R.id.iv_bottom_bg, "setColorFilter", Color.parseColor(bottomBgColor));
            int bottomBgFinalAlpha = (int) Math.floor((StudyRoomHelper.getIntSetting("WIDGET_TASK_CONTENT_ALPHA" + widgetID, 75) * 255) / 100);
            row.setInt(R.id.iv_bottom_bg, "setImageAlpha", bottomBgFinalAlpha);

            // 图标颜色
            String iconColor = StudyRoomHelper.getStringSetting("WIDGET_TASK_ICON_COLOR" + widgetID, "#757575");
            row.setInt(R.id.iv_select_collection, "setColorFilter", Color.parseColor(iconColor));
            row.setInt(R.id.iv_add, "setColorFilter", Color.parseColor(iconColor));
            row.setInt(R.id.iv_refresh, "setColorFilter", Color.parseColor(iconColor));
            row.setInt(R.id.iv_enter_app, "setColorFilter", Color.parseColor(iconColor));

            row.setTextColor(R.id.tv_collection_name, Color.parseColor(iconColor));

            // 底部快捷方式颜色
            String shortcutColor = StudyRoomHelper.getStringSetting("WIDGET_TASK_BOTTOM_SHORTCUT_COLOR" + widgetID, "#757575");
            row.setInt(R.id.iv_more, "setColorFilter", Color.parseColor(shortcutColor));
            row.setInt(R.id.iv_line_a, "setColorFilter", Color.parseColor(shortcutColor));
            row.setInt(R.id.iv_line_b, "setColorFilter", Color.parseColor(shortcutColor));
            row.setTextColor(R.id.tv_shortcut_a, Color.parseColor(shortcutColor));
            row.setTextColor(R.id.tv_shortcut_b, Color.parseColor(shortcutColor));
            row.setTextColor(R.id.tv_shortcut_c, Color.parseColor(shortcutColor));

            // The divider lines use a fixed 35 percent opacity, 35 * 255 / 100 = 89, rather than a
            // setting.
            int lineFinalAlpha = (int) Math.floor(35 * 255 / 100);
            row.setInt(R.id.iv_line_a, "setImageAlpha", lineFinalAlpha);
            row.setInt(R.id.iv_line_b, "setImageAlpha", lineFinalAlpha);

            // The filter type is read again under the same key as filterType above, this time for
            // the header label.
            String finalFilterType = StudyRoomHelper.getStringSetting("TASK_GRID_FILTER_TYPE_" + widgetID, "TYPE_ALL");
            String collectionName = "全部";

            // TYPE_UN_CATALOGED and TYPE_DUE_DATE also get labels, though onReceive here never
            // stores them; an unknown type keeps the initial "全部".
            if (finalFilterType.equals("TYPE_ALL")) {
                collectionName = "全部";
            } else if (finalFilterType.equals("TYPE_NUM")) {
                collectionName = "打卡";
            } else if (finalFilterType.equals("TYPE_LOCK")) {
                collectionName = "计时";
            } else if (finalFilterType.equals("TYPE_UN_CATALOGED")) {
                collectionName = "未分组";
            } else if (finalFilterType.equals("TYPE_SELECTED_GROUP")) {
                // A group id of -1, or one no longer in the database, shows the generic "分组"
                // instead of a group name.
                int finalGroupId = StudyRoomHelper.getIntSetting("TASK_GRID_GROUP_ID_" + widgetID, -1);
                if (finalGroupId != -1) {
                    TaskGroup group = AppDatabase.getInstance(context).taskGroupDao().findByID(finalGroupId);
                    if (group != null) {
                        collectionName = group.getGroupName();
                    } else {
                        collectionName = "分组";
                    }
                } else {
                    collectionName = "分组";
                }
            } else if (finalFilterType.equals("TYPE_DUE_DATE")) {
                collectionName = "超时";
            }

            row.setTextViewText(R.id.tv_collection_name, collectionName);

            // 更新小部件显示的内容：参数1：表示要更新的appWidgetId，参数2：表示要更新的布局
            appWidgetManager.updateAppWidget(widgetID, row);
        }
    }
}
