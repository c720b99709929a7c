/*
 * Builds the rows of a home-screen list widget that shows the plans of one priority level.
 * loadPlans rebuilds the shared plans list from the database, and onCreate and onDataSetChanged
 * both call it. It first adds undone plans of the matching priority that pass matchesFilter. If
 * the widget's show-done setting is on, it adds up to ten matching done plans, then sorts the
 * list. getCount, getViewAt and getItemId read that list by position, and getViewAt turns one plan
 * into a row with a title, check icon, date and time text, theme-aware colors and two click
 * fill-in intents that carry JSON in the data URI.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.support.v4.media.StringHelpers;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.zz.studyroom.R;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.db.PlanDaoHelper;
import com.zz.studyroom.fragment.MatterFilterType;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.CommonUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlanPriorityWidgetFactory implements RemoteViewsService.RemoteViewsFactory {

	public final Context context;
	public final int appWidgetId;
	/**
	 * The level this widget lists; loadPlans compares it with each plan's priority after mapping
	 * that priority into 0 to 3.
	 */
	public final int priority;

	/**
	 * Cleared and refilled in place by loadPlans, and read by position in getCount, getViewAt and
	 * getItemId.
	 */
	public final ArrayList<Plan> plans = new ArrayList<>();

	public PlanPriorityWidgetFactory(Context context, int appWidgetId, int priority) {
		this.context = context;
		this.appWidgetId = appWidgetId;
		this.priority = priority;
	}

	// 按应用的深色模式设置解析颜色，而不是跟随系统
	public static int resolveThemedColor(int colorResId, Context sourceContext) {
		// The configuration is copied so the night bits can change without touching the resources'
		// own configuration.
		Configuration configuration = new Configuration(sourceContext.getResources().getConfiguration());
		// Only the night bits are cleared, keeping the UI type bits, so the app's setting can OR
		// in exactly one of YES or NO.
		int uiMode = configuration.uiMode & ~Configuration.UI_MODE_NIGHT_MASK;
		uiMode |= StudyRoomHelper.isDarkModeEnabled() ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
		configuration.uiMode = uiMode;
		// Resolving through a context built from that configuration makes night-qualified color
		// resources follow the app's setting instead of the system's.
		return ContextCompat.getColor(sourceContext.createConfigurationContext(configuration), colorResId);
	}

	public void loadPlans() {
		// Clearing first keeps rows from the previous load out of the new list.
		plans.clear();
		List<Plan> allUnDoneList = PlanDaoHelper.getAllUnDoneList(context);
		for (Plan plan : allUnDoneList) {
			// A null priority, or one outside 0 to 3, counts as 0, so a plan with priority 5 shows
			// in the priority-0 widget.
			int planPriority = plan.getPriority() == null ||
					plan.getPriority() < 0 ||
					plan.getPriority() > 3
					? 0
					: plan.getPriority();
			if (planPriority == priority && matchesFilter(plan)) {
				plans.add(plan);
			}
		}

		// 已完成的计划最多追加 10 条
		if (StudyRoomHelper.getBooleanSetting(WidgetHelper.priorityShowDoneKey(appWidgetId), true)) {
			// The show-done key is per widget and defaults to true when it was never set.
			List<Plan> doneList = PlanDaoHelper.getAllIsDoneList(context);
			int doneCount = 0;
			for (Plan plan : doneList) {
				int planPriority = plan.getPriority() == null ||
						plan.getPriority() < 0 ||
						plan.getPriority() > 3
						? 0
						: plan.getPriority();
				if (planPriority == priority && matchesFilter(plan)) {
					plans.add(plan);
					doneCount++;
					// Only done plans that match count toward the cap, so non-matching ones never
					// use it up.
					if (doneCount >= 10) {
						break;
					}
				}
			}
		}

		// Undone plans (isDone not 1) come before done ones. Within each group, startTime ascends
		// and null times go last. List.sort is stable, so ties keep their load order.
		plans.sort(Comparator.<Plan>comparingInt(plan -> Integer.valueOf(1).equals(plan.getIsDone()) ? 1 : 0)
				.thenComparing(Plan::getStartTime, Comparator.nullsLast(Comparator.naturalOrder())));
	}

	/**
	 * When the widget's header setting is off (default on), every plan passes. Otherwise the
	 * filter type stored for this widget decides, defaulting to ALL. A type that no branch
	 * recognises also passes.
	 */
	public boolean matchesFilter(Plan plan) {
		if (!StudyRoomHelper.getBooleanSetting(WidgetHelper.priorityShowHeaderKey(appWidgetId), true)) {
			return true;
		}

		// The key includes appWidgetId, so each widget instance keeps its own filter.
		String filterType = StudyRoomHelper.getStringSetting(
				StringHelpers.prefixNumber(appWidgetId, "PLAN_LIST_FILTER_TYPE_"),
				MatterFilterType.ALL.name()
		);

		if (MatterFilterType.ALL.name().equals(filterType)) {
			return true;
		}
		if (MatterFilterType.TODAY.name().equals(filterType)) {
			// TODAY accepts a plan whose start date or done date equals today; a blank date never
			// matches.
			if (StudyRoomHelper.isNonBlankString(plan.getStartDate()) &&
					CommonUtils.compareWithToday(plan.getStartDate()) == 0) {
				return true;
			}
			return StudyRoomHelper.isNonBlankString(plan.getDoneDate()) &&
					CommonUtils.compareWithToday(plan.getDoneDate()) == 0;
		}
		if (WidgetHelper.isPeriodFilter(filterType)) {
			return WidgetHelper.isPlanInPeriod(plan, filterType);
		}
		if (MatterFilterType.UN_CATALOGED.name().equals(filterType)) {
			// UN_CATALOGED keeps only plans with no collection ID.
			return plan.getCollectionID() == null;
		}
		if (MatterFilterType.COLLECTION.name().equals(filterType)) {
			// The stored collection ID defaults to 0 when unset, and a plan with a null collection
			// ID never matches.
			int collectionID = StudyRoomHelper.getIntSetting(
					"PLAN_LIST_COLLECTION_ID_" + appWidgetId,
					0
			);
			return plan.getCollectionID() != null && plan.getCollectionID().equals(collectionID);
		}
		return true;
	}

	@Override
	public void onCreate() {
		loadPlans();
	}

	@Override
	public void onDataSetChanged() {
		loadPlans();
	}

	@Override
	public void onDestroy() {
		plans.clear();
	}

	@Override
	public int getCount() {
		return plans.size();
	}

	@Override
	public RemoteViews getViewAt(int position) {
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.item_plan_priority_widget);

		// An out-of-range position gets the bare layout instead of throwing.
		if (position < 0 || position >= plans.size()) {
			return remoteViews;
		}

		Plan plan = plans.get(position);
		boolean isDone = Integer.valueOf(1).equals(plan.getIsDone());
		String title = TextUtils.isEmpty(plan.getTitle()) ? "未命名计划" : plan.getTitle();
		boolean isRepeat = StudyRoomHelper.hasRepeatAndStartDate(plan);

		remoteViews.setTextViewText(R.id.tv_priority_widget_title, title);
		remoteViews.setImageViewResource(
				R.id.iv_priority_widget_checked,
				isDone ? R.drawable.ic_todo_checked_gray : R.drawable.ic_todo_unchecked
		);

		String dateText = "";
		if (StudyRoomHelper.isNonBlankString(plan.getStartDate())) {
			dateText = StudyRoomHelper.formatFriendlyDate(plan.getStartDate());
		}

		String timeText = "";
		// The time text is built in steps: a start of s, an end of e and a lock of 30 give "s - e
		// 30分钟". With only a lock minute it is just "30分钟".
		if (plan.getStartTime() != null) {
			timeText = CommonUtils.formatTime(plan.getStartTime());
		}
		if (plan.getEndTime() != null) {
			String endTimeText = CommonUtils.formatTime(plan.getEndTime());
			timeText = StudyRoomHelper.isNonBlankString(timeText)
					? TextHelper.concatThree(timeText, " - ", endTimeText)
					: endTimeText;
		}
		if (plan.getLockMinute() != null) {
			String lockMinuteText = plan.getLockMinute() + "分钟";
			timeText = StudyRoomHelper.isNonBlankString(timeText)
					? TextHelper.concatThree(timeText, "  ", lockMinuteText)
					: lockMinuteText;
		}

		String metaText;
		String detailText;
		// If there is a date, it takes the meta line and the time text moves to the detail line.
		// Otherwise the time text takes the meta line and the detail line stays empty.
		if (StudyRoomHelper.isNonBlankString(dateText)) {
			metaText = dateText;
			detailText = timeText;
		} else {
			metaText = timeText;
			detailText = "";
		}

		// The meta container stays visible for a repeating plan even with no text, so the repeat
		// icon can still show.
		remoteViews.setViewVisibility(
				R.id.layout_priority_widget_meta,
				StudyRoomHelper.isNonBlankString(metaText) || isRepeat ? View.VISIBLE : View.GONE
		);
		remoteViews.setViewVisibility(
				R.id.tv_priority_widget_meta,
				StudyRoomHelper.isNonBlankString(metaText) ? View.VISIBLE : View.GONE
		);
		remoteViews.setTextViewText(R.id.tv_priority_widget_meta, metaText);
		remoteViews.setViewVisibility(
				R.id.iv_priority_widget_repeat,
				isRepeat ? View.VISIBLE : View.GONE
		);
		remoteViews.setViewVisibility(
				R.id.tv_priority_widget_meta_detail,
				StudyRoomHelper.isNonBlankString(detailText) ? View.VISIBLE : View.GONE
		);
		remoteViews.setTextViewText(R.id.tv_priority_widget_meta_detail, detailText);

		int titleColor = resolveThemedColor(
				isDone ? R.color.gray_999999 : R.color.gray_333333,
				context
		);
		// 附加信息（日期、时间、重复图标）使用同一颜色，已完成时为灰色
		int metaColor = resolveThemedColor(
				isDone ? R.color.gray_999999 : R.color.blue_dida,
				context
		);
		remoteViews.setTextColor(R.id.tv_priority_widget_title, titleColor);
		remoteViews.setTextColor(R.id.tv_priority_widget_meta, metaColor);
		remoteViews.setTextColor(R.id.tv_priority_widget_meta_detail, metaColor);
		// The repeat icon is tinted through its setColorFilter method so it matches the meta text.
		remoteViews.setInt(
				R.id.iv_priority_widget_repeat,
				"setColorFilter",
				metaColor
		);

		// 点击数据以JSON形式放在Intent的data中，由type区分点击的位置
		try {
			// The check icon gets type "done" and the whole row gets type "item". Both carry
			// planLocalID, with the JSON URL-encoded as the data query parameter.
			Intent intent = new Intent();
			JSONObject json = new JSONObject();
			json.put("type", "done");
			// 要处理的Plan内容，对应数据的ID
			json.put("planLocalID", plan.getLocalID());
			// 设置事件数据
			intent.setData(Uri.parse("widget://planpriority?data=" + Uri.encode(json.toString())));
			// 设置勾选图标的点击事件
			remoteViews.setOnClickFillInIntent(R.id.iv_priority_widget_checked, intent);

			// A new Intent and JSON object are made instead of reusing the first pair, which is
			// already attached to the check icon.
			intent = new Intent();
			json = new JSONObject();
			json.put("type", "item");
			// 要处理的Plan内容，对应数据的ID
			json.put("planLocalID", plan.getLocalID());
			// 设置事件数据
			intent.setData(Uri.parse("widget://planpriority?data=" + Uri.encode(json.toString())));
			// 设置整个条目的点击事件
			remoteViews.setOnClickFillInIntent(R.id.layout_priority_widget_item, intent);
		} catch (JSONException ex) {
			// On a JSON error the row is still returned, but with no click intents, or with only
			// the check icon's intent.
			CommonUtils.log("PlanPriorityWidgetService create click error: " + ex.getMessage());
		}

		return remoteViews;
	}

	@Override
	public RemoteViews getLoadingView() {
		// Returning null lets the framework use its default loading view.
		return null;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public long getItemId(int position) {
		// Falls back to the position when the position is out of range or the plan has no local
		// ID; hasStableIds relies on these IDs.
		if (position < 0 || position >= plans.size() || plans.get(position).getLocalID() == null) {
			return position;
		}
		return plans.get(position).getLocalID();
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}
}
