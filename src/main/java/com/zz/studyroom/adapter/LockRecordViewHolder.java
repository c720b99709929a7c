package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.TextView;

import com.zz.studyroom.R;

/**
 * A row of the focus records timeline (item_lock_record_timeline): the day header with its totals
 * and the session's title, times, length, task and "more" button. The adapter fills the fields.
 */
public final class LockRecordViewHolder extends BaseViewHolderC {
    public View itemLayout, dayDivider, moreLayout, moreIcon, moreView;
    public TextView titleText, lockTimeText, startTimeText, endTimeText, nextDayText, dateText, dateLockHourText,
            dateLockHourUnitText, dateLockMinuteText, dateLockMinuteUnitText, taskText;

    public LockRecordViewHolder(View view) {
        super(view);
        // the anchor the row's "more" popup opens at
        moreView = view.findViewById(R.id.iv_more);
    }
}
