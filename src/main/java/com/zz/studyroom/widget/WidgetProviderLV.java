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
import com.zz.studyroom.activity.ManageWidgetActivity;
import com.zz.studyroom.activity.MatterActivity;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.CommonUtils;

import app.widget.WidgetHelper;

/**
 * Provider for the matter list widget: builds the header buttons, list adapter and colors, and
 * rebuilds on almost any broadcast it receives.
 */
public class WidgetProviderLV extends AppWidgetProvider {

    /**
     * One layout is built and applied to all given ids, so the color and alpha settings read here
     * apply to every instance.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // Prepare the remote views to be used with the App Widget
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.widget_matter_list);


        // Set up the intent that opens the app's main screen.
        Intent intent = new Intent(context, MainActivity.class);
        Bundle b = new Bundle();
        b.putInt("WIDGET_BUNDLE_LISTVIEW", 1);
        intent.putExtras(b);

        // Activity from remote views needs a pending intent (instead of a regular intent)

        int flag = AppUtils.getPendingIntentFlags();

        // All pending intents here use request code 0; they stay distinct because they differ by
        // target component or action.
        PendingIntent mainAppPendingIntent = PendingIntent.getActivity(context,
                0, intent, flag);

        // Assign the above pending intent to the App Icon
        remoteViews.setOnClickPendingIntent(R.id.iv_enter_app,
                mainAppPendingIntent);


        Intent updateIntent = new Intent(context, WidgetProviderLV.class);
        updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // onReceive does not read this ids extra; it refreshes every instance of this provider.
        updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        PendingIntent pendingUpdate = PendingIntent.getBroadcast(
                context, 0, updateIntent, flag);

        // The refresh button broadcasts an update for these widgets
        remoteViews.setOnClickPendingIntent(R.id.iv_refresh,
                pendingUpdate);

        // Set up the adapter that supplies the ListView's items
        Intent adapterIntent = new Intent(context, LVWidgetService.class);
        remoteViews.setRemoteAdapter(R.id.lv_widget, adapterIntent);

        // Set up the intent that is broadcast when a list item is clicked
        Intent animationIntent = new Intent(context, WidgetProviderLV.class);
        // Item fill-in intents are merged into this template; onReceive opens an activity only
        // when the merged intent has extras.
        animationIntent.setAction("CLICK_ACTION");

        PendingIntent animationPendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                animationIntent,
                flag);

        // Use it as the click template for the list items
        remoteViews.setPendingIntentTemplate(R.id.lv_widget, animationPendingIntent);

        Intent configIntent = new Intent(context, ManageWidgetActivity.class);
        PendingIntent configPendingIntent = PendingIntent.getActivity(context, 0, configIntent, flag);
        remoteViews.setOnClickPendingIntent(R.id.iv_more, configPendingIntent);

        String colorHeaderBg = AppUtils.getStringSetting("WIDGET_MATTER_HEADER_COLOR", "#ffffff");
        // Color.parseColor throws IllegalArgumentException for a malformed stored value, which
        // aborts the whole update.
        remoteViews.setInt(R.id.iv_header_bg, "setColorFilter", Color.parseColor(colorHeaderBg));

        int alphaHeaderBg = AppUtils.getIntSetting("WIDGET_MATTER_HEADER_ALPHA", 75);
        // The setting is a percentage from 0 to 100 mapped onto 0 to 255; integer math already
        // truncates, so 75 gives 255*75/100 = 191.
        int rgHeaderAlpha = (int) Math.floor(255 * alphaHeaderBg / 100);
        remoteViews.setInt(R.id.iv_header_bg, "setImageAlpha", rgHeaderAlpha);


        String colorBg = AppUtils.getStringSetting("WIDGET_MATTER_CONTENT_COLOR", "#ffffff");
        remoteViews.setInt(R.id.iv_content_bg, "setColorFilter", Color.parseColor(colorBg));

        int alphaBg = AppUtils.getIntSetting("WIDGET_MATTER_CONTENT_ALPHA", 75);
        int rgAlpha = (int) Math.floor(255 * alphaBg / 100);
        remoteViews.setInt(R.id.iv_content_bg, "setImageAlpha", rgAlpha);

        String colorIcon = AppUtils.getStringSetting("WIDGET_MATTER_ICON_COLOR", "#757575");
        remoteViews.setInt(R.id.iv_more, "setColorFilter", Color.parseColor(colorIcon));
        remoteViews.setInt(R.id.iv_refresh, "setColorFilter", Color.parseColor(colorIcon));
        remoteViews.setInt(R.id.iv_enter_app, "setColorFilter", Color.parseColor(colorIcon));

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
        // Forces the list factory to reload its data, not just the frame.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.lv_widget);

        WidgetHelper.scheduleWidgetUpdate(context, WidgetProviderLV.class, appWidgetIds);
    }


    @Override
    public final void onDisabled(Context context) {
        super.onDisabled(context);
        // Runs when the last instance is removed and stops the periodic updates for this provider.
        WidgetHelper.cancelWidgetUpdate(context, WidgetProviderLV.class);
    }

    /**
     * Refreshes every placed instance of this provider, not just one id.
     */
    public final void updateAllWidgets(Context context) {

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        ComponentName thisWidgetName = new ComponentName(context.getPackageName(),
                WidgetProviderLV.class.getName());

        int[] ids = appWidgetManager.getAppWidgetIds(thisWidgetName);

        onUpdate(context, appWidgetManager, ids);
    }


    /**
     * Controller for our widget. Depending on the action of the intent, the corresponding code
     * will be run
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // super already dispatches standard widget broadcasts such as ACTION_APPWIDGET_UPDATE to
        // onUpdate; the branches below then refresh all instances as well.
        super.onReceive(context, intent);

        String action = intent.getAction();
        // The null check must come before action.equals below.
        if (action == null) {
            this.updateAllWidgets(context);
            return;
        }

        //Check if the intent is an update
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {
            this.updateAllWidgets(context);
            return;
        }


        if (action.equals("com.zz.studyroom.widget_update")) {

            this.updateAllWidgets(context);

        } else if (action.equals("CLICK_ACTION")) {

            // A list item was clicked: open the matter screen, or the main screen otherwise

            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Item clicks open MatterActivity only for a logged-in user, and MainActivity
                // otherwise; NEW_TASK is needed because a receiver context has no task.
                if (AppUtils.isUserLoggedIn()) {

                    Intent activityIntent = new Intent(context, MatterActivity.class);
                    activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    context.startActivity(activityIntent);
                } else {
                    Intent activityIntent = new Intent(context, MainActivity.class);
                    activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(activityIntent);
                }
            }

        } else {
            // Any other action, including the enable, delete and options broadcasts handled by
            // super, also triggers a full refresh.
            updateAllWidgets(context);
        }
    }

    /**
     * Called when the App Widget is resized
     */
    @Override
    public final void onAppWidgetOptionsChanged(Context context,
                                          AppWidgetManager appWidgetManager,
                                          int appWidgetId,
                                          Bundle newOptions) {

        super.onAppWidgetOptionsChanged(context,
                appWidgetManager, appWidgetId, newOptions);

        // getInt returns 0 for any size key that is missing from the bundle.
        int minWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        int maxWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);

        int minHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
        int maxHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);


        StringBuilder builder = new StringBuilder();

        builder.append(TextHelper.buildFormatted("minWidth=", minWidth, maxWidth, " maxWidth=", " minHeight="));
        builder.append(minHeight);
        builder.append(" maxHeight=");
        builder.append(maxHeight);
        String text = builder.toString();

        CommonUtils.log(text);

        // Rebuilds this one id in full, which also asks its list to reload.
        onUpdate(context, appWidgetManager, new int[]{appWidgetId});
    }
}
