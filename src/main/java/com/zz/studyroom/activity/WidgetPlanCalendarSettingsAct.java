/*
 * Configuration screen for a plan-calendar widget of the week or month kind. It reads the widget
 * id from the launching intent and accepts it only if it belongs to one of those two providers;
 * otherwise it finishes with the cancelled result set at the start. It shows two switches for
 * "show done" and "show repeat". Their values come from per-widget settings on first open and from
 * the saved instance state after recreation. Confirming stores both values, sends an update
 * broadcast to that provider for this widget only, and returns RESULT_OK with the id.
 */
package com.zz.studyroom.activity;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.widget.WidgetProviderPlanMonth;
import com.zz.studyroom.widget.WidgetProviderPlanWeek;

import app.widget.WidgetHelper;

import binding.ActWidgetPlanCalendarSettingsBinding;

import views.ViewFinder;

/**
 * 计划日历小部件（周视图 / 月视图）的配置页面
 */
public class WidgetPlanCalendarSettingsAct extends BaseActivity implements View.OnClickListener{
    /**
     * Built by hand in onCreate and non-null whenever onCreate completes without throwing.
     */
    public ActWidgetPlanCalendarSettingsBinding binding;

    public int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    /**
     * Set only when the widget's provider is one of the two plan-calendar classes. Otherwise it
     * stays null and onCreate finishes.
     */
    public ComponentName providerName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set first so that every early finish, and a plain back press, reports cancellation to
        // the widget host, which then does not keep the widget.
        setResult(RESULT_CANCELED);

        // 加载布局并查找必需的子 view，缺失时抛出异常
        LayoutInflater layoutInflater = getLayoutInflater();
        View rootView = layoutInflater.inflate(R.layout.act_widget_plan_calendar_settings, null, false);
        // viewId is updated before each lookup, so when a view is missing it still holds that
        // view's id, and the exception below names it.
        int viewId = R.id.ll_plan_calendar_show_done;
        LinearLayout showDoneRow = (LinearLayout) ViewFinder.findChildById(viewId, rootView);
        if (showDoneRow != null) {
            viewId = R.id.ll_plan_calendar_show_repeat;
            LinearLayout showRepeatRow = (LinearLayout) ViewFinder.findChildById(viewId, rootView);
            if (showRepeatRow != null) {
                viewId = R.id.switch_plan_calendar_show_done;
                SwitchButton showDoneSwitch = (SwitchButton) ViewFinder.findChildById(viewId, rootView);
                if (showDoneSwitch != null) {
                    viewId = R.id.switch_plan_calendar_show_repeat;
                    SwitchButton showRepeatSwitch = (SwitchButton) ViewFinder.findChildById(viewId, rootView);
                    if (showRepeatSwitch != null) {
                        viewId = R.id.tv_plan_calendar_settings_description;
                        TextView descriptionView = (TextView) ViewFinder.findChildById(viewId, rootView);
                        if (descriptionView != null) {
                            viewId = R.id.tv_plan_calendar_settings_done;
                            TextView doneView = (TextView) ViewFinder.findChildById(viewId, rootView);
                            if (doneView != null) {
                                binding = new ActWidgetPlanCalendarSettingsBinding((LinearLayout) rootView, showDoneRow,
                                        showRepeatRow, showDoneSwitch, showRepeatSwitch, descriptionView, doneView);
                            }
                        }
                    }
                }
            }
        }
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(viewId)));
        }
        setContentView(rootView);


        // 获取启动意图（系统传入的各类数据）
        Intent intent = getIntent();
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            AppWidgetProviderInfo providerInfo = appWidgetManager.getAppWidgetInfo(appWidgetId);

            // 如果已经能拿到info，就判断是否是我们自己定义的页面小部件（week或month）
            if (providerInfo != null && providerInfo.provider != null) {
                String className = providerInfo.provider.getClassName();
                if (!WidgetProviderPlanWeek.class.getName().equals(className) && !WidgetProviderPlanMonth.class.getName().equals(className)) {
                    // 都不是直接空
                    providerInfo = null;
                }
            }

            providerName = providerInfo != null ? providerInfo.provider : null;
        }

        // Without a valid id and an accepted provider there is nothing to configure, so leave with
        // RESULT_CANCELED.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID || providerName == null) {
            finish();
            return;
        }

        // 获取小部件类名
        String widgetName = providerName.getClassName();


        // Only two provider classes pass the check above, so false here means the month widget.
        boolean isWeekWidget = widgetName.equals(WidgetProviderPlanWeek.class.getName());


        // 设置标题
        initTitleBar(isWeekWidget ? "周视图设置" : "月视图设置");

        ((TextView)binding.descriptionText).setText(isWeekWidget ? "设置周视图显示选项" : "设置月视图显示选项");

        boolean showDoneRecord;
        boolean showRepeatRecord;

        // bundle是状态还原用的，为空则属于第一次打开
        if (savedInstanceState == null) {
            // 第一次
            showDoneRecord = StudyRoomHelper.getBooleanSetting(WidgetHelper.calendarShowDoneKey(appWidgetId), true);
            showRepeatRecord = StudyRoomHelper.getBooleanSetting(WidgetHelper.calendarShowRepeatKey(appWidgetId), true);
        } else {
            // 并非第一次，直接从savedInstance中取数据
            showDoneRecord = savedInstanceState.getBoolean("state_show_done", true);
            showRepeatRecord = savedInstanceState.getBoolean("state_show_repeat", true);
        }

        ((SwitchButton) binding.firstSwitch).setChecked(showDoneRecord);
        ((SwitchButton) binding.secondSwitch).setChecked(showRepeatRecord);

        ((LinearLayout) binding.firstRow).setOnClickListener(this);
        ((LinearLayout) binding.secondRow).setOnClickListener(this);
        ((TextView) binding.confirmText).setOnClickListener(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in onCreate when the activity is recreated.
        outState.putBoolean("state_show_done", ((SwitchButton)binding.firstSwitch).isChecked());
        outState.putBoolean("state_show_repeat", ((SwitchButton)binding.secondSwitch).isChecked());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        // Tapping anywhere on a row flips its switch, so the whole row acts as the toggle.
        if(v.getId() == ((LinearLayout)binding.firstRow).getId()){
            ((SwitchButton)binding.firstSwitch).setChecked(!((SwitchButton)binding.firstSwitch).isChecked());
        }else if(v.getId() == ((LinearLayout)binding.secondRow).getId()){
            ((SwitchButton)binding.secondSwitch).setChecked(!((SwitchButton)binding.secondSwitch).isChecked());
        }else if(v.getId() == ((TextView) binding.confirmText).getId()){
            // set
            StudyRoomHelper.putSettingValue(WidgetHelper.calendarShowDoneKey(appWidgetId), ((SwitchButton) binding.firstSwitch).isChecked());
            StudyRoomHelper.putSettingValue(WidgetHelper.calendarShowRepeatKey(appWidgetId), ((SwitchButton) binding.secondSwitch).isChecked());
            // update
            if (providerName != null && appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                // The explicit component sends the update only to this widget's provider, and the
                // id array limits it to this one widget.
                Intent updateIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                updateIntent.setComponent(providerName);
                updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{appWidgetId});
                sendBroadcast(updateIntent);
            }
            // set result
            Intent resultValue = new Intent();
            // The host needs the widget id in the OK result to place the configured widget.
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            setResult(RESULT_OK, resultValue);
            finish();

        }
    }
}
