/*
 * Hand-written view binding for the focus-record time picker: the constructor looks up every view
 * by id once and getRoot hands back the root.
 */
package com.zz.studyroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;
import com.zz.studyroom.R;

/**
 * View binding of dialog_lock_time_picker (TimePickerDialog, mode 0: a focus record's start and end).
 */
public final class DialogLockTimePickerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final NumberWheelLayout wheelStartHour, wheelStartMinute, wheelEndHour, wheelEndMinute;
    public final TextView tv10, tv15, tv20, tv30, tv40, tv60, tv90, tv120, tvMinuteUsed, tvConfirm, tvCancel;

    private DialogLockTimePickerBinding(View v) {
        // The cast requires the layout's root element to be a LinearLayout; any other root throws
        // ClassCastException here.
        rootView = (LinearLayout) v;
        // findViewById returns null when an id is absent from the layout, so these final fields
        // can still hold null.
        wheelStartHour = v.findViewById(R.id.wheel_start_hour);
        wheelStartMinute = v.findViewById(R.id.wheel_start_minute);
        wheelEndHour = v.findViewById(R.id.wheel_end_hour);
        wheelEndMinute = v.findViewById(R.id.wheel_end_minute);
        tv10 = v.findViewById(R.id.tv_10);
        tv15 = v.findViewById(R.id.tv_15);
        tv20 = v.findViewById(R.id.tv_20);
        tv30 = v.findViewById(R.id.tv_30);
        tv40 = v.findViewById(R.id.tv_40);
        tv60 = v.findViewById(R.id.tv_60);
        tv90 = v.findViewById(R.id.tv_90);
        tv120 = v.findViewById(R.id.tv_120);
        tvMinuteUsed = v.findViewById(R.id.tv_minute_used);
        tvConfirm = v.findViewById(R.id.tv_confirm);
        tvCancel = v.findViewById(R.id.tv_cancel);
    }

    public static DialogLockTimePickerBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the view unattached, so layout_ attributes
        // on the XML root are not applied until the caller adds it somewhere.
        return new DialogLockTimePickerBinding(inflater.inflate(R.layout.dialog_lock_time_picker, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
