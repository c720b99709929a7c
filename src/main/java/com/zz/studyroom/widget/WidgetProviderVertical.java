/*
 * Renders a countdown widget. Each placed instance shows one event, the number of days until its
 * date, and the date, using settings stored under keys that end in the widget id. Size changes,
 * the standard update broadcast and the app's own "widget_update" broadcast all lead to onUpdate.
 * onUpdate rebuilds each instance's RemoteViews from scratch and pushes it with updateAppWidget. A
 * tap anywhere on the widget opens MainActivity with the instance id in the extras.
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
import android.util.TypedValue;
import android.widget.RemoteViews;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.MainActivity;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import com.haibin.calendarview.Calendar;

public class WidgetProviderVertical extends AppWidgetProvider {
    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int i, Bundle bundle) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, i, bundle);
        // Bundle.getInt returns 0 for an absent key, so a missing size is reported as 0; the sizes
        // are only logged and do not change the layout.
        int minWidth = bundle.getInt("appWidgetMinWidth");
        int maxWidth = bundle.getInt("appWidgetMaxWidth");
        int minHeight = bundle.getInt("appWidgetMinHeight");
        int maxHeight = bundle.getInt("appWidgetMaxHeight");
        String info = "minWidth=" + minWidth + " maxWidth=" + maxWidth + " minHeight=" + minHeight + " maxHeight=" + maxHeight;
        CommonUtils.logDebug(info);

        // 重新生成该实例的完整内容
        onUpdate(context, appWidgetManager, new int[]{i});
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        // Both handled actions rebuild every instance of this provider, found through its
        // ComponentName, not only the ids carried in the intent; super.onReceive is skipped for
        // them, so onUpdate runs once per broadcast.
        if ("android.appwidget.action.APPWIDGET_UPDATE".equals(intent.getAction())) { //在用户添加了一个或多个widget,或者用户手动触发了小部件更新或者用户自定义事件一次更新所有实例,你在这里执行更新操作

            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

            //ComponentName表示了一个Component
            final ComponentName componentName = new ComponentName(context.getPackageName(), WidgetProviderVertical.class.getName());

            // 获取当前AppWidget实例的appWidgetId，返回一个id数组，因为用户可以在屏幕上任意多位置放widget
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);

            onUpdate(context, appWidgetManager, appWidgetIds);

        } else if (intent.getAction().equals("com.zz.studyroom.widget_update")) { //更新小部件显示内容
            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

            //ComponentName表示了一个Component
            final ComponentName componentName = new ComponentName(context.getPackageName(), WidgetProviderVertical.class.getName());

            // 获取当前AppWidget实例的appWidgetId，返回一个id数组，因为用户可以在屏幕上任意多位置放widget
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);

            onUpdate(context, appWidgetManager, appWidgetIds);

        } else {
            // Remaining actions get the AppWidgetProvider default dispatch, which routes the
            // standard widget broadcasts to their callbacks.
            super.onReceive(context, intent);
        }
    }

    //在widget进行更新时执行
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        int pendingIntentFlags = StudyRoomHelper.getPendingIntentFlags();
        for (int i = 0; i < appWidgetIds.length; i++) {
            // A new RemoteViews per instance carries the full state, since updateAppWidget
            // replaces the whole view the instance showed.
            RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.widget_layout_vertical);

            int widgetID = appWidgetIds[i];

            Intent intent = new Intent(context, MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("WIDGET_BUNDLE_VERTICAL", widgetID);
            intent.putExtras(bundle);
            // The widget id as request code keeps each instance's PendingIntent distinct.
            // PendingIntents match on the intent with its extras ignored, so with one shared code
            // every widget would open MainActivity carrying the same id.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, widgetID, intent, pendingIntentFlags);
            row.setOnClickPendingIntent(R.id.fl_widget, pendingIntent); //设置点击事件

            // The placeholder default also marks an unconfigured instance: no saved event, or a
            // saved event equal to that exact text, takes the else branch and splits the
            // placeholder over the three text views.
            String eventText = StudyRoomHelper.getStringSetting("WIDGET_EVENT_VERTICAL_" + widgetID, "点此设置小部件");

            if (!eventText.equals("点此设置小部件")) {
                String dateStr = StudyRoomHelper.getStringSetting("WIDGET_DATE_VERTICAL_" + widgetID, CustomDate.getTargetDate().toString());

                Calendar calendarDay = CustomDate.toDateObject(dateStr);
                String days = "" + CommonUtils.getDaysUntil(calendarDay);
                String date = CustomDate.formatSlashFromDate(calendarDay);

                row.setTextViewText(R.id.widget_tv_event, eventText);
                row.setTextViewText(R.id.widget_tv_days, days);
                row.setTextViewText(R.id.widget_tv_date, date);
            } else {
                row.setTextViewText(R.id.widget_tv_event, "点此");
                row.setTextViewText(R.id.widget_tv_days, "设置");
                row.setTextViewText(R.id.widget_tv_date, "小部件");
            }

            // Stored colours must be strings Color.parseColor accepts, such as "#2f2f2f";
            // otherwise it throws IllegalArgumentException, which stops the update of this and
            // every later instance.
            String bgColor = StudyRoomHelper.getStringSetting("WIDGET_BG_COLOR_VERTICAL_" + widgetID, "#2f2f2f");
            int bgAlpha = StudyRoomHelper.getIntSetting("WIDGET_BG_ALPHA_VERTICAL_" + widgetID, 10);
            row.setInt(R.id.iv_background, "setColorFilter", Color.parseColor(bgColor));

            // The alpha setting is a percentage mapped to 0–255; integer division truncates before
            // Math.floor sees the value, e.g. the default 10 gives 2550 / 100 = 25.
            int finalAlpha = (int) Math.floor(bgAlpha * 255 / 100);
            row.setInt(R.id.iv_background, "setImageAlpha", finalAlpha);

            String textColor = StudyRoomHelper.getStringSetting("WIDGET_TEXT_COLOR_VERTICAL_" + widgetID, "#ffffff");

            row.setTextColor(R.id.widget_tv_event, Color.parseColor(textColor));
            row.setTextColor(R.id.widget_tv_days, Color.parseColor(textColor));
            row.setTextColor(R.id.widget_tv_date, Color.parseColor(textColor));

            int textSize = StudyRoomHelper.getIntSetting("WIDGET_TEXT_SIZE_VERTICAL_" + widgetID, 20);

            row.setTextViewTextSize(R.id.widget_tv_event, TypedValue.COMPLEX_UNIT_SP, textSize - 6);
            row.setTextViewTextSize(R.id.widget_tv_days, TypedValue.COMPLEX_UNIT_SP, textSize);
            row.setTextViewTextSize(R.id.widget_tv_date, TypedValue.COMPLEX_UNIT_SP, textSize - 6);

            // 更新小部件显示的内容：参数1：表示要更新的appWidgetId，参数2：表示要更新的布局
            appWidgetManager.updateAppWidget(widgetID, row);
        }
    }

}
