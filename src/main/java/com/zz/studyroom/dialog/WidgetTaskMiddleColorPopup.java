/*
 * Attach popup that chooses the middle color for the small task-grid widget card. A tap saves the
 * hex string under widgetKey and closes the popup.
 */
package com.zz.studyroom.dialog;

import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.AttachPopupView;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.WidgetTaskGridSettingsAct;
import com.zz.studyroom.utils.AppUtils;

/**
 * 小卡片-待办小组件
 */
public class WidgetTaskMiddleColorPopup extends AttachPopupView implements View.OnClickListener {

    public LinearLayout grayLayout;
    public LinearLayout darkLayout;

    public final String widgetKey;

    public WidgetTaskMiddleColorPopup(WidgetTaskGridSettingsAct context, String widgetKey) {
        super(context);
        this.widgetKey = widgetKey;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_widget_task_middle_color;
    }

    @Override
    public final void onCreate() {
        grayLayout = findViewById(R.id.ll_gray);
        darkLayout = findViewById(R.id.ll_dark);
        grayLayout.setOnClickListener(this);
        darkLayout.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // ll_gray and any unmatched id both store #FFFFFF. Only ll_dark stores #2f2f2f.
        int id = v.getId();
        String value;
        if (id == R.id.ll_gray) {
            value = "#FFFFFF";
        } else if (id == R.id.ll_dark) {
            value = "#2f2f2f";
        } else {
            value = "#FFFFFF";
        }
        // Writes straight to settings with no picker or default. The value saved earlier is
        // overwritten on each tap.
        AppUtils.putSettingValue(widgetKey, value);
        dismiss();
    }
}
