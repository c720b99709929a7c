/*
 * Lets the user set up one line-style home-screen widget: its event text, target date, text and
 * background colour, background opacity, text size and a switch. A live preview is drawn over the
 * system wallpaper. Every setting is stored through StudyRoomHelper under a key that ends with the
 * widget id, so each widget keeps its own values. onCreate reads the stored values (or defaults),
 * loads them into the controls and preview, and wires the listeners. The colour setters,
 * setSelectedDate and the +/- buttons write their changes back to storage. onStop tells all
 * widgets to redraw and posts a WidgetUpdateEvent.
 */
package com.zz.studyroom.activity;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import app.calendar.MultiTextWatcher;

import com.haibin.calendarview.Calendar;

import app.handlers.MultiActionHandler;
import app.handlers.LineSettingSeekListener;

import app.ui.SelectDateDialog;

import app.widget.WidgetHelper;

import com.suke.widget.SwitchButton;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.calendar.CustomDate;
import com.fenvevex.event.WidgetUpdateEvent;
import com.fenvevex.event.RefreshEvent;
import com.zz.studyroom.fragment.CalendarFragment;
import com.zz.studyroom.fragment.PermissionTipsDismissListener;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.view.ColorCircleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WidgetLineSettingActivity extends BaseActivity implements View.OnClickListener {

    // widget绑定的view
    public EditText eventInput;

    public ImageView wallpaperView;
    public ImageView backgroundView;

    public TextView previewText;

    public AppCompatSeekBar bgAlphaSeekBar;
    public AppCompatSeekBar textSizeSeekBar;

    public TextView bgAlphaText;
    public TextView textSizeText;

    public ImageView minusBgAlphaView;
    public ImageView addBgAlphaView;

    public ImageView minusTextSizeView;
    public ImageView addTextSizeView;

    public ColorCircleView textColorWhiteView;
    public ColorCircleView textColorDarkView;
    public ColorCircleView textColorRedView;

    public ColorCircleView bgColorWhiteView;
    public ColorCircleView bgColorDarkView;
    public ColorCircleView bgColorRedView;

    public TextView setDateView;
    public TextView showDateView;

    public SwitchButton justEnterHomeSwitch;

    // 绑定的数据相关
    public static final int DEFAULT_VALUE = 0;
    /**
     * Widget id taken from the launching extras, or -1 when it is absent. It is the suffix of
     * every setting key, so a launch without the extra reads and writes the shared "_-1" keys.
     */
    public int lineId;
    public String eventKey;
    public String dateKey;
    public String bgColorKey;
    public String bgAlphaKey;
    public String textColorKey;
    public String textSizeKey;
    public String justEnterHomeKey;

    // 当前选中值
    public int bgAlphaValue;
    /**
     * The real size in sp, not the seek bar value: progress is this minus 16.
     */
    public int textSizeValue;
    /**
     * Last background colour string set by setBgColor. The applyBackground call in onCreate reads
     * this field, not the local variable of the same name.
     */
    public String bgColor;
    /**
     * Assigned only through setSelectedDate, which also stores it. It is passed to the date dialog
     * as the initial selection.
     */
    public Calendar selectedDate;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_widget_setting_line);

        // 获取传过来的横条小部件 Id，没有则为 -1
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // With extras but no "WIDGET_BUNDLE_LINE" entry, the -1 default is used as well.
            lineId = extras.getInt("WIDGET_BUNDLE_LINE", -1);
        }else {
            lineId = -1;
        }
        // 各项设置的存储键
        eventKey = "WIDGET_EVENT_LINE_" + lineId;
        dateKey = "WIDGET_DATE_LINE_" + lineId;
        bgColorKey = "WIDGET_BG_COLOR_LINE_" + lineId;
        bgAlphaKey = "WIDGET_BG_ALPHA_LINE_" + lineId;
        textColorKey = "WIDGET_TEXT_COLOR_LINE_" + lineId;
        textSizeKey = "WIDGET_TEXT_SIZE_LINE_" + lineId;
        justEnterHomeKey = "JUST_ENTER_HOME_LINE_" + lineId;

        initTitleBar("编辑横条小部件");

        // 事件名称输入框
        eventInput = (EditText) findViewById(R.id.edit_input_event);
        eventInput.addTextChangedListener(new MultiTextWatcher(12, this));

        // 壁纸与小部件预览
        wallpaperView = (ImageView) findViewById(R.id.iv_wallpaper);
        backgroundView = (ImageView) findViewById(R.id.iv_background);
        previewText = (TextView) findViewById(R.id.tv_just_text_widget);

        // 透明度、字体大小调节器
        bgAlphaSeekBar = (AppCompatSeekBar) findViewById(R.id.seekbar_bg_alpha);
        textSizeSeekBar = (AppCompatSeekBar) findViewById(R.id.seekbar_text_size);
        bgAlphaText = (TextView) findViewById(R.id.tv_bg_alpha);
        textSizeText = (TextView) findViewById(R.id.tv_text_size);
        minusBgAlphaView = (ImageView) findViewById(R.id.iv_minus_bg_alpha);
        addBgAlphaView = (ImageView) findViewById(R.id.iv_add_bg_alpha);
        minusBgAlphaView.setOnClickListener(this);
        addBgAlphaView.setOnClickListener(this);
        minusTextSizeView = (ImageView) findViewById(R.id.iv_minus_text_size);
        addTextSizeView = (ImageView) findViewById(R.id.iv_add_text_size);
        minusTextSizeView.setOnClickListener(this);
        addTextSizeView.setOnClickListener(this);

        // 字体颜色和背景图颜色
        textColorWhiteView = (ColorCircleView) findViewById(R.id.color_view_white);
        textColorDarkView = (ColorCircleView) findViewById(R.id.color_view_dark);
        textColorRedView = (ColorCircleView) findViewById(R.id.color_view_red);
        textColorWhiteView.setOnClickListener(this);
        textColorDarkView.setOnClickListener(this);
        textColorRedView.setOnClickListener(this);
        bgColorWhiteView = (ColorCircleView) findViewById(R.id.color_view_bg_white);
        bgColorDarkView = (ColorCircleView) findViewById(R.id.color_view_bg_dark);
        bgColorRedView = (ColorCircleView) findViewById(R.id.color_view_bg_red);
        bgColorWhiteView.setOnClickListener(this);
        bgColorDarkView.setOnClickListener(this);
        bgColorRedView.setOnClickListener(this);

        // 事件日期
        setDateView = (TextView) findViewById(R.id.tv_set_event_date);
        showDateView= (TextView) findViewById(R.id.tv_show_event_date);
        setDateView.setOnClickListener(this);
        showDateView.setOnClickListener(this);

        // 返回按钮
        RelativeLayout backView = (RelativeLayout) findViewById(R.id.rl_back);
        backView.setOnClickListener(this);

        // JUST_ENTER_HOME 开关
        justEnterHomeSwitch = (SwitchButton) findViewById(R.id.switch_button);
        boolean justEnter = StudyRoomHelper.getBooleanSetting(justEnterHomeKey, false);
        justEnterHomeSwitch.setChecked(justEnter);
        // The listener is attached after setChecked, so restoring the stored value is not reported
        // as a user change.
        justEnterHomeSwitch.setOnCheckedChangeListener(new MultiActionHandler(12, this));


        // 提醒点击查看
        LinearLayout widgetSpaceTips = (LinearLayout) findViewById(R.id.ll_widget_space_tips);
        widgetSpaceTips.setOnClickListener(this);
        LinearLayout widgetUnableUpdateTips = (LinearLayout) findViewById(R.id.ll_widget_unable_update_tips);
        widgetUnableUpdateTips.setOnClickListener(this);


        // 获取初始值，并置于空间中
        // 获取值
        String event = StudyRoomHelper.getStringSetting(eventKey, "距[事件名]仅剩");
        // This must come before setSelectedDate below, because that method builds the preview from
        // the input's current text.
        eventInput.setText(event);

        String dateStr = StudyRoomHelper.getStringSetting(dateKey, "");
        // If no date is stored for this widget, use the "GAOKAO_DATE" setting, or failing that
        // today's CustomDate. The fallback is written back so the next opening finds it under
        // dateKey.
        if (TextUtils.isEmpty(dateStr)) {
            // 尝试读取高考日期
            String defaultDate = StudyRoomHelper.getStringSetting("GAOKAO_DATE", new CustomDate().toString());
            dateStr = defaultDate;
            StudyRoomHelper.putSettingValue(dateKey, defaultDate);
        }
        Calendar date = CustomDate.toDateObject(dateStr);
        setSelectedDate(date);

        String textColor = StudyRoomHelper.getStringSetting(textColorKey, "#ffffff");
        String bgColor = StudyRoomHelper.getStringSetting(bgColorKey, "#2f2f2f");
        // Defaults for a new widget are white text, a dark background and 10% opacity.
        bgAlphaValue = StudyRoomHelper.getIntSetting(bgAlphaKey, 10);
        // Color.parseColor throws IllegalArgumentException on a malformed string. setTextColor
        // below sets the colour again for the three palette values.
        previewText.setTextColor(Color.parseColor(textColor));
        bgAlphaText.setText(bgAlphaValue + "");
        bgAlphaSeekBar.setProgress(bgAlphaValue);
        textSizeValue = StudyRoomHelper.getIntSetting(textSizeKey, 20);
        // Sliders start at 0, so size 16 maps to progress 0. With the default 20 the progress is
        // 4.
        textSizeSeekBar.setProgress(textSizeValue - 16);
        TextHelper.appendAndSetText(new StringBuilder(), textSizeValue, "", textSizeText);
        // 初始化一下预览控件内容
        previewText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeValue);
        // Both setters also mark the matching palette circle and store the value again.
        setTextColor(textColor);
        setBgColor(bgColor);
        // Reads the field this.bgColor as set by setBgColor just above.
        applyBackground(bgAlphaValue, this.bgColor);

        // The listeners are attached after the initial setProgress calls, so those start-up values
        // are not delivered to them. The second argument (0 or 1) marks which slider each listener
        // serves.
        bgAlphaSeekBar.setOnSeekBarChangeListener(new LineSettingSeekListener(this, 0));
        textSizeSeekBar.setOnSeekBarChangeListener(new LineSettingSeekListener(this, 1));

        // 将系统设置的壁纸显示出来
        try {
            // Any failure loading the wallpaper is only logged, and the preview then shows without
            // a backdrop.
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
            Drawable drawable = wallpaperManager.getDrawable();
            wallpaperView.setImageDrawable(drawable);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.log("载入壁纸失败");
        }
    }

    /**
     * For the three palette strings, this tints the preview and selects exactly one text-colour
     * circle. The colour is then stored whatever it is, so any other string is saved but leaves
     * the preview and circles unchanged.
     */
    public final void setTextColor(String color) {
        switch (color) {
            case "#ffffff":
                previewText.setTextColor(ContextCompat.getColor(this, R.color.white));
                textColorWhiteView.setSelected(true);
                textColorDarkView.setSelected(false);
                textColorRedView.setSelected(false);
                StudyRoomHelper.putSettingValue(textColorKey, "#ffffff");
                break;
            case "#2f2f2f" :
                previewText.setTextColor(ContextCompat.getColor(this, R.color.dark_2f2f2f));
                textColorWhiteView.setSelected(false);
                textColorDarkView.setSelected(true);
                textColorRedView.setSelected(false);
                StudyRoomHelper.putSettingValue(textColorKey, "#2f2f2f");
                break;
            case "#da3f49" :
                previewText.setTextColor(ContextCompat.getColor(this, R.color.red_da3f49));
                textColorWhiteView.setSelected(false);
                textColorDarkView.setSelected(false);
                textColorRedView.setSelected(true);
                StudyRoomHelper.putSettingValue(textColorKey, "#da3f49");
                break;
        }
        StudyRoomHelper.putSettingValue(textColorKey, color);
    }

    // 更新背景颜色、选中状态并保存
    public final void setBgColor(String color) {

        // The field bgColor, the preview background and the circle selection change only in a
        // matching case. The value passed in is stored after the switch either way.
        switch (color) {
            case "#ffffff" :
                bgColor = "#ffffff";
                applyBackground(bgAlphaValue, bgColor);
                bgColorWhiteView.setSelected(true);
                bgColorDarkView.setSelected(false);
                bgColorRedView.setSelected(false);
                StudyRoomHelper.putSettingValue(bgColorKey, color);
                break;
            case "#2f2f2f" :
                bgColor = "#2f2f2f";
                applyBackground(bgAlphaValue, bgColor);
                bgColorWhiteView.setSelected(false);
                bgColorDarkView.setSelected(true);
                bgColorRedView.setSelected(false);
                StudyRoomHelper.putSettingValue(bgColorKey, color);
                break;
            case "#da3f49" :
                bgColor = "#da3f49";
                applyBackground(bgAlphaValue, bgColor);
                bgColorWhiteView.setSelected(false);
                bgColorDarkView.setSelected(false);
                bgColorRedView.setSelected(true);
                StudyRoomHelper.putSettingValue(bgColorKey, color);
                break;
        }
        StudyRoomHelper.putSettingValue(bgColorKey, color);
    }

    public final void applyBackground(int bgAlpha, String bgColor) {
        // Converts a 0–100 percentage to a 0–255 image alpha with integer arithmetic. For example,
        // 10 gives 2550 / 100 = 25, and 100 gives 255. The division truncates before Math.floor
        // sees the value.
        int imageAlpha = (int)Math.floor(bgAlpha * 255 / 100);

        backgroundView.setImageAlpha(imageAlpha);
        // The image supplies the shape, the colour filter recolours it with the chosen opaque
        // colour, and the image alpha above sets its opacity.
        backgroundView.setColorFilter(Color.parseColor(bgColor));
    }

    /**
     * Shows the chosen date in slash form and the day count from CommonUtils.daysUntil with "天"
     * appended. The preview becomes the current event text followed by that count, and the date is
     * stored in CustomDate.fromDateObject form.
     */
    public final void setSelectedDate(Calendar date) {
        selectedDate = date;

        CommonUtils.log(date.toString());
        String presentDate = CustomDate.formatSlashFromDate(selectedDate);
        setDateView.setText("点此选择日期：" + presentDate);
        String presentBetweenDays = CommonUtils.daysUntil(date) + "天";
        showDateView.setText(presentBetweenDays);

        previewText.setText(eventInput.getText().toString() + presentBetweenDays);
        StudyRoomHelper.putSettingValue(dateKey, CustomDate.fromDateObject(selectedDate));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_minus_bg_alpha){
            int curProgress = bgAlphaSeekBar.getProgress();
            // Opacity steps by 1 and is clamped to 0–100. The field and the stored value follow
            // the new progress.
            int newProgress = (curProgress - 1 >= 0) ? curProgress - 1 : 0;
            // A programmatic setProgress that changes the value is also passed to the seek bar's
            // change listener, with fromUser false.
            bgAlphaSeekBar.setProgress(newProgress);
            bgAlphaValue = newProgress;
            StudyRoomHelper.putSettingValue(bgAlphaKey, newProgress);
        } else if (v.getId() == R.id.iv_add_bg_alpha) {
            int curProgress = bgAlphaSeekBar.getProgress();
            int newProgress = (curProgress + 1 <= 100) ? curProgress + 1 : 100;
            bgAlphaSeekBar.setProgress(newProgress);
            bgAlphaValue = newProgress;
            StudyRoomHelper.putSettingValue(bgAlphaKey, newProgress);
        } else if (v.getId() == R.id.iv_minus_text_size) {
            int curProgress = textSizeSeekBar.getProgress();
            // Progress is clamped to 0–30, so text size stays between 16 and 46 sp. At progress 30
            // another "+" keeps 30, which is 46 sp.
            int newProgress = (curProgress - 1 >= 0) ? curProgress - 1 : 0;
            textSizeSeekBar.setProgress(newProgress);
            int newTextSize = newProgress + 16;
            textSizeValue = newTextSize;
            StudyRoomHelper.putSettingValue(textSizeKey, newTextSize);
        } else if (v.getId() == R.id.iv_add_text_size) {
            int curProgress = textSizeSeekBar.getProgress();
            int newProgress = (curProgress + 1 <= 30) ? curProgress + 1 : 30;
            textSizeSeekBar.setProgress(newProgress);
            int newTextSize = newProgress + 16;
            textSizeValue = newTextSize;
            StudyRoomHelper.putSettingValue(textSizeKey, newTextSize);
        } else if (v.getId() == R.id.color_view_white) {
            setTextColor("#ffffff");
        } else if (v.getId() == R.id.color_view_dark) {
            setTextColor("#2f2f2f");
        } else if (v.getId() == R.id.color_view_red) {
            setTextColor("#da3f49");
        } else if (v.getId() == R.id.color_view_bg_white) {
            setBgColor("#ffffff");
        } else if (v.getId() == R.id.color_view_bg_dark) {
            setBgColor("#2f2f2f");
        } else if (v.getId() == R.id.color_view_bg_red) {
            setBgColor("#da3f49");
        } else if (v.getId() == R.id.tv_show_event_date || v.getId() == R.id.tv_set_event_date) {
            // Opens the bottom-sheet date picker starting at the current selection. The dismiss
            // listener receives the dialog and the value 20.
            SelectDateDialog dialogView = new SelectDateDialog(this, R.style.AppBottomSheetDialogTheme, selectedDate);
            Dialog dialog = dialogView;
            dialog.setOnDismissListener(new PermissionTipsDismissListener(this, dialog, 20));
            dialog.show();
        } else if (v.getId() == R.id.rl_back) {
            // Calls super directly, so this behaves exactly like the system back action.
            super.onBackPressed();
        } else if (v.getId() == R.id.ll_widget_space_tips) {
            Bundle bundle = new Bundle();
            // PageActivity gets the page chosen by this string id.
            bundle.putString("PAGE_STR_ID", "widgetSpaceForPlan");
            StudyRoomHelper.startActivityWithBundle(this, PageActivity.class, bundle);
        } else if (v.getId() == R.id.ll_widget_unable_update_tips) {
            StudyRoomHelper.startActivityWithBundle(this, SettingTipsActivity.class, null);
        }
    }


    /**
     * 退出时刷新小部件
     */
    @Override
    public final void onStop() {
        // Runs whenever the activity leaves the foreground, not only when it finishes, so opening
        // a tips page also refreshes every widget.
        super.onStop();
        // 刷新小部件
        WidgetHelper.notifyAllWidgets(this);


        // 通知订阅者
        EventBus.getDefault().post(new WidgetUpdateEvent());

    }

    /**
     * Runs on the main thread for each RefreshEvent delivered to this activity. It replaces the
     * preview with a sentence built from the "setDate" and "setDateTitle" settings rather than
     * from this widget's own keys.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMatterRV(RefreshEvent event) {

            TextView justTextView = previewText;

            CustomDate setDate = CalendarFragment.today;
            StringBuilder dateText = new StringBuilder();
            String todayStr = CustomDate.today().toString();
            todayStr = StudyRoomHelper.getStringSetting("setDate", todayStr);
            int daysBetween = CustomDate.daysBetween(CustomDate.parseCompact(todayStr), new CustomDate());
            String setDateTitle = StudyRoomHelper.getStringSetting("setDateTitle", "高考");
            // A negative difference means the date is still ahead and its absolute value is shown.
            // For example, -5 gives "距高考还有5天" with the default title, while 0 or more uses "已经".
            if (daysBetween < 0) {
                // 还有
                dateText.append("距")
                        .append(setDateTitle)
                        .append("还有")
                        .append(Math.abs(daysBetween))
                        .append("天");
            } else {
                dateText.append("距")
                        .append(setDateTitle)
                        .append("已经")
                        .append(daysBetween)
                        .append("天");
            }
         justTextView.setText(dateText.toString());
    }

}
