/*
 * Bottom sheet for choosing a year, with three fixed year buttons and a confirm button whose year
 * text the previous and next buttons step by one. Tapping any year button or confirm stores that
 * button's text plus a four-digit suffix under the GAOKAO_DATE setting and closes the sheet.
 */
package com.zz.studyroom.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseBottomSheetDialog;
import com.zz.studyroom.utils.StudyRoomHelper;

/**
 * 选择高考年份的对话框
 */
public class SelectGaokaoDateDialog extends BaseBottomSheetDialog implements View.OnClickListener {

    public final Button button2021;
    public final Button button2022;
    public final Button button2023;
    public final Button buttonLastYear;
    public final Button buttonNextYear;
    public final Button buttonConfirm;


    public SelectGaokaoDateDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_select_graduate_year);

        button2021 = findViewById(R.id.btn_2021);
        button2022 = findViewById(R.id.btn_2022);
        button2023 = findViewById(R.id.btn_2023);
        buttonLastYear = findViewById(R.id.btn_last_year);
        buttonNextYear = findViewById(R.id.btn_next_year);
        buttonConfirm = findViewById(R.id.btn_confirm);

        button2021.setOnClickListener(this);
        button2022.setOnClickListener(this);
        button2023.setOnClickListener(this);
        buttonLastYear.setOnClickListener(this);
        buttonNextYear.setOnClickListener(this);
        buttonConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_2021 || v.getId() == R.id.btn_2022 || v.getId() == R.id.btn_2023 || v.getId() == R.id.btn_confirm) {
            Button buttonClicked = (Button)v;
            // Text equal to "2020" gets 0707 and every other text gets 0607; for example, "2022"
            // becomes "20220607" and "2020" becomes "20200707". The text is used as it is, with no
            // check that it is a year.
            String infoToSet = buttonClicked.getText().toString().equals("2020")?
                    (buttonClicked.getText().toString()+"0707") : (buttonClicked.getText().toString()+"0607");
            StudyRoomHelper.putSettingValue("GAOKAO_DATE",infoToSet);
            dismiss();
        } else if (v.getId() == R.id.btn_last_year) {
            // Integer.valueOf throws NumberFormatException if the confirm button's text is not an
            // integer, so its layout text must be a year; for example, 2023 steps to 2022 here.
            int originYear = Integer.valueOf(buttonConfirm.getText().toString());
            int updateYear = originYear - 1;
            buttonConfirm.setText(updateYear+"");
        } else if (v.getId() == R.id.btn_next_year) {
            int originYear = Integer.valueOf(buttonConfirm.getText().toString());
            int updateYear = originYear + 1;
            buttonConfirm.setText(updateYear+"");
        }
    }
}
