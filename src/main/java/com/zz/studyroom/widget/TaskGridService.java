/*
 * Reads the widget id, filter type and group id from the adapter intent and logs them. It then
 * hands these values, the application context and an empty task list to a fresh TaskGridFactory.
 */
package com.zz.studyroom.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

import com.zz.studyroom.utils.CommonUtils;

import app.widget.TaskGridFactory;

import java.util.ArrayList;

public class TaskGridService extends RemoteViewsService {

    @Override
    public final RemoteViewsFactory onGetViewFactory(Intent intent) {

        int appWidgetId = intent.getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
        String filterType = intent.getStringExtra("filterType");
        // If the extras are absent, groupId falls back to -1 and filterType is null; both values
        // are logged before and after they are set on the factory.
        int groupId = intent.getIntExtra("groupId", -1);

        CommonUtils.log("TaskGridService onGetViewFactory filterType=" + filterType + " groupId=" + groupId);

        Context applicationContext = getApplicationContext();
        TaskGridFactory factory = new TaskGridFactory();
        factory.tasks = new ArrayList<>();
        factory.context = applicationContext;
        factory.appWidgetId = appWidgetId;
        factory.filterType = filterType;
        factory.groupId = groupId;
        CommonUtils.log("GridRemoteViewsFactory constructor filterType=" + filterType + " groupId=" + groupId);
        return factory;
    }
}
