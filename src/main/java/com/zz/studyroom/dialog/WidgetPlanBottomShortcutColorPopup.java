/*
 * Attach popup that picks the color of a plan widget's bottom shortcut, stored as a hex string
 * under widgetKey. The gray, white and dark presets write their value straight to settings and
 * close. The custom entry opens a ColorPickerDialog with dialog id 105, seeded with the stored
 * color. This popup does not save the picked color. The result goes back through the host
 * activity, which tells pickers apart by that id.
 */
package com.zz.studyroom.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.AttachPopupView;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.utils.AppUtils;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;

/**
 * 小部件计划底部快捷方式颜色
 */
public class WidgetPlanBottomShortcutColorPopup extends AttachPopupView implements View.OnClickListener {

    public final BaseActivity activity;

    public LinearLayout whiteLayout;
    public LinearLayout grayLayout;
    public LinearLayout darkLayout;
    public LinearLayout customLayout;

    public final String widgetKey;
    public final String defaultColor;

    public WidgetPlanBottomShortcutColorPopup(BaseActivity context, String widgetKey) {
        super(context);
        activity = context;
        this.widgetKey = widgetKey;
        // Read once at construction, falling back to #75c9c9 when nothing is saved. It only seeds
        // the custom picker and is not refreshed while the popup lives.
        defaultColor = AppUtils.getStringSetting(widgetKey, "#75c9c9");
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_widget_settings_icon_color;
    }

    @Override
    public final void onCreate() {
        whiteLayout = findViewById(R.id.ll_white);
        grayLayout = findViewById(R.id.ll_gray);
        darkLayout = findViewById(R.id.ll_dark);
        darkLayout = findViewById(R.id.ll_dark);
        customLayout = findViewById(R.id.ll_custom);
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
            pr.setDialogId(105);
            // Color.parseColor throws IllegalArgumentException if the stored string is not a valid
            // color.
            pr.setColor(Color.parseColor(defaultColor));
            pr.show(activity);
            // The picker is a separate dialog, so dismissing this popup leaves it on screen.
            dismiss();
            return;
        }
        String value;
        if (id == R.id.ll_white) {
            value = "#ffffff";
        } else if (id == R.id.ll_dark) {
            value = "#2f2f2f";
        } else {
            value = "#757575";
        }
        AppUtils.putSettingValue(widgetKey, value);
        dismiss();
    }
}
