/*
 * Attach popup that sets the middle text color of a plan widget. It offers four fixed grays with
 * no custom picker. A tap writes the chosen hex string under widgetKey and closes. It keeps no
 * activity or default value, since nothing needs to be seeded.
 */
package com.zz.studyroom.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.AttachPopupView;
import com.zz.studyroom.R;
import com.zz.studyroom.utils.AppUtils;

/**
 * 小部件计划中部文字颜色
 */
public class WidgetPlanMiddleTextColorPopup extends AttachPopupView implements View.OnClickListener {
    public LinearLayout whiteLayout;
    public LinearLayout gray666Layout;
    public LinearLayout gray999Layout;
    public LinearLayout darkLayout;

    public final String widgetKey;

    public WidgetPlanMiddleTextColorPopup(FragmentActivity context, String widgetKey) {
        super(context);
        this.widgetKey = widgetKey;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_widget_middle_text_color;
    }

    @Override
    public final void onCreate() {
        whiteLayout = findViewById(R.id.ll_white);
        gray666Layout = findViewById(R.id.ll_gray_666);
        gray999Layout = findViewById(R.id.ll_gray_999);
        darkLayout = findViewById(R.id.ll_dark);
        whiteLayout.setOnClickListener(this);
        gray666Layout.setOnClickListener(this);
        gray999Layout.setOnClickListener(this);
        darkLayout.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // The ids map to white #ffffff, #666666, #999999, and for anything else, including
        // ll_dark, #2f2f2f.
        int id = v.getId();
        String value;
        if (id == R.id.ll_white) {
            value = "#ffffff";
        } else if (id == R.id.ll_gray_666) {
            value = "#666666";
        } else if (id == R.id.ll_gray_999) {
            value = "#999999";
        } else {
            value = "#2f2f2f";
        }
        // The value is saved before dismissing, so settings hold the choice even if the widget
        // refreshes as the popup closes.
        AppUtils.putSettingValue(widgetKey, value);
        dismiss();
    }
}
