/*
 * Attach popup that picks the icon color of a plan widget and keeps it as a hex string under
 * widgetKey. It reuses the same four-option layout as the shortcut color popup. Presets are saved
 * directly and the popup closes. The custom entry hands off to a ColorPickerDialog with dialog id
 * 103, whose result reaches the FragmentActivity passed in rather than this class.
 */
package com.zz.studyroom.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.AttachPopupView;
import com.zz.studyroom.R;
import com.zz.studyroom.utils.AppUtils;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;

/**
 * 小部件计划图标颜色
 */
public class WidgetPlanIconColorPopup extends AttachPopupView implements View.OnClickListener {

    public final FragmentActivity activity;

    public LinearLayout whiteLayout;
    public LinearLayout grayLayout;
    public LinearLayout darkLayout;
    public LinearLayout customLayout;

    public final String widgetKey;
    public final String defaultColor;

    public WidgetPlanIconColorPopup(FragmentActivity context, String widgetKey) {
        super(context);
        activity = context;
        this.widgetKey = widgetKey;
        // Falls back to white when the key has no saved value. This value is used only as the
        // picker's starting color.
        defaultColor = AppUtils.getStringSetting(widgetKey, "#ffffff");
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
            pr.setDialogId(103);
            // An invalid stored string makes parseColor throw before the picker opens.
            pr.setColor(Color.parseColor(defaultColor));
            pr.show(activity);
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
