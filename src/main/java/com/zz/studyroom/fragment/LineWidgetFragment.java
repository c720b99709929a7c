/*
 * Shows an in-app preview of every home-screen line widget the user has placed, plus rows that
 * open widget help pages. refreshWidgets asks AppWidgetManager for the ids bound to
 * WidgetProviderLine and rebuilds one preview per id from settings stored under that id: event
 * text and date, background color and alpha, text color and size. It runs when the view is created
 * and again on each WidgetUpdateEvent delivered on the main thread. The wallpaper serves as the
 * preview background, and tapping a preview opens the setting screen for that widget id.
 */
package com.zz.studyroom.fragment;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;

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

import com.zz.studyroom.base.BaseFragment;
import views.FragWidgetLineBinding;
import com.lxj.easyadapter.ItemClickDispatcher;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.PageActivity;
import com.zz.studyroom.activity.SettingTipsActivity;
import com.zz.studyroom.activity.WidgetLineSettingActivity;
import com.zz.studyroom.calendar.CustomDate;
import com.fenvevex.event.WidgetUpdateEvent;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.widget.WidgetProviderLine;

import org.greenrobot.eventbus.ThreadMode;

public class LineWidgetFragment extends BaseFragment implements View.OnClickListener {

    public FragWidgetLineBinding binding;

    // 刷新小部件
    public final void refreshWidgets() {
        int[] systemIds = AppWidgetManager.getInstance(getActivity())
          .getAppWidgetIds(new ComponentName(getActivity().getPackageName(), WidgetProviderLine.class.getName()));

        // 加载小部件
        ((LinearLayout) binding.widgetContainer).removeAllViews();
        // With no placed widgets the loop does not run, and the container stays empty after
        // removeAllViews.
        for (int i = 0; i < systemIds.length; i++) {
            // Inflated without a parent; it is attached at the end of the iteration, after all
            // settings are applied.
            FrameLayout widgetView = (FrameLayout) LayoutInflater.from(getActivity()).inflate(R.layout.widget_layout_line, null);
            // The system widget id is the suffix of every settings key below, so each placed
            // widget keeps its own text, date and style.
            int requestCode = systemIds[i];
            Intent intent = new Intent(getActivity(), WidgetLineSettingActivity.class);
            Bundle args = new Bundle();
            // The setting screen reads the widget id back from this extra.
            args.putInt("WIDGET_BUNDLE_LINE", requestCode);
            intent.putExtras(args);
            widgetView.setOnClickListener(new ItemClickDispatcher(this, intent, 10));

            String widgetEventValue;
            String eventKey = "WIDGET_EVENT_LINE_" + requestCode;
            String noPointTips = "点此设置小部件";
            // The tip text is also the default value, so getting it back means the widget has no
            // event set and the tip is shown alone.
            String eventValue = StudyRoomHelper.getStringSetting(eventKey, noPointTips);
            if (!eventValue.equals(noPointTips)) {
                String dateKey = android.support.v4.media.StringHelpers.prefixNumber(requestCode, "WIDGET_DATE_LINE_");
                String eventDateStr = StudyRoomHelper.getStringSetting(dateKey, CustomDate.getTargetDate().toString());
                CustomDate eventDate = CustomDate.parseCompact(eventDateStr);
                // The day count is appended to the event text with the 天 unit.
                int eventDayRemainder = CommonUtils.getDaysFromToday(eventDate);
                widgetEventValue = TextHelper.concatTwo(eventValue,eventDayRemainder + "天");
            } else {
                widgetEventValue = noPointTips;
            }

            TextView widget = widgetView.findViewById(R.id.tv_just_text_widget);
            widget.setText(widgetEventValue);

            // 修改颜色、透明度等属性
            String bgColorCodeKey = "WIDGET_BG_COLOR_LINE_" + requestCode;
            String bgColorCodeValue = StudyRoomHelper.getStringSetting(bgColorCodeKey, "#2f2f2f");
            String bgAlphaKey = "WIDGET_BG_ALPHA_LINE_" + requestCode;
            // Alpha is stored as a percentage, with 10 as the default.
            int bgAlphaValue = StudyRoomHelper.getIntSetting(bgAlphaKey, 10);
            ImageView bgImg = widgetView.findViewById(R.id.iv_background);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            bgImg.setColorFilter(Color.parseColor(bgColorCodeValue));
            // Integer arithmetic happens before floor: 10 gives 2550 / 100 = 25 and 100 gives 255,
            // so floor changes nothing.
            bgImg.setImageAlpha((int) Math.floor(bgAlphaValue * 255 / 100));

            String textColorKey = "WIDGET_TEXT_COLOR_LINE_" + requestCode;
            String textColorValue = StudyRoomHelper.getStringSetting(textColorKey, "#ffffff");
            widget.setTextColor(Color.parseColor(textColorValue));

            String textSizeKey = "WIDGET_TEXT_SIZE_LINE_" + requestCode;
            int textSizeValue = StudyRoomHelper.getIntSetting(textSizeKey, 20);
            // Sizes are in sp, so the preview follows the system font scale.
            widget.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeValue);

            ((LinearLayout) binding.widgetContainer).addView(widgetView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEvent(WidgetUpdateEvent event) {
        // Rebuilds all previews on the main thread, which is required because it replaces views.
        refreshWidgets();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a container; the root is returned at the end.
        binding = FragWidgetLineBinding.inflate(getLayoutInflater());

        // onCreateView can run again for the same instance when its view is recreated, and
        // EventBus throws if a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Previews are built before the wallpaper is set as the container background.
        refreshWidgets();

        // 使用壁纸作为背景
        try {
            // Reading the wallpaper can fail; the catch logs it and the container keeps its layout
            // background.
            WallpaperManager wpm = WallpaperManager.getInstance(getActivity());
            Drawable bg = wpm.getDrawable();
            ((LinearLayout) binding.widgetContainer).setBackground(bg);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.logDebug("载入壁纸失败");
        }

        ((LinearLayout) binding.diffLayout).setOnClickListener(this);
        ((LinearLayout) binding.addTipsLayout).setOnClickListener(this);
        ((LinearLayout) binding.spaceTipsLayout).setOnClickListener(this);
        ((LinearLayout) binding.unableUpdateTipsLayout).setOnClickListener(this);
        // The root FrameLayout wraps the widget container and the help rows.
        return (FrameLayout) binding.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the first registration made in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Each help row opens PageActivity with the string id of the page to show; the last row
        // opens SettingTipsActivity instead.
        if (v.getId() == R.id.ll_widget_diff) {
            StudyRoomHelper.startActivityFromContext(getContext(), PageActivity.class, TextHelper.createStringBundle(
              "PAGE_STR_ID", "widgetMatterDiff"));
        } else if (v.getId() == R.id.ll_widget_add_tips) {
            StudyRoomHelper.startActivityFromContext(getContext(), PageActivity.class, TextHelper.createStringBundle(
              "PAGE_STR_ID", "widgetAddForPlan"));
        } else if (v.getId() == R.id.ll_widget_space_tips) {
            StudyRoomHelper.startActivityFromContext(getContext(), PageActivity.class, TextHelper.createStringBundle(
              "PAGE_STR_ID", "widgetSpaceForPlan"));
        } else if (v.getId() == R.id.ll_widget_unable_update_tips) {
            StudyRoomHelper.startActivityFromContext(getContext(), SettingTipsActivity.class, null);
        }
    }
}
