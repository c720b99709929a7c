/*
 * Draws a home-screen widget that splits unfinished plans into four priority quadrants, each with
 * a title, a count and its own scrolling list, and handles taps on list rows. onUpdate builds one
 * RemoteViews per widget id. It applies theme-dependent backgrounds and colors, an optional header
 * with the filter name and select/add buttons, counts from countPlansByQuadrant, and a
 * PlanPriorityWidgetService adapter for each list. Row taps come back to onReceive as a broadcast.
 * onReceive loads the plan by local id and either toggles its done state through togglePlanDone or
 * opens the editor. Per-widget choices (header visibility, filter type, collection id) live in
 * settings keyed by the widget id and are read again on every update.
 */
package com.zz.studyroom.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.MainActivity;
import com.zz.studyroom.activity.PlanEditAct;
import com.zz.studyroom.activity.WidgetAddPlanAct;
import com.zz.studyroom.activity.WidgetSelectCollectionAct;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PlanDao;
import com.zz.studyroom.db.PlanDaoHelper;
import com.fenvevex.event.DrawerRefreshEvent;
import com.fenvevex.event.PlanFragRefreshEvent;
import com.fenvevex.event.TabPlanRefreshEvent;
import com.zz.studyroom.fragment.MatterFilterType;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.PlanSyncUtil;

import androidx.core.content.ContextCompat;

import app.widget.WidgetHelper;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class WidgetProviderPlanPriority extends AppWidgetProvider {

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        // Rebuilds only this instance through the full onUpdate path, so counts and lists are
        // re-read as well.
        onUpdate(context, appWidgetManager, new int[]{appWidgetId});
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            // Only the show-done and show-header settings are cleared here; the keys carry the
            // widget id, so other instances keep theirs.
            StudyRoomHelper.removeSetting(WidgetHelper.priorityShowDoneKey(appWidgetId));
            StudyRoomHelper.removeSetting(WidgetHelper.priorityShowHeaderKey(appWidgetId));
        }
    }

    @Override
    public final void onDisabled(Context context) {
        super.onDisabled(context);
        // The framework calls onDisabled after the last instance is removed, so the periodic
        // refresh scheduled at the end of onUpdate is cancelled for the whole provider.
        WidgetHelper.cancelWidgetUpdate(context, WidgetProviderPlanPriority.class);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // super.onReceive first dispatches the standard widget broadcasts (update, deleted,
        // disabled, options changed) to the overrides in this class; the custom actions are
        // checked after that.
        super.onReceive(context, intent);
        String action = intent.getAction();

        // A row tap arrives through the list's pending intent template. Its data URI must carry a
        // "data" query parameter holding JSON with planLocalID and type; for example
        // {"planLocalID":42,"type":"done"} toggles plan 42.
        if ("com.zz.studyroom.widget.plan_priority.CLICK_ACTION".equals(action)) {
            Uri data = intent.getData();
            if (data != null) {
                String jsonStr = data.getQueryParameter("data");
                if (jsonStr != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        // getLong and getString throw JSONException when a key is missing, and the
                        // catch below only logs it, so malformed clicks do nothing.
                        long planLocalId = jsonObject.getLong("planLocalID");

                        // 从数据库查询计划
                        PlanDao planDao = AppDatabase.getInstance(context).planDao();
                        Plan plan = planDao.findPlanByLocalID(planLocalId);
                        // A plan that was deleted after the list was drawn is ignored without a
                        // refresh.
                        if (plan == null) {
                            return;
                        }
                        // Any type other than "done" or "item" falls through with no effect.
                        String type = jsonObject.getString("type");

                        if ("done".equals(type)) {
                            togglePlanDone(context, planDao, plan);
                        } else if ("item".equals(type)) {
                            // The editor opens only for a logged-in user whose id equals the
                            // plan's userID; otherwise the tap is ignored. NEW_TASK is required
                            // because the activity is started from a receiver context, not from an
                            // Activity.
                            if (StudyRoomHelper.isUserLoggedIn() && StudyRoomHelper.getUserId().equals(plan.getUserID())) {
                                Intent editIntent = new Intent(context, PlanEditAct.class);
                                editIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                editIntent.putExtra("PLAN", plan);
                                editIntent.putExtra("IS_FROM_WIDGET", true);
                                context.startActivity(editIntent);
                            }
                        }
                    } catch (JSONException e) {
                        CommonUtils.log("WidgetProviderPlanPriority parse click error: " + e.getMessage());
                    }
                }
            }
        } else if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
            // 系统触发的更新
        } else if (action == null || "com.zz.studyroom.widget_update".equals(action)) {
            // 刷新所有小组件
            AppWidgetManager wm = AppWidgetManager.getInstance(context);
            // A null action or the app-wide widget_update broadcast redraws every placed instance.
            // The system update action is left alone above because super.onReceive already routed
            // it to onUpdate.
            int[] ids = wm.getAppWidgetIds(new ComponentName(context, WidgetProviderPlanPriority.class));
            onUpdate(context, wm, ids);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // When no instance is placed there is nothing to draw, and no refresh is scheduled either.
        if (appWidgetIds == null || appWidgetIds.length == 0) return;

        // The same flag set is used for every PendingIntent built below.
        int flags = StudyRoomHelper.getPendingIntentFlags();

        for (int appWidgetId : appWidgetIds) {
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_plan_priority);

            // 点击打开 MainActivity 的四象限页面
            Intent mainIntent = new Intent(context, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity instead of stacking a new
            // one; the OPEN_PRIORITY extra travels with it.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mainIntent.putExtra("com.zz.studyroom.widget.plan_priority.OPEN_PRIORITY", true);
            // The widget id is the request code, so each instance gets its own PendingIntent;
            // extras alone do not make PendingIntents distinct.
            PendingIntent headerPendingIntent = PendingIntent.getActivity(context, appWidgetId, mainIntent, flags);
            // 整个小组件都可点击；头部按设置显示或隐藏
            boolean showHeader = StudyRoomHelper.getBooleanSetting(WidgetHelper.priorityShowHeaderKey(appWidgetId), true);
            // The whole widget root opens the main page. The header defaults to visible when no
            // setting is saved for this id.
            rv.setOnClickPendingIntent(R.id.layout_priority_widget, headerPendingIntent);
            rv.setViewVisibility(R.id.layout_priority_header, showHeader ? View.VISIBLE : View.GONE);
            if (showHeader) {
                rv.setOnClickPendingIntent(R.id.layout_priority_header, headerPendingIntent);
            }

            // 适配深浅色模式：背景、卡片各用两张 drawable
            boolean isDarkMode = StudyRoomHelper.isDarkModeEnabled();
            // Backgrounds follow the app's dark-mode setting rather than the system night mode.
            rv.setInt(R.id.layout_priority_widget, "setBackgroundResource", isDarkMode
                    ? R.drawable.shape_widget_priority_background_dark : R.drawable.shape_widget_priority_background_light);
            int cardDrawable = isDarkMode
                    ? R.drawable.shape_widget_priority_card_dark : R.drawable.shape_widget_priority_card_light;
            // HEADER_IDS holds the header and the four quadrant containers, and all of them share
            // the card drawable.
            for (int headerId : HEADER_IDS) {
                rv.setInt(headerId, "setBackgroundResource", cardDrawable);
            }
            // getThemedColor resolves these colors against the app's dark-mode setting, matching
            // the drawables chosen above.
            int colorGray333 = getThemedColor(R.color.gray_333333, context);
            int colorGray999 = getThemedColor(R.color.gray_999999, context);
            rv.setTextColor(R.id.tv_priority_group, colorGray333);
            rv.setInt(R.id.iv_priority_group_arrow, "setColorFilter", colorGray999);
            for (int countId : COUNT_IDS) {
                rv.setTextColor(countId, colorGray999);
            }
            for (int emptyId : EMPTY_IDS) {
                rv.setTextColor(emptyId, colorGray999);
            }

            // 头部：显示当前筛选类型名称 + 选择按钮 + 添加按钮
            if (showHeader) {
                // The filter name, select button and add button are wired only when the header is
                // visible.
                rv.setTextViewText(R.id.tv_priority_group, resolveFilterName(context, appWidgetId));

                // "选择"按钮
                Intent selectIntent = new Intent(context, WidgetSelectCollectionAct.class);
                selectIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                selectIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                // Request codes are widget id times 100 plus 1 or 2; for widget 7 these are 701
                // and 702, next to 7 for the main-page intent and 70 to 73 for the row templates.
                PendingIntent selectPendingIntent = PendingIntent.getActivity(context,
                        appWidgetId * 100 + 1, selectIntent, flags);
                rv.setOnClickPendingIntent(R.id.layout_priority_group_select, selectPendingIntent);

                // "添加"按钮
                Intent addIntent = new Intent(context, WidgetAddPlanAct.class);
                addIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                addIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                PendingIntent addPendingIntent = PendingIntent.getActivity(context,
                        appWidgetId * 100 + 2, addIntent, flags);
                rv.setOnClickPendingIntent(R.id.iv_priority_add, addPendingIntent);
            }

            // 合计 4 个象限的未完成事项数
            int[] quadrantCounts = countPlansByQuadrant(context, appWidgetId);

            // 4 段 RemoteViews 文本 + 颜色
            // 开启罗马数字前缀时，拼在标签文字前面（"I  ..."、"II  ..."、"III  ..."、"IV  ..."）
            boolean showRomanPrefix = StudyRoomHelper.getBooleanSetting("PLAN_PRIORITY_SHOW_ROMAN_PREFIX", false);
            // With the prefix on, a label L for quadrant 2 shows as "II  L"; with it off, the
            // label is shown unchanged.
            String[] qTitleTexts = new String[]{
                    showRomanPrefix ? "I  ".concat(StudyRoomHelper.getPriorityQ1Label()) : StudyRoomHelper.getPriorityQ1Label(),
                    showRomanPrefix ? "II  ".concat(StudyRoomHelper.getPriorityQ2Label()) : StudyRoomHelper.getPriorityQ2Label(),
                    showRomanPrefix ? "III  ".concat(StudyRoomHelper.getPriorityQ3Label()) : StudyRoomHelper.getPriorityQ3Label(),
                    showRomanPrefix ? "IV  ".concat(StudyRoomHelper.getPriorityQ4Label()) : StudyRoomHelper.getPriorityQ4Label()
            };
            // Custom title colors are read only in VIP title mode. Otherwise each quadrant uses a
            // fixed color, the same string that is passed as the fallback to getColorSetting.
            int[] qTitleColors = new int[]{
                    StudyRoomHelper.isVipPriorityTitleMode() ? StudyRoomHelper.getColorSetting("Plan_q1_color", "#D66767") : Color.parseColor("#D66767"),
                    StudyRoomHelper.isVipPriorityTitleMode() ? StudyRoomHelper.getColorSetting("Plan_q2_color", "#DEA13A") : Color.parseColor("#DEA13A"),
                    StudyRoomHelper.isVipPriorityTitleMode() ? StudyRoomHelper.getColorSetting("Plan_q3_color", "#617FDE") : Color.parseColor("#617FDE"),
                    StudyRoomHelper.isVipPriorityTitleMode() ? StudyRoomHelper.getColorSetting("Plan_q4_color", "#7DB191") : Color.parseColor("#7DB191")
            };
            for (int i = 0; i < 4; i++) {
                rv.setTextViewText(TITLE_IDS[i], qTitleTexts[i]);
                rv.setTextColor(TITLE_IDS[i], qTitleColors[i]);
                rv.setTextViewText(COUNT_IDS[i], String.valueOf(quadrantCounts[i]));
            }

            // 绑定 4 个 ListView 的 RemoteViewsAdapter + PendingIntent 模板
            for (int i = 0; i < 4; i++) {
                // List i shows priority PRIORITY_ORDER[i], so list 0 gets priority 3 and list 3
                // gets priority 0, matching counts[3 - priority].
                int priority = PRIORITY_ORDER[i];
                Intent svcIntent = new Intent(context, PlanPriorityWidgetService.class);
                svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                svcIntent.putExtra("plan_priority_widget.priority", priority);
                // Putting the intent's own URI into its data makes each widget and quadrant pair
                // differ under Intent.filterEquals, which ignores extras. The system then binds a
                // separate list factory per pair instead of reusing one.
                svcIntent.setData(Uri.parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME)));
                rv.setRemoteAdapter(LIST_IDS[i], svcIntent);
                rv.setEmptyView(LIST_IDS[i], EMPTY_IDS[i]);

                // 行点击 → broadcast 模板
                Intent clickIntent = new Intent(context, WidgetProviderPlanPriority.class);
                clickIntent.setAction("com.zz.studyroom.widget.plan_priority.CLICK_ACTION");
                clickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                // The request code is widget id times 10 plus the list index, for example 72 for
                // widget 7, list 2. Each row's fill-in intent is merged into this template when
                // tapped.
                PendingIntent clickPending = PendingIntent.getBroadcast(context,
                        appWidgetId * 10 + i, clickIntent, flags);
                rv.setPendingIntentTemplate(LIST_IDS[i], clickPending);

                // 象限标题、计数和空视图也打开主页
                rv.setOnClickPendingIntent(TITLE_IDS[i], headerPendingIntent);
                rv.setOnClickPendingIntent(COUNT_IDS[i], headerPendingIntent);
                rv.setOnClickPendingIntent(EMPTY_IDS[i], headerPendingIntent);
            }

            // The views are pushed first. The notify calls then make each list's factory reload
            // its data, even though the adapter intents are unchanged.
            appWidgetManager.updateAppWidget(appWidgetId, rv);
            for (int listId : LIST_IDS) {
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, listId);
            }
        }

        // Scheduling runs once, after the loop, for all ids passed in.
        WidgetHelper.scheduleWidgetUpdate(context, WidgetProviderPlanPriority.class, appWidgetIds);
    }

    /**
     * 4 个列表依次对应的优先级值，作为 priority extra 传给 Service。
     */
    public static final int[] PRIORITY_ORDER = new int[]{3, 2, 1, 0};

    /**
     * LIST_IDS, EMPTY_IDS, TITLE_IDS and COUNT_IDS are index-aligned: entry i of each belongs to
     * quadrant i, whose priority is PRIORITY_ORDER[i].
     */
    public static final int[] LIST_IDS = new int[]{
            R.id.lv_priority_q1, R.id.lv_priority_q2, R.id.lv_priority_q3, R.id.lv_priority_q4
    };
    public static final int[] EMPTY_IDS = new int[]{
            R.id.tv_priority_empty_q1, R.id.tv_priority_empty_q2,
            R.id.tv_priority_empty_q3, R.id.tv_priority_empty_q4
    };
    public static final int[] TITLE_IDS = new int[]{
            R.id.tv_priority_q1_title, R.id.tv_priority_q2_title,
            R.id.tv_priority_q3_title, R.id.tv_priority_q4_title
    };
    public static final int[] COUNT_IDS = new int[]{
            R.id.tv_priority_q1_count, R.id.tv_priority_q2_count,
            R.id.tv_priority_q3_count, R.id.tv_priority_q4_count
    };
    /**
     * These five views only receive the shared card background; the array is not aligned with the
     * four quadrant arrays.
     */
    public static final int[] HEADER_IDS = new int[]{
            R.id.layout_priority_header,
            R.id.layout_priority_q1, R.id.layout_priority_q2, R.id.layout_priority_q3, R.id.layout_priority_q4
    };

    /**
     * 通过替换 Configuration.uiMode 的夜间模式位，按应用的深浅色设置取颜色。
     */
    public static int getThemedColor(int colorRes, Context context) {
        // The configuration is copied, so the context's own configuration stays unchanged.
        Configuration conf = new Configuration(context.getResources().getConfiguration());
        // The mask clears the system night bits before the app's choice is ORed in. For example,
        // with the system dark and the app setting light, uiMode gets NIGHT_NO and the non-night
        // color is returned.
        conf.uiMode = (conf.uiMode & ~Configuration.UI_MODE_NIGHT_MASK)
                | (StudyRoomHelper.isDarkModeEnabled() ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO);
        // The derived context picks night-qualified resources according to the adjusted uiMode.
        return ContextCompat.getColor(context.createConfigurationContext(conf), colorRes);
    }

    /**
     * 读取当前小组件的筛选类型，返回显示在头部标题的中文名称。
     */
    private String resolveFilterName(Context context, int appWidgetId) {
        // Each widget keeps its own filter type; with no saved value it is ALL.
        String groupKey = "PLAN_LIST_FILTER_TYPE_" + appWidgetId;
        String saved = StudyRoomHelper.getStringSetting(groupKey, MatterFilterType.ALL.name());

        // 内置筛选类型直接返回对应中文
        if (MatterFilterType.ALL.name().equals(saved)) return "全部";
        if (MatterFilterType.TODAY.name().equals(saved)) return "今天";
        // The week and month filters are compared as literal strings, not through
        // MatterFilterType.
        if ("THIS_WEEK".equals(saved)) return "本周";
        if ("THIS_MONTH".equals(saved)) return "本月";
        if (MatterFilterType.UN_CATALOGED.name().equals(saved)) return "待办箱";

        // 集合筛选：查数据库找集合名
        if (MatterFilterType.COLLECTION.name().equals(saved)) {
            // The collection id defaults to 0. If no loaded collection matches, for example
            // because of a stale id, the header falls back to "全部".
            int colId = StudyRoomHelper.getIntSetting("PLAN_LIST_COLLECTION_ID_" + appWidgetId, 0);
            List<PlanCollection> collections = PlanDaoHelper.getCollectionList(context);
            for (PlanCollection c : collections) {
                if (c.getId() != null && c.getId().equals(colId)) {
                    return c.getCollectionName();
                }
            }
            return "全部";
        }

        // Any unrecognized saved value is also shown as "全部".
        return "全部";
    }

    private int[] countPlansByQuadrant(Context context, int appWidgetId) {
        int[] counts = new int[4]; // [q1, q2, q3, q4]（UI 视觉顺序）
        // Only undone plans are counted, and each plan is counted into exactly one quadrant.
        List<Plan> plans = PlanDaoHelper.getAllUnDoneList(context);
        for (Plan plan : plans) {
            // The header and filter settings are read again for every plan, but they do not change
            // during the loop.
            String showHeaderKey = WidgetHelper.priorityShowHeaderKey(appWidgetId);
            if (!StudyRoomHelper.getBooleanSetting(showHeaderKey, true)) {
                // 头部隐藏时不按筛选条件过滤，统计全部
            } else {
                String groupKey = "PLAN_LIST_FILTER_TYPE_" + appWidgetId;
                String saved = StudyRoomHelper.getStringSetting(groupKey, MatterFilterType.ALL.name());
                boolean includePlan = true;
                if (MatterFilterType.ALL.name().equals(saved)) {
                    includePlan = true;
                } else if (MatterFilterType.TODAY.name().equals(saved)) {
                    // TODAY keeps plans with a non-blank start date that is 0 days from today;
                    // plans without a start date are left out.
                    includePlan = StudyRoomHelper.isNonBlankString(plan.getStartDate())
                            && CommonUtils.daysFromToday(plan.getStartDate()) == 0;
                } else if (WidgetHelper.isPeriodFilter(saved)) {
                    // Week and month filters delegate the date-range test to WidgetHelper.
                    includePlan = WidgetHelper.isPlanInPeriod(plan, saved);
                } else if (MatterFilterType.UN_CATALOGED.name().equals(saved)) {
                    // UN_CATALOGED keeps only plans with no collection.
                    includePlan = plan.getCollectionID() == null;
                } else if (MatterFilterType.COLLECTION.name().equals(saved)) {
                    int colId = StudyRoomHelper.getIntSetting("PLAN_LIST_COLLECTION_ID_" + appWidgetId, 0);
                    // COLLECTION keeps plans whose collection id equals the saved id, and plans
                    // without a collection are excluded. A saved value that matches no branch
                    // keeps every plan.
                    includePlan = plan.getCollectionID() != null && plan.getCollectionID().equals(colId);
                }
                if (!includePlan) continue;
            }

            // 优先级 3 对应第一象限，0 对应第四象限；无效值按 0 处理
            Integer taskPriority = plan.getPriority();
            // Priority 2 lands in counts[1], the second quadrant. A null or out-of-range value
            // such as 7 becomes 0 and lands in counts[3].
            int priority = (taskPriority != null && taskPriority >= 0 && taskPriority <= 3) ? taskPriority : 0;
            counts[3 - priority]++;
        }
        return counts;
    }

    public static void togglePlanDone(Context context, PlanDao planDao, Plan plan) {
        // Only an isDone value of exactly 1 counts as done; null counts as not done.
        boolean isDone = plan.getIsDone() != null && plan.getIsDone() == 1;
        // Plans with both a repeat rule and a start date use the repeat path and are never
        // switched back to undone here.
        if (StudyRoomHelper.hasRepeatAndStartDate(plan)) {
            // 已完成的重复事项不再处理
            if (isDone) return;
            // completeRepeatPlan receives both the original and a deep copy of it, so the copy
            // must succeed first.
            Plan cloned = (Plan) StudyRoomHelper.deepCopySerializable(plan);
            if (cloned == null) {
                CommonUtils.log("WidgetProviderPlanPriority clone repeat plan failed");
                return;
            }
            StudyRoomHelper.completeRepeatPlan(context, plan, cloned);
        } else {
            // A plain plan toggles in both directions: undoing clears the done date and time, and
            // completing stores the formatted date plus epoch milliseconds.
            if (isDone) {
                plan.setIsDone(0);
                plan.setDoneDate(null);
                plan.setDoneTime(null);
            } else {
                Date now = new Date();
                plan.setIsDone(1);
                plan.setDoneDate(CustomDate.formatDate(now));
                plan.setDoneTime(now.getTime());
            }
            // needUpdate is set to 1 in both directions before the row is written and
            // onPlanUpdated runs.
            plan.setNeedUpdate(1);
            planDao.updatePlan(plan);
            CommonUtils.onPlanUpdated(context, plan);
        }

        // Both successful paths end here: three in-app refresh events, then a redraw of all
        // widgets, then a sync request.
        EventBus.getDefault().post(new TabPlanRefreshEvent());
        EventBus.getDefault().post(new PlanFragRefreshEvent());
        EventBus.getDefault().post(new DrawerRefreshEvent());
        WidgetHelper.notifyAllWidgets(context);
        PlanSyncUtil.triggerSync(context);
    }
}
