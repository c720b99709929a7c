/*
 * Returns a new PostListWidgetFactory bound to the application context for each adapter request;
 * the intent is not read.
 */
package com.zz.studyroom.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import app.widget.PostListWidgetFactory;

public class PostListWidgetService extends RemoteViewsService {

    @Override
    public final RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new PostListWidgetFactory(getApplicationContext());
    }
}
