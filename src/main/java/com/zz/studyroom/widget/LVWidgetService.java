/*
 * Supplies a new LVWidgetViewsFactory, built from this service, for each list adapter request; the
 * intent's extras are not read.
 */
package com.zz.studyroom.widget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.RemoteViewsService;

import app.widget.LVWidgetViewsFactory;

public class LVWidgetService extends RemoteViewsService {

    public final static int DEFAULT_ID = AppWidgetManager.INVALID_APPWIDGET_ID;

    @Override
    public final RemoteViewsFactory onGetViewFactory(Intent intent) {

        return new LVWidgetViewsFactory(LVWidgetService.this);
    }
}
