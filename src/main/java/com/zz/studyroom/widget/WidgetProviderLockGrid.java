/*
 * Renders a lock-timer widget with four preset duration buttons plus a more button and a timing
 * button, each opening MainActivity with a button index in its extras. The static helpers fill one
 * RemoteViews together: bindClickIntents wires the six clicks, setTimeTexts shows the four
 * durations and setBackground applies the tint and transparency. Settings are global rather than
 * keyed by widget id, so every instance shows the same content; onUpdate, onReceive and
 * onAppWidgetOptionsChanged all rebuild views through these helpers.
 */
package com.zz.studyroom.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.MainActivity;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

public class WidgetProviderLockGrid extends AppWidgetProvider {
	/**
	 * Flags the launch with WIDGET_BUNDLE_LOCK_GRID set to 1 and passes the tapped button: 1 to 4
	 * for presets A to D, 5 for more and 6 for timing, as assigned in bindClickIntents.
	 */
	public static Intent createButtonIntent(int index, Context context) {
		Intent intent = new Intent(context, MainActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("WIDGET_BUNDLE_LOCK_GRID", 1);
		bundle.putInt("LOCK_GRID_BTN_INDEX", index);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * Shows the four configured durations as bare numbers, defaulting to 1, 5, 25 and 30; no unit
	 * is added here.
	 */
	public static void setTimeTexts(RemoteViews updateViews) {
		int timeA = StudyRoomHelper.getIntSetting("LOCK_TIME_A", 1);
		int timeB = StudyRoomHelper.getIntSetting("LOCK_TIME_B", 5);
		int timeC = StudyRoomHelper.getIntSetting("LOCK_TIME_C", 25);
		int timeD = StudyRoomHelper.getIntSetting("LOCK_TIME_D", 30);
		updateViews.setTextViewText(R.id.tv_time_a, timeA + "");
		updateViews.setTextViewText(R.id.tv_time_b, timeB + "");
		updateViews.setTextViewText(R.id.tv_time_c, timeC + "");
		updateViews.setTextViewText(R.id.tv_time_d, timeD + "");
	}

	/**
	 * Alpha is a stored percentage scaled with integer arithmetic: the default 75 gives
	 * 75*255=19125, then 19125/100=191 out of 255.
	 */
	public static void setBackground(RemoteViews updateViews) {
		//背景色
		String widgetBgColor = StudyRoomHelper.getStringSetting("WIDGET_LOCK_GRID_BG_COLOR", "#ffffff");
		updateViews.setInt(R.id.iv_content_bg, "setColorFilter", Color.parseColor(widgetBgColor));
		int alphaInt = StudyRoomHelper.getIntSetting("WIDGET_LOCK_GRID_BG_ALPHA", 75);
		int bgAlpha = (int) Math.floor(alphaInt * 255 / 100);
		updateViews.setInt(R.id.iv_content_bg, "setImageAlpha", bgAlpha);
	}

	public static void bindClickIntents(RemoteViews updateViews, Context context) {
		// The six intents differ only in extras, which PendingIntent matching ignores, so the
		// distinct request codes 51 to 56 keep each button from reusing another button's
		// PendingIntent.
		int pid = StudyRoomHelper.getPendingIntentFlags();
		PendingIntent pendingIntentA = PendingIntent.getActivity(
				context, 51, createButtonIntent(1, context), pid);
		updateViews.setOnClickPendingIntent(R.id.tv_time_a, pendingIntentA);
		PendingIntent pendingIntentB = PendingIntent.getActivity(
				context, 52, createButtonIntent(2, context), pid);
		updateViews.setOnClickPendingIntent(R.id.tv_time_b, pendingIntentB);
		PendingIntent pendingIntentC = PendingIntent.getActivity(
				context, 53, createButtonIntent(3, context), pid);
		updateViews.setOnClickPendingIntent(R.id.tv_time_c, pendingIntentC);
		PendingIntent pendingIntentD = PendingIntent.getActivity(
				context, 54, createButtonIntent(4, context), pid);
		updateViews.setOnClickPendingIntent(R.id.tv_time_d, pendingIntentD);
		PendingIntent pendingIntentMore = PendingIntent.getActivity(
				context, 55, createButtonIntent(5, context), pid);
		updateViews.setOnClickPendingIntent(R.id.tv_time_more, pendingIntentMore);
		PendingIntent pendingIntentTiming = PendingIntent.getActivity(
				context, 56, createButtonIntent(6, context), pid);
		updateViews.setOnClickPendingIntent(R.id.tv_time_timing, pendingIntentTiming);
	}

	@Override
	public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
		super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
		// Builds the same full view set as onUpdate but for this one id; the logged sizes do not
		// change the layout.
		RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_lock_grid);
		bindClickIntents(updateViews, context);
		setTimeTexts(updateViews);
		setBackground(updateViews);
		int minWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
		int maxWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
		int minHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
		int maxHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
		CommonUtils.log(TextHelper.buildFormatted("minWidth=", minWidth, maxWidth, " maxWidth=", " minHeight=")
				.append(minHeight).append(" maxHeight=").append(maxHeight).toString());
		appWidgetManager.updateAppWidget(appWidgetId, updateViews);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		AppWidgetManager mgr;
		ComponentName thisAppWidget;
		final String action = intent.getAction();
		// Both update actions refresh every instance of this provider found through
		// getAppWidgetIds; everything else goes to the base class.
		if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
			mgr = AppWidgetManager.getInstance(context);
			thisAppWidget = new ComponentName(context.getPackageName(), WidgetProviderLockGrid.class.getName());
			onUpdate(context, mgr, mgr.getAppWidgetIds(thisAppWidget));
		} else if (intent.getAction().equals("com.zz.studyroom.widget_update")) {
			mgr = AppWidgetManager.getInstance(context);
			thisAppWidget = new ComponentName(context.getPackageName(), WidgetProviderLockGrid.class.getName());
			onUpdate(context, mgr, mgr.getAppWidgetIds(thisAppWidget));
		} else {
			super.onReceive(context, intent);
		}

	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		for (int appWidgetId : appWidgetIds) {
			CommonUtils.log("WidgetProviderLockGrid__onUpdate");
			RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_lock_grid);
			bindClickIntents(updateViews, context);
			setTimeTexts(updateViews);
			setBackground(updateViews);

			// The whole appWidgetIds array is passed here, so each loop pass pushes the same views
			// to every listed instance.
			appWidgetManager.updateAppWidget(appWidgetIds, updateViews);
		}
	}
}
