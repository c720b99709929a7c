/*
 * Previews each vertical home-screen widget of the app on top of the current wallpaper and links
 * to help pages about widgets. loadWidgets reads each widget's settings by id (title, target date,
 * colors, alpha, text size) and builds one preview per placed widget. It runs again whenever a
 * WidgetUpdateEvent is posted. EventBus registration happens in onCreateView and is released in
 * onDestroy. Tapping a preview opens that widget's settings screen with its id.
 */
package com.zz.studyroom.fragment;

import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.PageActivity;
import com.zz.studyroom.activity.SettingTipsActivity;
import com.zz.studyroom.activity.WidgetVerticalSettingActivity;
import com.zz.studyroom.calendar.CustomDate;
import com.fenvevex.event.WidgetUpdateEvent;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.widget.WidgetProviderVertical;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.zz.studyroom.base.BaseFragment;
import com.haibin.calendarview.Calendar;
import views.FragWidgetLineBinding;

public class WidgetSettingFragment extends BaseFragment implements View.OnClickListener {
  public FragWidgetLineBinding binding;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragWidgetLineBinding.inflate(getLayoutInflater());
    // EventBus throws if the same subscriber registers twice, and onCreateView can run again for
    // the same fragment instance, so registration is guarded.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    // 小部件布局设置
    loadWidgets();
    // 壁纸
    try {
      // Reading the wallpaper can fail; the catch lets the previews still show on the container's
      // own background.
      WallpaperManager wpm = WallpaperManager.getInstance(getActivity());
      Drawable drawable = wpm.getDrawable();
      ((LinearLayout) binding.widgetContainer).setBackground(drawable);
    }
    catch (Exception e) {
      e.printStackTrace();
      CommonUtils.showMessage("载入壁纸失败");
    }
    // 设置点击事件
    ((LinearLayout) binding.diffLayout).setOnClickListener(this);
    ((LinearLayout) binding.addTipsLayout).setOnClickListener(this);
    ((LinearLayout) binding.spaceTipsLayout).setOnClickListener(this);
    ((LinearLayout) binding.unableUpdateTipsLayout).setOnClickListener(this);
    return (FrameLayout) binding.rootView;
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Paired with the registration in onCreateView so events stop reaching the fragment once it is
    // destroyed.
    EventBus.getDefault().unregister(this);
  }

  /**
   * Runs on the main thread because loadWidgets rebuilds views. An WidgetUpdateEvent means widget
   * settings changed.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateEvent(WidgetUpdateEvent event) {
    loadWidgets();
  }

  public final void loadWidgets() {
    // one preview per vertical widget placed on the home screen
    AppWidgetManager appWidgetMgr = AppWidgetManager.getInstance(getActivity());
    ComponentName thisAppWidget = new ComponentName(getActivity().getPackageName(), WidgetProviderVertical.class.getName());
    // The container is cleared next so a rerun replaces the previews rather than adding
    // duplicates; with no widget placed, the array is empty and the container stays empty.
    int [] appWidgetIds = appWidgetMgr.getAppWidgetIds(thisAppWidget);
    ((LinearLayout) binding.widgetContainer).removeAllViews();
    for (int i = 0; i < appWidgetIds.length; i++) {
      int appWidgetId = appWidgetIds[i];
      FrameLayout widgetParent = (FrameLayout) LayoutInflater.from(getActivity()).inflate(R.layout.widget_layout_vertical, null);
      // Open the widget's settings on click
      Intent intent = new Intent(getActivity(), WidgetVerticalSettingActivity.class);
      // Each pass of the loop builds its own intent, so each preview's click opens the settings
      // for its own widget id, stored under WIDGET_BUNDLE_VERTICAL.
      Bundle bundle = new Bundle();
      bundle.putInt("WIDGET_BUNDLE_VERTICAL", appWidgetId);
      intent.putExtras(bundle);
      widgetParent.setOnClickListener(v -> {
        startActivity(intent);
      });
      // Each setting key ends in the widget id, e.g. WIDGET_EVENT_VERTICAL_42 for widget 42.
      String strTitle = AppUtils.getStringSetting("WIDGET_EVENT_VERTICAL_" + appWidgetId, "点此设置小部件");
      TextView tvEvent = widgetParent.findViewById(R.id.widget_tv_event);
      TextView tvDays = widgetParent.findViewById(R.id.widget_tv_days);
      TextView tvDate = widgetParent.findViewById(R.id.widget_tv_date);
      // If the title still equals the placeholder default, no event was set; the three text views
      // then spell the placeholder in parts instead of showing a day count.
      if (!strTitle.equals("点此设置小部件")) {
        String strDate = AppUtils.getStringSetting("WIDGET_DATE_VERTICAL_" + appWidgetId, new CustomDate().toString());
        Calendar thatDay = CustomDate.toDateObject(strDate);
        String days = "" + CommonUtils.daysFromToday(thatDay);
        tvEvent.setText(strTitle);
        tvDays.setText(days);
        tvDate.setText(CustomDate.formatSlashFromDate(thatDay));
      }
      else {
        tvEvent.setText("点此");
        tvDays.setText("设置");
        tvDate.setText("小部件");
      }
      // Color.parseColor throws IllegalArgumentException if the stored string is malformed.
      String bgColor = AppUtils.getStringSetting("WIDGET_BG_COLOR_VERTICAL_" + appWidgetId, "#2f2f2f");
      int bgAlpha = AppUtils.getIntSetting("WIDGET_BG_ALPHA_VERTICAL_" + appWidgetId, 10);
      ImageView imageView = widgetParent.findViewById(R.id.iv_background);
      imageView.setColorFilter(Color.parseColor(bgColor));
      // The stored alpha is a percentage; the default 10 gives 10*255/100 = 25 out of 255 in
      // integer arithmetic.
      int alpha = (int) Math.floor(bgAlpha * 255 / 100);
      imageView.setImageAlpha(alpha);
      String textColor = AppUtils.getStringSetting("WIDGET_TEXT_COLOR_VERTICAL_" + appWidgetId, "#ffffff");
      tvEvent.setTextColor(Color.parseColor(textColor));
      tvDays.setTextColor(Color.parseColor(textColor));
      tvDate.setTextColor(Color.parseColor(textColor));
      // The day count uses the stored size, and the event and date lines are 6 sp smaller, e.g. 20
      // and 14 with the default.
      int textSize = AppUtils.getIntSetting("WIDGET_TEXT_SIZE_VERTICAL_" + appWidgetId, 20);
      tvEvent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 6);
      tvDays.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
      tvDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 6);
      ((LinearLayout) binding.widgetContainer).addView(widgetParent);
    }

  }

  @Override
  public final void onClick(View v) {
    int id = v.getId();
    // Three of the links open PageActivity with different PAGE_STR_ID values; the fourth opens
    // SettingTipsActivity with no extras.
    if (id == R.id.ll_widget_diff) {
      Bundle bundle = TextHelper.createStringBundle("PAGE_STR_ID", "widgetMatterDiff");
      AppUtils.startActivityFromContext(getContext(), PageActivity.class, bundle);
    }
    else if (id == R.id.ll_widget_add_tips) {
      Bundle bundle = TextHelper.createStringBundle("PAGE_STR_ID", "widgetAddForPlan");
      AppUtils.startActivityFromContext(getContext(), PageActivity.class, bundle);
    }
    else if (id == R.id.ll_widget_space_tips) {
      Bundle bundle = TextHelper.createStringBundle("PAGE_STR_ID", "widgetSpaceForPlan");
      AppUtils.startActivityFromContext(getContext(), PageActivity.class, bundle);
    }
    else if (id == R.id.ll_widget_unable_update_tips) {
      AppUtils.startActivityFromContext(getContext(), SettingTipsActivity.class, null);
    }
  }
}
