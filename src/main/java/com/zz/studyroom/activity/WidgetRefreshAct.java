/*
 * Shows a minimal screen that refreshes the app's widgets. It creates four widget providers and
 * registers each as a receiver for the "com.zz.studyroom.widget_update" action while the activity
 * lives. It then asks WidgetHelper to notify all widgets, starts a user-data sync when a user is
 * logged in, and one second later runs a UiTaskRunnable built with this activity. onDestroy
 * unregisters the same four instances, so the fields must keep them between the two calls.
 */
package com.zz.studyroom.activity;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.zz.studyroom.R;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.UiTaskRunnable;
import com.zz.studyroom.widget.WidgetProviderLV;
import com.zz.studyroom.widget.WidgetProviderLine;
import com.zz.studyroom.widget.WidgetProviderPlanList;
import com.zz.studyroom.widget.WidgetProviderVertical;

import app.widget.WidgetHelper;

public class WidgetRefreshAct extends Activity {

    public WidgetProviderLine lineWidget;
    public WidgetProviderVertical verticalWidget;
    public WidgetProviderLV lvWidget;
    public WidgetProviderPlanList planListWidget;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.act_widget_refresh, null, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        setContentView((FrameLayout) root);

        lineWidget = new WidgetProviderLine();
        verticalWidget = new WidgetProviderVertical();
        lvWidget = new WidgetProviderLV();
        planListWidget = new WidgetProviderPlanList();
        // Each receiver gets its own filter object, all for the same action, so one broadcast of
        // that action reaches all four providers.
        IntentFilter intentFilter = new IntentFilter();  // 创建IntentFilter对象
        intentFilter.addAction("com.zz.studyroom.widget_update");
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("com.zz.studyroom.widget_update");
        IntentFilter intentFilter3 = new IntentFilter();
        intentFilter3.addAction("com.zz.studyroom.widget_update");
        IntentFilter intentFilter4 = new IntentFilter();
        intentFilter4.addAction("com.zz.studyroom.widget_update");
        Context context = getBaseContext();
        CommonUtils.registerReceiverCompat(context, lineWidget, intentFilter);
        CommonUtils.registerReceiverCompat(context, verticalWidget, intentFilter2);
        CommonUtils.registerReceiverCompat(context, lvWidget, intentFilter3);
        CommonUtils.registerReceiverCompat(context, planListWidget, intentFilter4);
        WidgetHelper.notifyAllWidgets(this);
        if (StudyRoomHelper.isUserLoggedIn()) {
            CommonUtils.syncUserData(this);
        }
        // The Handler is created on the main thread during onCreate, so the runnable runs on that
        // thread 1000 ms later.
        new Handler().postDelayed(new UiTaskRunnable(20, this), 1000);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each receiver registered in onCreate is unregistered here, one call per instance.
        unregisterReceiver(lineWidget);
        unregisterReceiver(verticalWidget);
        unregisterReceiver(lvWidget);
        unregisterReceiver(planListWidget);
    }

}
