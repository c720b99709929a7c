/*
 * Creates a PlanPriorityWidgetFactory for each adapter request from the intent's widget id and
 * priority extras, together with the application context.
 */
package com.zz.studyroom.widget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.RemoteViewsService;

import app.widget.PlanPriorityWidgetFactory;

public class PlanPriorityWidgetService extends RemoteViewsService {

    @Override
    public final RemoteViewsFactory onGetViewFactory(Intent intent) {

        int widgetId = intent.getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);

        // If the priority extra is missing, the value is 0.
        int priority = intent.getIntExtra("plan_priority_widget.priority", 0);

        return new PlanPriorityWidgetFactory(
                getApplicationContext(),
                widgetId,
                priority);
    }
}
