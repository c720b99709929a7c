/*
 * Renders a one-line home-screen widget showing an event name followed by a day count, with
 * colors, transparency and text size read from settings keyed by each widget id. Resizes, the
 * system update broadcast and the app's own widget_update broadcast all lead into onUpdate, which
 * rebuilds the RemoteViews from scratch for each id and hands them to AppWidgetManager.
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
import android.support.v4.media.StringHelpers;
import android.util.TypedValue;
import android.widget.RemoteViews;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.MainActivity;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

public class WidgetProviderLine extends AppWidgetProvider {
	@Override
	public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
		super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
		int minWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
		int maxWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
		int minHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
		int maxHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
		CommonUtils.log(TextHelper.buildFormatted("minWidth=", minWidth, maxWidth, " maxWidth=", " minHeight=")
				.append(minHeight).append(" maxHeight=").append(maxHeight).toString());

		// Re-renders only the resized instance; the logged sizes are not used by the layout.
		onUpdate(context, appWidgetManager, new int[]{appWidgetId});
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		AppWidgetManager mgr;
		ComponentName thisAppWidget;
		final String action = intent.getAction();
		// Both the standard update broadcast and the app's custom action refresh every instance of
		// this provider returned by getAppWidgetIds, not just ids carried in the extras; any other
		// action goes to the base class so its usual callbacks still run.
		if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
			mgr = AppWidgetManager.getInstance(context);
			thisAppWidget = new ComponentName(context.getPackageName(), WidgetProviderLine.class.getName());
			onUpdate(context, mgr, mgr.getAppWidgetIds(thisAppWidget));
		} else if (intent.getAction().equals("com.zz.studyroom.widget_update")) {
			mgr = AppWidgetManager.getInstance(context);
			thisAppWidget = new ComponentName(context.getPackageName(), WidgetProviderLine.class.getName());
			onUpdate(context, mgr, mgr.getAppWidgetIds(thisAppWidget));
		} else {
			super.onReceive(context, intent);
		}

	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		// The flags are computed once and shared by the PendingIntent of every instance in this
		// pass.
		int pid = StudyRoomHelper.getPendingIntentFlags();
		for (int i = 0; i < appWidgetIds.length; i++) {
			RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_line);
			int appWidgetId = appWidgetIds[i];
			Intent intent = new Intent(context, MainActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("WIDGET_BUNDLE_LINE", appWidgetId);
			intent.putExtras(bundle);
			// PendingIntent matching ignores extras, so using the widget id as request code keeps
			// each instance's intent separate and its own WIDGET_BUNDLE_LINE value intact.
			PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent, pid);

			updateViews.setOnClickPendingIntent(R.id.fl_widget, pendingIntent);
			String widgetEventKey = "WIDGET_EVENT_LINE_" + appWidgetId;
			String defaultEvent = "点此设置小部件";
			String event = StudyRoomHelper.getStringSetting(widgetEventKey, defaultEvent);
			String dataText = defaultEvent;
			// Until an event is stored for this id, the placeholder is shown alone and no date is
			// read; otherwise the stored date, or the target date when none is stored, becomes a
			// day count appended after the event with the 天 suffix.
			if (!event.equals(defaultEvent)) {
				String widgetDateKey = StringHelpers.prefixNumber(appWidgetId, "WIDGET_DATE_LINE_");
				CustomDate dateObj = CustomDate.parseCompact(StudyRoomHelper
						.getStringSetting(widgetDateKey, CustomDate.getTargetDate().toString()));
				int count = CommonUtils.countDaysFromToday(dateObj);
				dataText = TextHelper.concatTwo(event, count + "天");
			}
			updateViews.setTextViewText(R.id.tv_just_text_widget, dataText);
			//背景色
			String bgColorKey = "WIDGET_BG_COLOR_LINE_" + appWidgetId;
			String bgColorStr = StudyRoomHelper.getStringSetting(bgColorKey, "#2f2f2f");
			int bgAlphaInt = StudyRoomHelper.getIntSetting("WIDGET_BG_ALPHA_LINE_" + appWidgetId, 10);
			updateViews.setInt(R.id.iv_background, "setColorFilter", Color.parseColor(bgColorStr));
			// Alpha is stored as a percentage and scaled with integer arithmetic before floor, so
			// the default 10 gives 10*255=2550, 2550/100=25 out of 255, while 100 gives 255.
			int bgAlpha = (int) Math.floor(bgAlphaInt * 255 / 100);
			updateViews.setInt(R.id.iv_background, "setImageAlpha", bgAlpha);
			//文字色
			String textColorKey = "WIDGET_TEXT_COLOR_LINE_" + appWidgetId;
			String textColorStr = StudyRoomHelper.getStringSetting(textColorKey, "#ffffff");
			updateViews.setTextColor(R.id.tv_just_text_widget, Color.parseColor(textColorStr));
			// Size is applied in sp, so it follows the user's font scale; the default is 20.
			int textSize = StudyRoomHelper.getIntSetting("WIDGET_TEXT_SIZE_LINE_" + appWidgetId, 20);
			updateViews.setTextViewTextSize(R.id.tv_just_text_widget, TypedValue.COMPLEX_UNIT_SP, textSize);
			// Replaces the whole view set for this id, which is why every attribute is set again
			// above.
			appWidgetManager.updateAppWidget(appWidgetId, updateViews);
		}
	}
}
