/*
 * Runs a home-screen widget that lists plans, with header buttons, three filter shortcuts showing
 * counts, and clickable list items. onUpdate builds a RemoteViews for each widget id and wires
 * PendingIntents that either open activities or broadcast back to this provider. onReceive
 * dispatches those broadcasts by action: it stores a per-widget filter setting, or handles an item
 * tap, and then rebuilds widgets. togglePlanDone saves the plan change, marks the list views
 * dirty, posts EventBus refresh events and then triggers sync. Filter, collection and colour
 * settings are keyed by widget id, so each placed widget keeps its own.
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
import android.widget.RemoteViews;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.LockSettingAct;
import com.zz.studyroom.activity.MainActivity;
import com.zz.studyroom.activity.PlanEditAct;
import com.zz.studyroom.activity.WidgetAddPlanAct;
import com.zz.studyroom.activity.WidgetPlanSettingsAct;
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
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.PlanSyncUtil;

import app.widget.WidgetHelper;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 简易待办列表
 */
public class WidgetProviderPlanList extends AppWidgetProvider {
	
	// 跳转到编辑详情页
	private static final String CLICK_ACTION = "CLICK_ACTION";

	/**
	 * Custom broadcast action that rebuilds every instance; onReceive handles it the same way as
	 * unknown actions.
	 */
	private static final String WIDGET_UPDATE = "com.zz.studyroom.widget_update";


	/**
	 * Each shortcut broadcast carries a "widgetID" extra, and its filter type is saved under
	 * "PLAN_LIST_FILTER_TYPE_" plus that id.
	 */
	private static final String SHORTCUT_A = "SHORTCUT_A"; // 全部
	private static final String SHORTCUT_B = "SHORTCUT_B"; // 今天
	private static final String SHORTCUT_C = "SHORTCUT_C"; // 待办箱
	
	/**
     * 点击切换事项为完成状态
     */
    public static void togglePlanDone(Context context, Plan plan) {
    	
    	// 点击切换任务状态
    	PlanDao planDao = AppDatabase.getInstance(context).planDao();
		
		// Repeating plans with a start date are completed through completeRepeatPlan, which gets
		// the plan and a deep copy of it. Once such a plan is done it is left unchanged, so
		// tapping it only runs the refreshes below.
		if (AppUtils.hasRepeatAndStartDate(plan)) {
			if (plan.getIsDone() != null && plan.getIsDone() == 1) {
				// 已经完成状态的重复规则任务无法再更改状态
			} else {
				AppUtils.completeRepeatPlan(context, plan, (Plan) AppUtils.deepCopySerializable(plan));
			}
		} else {
			
			// 是否已完成
			if (plan.getIsDone() != null && plan.getIsDone() == 1) {
				// Undoing a plan resets isDone only; doneTime and doneDate keep their old values.
				plan.setIsDone(0);
			} else {
				AppUtils.showShortToast(context, "任务完成");
				plan.setIsDone(1);
				Date doneDate = new Date();
				plan.setDoneTime(doneDate.getTime());
				plan.setDoneDate(CustomDate.formatDate(doneDate));
			}
			
			// 更新本地数据库
			plan.setNeedUpdate(1);
			planDao.updatePlan(plan);

			CommonUtils.syncPlanChange(context, plan);
		}

		
		// 刷新主页任务
		AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
		// Marks list data dirty for every placed instance of this provider, not only the one that
		// was tapped.
		ComponentName widgetComponent = new ComponentName(context, WidgetProviderPlanList.class);
		int[] widgetIds = widgetManager.getAppWidgetIds(widgetComponent);
		widgetManager.notifyAppWidgetViewDataChanged(widgetIds, R.id.lv_widget);

		// 发送刷新事件
		EventBus.getDefault().post(new TabPlanRefreshEvent());
		// These events are posted on the default bus for any in-app screens showing plans; posting
		// with no subscribers is harmless.
		EventBus.getDefault().post(new PlanFragRefreshEvent());

		EventBus.getDefault().post(new DrawerRefreshEvent());
		
   		// Sync is triggered last, after the local database write and the refresh notifications.
   		PlanSyncUtil.triggerSync(context);
    }

	/**
	 * 刷新小部件
	 */
	public final void refreshWidget(int widgetID, Context context) {
		// An invalid id falls back to rebuilding all widgets. Otherwise the list data is marked
		// dirty first, and then only this widget is rebuilt.
		if (widgetID != AppWidgetManager.INVALID_APPWIDGET_ID) {
			AppWidgetManager mgr = AppWidgetManager.getInstance(context);
			mgr.notifyAppWidgetViewDataChanged(widgetID, R.id.lv_widget);
			onUpdate(context, mgr, new int[] { widgetID });
		} else {
			refreshAllWidgets(context);
		}
	}

	/**
	 * 刷新所有组件
	 */
	public final void refreshAllWidgets(Context context) {
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		// The array holds only this provider's class. If no instances are placed, getAppWidgetIds
		// is empty, so onUpdate builds nothing but still calls scheduleWidgetUpdate.
		for (String className : new String[] { WidgetProviderPlanList.class.getName() }) {
			ComponentName cn = new ComponentName(context.getPackageName(), className);
			onUpdate(context, manager, manager.getAppWidgetIds(cn));
		}
	}
	
	/**
	 * 小部件大小变化回调
	 */
	@Override
	public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int widgetId, Bundle newOptions) {
		// Any size change rebuilds this widget through the same onUpdate path.
		super.onAppWidgetOptionsChanged(context, appWidgetManager, widgetId, newOptions);
		
		// The size options are only logged; the widget is rebuilt in full, with no layout chosen
		// by size.

	    int minWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
	    int maxWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
	    int minHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
	    int maxHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
	    CommonUtils.logInfo("minWidth=" + minWidth + " maxWidth=" + maxWidth + " minHeight=" + minHeight + " maxHeight=" + maxHeight);
		
		onUpdate(context, appWidgetManager, new int[]{widgetId});
	}
	
	/**
	 * 删除小部件事件回调
	 */
	@Override
	public final void onDisabled(Context context) {
		super.onDisabled(context);
		// The platform calls onDisabled when the last instance is removed; this cancels the
		// updates that onUpdate scheduled.
		WidgetHelper.cancelWidgetUpdate(context, WidgetProviderPlanList.class);
	}

	/**
	 * 组件收到消息的回调
	 */
	@Override
	public final void onReceive(Context context, Intent intent) {
		// The base onReceive already dispatches the standard widget broadcasts, so
		// ACTION_APPWIDGET_UPDATE reaches onUpdate for the ids in the intent. The branch below
		// then rebuilds every instance again.
		super.onReceive(context, intent);
		final String action = intent.getAction();

		if (action == null) {
			refreshAllWidgets(context);
			return;
		}

		// 刷新所有组件
		if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {
			refreshAllWidgets(context);
			return;
		}

		// Defaults to INVALID_APPWIDGET_ID when the extra is missing; the shortcut cases then do
		// nothing.
		int widgetID = intent.getIntExtra("widgetID", AppWidgetManager.INVALID_APPWIDGET_ID);

		switch (action) {
			// 刷新列表
			case WIDGET_UPDATE:
				refreshAllWidgets(context);
				break;
			// Example: a tap on widget 7 stores "ALL" under "PLAN_LIST_FILTER_TYPE_7" and rebuilds
			// only widget 7.
			case SHORTCUT_A:
					// 全部事项
				if(widgetID != AppWidgetManager.INVALID_APPWIDGET_ID){
					AppUtils.putSettingValue("PLAN_LIST_FILTER_TYPE_" + widgetID, MatterFilterType.ALL.name());
					refreshWidget(widgetID, context);
				}
				break;
			case SHORTCUT_B:
					// 今日事项
				if(widgetID != AppWidgetManager.INVALID_APPWIDGET_ID) {
					AppUtils.putSettingValue("PLAN_LIST_FILTER_TYPE_" + widgetID, MatterFilterType.TODAY.name());
					refreshWidget(widgetID, context);
				}
				break;
			case SHORTCUT_C:
					// 待办箱
				if(widgetID != AppWidgetManager.INVALID_APPWIDGET_ID) {
					AppUtils.putSettingValue("PLAN_LIST_FILTER_TYPE_" + widgetID, MatterFilterType.UN_CATALOGED.name());
					refreshWidget(widgetID, context);
				}
				break;
			case CLICK_ACTION: {
				// The tapped item is identified by a "data" query parameter holding JSON with
				// "type" and "planLocalID". If the URI or the parameter is missing, nothing
				// happens.
				Uri uri = intent.getData();
				if (uri != null) {
					String data = uri.getQueryParameter("data");
					if (data != null) {
						try {
							JSONObject object = new JSONObject(data);
							String buttonType = object.getString("type");
							// getString and getLong throw JSONException when a key is missing or
							// has the wrong type; the catch below only logs it.
							Long planLocalID = object.getLong("planLocalID");
							PlanDao planDao = AppDatabase.getInstance(context).planDao();
							Plan plan = planDao.findPlanByLocalID(planLocalID);
							
							// 有可能任务已经被删除
							if (plan == null) {
								// This break leaves the switch, so a plan that no longer exists is
								// ignored without a refresh.
								break;
							}
							
							// 点击完成
							if (buttonType.equals("done")) {
								togglePlanDone(context, plan);
								// Rebuilds every instance so that the shortcut counts reflect the
								// new done state.
								refreshAllWidgets(context);
							}
							// 点击锁定
							else if (buttonType.equals("lock")) {
								
								// 仅限已登录用户操作自己的事项
								if (AppUtils.isUserLoggedIn() && AppUtils.getUserId().equals(plan.getUserID())) {
									// The lock screen opens only for a logged-in user who owns the
									// plan; otherwise the tap does nothing. FLAG_ACTIVITY_NEW_TASK
									// is needed because a receiver context is not an activity.
									Intent lockIntent = new Intent(context, LockSettingAct.class);
									Bundle bundle = new Bundle();
									bundle.putSerializable("PLAN", plan);
									bundle.putBoolean("IS_FROM_WIDGET", true);
									lockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									lockIntent.putExtras(bundle);
									context.startActivity(lockIntent);
								}
							}
							// 点击事项
							else if (buttonType.equals("item")) {
								// 仅限已登录用户操作自己的事项
								if (AppUtils.isUserLoggedIn() && AppUtils.getUserId().equals(plan.getUserID())) {
									Intent launchApp = new Intent(context, PlanEditAct.class);
									Bundle bundle = new Bundle();
									bundle.putSerializable("PLAN", plan);
									bundle.putBoolean("IS_FROM_WIDGET", true);
									launchApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									launchApp.putExtras(bundle);
									context.startActivity(launchApp);
								}
							}
						} catch (JSONException e) {
							CommonUtils.logError("WidgetProviderPlanList parse JSON error: " + e.getMessage());
						}
					}
				}
				break;
			}
			default:
				// Any other action, including standard widget broadcasts the base class already
				// handled, rebuilds all instances.
				refreshAllWidgets(context);
		}

	}

	/**
	 * 小部件更新回调
	 */
	@Override
	public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);

		// The same flags are used for every PendingIntent built below.
		int pendingIntentFlags = AppUtils.getPendingIntentFlags();

		for (int widgetId : appWidgetIds) {
			RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_plan_list);

			// 跳转到应用并选中当前页
			Intent intent = new Intent(context, MainActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("WIDGET_BUNDLE_PLAN_LIST", 1);
			intent.putExtras(bundle);
			// Request codes keep each widget's PendingIntents apart. For widget 5: enter-app,
			// refresh, add and item-template use 5; collection picker uses 1000; settings uses
			// 500; shortcuts use 51, 52 and 53. The intents that share code 5 differ in target
			// component or action, so they stay distinct.
			PendingIntent pendingIntent = PendingIntent.getActivity(context, widgetId, intent, pendingIntentFlags);
			rv.setOnClickPendingIntent(R.id.iv_enter_app, pendingIntent);

			//APPWIDGET_UPDATE，用于刷新组件
			Intent refresh = new Intent(context, WidgetProviderPlanList.class);
			refresh.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			refresh.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { widgetId });
			pendingIntent = PendingIntent.getBroadcast(context, widgetId, refresh, pendingIntentFlags);
			rv.setOnClickPendingIntent(R.id.iv_refresh, pendingIntent);
			
			// 添加事项
			Intent intentForActivity = new Intent(context, WidgetAddPlanAct.class);
			intentForActivity.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			intentForActivity.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
			PendingIntent launchIntent = PendingIntent.getActivity(context, widgetId, intentForActivity, pendingIntentFlags);
			rv.setOnClickPendingIntent(R.id.iv_add, launchIntent);
			
			// 选择任务分类集合
			intentForActivity = new Intent(context, WidgetSelectCollectionAct.class);
			intentForActivity.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			intentForActivity.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
			// 使用不同的requestCode做区分
			launchIntent = PendingIntent.getActivity(context, widgetId*200, intentForActivity, pendingIntentFlags);
			rv.setOnClickPendingIntent(R.id.tv_collection_name, launchIntent);
			rv.setOnClickPendingIntent(R.id.iv_select_collection, launchIntent);
			
			// 绑定Adapter
			Intent adapterService = new Intent(context, PlanListWidgetService.class);
			adapterService.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
			// Extras are ignored when intents are compared, so the intent's own URI is set as its
			// data. This keeps each widget's adapter service intent distinct.
			adapterService.setData(Uri.parse(adapterService.toUri(Intent.URI_INTENT_SCHEME)));
			rv.setRemoteAdapter(R.id.lv_widget, adapterService);

			// 点击全部子项
			Intent shortcut = new Intent(context, WidgetProviderPlanList.class);
			shortcut.setAction(SHORTCUT_A);
			shortcut.putExtra("widgetID", widgetId);
			pendingIntent = PendingIntent.getBroadcast(context, widgetId*10+1, shortcut, pendingIntentFlags);
			rv.setOnClickPendingIntent(R.id.tv_shortcut_a, pendingIntent);
			
			// 点击今天子项
			shortcut = new Intent(context, WidgetProviderPlanList.class);
			shortcut.setAction(SHORTCUT_B);
			shortcut.putExtra("widgetID", widgetId);
			pendingIntent = PendingIntent.getBroadcast(context, widgetId*10+2, shortcut, pendingIntentFlags);
			rv.setOnClickPendingIntent(R.id.tv_shortcut_b, pendingIntent);

			// 点击待办箱子项
			shortcut = new Intent(context, WidgetProviderPlanList.class);
			shortcut.setAction(SHORTCUT_C);
			shortcut.putExtra("widgetID", widgetId);
			pendingIntent = PendingIntent.getBroadcast(context, widgetId*10+3, shortcut, pendingIntentFlags);
			rv.setOnClickPendingIntent(R.id.tv_shortcut_c, pendingIntent);
			
			// 打开配置页
			Intent intentForSettings = new Intent(context, WidgetPlanSettingsAct.class);
			intentForSettings.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
			launchIntent = PendingIntent.getActivity(context, widgetId*100, intentForSettings, pendingIntentFlags);
			rv.setOnClickPendingIntent(R.id.iv_more, launchIntent);
			
			// 为子项设置点击事件
	        Intent clickIntent = new Intent(context, WidgetProviderPlanList.class);
	        clickIntent.setAction(CLICK_ACTION);
	        clickIntent.putExtra("widgetID", widgetId);
	        pendingIntent = PendingIntent.getBroadcast(context, widgetId, clickIntent, pendingIntentFlags);
	        // List items supply fill-in intents that are merged with this template, so item taps
	        // arrive in onReceive as CLICK_ACTION.
	        rv.setPendingIntentTemplate(R.id.lv_widget, pendingIntent);
			
			// 从SP获取保存的筛选类型
			String widgetFilterType = AppUtils.getStringSetting("PLAN_LIST_FILTER_TYPE_" + widgetId, MatterFilterType.ALL.name());
			String title = "";
			if (widgetFilterType.equals(MatterFilterType.ALL.name())) {
				title = "全部";
			} else if (widgetFilterType.equals(MatterFilterType.TODAY.name())) {
				title = "今天";
			} else if ("THIS_WEEK".equals(widgetFilterType)) {
				title = "本周";
			} else if ("THIS_MONTH".equals(widgetFilterType)) {
				title = "本月";
			} else if (widgetFilterType.equals(MatterFilterType.UN_CATALOGED.name())) {
				title = "待办箱";
			} else if (widgetFilterType.equals(MatterFilterType.COLLECTION.name())) {
				// Defaults to collection id 0 when none has been saved for this widget.
				int selectCollectionID = AppUtils.getIntSetting("PLAN_LIST_COLLECTION_ID_" + widgetId, 0);
				
				List<PlanCollection> collectionList = PlanDaoHelper.getCollectionList(context);
				for (PlanCollection collection : collectionList) {
					if (collection.getId() != null && collection.getId().equals(selectCollectionID)) {
						title = collection.getCollectionName();
						break;
					}
				}
			}
			rv.setTextViewText(R.id.tv_collection_name, title);
			
			// 获取全部待办事项
			List<Plan> totalList = PlanDaoHelper.getAllUnDoneList(context);
			
			// 设置底部全部事项个数
			rv.setTextViewText(R.id.tv_shortcut_a, "全部 " + totalList.size());
			
			// 仅仅针对今日的任务
			int todayCount = 0;
			// 设置今日事项个数
			for (Plan plan : totalList) {
				// A plan counts as today's only if it has a non-blank start date that is zero days
				// from today.
				if (AppUtils.isNonBlankString(plan.getStartDate()) && CommonUtils.dayOffsetFromToday(plan.getStartDate()) == 0) {
					todayCount++;
				}
			}
			rv.setTextViewText(R.id.tv_shortcut_b, "今日 " + todayCount);
			
			// 设置待办箱个数
			int singleCount = 0;
			for (Plan plan : totalList) {
				// Undone plans with no collection count toward the inbox shortcut.
				if (plan.getCollectionID() == null) {
					singleCount++;
				}
			}
			rv.setTextViewText(R.id.tv_shortcut_c, "待办箱 " + singleCount);
			
			// 遍历自定义分类集合
			AppDatabase.getInstance(context).planCollectionDao();
			List<PlanCollection> collectionList = PlanDaoHelper.getCollectionList(context);
			if(collectionList != null && collectionList.size() > 0) {
				for(PlanCollection collection : collectionList) {
					Integer collectionID = collection.getId();
					// 查找存在该id的事项
					for (Plan plan : totalList) {
						if (plan.getCollectionID() == null) {
							continue;
						}
						plan.getCollectionID().equals(collectionID);
					}
				}
			}
			
			//------------------------------------------颜色设置-------------------------------------------------
			// 设置角弧度
			int cornerRadius = AppUtils.getIntSetting("WIDGET_PLAN_CONTENT_CORNER_RADIUS" + widgetId, 3);
			rv.setInt(R.id.iv_header_bg, "setImageLevel", cornerRadius);
			rv.setInt(R.id.iv_bottom_bg, "setImageLevel", cornerRadius);
			
			// 设置头部的背景色
			String tintColorValue = AppUtils.getStringSetting("WIDGET_PLAN_HEADER_COLOR" + widgetId, "#75c9c9");
			// Color.parseColor throws IllegalArgumentException if the stored string is malformed,
			// which aborts the whole update.
			rv.setInt(R.id.iv_header_bg, "setColorFilter", Color.parseColor(tintColorValue));
			// 头部透明度
			int transPercent = (int) Math.floor(AppUtils.getIntSetting("WIDGET_PLAN_HEADER_ALPHA" + widgetId, 75) * 255 / 100);
			rv.setInt(R.id.iv_header_bg, "setImageAlpha", transPercent);

			// 设置内容的背景色
			tintColorValue = AppUtils.getStringSetting("WIDGET_PLAN_CONTENT_COLOR" + widgetId, "#2f2f2f");
			rv.setInt(R.id.iv_content_bg, "setColorFilter", Color.parseColor(tintColorValue));
			// 内容透明度
			transPercent = (int) Math.floor(AppUtils.getIntSetting("WIDGET_PLAN_CONTENT_ALPHA" + widgetId, 75) * 255 / 100);
			rv.setInt(R.id.iv_content_bg, "setImageAlpha", transPercent);

			// 设置底部的背景色
			tintColorValue = AppUtils.getStringSetting("WIDGET_PLAN_CONTENT_COLOR" + widgetId, "#2f2f2f");
			rv.setInt(R.id.iv_bottom_bg, "setColorFilter", Color.parseColor(tintColorValue));
			// 底部透明度
			transPercent = (int) Math.floor(AppUtils.getIntSetting("WIDGET_PLAN_CONTENT_ALPHA" + widgetId, 75) * 255 / 100);
			rv.setInt(R.id.iv_bottom_bg, "setImageAlpha", transPercent);

			// 头部图标
			tintColorValue = AppUtils.getStringSetting("WIDGET_PLAN_ICON_COLOR" + widgetId, "#ffffff");
			
			// 选择框颜色
			rv.setInt(R.id.iv_select_collection, "setColorFilter", Color.parseColor(tintColorValue));
			// 添加按钮
			rv.setInt(R.id.iv_add, "setColorFilter", Color.parseColor(tintColorValue));
			// 刷新按钮
			rv.setInt(R.id.iv_refresh, "setColorFilter", Color.parseColor(tintColorValue));
			// 进入应用icon
			rv.setInt(R.id.iv_enter_app, "setColorFilter", Color.parseColor(tintColorValue));
			// 收集集合集合文字颜色
			rv.setTextColor(R.id.tv_collection_name, Color.parseColor(tintColorValue));

			// 底部
			tintColorValue = AppUtils.getStringSetting("WIDGET_PLAN_BOTTOM_SHORTCUT_COLOR" + widgetId, "#75c9c9");
			// 更多图标颜色
			rv.setInt(R.id.iv_more, "setColorFilter", Color.parseColor(tintColorValue));
			// 分隔线颜色
			rv.setInt(R.id.iv_line_a, "setColorFilter", Color.parseColor(tintColorValue));
			rv.setInt(R.id.iv_line_b, "setColorFilter", Color.parseColor(tintColorValue));
			// 文字颜色
			rv.setTextColor(R.id.tv_shortcut_a, Color.parseColor(tintColorValue));
			rv.setTextColor(R.id.tv_shortcut_b, Color.parseColor(tintColorValue));
			rv.setTextColor(R.id.tv_shortcut_c, Color.parseColor(tintColorValue));
			// 设置线透明度
			transPercent = (int) Math.floor(35 * 255 / 100);
			rv.setInt(R.id.iv_line_a, "setImageAlpha", transPercent);
			rv.setInt(R.id.iv_line_b, "setImageAlpha", transPercent);
			
			// The layout is pushed first, and then the list is told to reload its data for this
			// widget.
			appWidgetManager.updateAppWidget(widgetId, rv);

			// 通过AppWidgetManager通知list widget更新ui
			appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.lv_widget);
		}
		
		// Scheduling runs once, after the loop, with every id passed to this call.
		WidgetHelper.scheduleWidgetUpdate(context, WidgetProviderPlanList.class, appWidgetIds);
	}
	
}
