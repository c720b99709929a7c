/*
 * Edits one vertical widget that counts the days left until a date and previews it over the device
 * wallpaper. onCreate builds setting keys that end in the widget id, then loads the stored event
 * text, date, text and background colours, background alpha and text size. It pushes these values
 * into the preview texts, the swatches and the seek bars. Click handlers, a text watcher, a switch
 * listener and seek listeners then change these values. The apply and update methods restyle the
 * preview and save through StudyRoomHelper under the widget's keys. The fields bgColor, bgAlpha,
 * textSize and selectedDate hold the current state that later calls read back.
 */
package com.zz.studyroom.activity;

import org.greenrobot.eventbus.EventBus;

import androidx.core.content.ContextCompat;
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

import com.haibin.calendarview.Calendar;
import app.handlers.VerticalSettingSeekListener;
import app.binding.CallbackAdapter;
import app.ui.SelectDateDialog;
import app.calendar.MultiTextWatcher;
import app.widget.WidgetHelper;

import com.suke.widget.SwitchButton;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.calendar.CustomDate;
import com.fenvevex.event.WidgetUpdateEvent;
import com.zz.studyroom.fragment.PermissionTipsDismissListener;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.view.ColorCircleView;

public class WidgetVerticalSettingActivity extends BaseActivity implements View.OnClickListener {
    public static final int initialValue = 0;
    public int widgetId;
    public Calendar selectedDate;
    /**
     * Background opacity as a percentage, 0 to 100 as the buttons clamp it. It defaults to 10 when
     * nothing is stored.
     */
    public int bgAlpha;
    /**
     * Text size in sp for the days figure. The seek bar holds this value minus 16, so progress 0
     * to 30 covers sizes 16 to 46.
     */
    public int textSize;
    /**
     * Assigned only in applyBgColor and only for its three colours. applyBgAlpha reads it from
     * there.
     */
    public String bgColor;
    /**
     * All key fields are built from the widget id in onCreate, so every method that saves settings
     * relies on onCreate having run.
     */
    public String eventKey;
    public String dateKey;
    public String bgColorKey;
    public String bgAlphaKey;
    public String textSizeKey;
    public String textColorKey;
    public String justEnterHomeKey;

    public ImageView wallpaperView;
    public ImageView backgroundView;
    public EditText eventInput;
    public SwitchButton switchButton;

    public TextView setDateText;
    public TextView showDateText;
    public TextView widgetEventText;
    public TextView widgetDaysText;
    public TextView widgetDateText;
    public AppCompatSeekBar bgAlphaSeekBar;
    public AppCompatSeekBar textSizeSeekBar;
    public TextView bgAlphaLabel;
    public TextView textSizeLabel;
    public ImageView minusBgAlphaView;
    public ImageView addBgAlphaView;
    public ImageView minusTextSizeView;
    public ImageView addTextSizeView;
    public ColorCircleView colorViewWhite;
    public ColorCircleView colorViewDark;
    public ColorCircleView colorViewRed;
    public ColorCircleView colorViewBgWhite;
    public ColorCircleView colorViewBgDark;
    public ColorCircleView colorViewBgRed;

    /**
     * For each of the three handled colours this recolours the three preview texts and selects
     * only the matching text swatch.
     */
    public final void applyTextColor(String newColor) {
        switch (newColor) {
            case "#2f2f2f":
                widgetEventText.setTextColor(ContextCompat.getColor(this, R.color.dark_2f2f2f));
                widgetDaysText.setTextColor(ContextCompat.getColor(this, R.color.dark_2f2f2f));
                widgetDateText.setTextColor(ContextCompat.getColor(this, R.color.dark_2f2f2f));
                colorViewWhite.setSelected(false);
                colorViewDark.setSelected(true);
                colorViewRed.setSelected(false);
                StudyRoomHelper.putSettingValue(textColorKey, "#2f2f2f");
                break;
            case "#ffffff": {
                widgetEventText.setTextColor(ContextCompat.getColor(this, R.color.white));
                widgetDaysText.setTextColor(ContextCompat.getColor(this, R.color.white));
                widgetDateText.setTextColor(ContextCompat.getColor(this, R.color.white));
                colorViewWhite.setSelected(true);
                colorViewDark.setSelected(false);
                colorViewRed.setSelected(false);
                StudyRoomHelper.putSettingValue(textColorKey, "#ffffff");
                break;
            }
            case "#da3f49": {
                widgetEventText.setTextColor(ContextCompat.getColor(this, R.color.red_da3f49));
                widgetDaysText.setTextColor(ContextCompat.getColor(this, R.color.red_da3f49));
                widgetDateText.setTextColor(ContextCompat.getColor(this, R.color.red_da3f49));
                colorViewWhite.setSelected(false);
                colorViewDark.setSelected(false);
                colorViewRed.setSelected(true);
                StudyRoomHelper.putSettingValue(textColorKey, "#da3f49");
                break;
            }
        }
        // newColor is saved whichever case matched. A colour outside the three cases is still
        // stored, while the preview texts and swatches stay as they were.
        StudyRoomHelper.putSettingValue(textColorKey, newColor);
    }

    /**
     * The bgColor field is updated before applyBgAlpha runs, because that call tints the
     * background with the field's colour. The current bgAlpha is kept.
     */
    public final void applyBgColor(String newColor) {
        switch (newColor) {
            case "#2f2f2f":
                bgColor = "#2f2f2f";
                applyBgAlpha(bgAlpha, bgColor);
                colorViewBgWhite.setSelected(false);
                colorViewBgDark.setSelected(true);
                colorViewBgRed.setSelected(false);
                StudyRoomHelper.putSettingValue(bgColorKey, "#2f2f2f");
                break;
            case "#ffffff": {
                bgColor = "#ffffff";
                applyBgAlpha(bgAlpha, bgColor);
                colorViewBgWhite.setSelected(true);
                colorViewBgDark.setSelected(false);
                colorViewBgRed.setSelected(false);
                StudyRoomHelper.putSettingValue(bgColorKey, "#ffffff");
                break;
            }
            case "#da3f49": {
                bgColor = "#da3f49";
                applyBgAlpha(bgAlpha, bgColor);
                colorViewBgWhite.setSelected(false);
                colorViewBgDark.setSelected(false);
                colorViewBgRed.setSelected(true);
                StudyRoomHelper.putSettingValue(bgColorKey, "#da3f49");
                break;
            }
        }
        // As in applyTextColor, an unmatched colour is stored but leaves the bgColor field and the
        // swatches unchanged.
        StudyRoomHelper.putSettingValue(bgColorKey, newColor);
    }

    public final void applyBgAlpha(int value, String bgColor) {
        // Maps the 0 to 100 percentage to the 0 to 255 image alpha using integer arithmetic. For
        // example, 10 gives 2550 / 100 = 25, 50 gives 127 and 100 gives 255.
        int alpha = (int) Math.floor(value * 255 / 100);
        backgroundView.setImageAlpha(alpha);
        // The image alpha sets the opacity, and this tint sets the colour of the preview
        // background.
        backgroundView.setColorFilter(Color.parseColor(bgColor));

    }

    /**
     * Makes newDate the current date and refreshes the picker label, the days-left label and all
     * three preview texts. It then saves the date under dateKey.
     */
    public final void updateEventDate(Calendar newDate) {
        selectedDate = newDate;
        String dateStr = newDate.toString();
        CommonUtils.log(dateStr);
        String format = CustomDate.formatSlashFromDate(newDate);
        setDateText.setText("点此选择日期：" + format);
        // The day count comes from CommonUtils.daysUntil. It is shown bare in the preview and with
        // a suffix in the label.
        String daysString = "" + CommonUtils.daysUntil(newDate);
        showDateText.setText(daysString + "天");
        // The event text is re-read from the input, so the preview stays in step even when only
        // the date changed.
        String event = eventInput.getText().toString();
        widgetEventText.setText(event);
        widgetDaysText.setText(daysString);
        widgetDateText.setText(format);
        // The date is saved in the form CustomDate.fromDateObject produces, and onCreate reads it
        // back with CustomDate.toDateObject.
        String dateStrForStore = CustomDate.fromDateObject(selectedDate);
        StudyRoomHelper.putSettingValue(dateKey, dateStrForStore);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_minus_bg_alpha) {
            // Each step moves the bar by one within 0 to 100, so minus at 0 stays 0. The bgAlpha
            // field and the stored value follow the bar.
            int current = bgAlphaSeekBar.getProgress();
            int newValue = Math.max(current - 1, 0);
            bgAlphaSeekBar.setProgress(newValue);
            bgAlpha = newValue;
            StudyRoomHelper.putSettingValue(bgAlphaKey, newValue);
        } else if (view.getId() == R.id.iv_add_bg_alpha) {
            int current = bgAlphaSeekBar.getProgress();
            // Plus at 100 stays 100.
            int newValue = Math.min(current + 1, 100);
            bgAlphaSeekBar.setProgress(newValue);
            bgAlpha = newValue;
            StudyRoomHelper.putSettingValue(bgAlphaKey, newValue);
        } else if (view.getId() == R.id.iv_minus_text_size) {
            int current = textSizeSeekBar.getProgress();
            // Progress is clamped to 0 to 30. For example, progress 4 (size 20) becomes 3, and 19
            // is stored.
            int newValue = Math.max(current - 1, 0);
            textSizeSeekBar.setProgress(newValue);
            // seek bar progress 0 stands for a text size of 16
            textSize = newValue + 16;
            StudyRoomHelper.putSettingValue(textSizeKey, textSize);
        } else if (view.getId() == R.id.iv_add_text_size) {
            int current = textSizeSeekBar.getProgress();
            // Progress 30 plus stays 30 and stores size 46.
            int newValue = Math.min(current + 1, 30);
            textSizeSeekBar.setProgress(newValue);
            textSize = newValue + 16;
            StudyRoomHelper.putSettingValue(textSizeKey, textSize);
        } else if (view.getId() == R.id.color_view_white) {
            // These fixed colour strings match the cases handled in applyTextColor and
            // applyBgColor.
            applyTextColor("#ffffff");
        } else if (view.getId() == R.id.color_view_dark) {
            applyTextColor("#2f2f2f");
        } else if (view.getId() == R.id.color_view_red) {
            applyTextColor("#da3f49");
        } else if (view.getId() == R.id.color_view_bg_white) {
            applyBgColor("#ffffff");
        } else if (view.getId() == R.id.color_view_bg_dark) {
            applyBgColor("#2f2f2f");
        } else if (view.getId() == R.id.color_view_bg_red) {
            applyBgColor("#da3f49");
        } else if (view.getId() == R.id.tv_show_event_date || view.getId() == R.id.tv_set_event_date) {
            // The dialog opens on the current selectedDate. Its dismissal is handled by a
            // PermissionTipsDismissListener that is given this activity and the dialog.
            SelectDateDialog dialog = new SelectDateDialog(this, R.style.AppBottomSheetDialogTheme, selectedDate);
            dialog.setOnDismissListener(new PermissionTipsDismissListener(this, dialog, 23));
            dialog.show();
        } else if (view.getId() == R.id.rl_back) {
            onBackPressed();
        } else if (view.getId() == R.id.ll_widget_space_tips) {
            // Opens PageActivity with PAGE_STR_ID set to widgetSpaceForPlan. The unable-update
            // tips below open SettingTipsActivity without a bundle.
            Bundle args = new Bundle();
            args.putString("PAGE_STR_ID", "widgetSpaceForPlan");
            StudyRoomHelper.startActivityWithBundle(this, PageActivity.class, args);
        } else if (view.getId() == R.id.ll_widget_unable_update_tips) {
            StudyRoomHelper.startActivityWithBundle(this, SettingTipsActivity.class, null);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_widget_setting_vertical);
        Bundle extras = getIntent().getExtras();
        // The id falls back to -1 when the WIDGET_BUNDLE_VERTICAL extra is missing.
        widgetId = extras.getInt("WIDGET_BUNDLE_VERTICAL", -1);
        // Each key ends in the widget id, so every widget keeps its own settings. Id 7 gives
        // WIDGET_DATE_VERTICAL_7 and WIDGET_BG_ALPHA_VERTICAL_7.
        eventKey = "WIDGET_EVENT_VERTICAL_" + widgetId;
        dateKey = "WIDGET_DATE_VERTICAL_" + widgetId;
        bgColorKey = "WIDGET_BG_COLOR_VERTICAL_" + widgetId;
        bgAlphaKey = "WIDGET_BG_ALPHA_VERTICAL_" + widgetId;
        textSizeKey = "WIDGET_TEXT_SIZE_VERTICAL_" + widgetId;
        textColorKey = "WIDGET_TEXT_COLOR_VERTICAL_" + widgetId;
        justEnterHomeKey = "JUST_ENTER_HOME_VERTICAL_" + widgetId;
        String title = "编辑方块小部件";
        initTitleBar(title);
        // All views are looked up before any stored value is applied, because updateEventDate and
        // the apply methods write straight into them.
        widgetEventText = (TextView) findViewById(R.id.widget_tv_event);
        widgetDaysText = (TextView) findViewById(R.id.widget_tv_days);
        widgetDateText = (TextView) findViewById(R.id.widget_tv_date);
        eventInput = (EditText) findViewById(R.id.edit_input_event);

        wallpaperView = (ImageView) findViewById(R.id.iv_wallpaper);
        backgroundView = (ImageView) findViewById(R.id.iv_background);
        bgAlphaSeekBar = (AppCompatSeekBar) findViewById(R.id.seekbar_bg_alpha);
        textSizeSeekBar = (AppCompatSeekBar) findViewById(R.id.seekbar_text_size);
        bgAlphaLabel = (TextView) findViewById(R.id.tv_bg_alpha);
        textSizeLabel = (TextView) findViewById(R.id.tv_text_size);

        minusBgAlphaView = (ImageView) findViewById(R.id.iv_minus_bg_alpha);
        addBgAlphaView = (ImageView) findViewById(R.id.iv_add_bg_alpha);
        minusBgAlphaView.setOnClickListener(this);
        addBgAlphaView.setOnClickListener(this);
        minusTextSizeView = (ImageView) findViewById(R.id.iv_minus_text_size);
        addTextSizeView = (ImageView) findViewById(R.id.iv_add_text_size);
        minusTextSizeView.setOnClickListener(this);
        addTextSizeView.setOnClickListener(this);

        colorViewWhite = (ColorCircleView) findViewById(R.id.color_view_white);
        colorViewDark = (ColorCircleView) findViewById(R.id.color_view_dark);
        colorViewRed = (ColorCircleView) findViewById(R.id.color_view_red);
        colorViewWhite.setOnClickListener(this);
        colorViewDark.setOnClickListener(this);
        colorViewRed.setOnClickListener(this);
        colorViewBgWhite = (ColorCircleView) findViewById(R.id.color_view_bg_white);
        colorViewBgDark = (ColorCircleView) findViewById(R.id.color_view_bg_dark);
        colorViewBgRed = (ColorCircleView) findViewById(R.id.color_view_bg_red);
        colorViewBgWhite.setOnClickListener(this);
        colorViewBgDark.setOnClickListener(this);
        colorViewBgRed.setOnClickListener(this);

        setDateText = (TextView) findViewById(R.id.tv_set_event_date);
        showDateText = (TextView) findViewById(R.id.tv_show_event_date);
        setDateText.setOnClickListener(this);
        showDateText.setOnClickListener(this);

        RelativeLayout rlBack = (RelativeLayout) findViewById(R.id.rl_back);
        rlBack.setOnClickListener(this);


        // The watcher is added before the stored event text is set, so that first setText already
        // passes through it.
        MultiTextWatcher textWatcher = new MultiTextWatcher(13, this);

        eventInput.addTextChangedListener(textWatcher);

        switchButton = (SwitchButton) findViewById(R.id.switch_button);
        // The switch starts from the stored flag, which defaults to false. Later changes go to a
        // CallbackAdapter.
        boolean justEnterHome = StudyRoomHelper.getBooleanSetting(justEnterHomeKey, false);
        switchButton.setChecked(justEnterHome);
        switchButton.setOnCheckedChangeListener(new CallbackAdapter(24, this));
        LinearLayout llWidgetSpaceTips = (LinearLayout) findViewById(R.id.ll_widget_space_tips);
        llWidgetSpaceTips.setOnClickListener(this);
        LinearLayout llWidgetUnableUpdateTips = (LinearLayout) findViewById(R.id.ll_widget_unable_update_tips);
        llWidgetUnableUpdateTips.setOnClickListener(this);

        // A widget with no stored event shows placeholder text.
        String event = StudyRoomHelper.getStringSetting(eventKey, "距[事件名]仅剩");
        eventInput.setText(event);
        String dateStr = StudyRoomHelper.getStringSetting(dateKey, "");
        // With no date stored for this widget, the GAOKAO_DATE setting is used, or
        // CustomDate.getTargetDate() if that is unset. The date and event are then saved, so the
        // widget has its own values next time.
        if (TextUtils.isEmpty(dateStr)) {
            dateStr = StudyRoomHelper.getStringSetting("GAOKAO_DATE", CustomDate.getTargetDate().toString());
            StudyRoomHelper.putSettingValue(dateKey, dateStr);
            StudyRoomHelper.putSettingValue(eventKey, event);
        }
        // updateEventDate saves dateKey again and copies the event input into the preview.
        Calendar selectedDate = CustomDate.toDateObject(dateStr);
        updateEventDate(selectedDate);
        String textColor = StudyRoomHelper.getStringSetting(textColorKey, "#ffffff");
        String bgColor = StudyRoomHelper.getStringSetting(bgColorKey, "#2f2f2f");
        bgAlpha = StudyRoomHelper.getIntSetting(bgAlphaKey, 10);
        widgetEventText.setTextColor(Color.parseColor(textColor));
        widgetDaysText.setTextColor(Color.parseColor(textColor));
        widgetDateText.setTextColor(Color.parseColor(textColor));
        // The alpha label shows the raw percentage.
        bgAlphaLabel.setText("" + bgAlpha);
        bgAlphaSeekBar.setProgress(bgAlpha);

        // The default size 20 puts the bar at progress 4. Event and date texts are drawn 6 sp
        // smaller than the days figure, so 20 gives 14, 20 and 14.
        textSize = StudyRoomHelper.getIntSetting(textSizeKey, 20);
        textSizeSeekBar.setProgress(textSize - 16);
        TextHelper.appendTextSizeForAdd(new StringBuilder(), textSize, "", textSizeLabel);
        widgetEventText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 6);
        widgetDaysText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        widgetDateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 6);

        // Text colours were set directly above. applyTextColor also selects the swatch and saves
        // the colour.
        applyTextColor(textColor);
        // The local bgColor shadows the field. applyBgColor sets the field, which the next line
        // then passes to applyBgAlpha.
        applyBgColor(bgColor);
        applyBgAlpha(bgAlpha, this.bgColor);

        // Listeners are attached only after the initial setProgress calls, so loading the stored
        // values does not pass through them.
        bgAlphaSeekBar.setOnSeekBarChangeListener(new VerticalSettingSeekListener(this, 0));
        textSizeSeekBar.setOnSeekBarChangeListener(new VerticalSettingSeekListener(this, 1));

        // Any exception while reading the system wallpaper is logged and only leaves the preview
        // without a wallpaper image. Everything else is set up by this point.
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
            Drawable wallpaperDrawable = wallpaperManager.getDrawable();
            wallpaperView.setImageDrawable(wallpaperDrawable);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.log("载入壁纸失败");
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Runs on every stop, so widgets are notified even when the user leaves without changes.
        // An WidgetUpdateEvent is posted as well.
        WidgetHelper.notifyAllWidgets(this);
        EventBus.getDefault().post(new WidgetUpdateEvent());
    }
}
