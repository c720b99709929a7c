/*
 * Supplies the rows of a plan-list home screen widget's collection view. loadPlans reads the
 * undone plans and, if this widget allows it, the top-10 done plans. It filters both by this
 * widget's filter setting and groups them with the app's group type. It then keeps only the plans,
 * in grouped order, in the plans field. getViewAt turns one plan into a RemoteViews row, reading
 * per-widget settings for detail text, lock icon, colors and font scale. It attaches tap intents
 * that carry the plan's local ID. context, widgetId and a non-null plans list must be set before
 * onCreate runs.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.zz.studyroom.R;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanItem;
import com.zz.studyroom.db.PlanDaoHelper;
import com.zz.studyroom.fragment.MatterFilterType;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlanListWidgetFactory implements RemoteViewsService.RemoteViewsFactory {

    /**
     * Used for database and setting reads and for the package name of every row view.
     */
    public Context context;
    /**
     * Appended to every per-widget setting key, so each widget instance keeps its own filter,
     * colors and font scale.
     */
    public int widgetId;
    /**
     * Rows read by getCount and getViewAt; loadPlans clears the current list and then swaps in a
     * new one.
     */
    public ArrayList plans;

    public final void loadPlans() {
        this.plans.clear();
        ArrayList<Plan> allUnDoneList = PlanDaoHelper.getAllUnDoneList(this.context);
        ArrayList<Plan> top10IsDoneList = new ArrayList<>();
        // The setting defaults to true; when it is off, the done list stays empty and no done rows
        // appear.
        boolean widgetShowDonePlans = StudyRoomHelper.getBooleanSetting("IS_SHOW_DONE_PLAN_LIST_WIDGET" + widgetId, true);
        if (widgetShowDonePlans) {
            top10IsDoneList = PlanDaoHelper.getTop10IsDoneList(this.context);
        }
        // Both lists go through the same per-widget filter before grouping, so grouping only sees
        // plans this widget will show.
        ArrayList<Plan> allUnDoneList2 = filterPlans(allUnDoneList);
        ArrayList<Plan> top10IsDoneList2 = filterPlans(top10IsDoneList);
        // 获取当前的分组方式
        CommonUtils.groupType = StudyRoomHelper.getIntSetting("PLAN_GROUP_TYPE", 0);
        // 将计划列表按当前的分组方式分组
        ArrayList<PlanItem> planItemList = CommonUtils.buildPlanItems(this.context, allUnDoneList2, top10IsDoneList2, new ArrayList<>());
        // Group header items from buildPlanItems are dropped, so the widget keeps the grouped
        // order but shows no headers. The group type read above lives in a static field of
        // CommonUtils, so every reader of it sees this value.
        ArrayList<Plan> rawPlanList = new ArrayList<>();
        for (PlanItem planItem : planItemList) {
            if (!planItem.isGroup()) {
                rawPlanList.add(planItem.getPlan());
            }
        }

        // A new list replaces the old one rather than filling it, so a list taken from the field
        // before this call keeps no rows after the clear above.
        this.plans = rawPlanList;
    }

    @Override
    public int getCount() {
        return this.plans.size();
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, and hasStableIds is false, so the host can't track rows by id.
        return 0L;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the host show its default loading view.
        return null;
    }

    @Override
    public RemoteViews getViewAt(int i) {
        RemoteViews views = new RemoteViews(this.context.getPackageName(), R.layout.item_plan_widget);
        // A position at or past the list end gets an unfilled row instead of throwing.
        if (i >= this.plans.size()) {
            return views;
        }
        Plan plan = (Plan) this.plans.get(i);
        // A null or empty title is written as "" so the text is always set explicitly.
        if (!TextUtils.isEmpty(plan.getTitle())) {
            views.setTextViewText(R.id.tv_title, plan.getTitle());
        } else {
            views.setTextViewText(R.id.tv_title, "");
        }
        // Detail text shows only when the content isn't blank and this widget's setting, default
        // true, allows it.
        boolean widgetShowDetail = StudyRoomHelper.getBooleanSetting("IS_SHOW_DETAIL_PLAN_IN_APP" + widgetId, true);
        if (StudyRoomHelper.isNonBlankString(plan.getContent()) && widgetShowDetail) {
            views.setViewVisibility(R.id.tv_content, View.VISIBLE);
            views.setTextViewText(R.id.tv_content, plan.getContent());
        } else {
            views.setViewVisibility(R.id.tv_content, View.GONE);
        }
        boolean widgetShowLock = StudyRoomHelper.getBooleanSetting("IS_SHOW_LOCK_PLAN_LIST_WIDGET" + widgetId, true);
        // getIsDone is compared by unboxing here, so a plan reaching this line must have a
        // non-null done flag.
        if (widgetShowLock && plan.getIsDone() == 0) {
            views.setViewVisibility(R.id.iv_lock, View.VISIBLE);
        } else {
            views.setViewVisibility(R.id.iv_lock, View.GONE);
        }
        // The time container hides only when start date, start time and lock minutes are all
        // missing. With only an end time set, it stays hidden even though tv_start_time is made
        // visible below.
        if (StudyRoomHelper.isNullOrBlank(plan.getStartDate()) && plan.getStartTime() == null && plan.getLockMinute() == null) {
            views.setViewVisibility(R.id.layout_time, View.GONE);
        } else {
            views.setViewVisibility(R.id.layout_time, View.VISIBLE);
        }

        if (StudyRoomHelper.isNullOrBlank(plan.getStartDate())) {
            views.setViewVisibility(R.id.tv_start_date, View.GONE);
        } else {
            views.setViewVisibility(R.id.tv_start_date, View.VISIBLE);
            String startDate = StudyRoomHelper.formatFriendlyDate(plan.getStartDate());
            views.setTextViewText(R.id.tv_start_date, startDate);
        }
        // Text is built as start, then " - " and end, then lock minutes followed by "分钟 ". The
        // three-space gap before the minutes is added only when a start time exists. So with
        // start, end and 25 lock minutes it reads start, " - ", end, three spaces, then "25分钟 ".
        // With only an end time it starts with " - ".
        if (plan.getStartTime() == null && plan.getEndTime() == null && plan.getLockMinute() == null) {
            views.setViewVisibility(R.id.tv_start_time, View.GONE);
        } else {
            views.setViewVisibility(R.id.tv_start_time, View.VISIBLE);
            String startTime = "";
            if (plan.getStartTime() != null) {
                startTime = CommonUtils.formatTime(plan.getStartTime());
            }
            if (plan.getEndTime() != null) {
                startTime = TextHelper.concatThree(startTime, " - ", CommonUtils.formatTime(plan.getEndTime()));
            }
            if (plan.getLockMinute() != null) {
                String lockTime = plan.getLockMinute() + "分钟 ";
                if (plan.getStartTime() != null) {
                    startTime = TextHelper.concatTwo(startTime, "   ");
                }
                startTime = TextHelper.concatTwo(startTime, lockTime);
            }
            views.setTextViewText(R.id.tv_start_time, startTime);
        }

        // The repeat label shows only when hasRepeatAndStartDate accepts the plan.
        if (StudyRoomHelper.hasRepeatAndStartDate(plan)) {
            views.setViewVisibility(R.id.tv_repeat, View.VISIBLE);
            String repeat = StudyRoomHelper.describeRepeatRule(plan.getRepeatFlag());
            views.setTextViewText(R.id.tv_repeat, repeat + "重复");
        } else {
            views.setViewVisibility(R.id.tv_repeat, View.GONE);
        }

        try {
            JSONObject jsonStudyRecord = new JSONObject();
            jsonStudyRecord.put("type", "done");
            jsonStudyRecord.put("planLocalID", plan.getLocalID());

            Intent intent = new Intent();
            // Uri.encode escapes the JSON so braces, quotes and colons survive as one query value.
            String data = "widget://planlist?data=" + Uri.encode(jsonStudyRecord.toString());
            Uri uri = Uri.parse(data);
            intent.setData(uri);
            views.setOnClickFillInIntent(R.id.iv_checked, intent);

            JSONObject jsonStudyRecord2 = new JSONObject();
            jsonStudyRecord2.put("type", "lock");
            jsonStudyRecord2.put("planLocalID", plan.getLocalID());

            Intent intent2 = new Intent();
            Uri uri2 = Uri.parse("widget://planlist?data=" + Uri.encode(jsonStudyRecord2.toString()));
            intent2.setData(uri2);
            views.setOnClickFillInIntent(R.id.iv_lock, intent2);

            JSONObject jsonStudyRecord3 = new JSONObject();
            jsonStudyRecord3.put("type", "item");
            jsonStudyRecord3.put("planLocalID", plan.getLocalID());

            Intent intent3 = new Intent();
            Uri uri3 = Uri.parse("widget://planlist?data=" + Uri.encode(jsonStudyRecord3.toString()));
            intent3.setData(uri3);
            views.setOnClickFillInIntent(R.id.layout_item, intent3);
        } catch (JSONException e) {
            CommonUtils.logError("PlanListWidgetService create JSON error: " + e.getMessage());
        }

        if (plan.getIsDone() == 1) {
            views.setImageViewResource(R.id.iv_checked, R.drawable.ic_todo_checked_gray);
        } else {
            views.setImageViewResource(R.id.iv_checked, R.drawable.ic_todo_unchecked_gray757575);
        }

        // Picks a palette from this widget's middle text color setting, default "#ffffff". Done
        // plans turn title, content, date, time and the check tint one grey through
        // applyTextColor. Undone plans color only title, content and the check tint, leaving date,
        // time and repeat to the time color below. A stored value matching none of the four cases
        // leaves the layout's own colors.
        Resources lightResources = StudyRoomHelper.getLightModeResources(this.context);
        String middleMasterTextColor = StudyRoomHelper.getStringSetting("WIDGET_PLAN_MIDDLE_TEXT_COLOR" + this.widgetId, "#ffffff");
        switch (middleMasterTextColor) {
            case "#2f2f2f":
                if (plan.getIsDone() == 1) {
                    applyTextColor(views, lightResources.getColor(R.color.gray_999999));
                } else {
                    views.setTextColor(R.id.tv_title, lightResources.getColor(R.color.dark_2f2f2f));
                    views.setTextColor(R.id.tv_content, lightResources.getColor(R.color.dark_2f2f2f));
                    views.setInt(R.id.iv_checked, "setColorFilter", lightResources.getColor(R.color.gray_757575));
                }
                break;
            case "#666666":
                if (plan.getIsDone() == 1) {
                    applyTextColor(views, lightResources.getColor(R.color.grey_9e9e9e));
                } else {
                    views.setTextColor(R.id.tv_title, lightResources.getColor(R.color.gray_555555));
                    views.setTextColor(R.id.tv_content, lightResources.getColor(R.color.gray_555555));
                    views.setInt(R.id.iv_checked, "setColorFilter", lightResources.getColor(R.color.gray_757575));
                }
                break;
            case "#999999":
                if (plan.getIsDone() == 1) {
                    applyTextColor(views, lightResources.getColor(R.color.gray_999999));
                } else {
                    views.setTextColor(R.id.tv_title, lightResources.getColor(R.color.gray_cccccc));
                    views.setTextColor(R.id.tv_content, lightResources.getColor(R.color.gray_cccccc));
                    views.setInt(R.id.iv_checked, "setColorFilter", lightResources.getColor(R.color.gray_999999));
                }
                break;
            case "#ffffff":
                if (plan.getIsDone() == 1) {
                    applyTextColor(views, lightResources.getColor(R.color.gray_bbbbbb));
                } else {
                    views.setTextColor(R.id.tv_title, lightResources.getColor(R.color.white));
                    views.setTextColor(R.id.tv_content, lightResources.getColor(R.color.white));
                    views.setInt(R.id.iv_checked, "setColorFilter", lightResources.getColor(R.color.gray_dddddd));
                }
                break;
        }
        // The scale is stored in tenths, default 10 meaning 1.0. For example, 12 gives a title of
        // 15.6*12/10 = 18.72sp and other text of 13*12/10 = 15.6sp.
        float scale = StudyRoomHelper.getIntSetting("WIDGET_PLAN_FONT_SCALE" + this.widgetId, 10);
        float textSize = 13.0f * scale / 10.0f;
        views.setTextViewTextSize(R.id.tv_title, TypedValue.COMPLEX_UNIT_SP, 15.6f * scale / 10.0f);
        views.setTextViewTextSize(R.id.tv_content, TypedValue.COMPLEX_UNIT_SP, textSize);
        views.setTextViewTextSize(R.id.tv_start_date, TypedValue.COMPLEX_UNIT_SP, textSize);
        views.setTextViewTextSize(R.id.tv_start_time, TypedValue.COMPLEX_UNIT_SP, textSize);
        views.setTextViewTextSize(R.id.tv_repeat, TypedValue.COMPLEX_UNIT_SP, textSize);

        String timeColor = StudyRoomHelper.getStringSetting("WIDGET_PLAN_TIME_COLOR" + this.widgetId, "#617fde");
        // Only undone plans get the time color. Done plans keep the grey from applyTextColor on
        // date and time, while the repeat text and lock icon keep the layout's colors.
        // Color.parseColor throws IllegalArgumentException if the stored string isn't a color it
        // can parse.
        if (plan.getIsDone() != 1) {
            views.setTextColor(R.id.tv_start_date, Color.parseColor(timeColor));
            views.setTextColor(R.id.tv_start_time, Color.parseColor(timeColor));
            views.setTextColor(R.id.tv_repeat, Color.parseColor(timeColor));
            views.setInt(R.id.iv_lock, "setColorFilter", Color.parseColor(timeColor));
        }
        return views;
    }

    /**
     * Gives title, content, date and time text one color and tints the check icon with it. The
     * repeat text and lock icon are left untouched.
     */
    public static void applyTextColor(RemoteViews views, int color) {
        views.setTextColor(R.id.tv_title, color);
        views.setTextColor(R.id.tv_content, color);
        views.setTextColor(R.id.tv_start_date, color);
        views.setTextColor(R.id.tv_start_time, color);
        views.setInt(R.id.iv_checked, "setColorFilter", color);
    }

    @Override
    public int getViewTypeCount() {
        // All rows use the single item_plan_widget layout.
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public void onCreate() {
        loadPlans();
    }

    @Override
    public void onDataSetChanged() {
        // The host calls this after the widget's data is reported changed, so each refresh reruns
        // the full load, filter and group.
        loadPlans();
    }

    @Override
    public void onDestroy() {
        // Only clears the list; the field stays non-null.
        this.plans.clear();
    }

    /**
     * Returns the input list itself, not a copy, for ALL or any unrecognised setting value, which
     * defaults to ALL. Every other filter builds a new list, keeping the input order.
     */
    public final ArrayList filterPlans(ArrayList plans) {
        ArrayList<Plan> filterPlans = new ArrayList<>();
        String stringSetting = StudyRoomHelper.getStringSetting("PLAN_LIST_FILTER_TYPE_" + this.widgetId, MatterFilterType.ALL.name());
        if (stringSetting.equals(MatterFilterType.ALL.name())) {
            return plans;
        }
        // A plan is kept if its start date or done date is today (dayOffset 0). Because of the
        // else-if, a plan matching both is added once.
        if (stringSetting.equals(MatterFilterType.TODAY.name())) {
            Iterator it = plans.iterator();
            while (it.hasNext()) {
                Plan plan = (Plan) it.next();
                if (StudyRoomHelper.isNonBlankString(plan.getStartDate()) && CommonUtils.dayOffset(plan.getStartDate()) == 0) {
                    filterPlans.add(plan);
                } else if (StudyRoomHelper.isNonBlankString(plan.getDoneDate()) && CommonUtils.dayOffset(plan.getDoneDate()) == 0) {
                    filterPlans.add(plan);
                }
            }
            return filterPlans;
        }
        // THIS_WEEK and THIS_MONTH go through the shared period test in WidgetHelper.
        boolean isPeriodFilter = WidgetHelper.isPeriodFilter(stringSetting);
        if (isPeriodFilter) {
            Iterator it2 = plans.iterator();
            while (it2.hasNext()) {
                Plan plan2 = (Plan) it2.next();
                if (WidgetHelper.isPlanInPeriod(plan2, stringSetting)) {
                    filterPlans.add(plan2);
                }
            }
            return filterPlans;
        } else if (stringSetting.equals(MatterFilterType.UN_CATALOGED.name())) {
            Iterator it3 = plans.iterator();
            while (it3.hasNext()) {
                Plan plan3 = (Plan) it3.next();
                if (plan3.getCollectionID() == null) {
                    filterPlans.add(plan3);
                }
            }
            return filterPlans;
        } else if (stringSetting.equals(MatterFilterType.COLLECTION.name())) {
            // The collection ID comes from this widget's setting, default 0. Plans with no
            // collection never match.
            int intSetting = StudyRoomHelper.getIntSetting("PLAN_LIST_COLLECTION_ID_" + this.widgetId, 0);
            Iterator it4 = plans.iterator();
            while (it4.hasNext()) {
                Plan plan4 = (Plan) it4.next();
                if (plan4.getCollectionID() != null && plan4.getCollectionID().equals(intSetting)) {
                    filterPlans.add(plan4);
                }
            }
            return filterPlans;
        } else {
            return plans;
        }
    }
}
