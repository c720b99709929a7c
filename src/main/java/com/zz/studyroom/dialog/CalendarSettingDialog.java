/*
 * Bottom sheet with one switch, stored under IS_SHOW_IS_DONE_EVENT_IN_LIST_WIDGET, that says
 * whether the list widget shows done events, and a row that opens PageActivity on its widgetAdd
 * page.
 */
package com.zz.studyroom.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.suke.widget.SwitchButton;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.PageActivity;
import com.zz.studyroom.base.BaseBottomSheetDialog;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

public class CalendarSettingDialog extends BaseBottomSheetDialog implements View.OnClickListener {

    public final SwitchButton switchButton;

    public CalendarSettingDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_calendar_setting);

        switchButton = findViewById(R.id.switch_button);
        // Defaults to on when nothing has been stored yet; each toggle is written back to the same
        // key at once, with no separate save step.
        switchButton.setChecked(StudyRoomHelper.getBoolean("IS_SHOW_IS_DONE_EVENT_IN_LIST_WIDGET", true));
        switchButton.setOnCheckedChangeListener((view, isChecked) ->
                    StudyRoomHelper.putBoolean("IS_SHOW_IS_DONE_EVENT_IN_LIST_WIDGET", isChecked)
                );

        findViewById(R.id.layout_widget).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.layout_widget){

            // PageActivity receives PAGE_STR_ID=widgetAdd in its bundle, and the sheet closes once
            // it has been launched.
            Bundle bundle= TextHelper.createBundle("PAGE_STR_ID","widgetAdd");
            StudyRoomHelper.startActivity(getContext(), PageActivity.class,bundle);
            dismiss();
        }
    }
}
