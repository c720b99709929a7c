/*
 * Builds a PlanListWidgetFactory for each adapter request, giving it the application context, an
 * empty plan list and the widget id taken from the intent.
 */
package com.zz.studyroom.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

import app.widget.PlanListWidgetFactory;

import java.util.ArrayList;

public class PlanListWidgetService extends RemoteViewsService {

    @Override
    public final RemoteViewsFactory onGetViewFactory(Intent intent) {

        // If the intent carries no widget id, INVALID_APPWIDGET_ID is used instead.
        int widgetId = intent.getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);

        Context applicationContext = getApplicationContext();
        PlanListWidgetFactory factory = new PlanListWidgetFactory();
        factory.plans = new ArrayList<>();
        factory.context = applicationContext;
        factory.widgetId = widgetId;
        return factory;
    }
}
