/*
 * Logs the requested widget id, then builds a MonthGridFactory from this service, the application
 * context and that id.
 */
package com.zz.studyroom.widget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.RemoteViewsService;

import com.zz.studyroom.utils.CommonUtils;

import app.widget.MonthGridFactory;

public class TaskOneMonthService extends RemoteViewsService {

    public final static int DEFAULT_ID = AppWidgetManager.INVALID_APPWIDGET_ID;

    @Override
    public final RemoteViewsFactory onGetViewFactory(Intent intent) {
        // DEFAULT_ID equals INVALID_APPWIDGET_ID, so if the extra is missing the id is the
        // invalid-id value.
        int widgetId = intent.getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID, DEFAULT_ID);
        CommonUtils.log("TaskOneMonthService: widgetId = " + widgetId);

        return new MonthGridFactory(
                TaskOneMonthService.this,
                getApplicationContext(),
                widgetId);
    }
}
