/*
 * Attach popup that chooses the time color of a plan widget, saved as a hex string under
 * widgetKey. It offers five presets (blue, red, white, gray, dark) plus a custom entry. Presets
 * are stored at once and the popup closes. The custom entry opens a ColorPickerDialog with dialog
 * id 106, starting from the saved color. That picker reports back to the WidgetPlanSettingsAct it
 * is shown from, so the activity must handle id 106 to store a custom color.
 */
package com.zz.studyroom.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.AttachPopupView;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.WidgetPlanSettingsAct;
import com.zz.studyroom.utils.AppUtils;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;

/**
 * 小部件计划时间颜色
 */
public class WidgetPlanTimeColorPopup extends AttachPopupView implements View.OnClickListener {

    public final WidgetPlanSettingsAct activity;

    public LinearLayout blueLayout;
    public LinearLayout redLayout;
    public LinearLayout whiteLayout;
    public LinearLayout grayLayout;
    public LinearLayout darkLayout;
    public LinearLayout customLayout;

    public final String widgetKey;
    public final String defaultColor;

    public WidgetPlanTimeColorPopup(WidgetPlanSettingsAct context, String widgetKey) {
        super(context);
        activity = context;
        this.widgetKey = widgetKey;
        // With nothing saved, the picker starts at #75c9c9. This fallback is not what the presets
        // write.
        defaultColor = AppUtils.getStringSetting(widgetKey, "#75c9c9");
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_widget_time_color;
    }

    @Override
    public final void onCreate() {
        blueLayout = findViewById(R.id.ll_blue);
        redLayout = findViewById(R.id.ll_red);
        whiteLayout = findViewById(R.id.ll_white);
        grayLayout = findViewById(R.id.ll_gray);
        darkLayout = findViewById(R.id.ll_dark);
        darkLayout = findViewById(R.id.ll_dark);
        customLayout = findViewById(R.id.ll_custom);
        blueLayout.setOnClickListener(this);
        redLayout.setOnClickListener(this);
        whiteLayout.setOnClickListener(this);
        grayLayout.setOnClickListener(this);
        darkLayout.setOnClickListener(this);
        customLayout.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_custom) {
            ColorPickerDialog.Builder pr = ColorPickerDialog.newBuilder();
            pr.setDialogId(106);
            // parseColor rejects malformed stored strings with an IllegalArgumentException.
            pr.setColor(Color.parseColor(defaultColor));
            pr.show(activity);
            dismiss();
            return;
        }
        String value;
        if (id == R.id.ll_red) {
            value = "#b72f2f";
        } else if (id == R.id.ll_white) {
            value = "#ffffff";
        } else if (id == R.id.ll_gray) {
            value = "#757575";
        } else if (id == R.id.ll_dark) {
            value = "#2f2f2f";
        } else {
            // Blue is reached through the fallback, so ll_blue and any unmatched id both store
            // #617fde.
            value = "#617fde";
        }
        AppUtils.putSettingValue(widgetKey, value);
        dismiss();
    }
}
