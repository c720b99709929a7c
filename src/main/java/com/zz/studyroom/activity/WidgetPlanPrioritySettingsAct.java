/*
 * Configures one instance of the plan-priority widget. It accepts the launching widget id only if
 * the id belongs to WidgetProviderPlanPriority, then shows two switches seeded from that widget's
 * stored settings. On the done button it writes both values under per-widget keys, sends an update
 * broadcast to that provider alone and returns RESULT_OK. Tapping a row only flips its switch, and
 * saved instance state keeps unsaved switch positions across recreation. Any other way out leaves
 * the canceled result in place.
 */
package com.zz.studyroom.activity;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import views.ViewFinder;

import com.suke.widget.SwitchButton;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.widget.WidgetProviderPlanPriority;

import app.widget.WidgetHelper;

import bindings.RoomListBinding;

public class WidgetPlanPrioritySettingsAct extends BaseActivity implements View.OnClickListener {

    public RoomListBinding binding;
    /**
     * Starts as INVALID_APPWIDGET_ID and is replaced from the launch intent in onCreate; both the
     * settings keys and the update broadcast are built from this id.
     */
    public int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    /**
     * Stays null unless the id resolves to a WidgetProviderPlanPriority provider; the done handler
     * uses it as the explicit target of the update broadcast.
     */
    public ComponentName widgetProvider;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else so that finishing early, or leaving by back, reports
        // cancellation to the widget host; only the done button replaces it with RESULT_OK.
        setResult(RESULT_CANCELED);

        View root = getLayoutInflater().inflate(R.layout.act_widget_plan_priority_settings, null, false);
        // the id of the first required view that is missing from the layout
        int viewId = R.id.ll_plan_priority_show_done;
        LinearLayout llShowDone = (LinearLayout) ViewFinder.findChildViewById(viewId, root);
        if (llShowDone != null) {
            viewId = R.id.ll_plan_priority_show_header;
            LinearLayout llShowHeader = (LinearLayout) ViewFinder.findChildViewById(viewId, root);
            if (llShowHeader != null) {
                viewId = R.id.switch_plan_priority_show_done;
                SwitchButton switchShowDone = (SwitchButton) ViewFinder.findChildViewById(viewId, root);
                if (switchShowDone != null) {
                    viewId = R.id.switch_plan_priority_show_header;
                    SwitchButton switchShowHeader = (SwitchButton) ViewFinder.findChildViewById(viewId, root);
                    if (switchShowHeader != null) {
                        viewId = R.id.tv_plan_priority_settings_done;
                        TextView tvDone = (TextView) ViewFinder.findChildViewById(viewId, root);
                        if (tvDone != null) {
                            // The cast requires the root view of the inflated layout to be a
                            // LinearLayout.
                            binding = new RoomListBinding((LinearLayout) root, llShowDone, llShowHeader,
                                    switchShowDone, switchShowHeader, tvDone);
                        }
                    }
                }
            }
        }
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(viewId)));
        }
        setContentView(root);

        // "appWidgetId" is the value of AppWidgetManager.EXTRA_APPWIDGET_ID, the extra under which
        // widget hosts pass the id.
        appWidgetId = getIntent().getIntExtra("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID);
        widgetProvider = null;
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            AppWidgetProviderInfo appWidgetInfo = appWidgetManager.getAppWidgetInfo(appWidgetId);
            if (appWidgetInfo != null && appWidgetInfo.provider != null) {
                // The id is accepted only when its provider class is exactly
                // WidgetProviderPlanPriority, so an id for another widget type, or one the manager
                // returns no info for, ends the screen below.
                if (WidgetProviderPlanPriority.class.getName().equals(appWidgetInfo.provider.getClassName())) {
                    this.widgetProvider = appWidgetInfo.provider;
                }
            }
        }
        // Both failure cases finish with the RESULT_CANCELED set at the start of onCreate.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID || widgetProvider == null) {
            finish();
            return;
        }
        this.initTitleBar("四象限小组件设置");

        boolean showDone;
        boolean showTaskGroup;
        // A fresh start reads the persisted per-widget values, defaulting to true when nothing is
        // stored; a recreated screen prefers the saved switch positions, so toggles made before
        // recreation survive. Example: a widget with no stored settings opens with both switches
        // on.
        if (savedInstanceState == null) {
            showDone = StudyRoomHelper.getBooleanSetting(WidgetHelper.priorityShowDoneKey(appWidgetId), true);
            showTaskGroup = StudyRoomHelper.getBooleanSetting(WidgetHelper.priorityShowHeaderKey(appWidgetId), true);
        } else {
            showDone = savedInstanceState.getBoolean("state_show_done", true);
            showTaskGroup = savedInstanceState.getBoolean("state_show_header", true);
        }

        ((SwitchButton) binding.switchShowDone).setChecked(showDone);
        ((SwitchButton) binding.switchShowHeader).setChecked(showTaskGroup);

        ((LinearLayout) binding.llShowDone).setOnClickListener(this);
        ((LinearLayout) binding.llShowHeader).setOnClickListener(this);
        ((TextView) binding.tvDone).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each row toggles only its own switch; nothing is persisted until the done text is
        // tapped.
        if (view.getId() == ((LinearLayout) binding.llShowDone).getId()) {
            SwitchButton switchShowDone = (SwitchButton) binding.switchShowDone;
            switchShowDone.setChecked(!switchShowDone.isChecked());
        } else if (view.getId() == ((LinearLayout) binding.llShowHeader).getId()) {
            SwitchButton switchShowHeader = (SwitchButton) binding.switchShowHeader;
            switchShowHeader.setChecked(!switchShowHeader.isChecked());
        } else if (view.getId() == ((TextView) binding.tvDone).getId()) {
            // Both values are written under keys derived from appWidgetId, so several widgets of
            // this type keep independent settings.
            StudyRoomHelper.putSettingValue(WidgetHelper.priorityShowDoneKey(appWidgetId),
                    ((SwitchButton) binding.switchShowDone).isChecked());
            StudyRoomHelper.putSettingValue(WidgetHelper.priorityShowHeaderKey(appWidgetId),
                    ((SwitchButton) binding.switchShowHeader).isChecked());

            // The explicit component limits the broadcast to this provider, and the id array holds
            // only this widget, so other widget instances are not asked to update.
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.setComponent(widgetProvider);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{appWidgetId});
            sendBroadcast(intent);

            // The result intent carries the same widget id that was configured, alongside
            // RESULT_OK.
            Intent resultValue = new Intent();
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            setResult(RESULT_OK, resultValue);
            finish();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read back in onCreate.
        outState.putBoolean("state_show_done", ((SwitchButton) binding.switchShowDone).isChecked());
        outState.putBoolean("state_show_header", ((SwitchButton) binding.switchShowHeader).isChecked());

        super.onSaveInstanceState(outState);
    }
}
