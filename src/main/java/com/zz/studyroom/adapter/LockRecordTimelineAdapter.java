/*
 * Shows lock records as a RecyclerView timeline with one extra footer row after the last record.
 * Each record row is filled from the LockRecord itself and from database lookups. TaskDao supplies
 * the task title, and for day headers LockRecordDao supplies the day's total lock minutes.
 * getRecordDate gives the day a record counts toward, and both the next-day tag and the day
 * grouping compare its results. viewMode changes the layout: 1 hides the next-day tag and the more
 * button, and 2 groups rows under day headers.
 */
package com.zz.studyroom.adapter;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.ItemClickListener;
import androidx.core.content.ContextCompat;

import com.zz.studyroom.R;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.LockRecordDao;
import com.zz.studyroom.db.TaskDao;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.HourMinute;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

import java.util.ArrayList;

public final class LockRecordTimelineAdapter extends RecyclerView.Adapter {
    public final FragmentActivity activity;
    /**
     * Not final, so the list can be swapped; getItemCount always reports one more than its size,
     * for the footer.
     */
    public ArrayList records;
    /**
     * Final and assigned only in the constructor, so every footer bind reads this same value.
     */
    public final LockRecordTimelineProgressState progressState;
    public final LockRecordDao lockRecordDao;
    /**
     * Only 1 and 2 are tested in onBindViewHolder; any other value shows the more button and the
     * next-day tag, but no day headers.
     */
    public final int viewMode;
    public final Task task;
    public final TaskDao taskDao;

    public LockRecordTimelineAdapter(FragmentActivity fragmentActivity, ArrayList arrayList, int i, Task task) {
        this.progressState = LockRecordTimelineProgressState.PROGRESS_GONE;
        this.records = arrayList;
        this.activity = fragmentActivity;
        this.viewMode = i;
        this.task = task;
        // Both DAOs are fetched once here and queried again on every bind that needs them.
        this.taskDao = AppDatabase.getInstance(fragmentActivity).taskDao();
        this.lockRecordDao = AppDatabase.getInstance(fragmentActivity).lockRecordDao();
    }

    /**
     * Returns the day a record belongs to. With midnight mode on, 14400000 ms (4 hours) is taken
     * off the start before formatting, so a start at 02:30 is counted toward the previous date and
     * a start at 04:00 toward its own. If there is no start time, or formatting gives a blank
     * string, the stored start date is returned instead, and that may itself be null.
     */
    public static String getRecordDate(LockRecord lockRecord) {
        String formatDateMillis = null;
        Long startTime = lockRecord.getStartTime();
        if (startTime != null) {
            long longValue = startTime;
            if (StudyRoomHelper.getBooleanSetting("LOCK_RECORD_MIDNIGHT_MODE", false)) {
                longValue -= 14400000;
            }
            formatDateMillis = CommonUtils.formatDateMillis(longValue);
        }
        if (StudyRoomHelper.isNonBlankString(formatDateMillis)) {
            return formatDateMillis;
        }
        return lockRecord.getStartDate();
    }

    /**
     * Fills the day header: the friendly date label plus the total lock minutes of all of the
     * task's records on that date. The total comes from a database query, not from this adapter's
     * list.
     */
    public final void bindDayHeader(LockRecordViewHolder lockRecordViewHolder, LockRecord lockRecord) {
        int i;
        lockRecordViewHolder.dayDivider.setVisibility(View.VISIBLE);
        String recordDate = getRecordDate(lockRecord);
        lockRecordViewHolder.dateText.setText(StudyRoomHelper.formatFriendlyDate(recordDate));
        ArrayList taskRecordsOnDay = StudyRoomHelper.getTaskRecordsOnDay(lockRecordDao, task, recordDate);
        int i2 = 0;
        for (i = 0; i < taskRecordsOnDay.size(); i++) {
            i2 += ((LockRecord) taskRecordsOnDay.get(i)).getLockMinute();
        }
        HourMinute hourMinute = CommonUtils.toHourMinute(i2);
        // Appending "" turns the int into a String; a bare int passed to setText would be read as
        // a resource id.
        lockRecordViewHolder.dateLockHourText.setText(new StringBuilder().append(hourMinute.hour).append("").toString());
        lockRecordViewHolder.dateLockMinuteText.setText(new StringBuilder().append(hourMinute.minute).append("").toString());
        // When hours are zero, the hour number and its unit are hidden. When minutes are zero, the
        // minute pair is hidden, so a whole-hour total shows only hours.
        if (hourMinute.hour == 0) {
            lockRecordViewHolder.dateLockHourText.setVisibility(View.GONE);
            lockRecordViewHolder.dateLockHourUnitText.setVisibility(View.GONE);
        } else {
            lockRecordViewHolder.dateLockHourText.setVisibility(View.VISIBLE);
            lockRecordViewHolder.dateLockHourUnitText.setVisibility(View.VISIBLE);
        }
        if (hourMinute.minute == 0) {
            lockRecordViewHolder.dateLockMinuteText.setVisibility(View.GONE);
            lockRecordViewHolder.dateLockMinuteUnitText.setVisibility(View.GONE);
        } else {
            lockRecordViewHolder.dateLockMinuteText.setVisibility(View.VISIBLE);
            lockRecordViewHolder.dateLockMinuteUnitText.setVisibility(View.VISIBLE);
        }
        // If both parts are zero, the minute pair is shown again, so an empty day reads as zero
        // minutes rather than a blank header.
        if (hourMinute.hour == 0 && hourMinute.minute == 0) {
            lockRecordViewHolder.dateLockMinuteText.setVisibility(View.VISIBLE);
            lockRecordViewHolder.dateLockMinuteUnitText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still has one row.
        return this.records.size() + 1;
    }

    @Override
    public int getItemViewType(int i) {
        // The footer position, records.size(), is type 0, and every other position is a record of
        // type 1; onCreateViewHolder uses the same numbers.
        return i == this.records.size() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BaseViewHolderC baseViewHolderC = (BaseViewHolderC) viewHolder;
        switch (getItemViewType(i)) {
            case 0:
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) baseViewHolderC;
                // The spinner is tinted with the primary color on every bind.
                loadingViewHolder.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this.activity, R.color.primary), PorterDuff.Mode.MULTIPLY);
                // Ordinal 0 shows the bar and 1 hides it; any other ordinal leaves the visibility
                // as it was.
                int ordinal = this.progressState.ordinal();
                if (ordinal == 0) {
                    loadingViewHolder.progressBar.setVisibility(View.VISIBLE);
                } else if (ordinal == 1) {
                    loadingViewHolder.progressBar.setVisibility(View.GONE);
                }
                return;
            case 1:
                LockRecord lockRecord = (LockRecord) this.records.get(i);
                LockRecordViewHolder lockRecordViewHolder = (LockRecordViewHolder) baseViewHolderC;
                // A missing or blank title falls back to a fixed default label.
                if (StudyRoomHelper.isNonBlankString(lockRecord.getTitle())) {
                    lockRecordViewHolder.titleText.setText(lockRecord.getTitle());
                } else {
                    lockRecordViewHolder.titleText.setText("自习");
                }

                if (lockRecord.getStartTime() != null) {
                    String formatClockTime = CommonUtils.formatClockTime(lockRecord.getStartTime());
                    lockRecordViewHolder.startTimeText.setText(formatClockTime);
                } else {
                    lockRecordViewHolder.startTimeText.setText("");
                }
                // The tag compares the grouping date from getRecordDate with the plain start date.
                // The two differ only when midnight mode shifted the start into the previous day,
                // so a start at 01:00 grouped under the day before gets the tag.
                if (this.viewMode == 1 || lockRecord.getStartTime() == null) {
                    lockRecordViewHolder.nextDayText.setVisibility(View.GONE);
                } else {
                    String recordDate = getRecordDate(lockRecord);
                    String formatDateMillis = CommonUtils.formatDateMillis(lockRecord.getStartTime());
                    int isNextDay = StudyRoomHelper.isNonBlankString(recordDate) && !recordDate.equals(formatDateMillis) ? 1 : 0;
                    lockRecordViewHolder.nextDayText.setVisibility(isNextDay != 0 ? View.VISIBLE : View.GONE);
                }
                if (lockRecord.getEndTime() != null) {
                    lockRecordViewHolder.endTimeText.setText(CommonUtils.formatClockTime(lockRecord.getEndTime()));
                } else {
                    lockRecordViewHolder.endTimeText.setText("");
                }
                // Hour and minute parts are shown only when non-zero: a duration with zero hours
                // shows minutes only, one with zero minutes shows hours only, and a mixed one
                // shows both.
                if (lockRecord.getLockMinute() != null) {
                    HourMinute hourMinute = CommonUtils.toHourMinute(lockRecord.getLockMinute());
                    if (hourMinute.hour == 0) {
                        TextHelper.appendAndSetText(new StringBuilder(), hourMinute.minute, "分钟", lockRecordViewHolder.lockTimeText);
                    } else if (hourMinute.minute == 0) {
                        TextHelper.appendAndSetText(new StringBuilder(), hourMinute.hour, "小时", lockRecordViewHolder.lockTimeText);
                    } else {
                        TextHelper.appendAndSetText(new StringBuilder().append(hourMinute.hour).append("小时"), hourMinute.minute, "分钟", lockRecordViewHolder.lockTimeText);
                    }
                }
                // The task label shows only when the record has a task ID and the task exists, has
                // a non-blank title and is not marked deleted. Each bound row with a task ID costs
                // one database lookup.
                if (lockRecord.getTaskID() != null) {
                    lockRecordViewHolder.taskText.setVisibility(View.VISIBLE);
                    Task findTaskByID = this.taskDao.findTaskByID(lockRecord.getTaskID());
                    if (findTaskByID == null || !StudyRoomHelper.isNonBlankString(findTaskByID.getTitle()) || findTaskByID.getIsDeleted() == 1) {
                        lockRecordViewHolder.taskText.setVisibility(View.GONE);
                    } else {
                        lockRecordViewHolder.taskText.setText("项目：" + findTaskByID.getTitle());
                    }
                } else {
                    lockRecordViewHolder.taskText.setVisibility(View.GONE);
                }
                // A new listener is made on every bind, so it holds the record this holder
                // currently shows.
                MorePopupClickListener actionClickListener2 = new MorePopupClickListener(this, lockRecordViewHolder, lockRecord, 0);
                lockRecordViewHolder.moreLayout.setOnClickListener(actionClickListener2);
                if (this.viewMode == 1) {
                    lockRecordViewHolder.moreLayout.setVisibility(View.GONE);
                } else {
                    lockRecordViewHolder.moreLayout.setVisibility(View.VISIBLE);
                }
                // A header is bound on the first row and on each row whose date differs from the
                // previous record's. For example, dates A, A, B get headers on rows 0 and 2.
                if (this.viewMode == 2) {
                    lockRecordViewHolder.dayDivider.setVisibility(View.VISIBLE);
                    if (i == 0) {
                        bindDayHeader(lockRecordViewHolder, lockRecord);
                    } else {
                        String recordDate = getRecordDate((LockRecord) this.records.get(i - 1));
                        CharSequence recordDate2 = getRecordDate(lockRecord);
                        // The previous date must be non-blank to match, so consecutive rows
                        // without a date each get their own header.
                        if (StudyRoomHelper.isNonBlankString(recordDate) && recordDate.equals(recordDate2)) {
                            lockRecordViewHolder.dayDivider.setVisibility(View.GONE);
                        } else {
                            bindDayHeader(lockRecordViewHolder, lockRecord);
                        }
                    }
                } else {
                    lockRecordViewHolder.dayDivider.setVisibility(View.GONE);
                }
                // The row position is fixed at bind time and handed to the click listener.
                lockRecordViewHolder.itemLayout.setOnClickListener(new ItemClickListener(i, 5, this));
                return;
            default:
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Stays null for any view type other than 0 or 1.
        BaseViewHolderC baseViewHolderC = null;
        View inflate;
        switch (i) {
            case 0:
                inflate = LayoutInflater.from(this.activity).inflate(R.layout.view_rv_loadmore_footer, viewGroup, false);
                // Views are looked up once here, so binding only sets their contents.
                LoadingViewHolder loadingViewHolder = new LoadingViewHolder(inflate);
                loadingViewHolder.progressBar = inflate.findViewById(R.id.pb_load_more);
                baseViewHolderC = loadingViewHolder;
                break;
            case 1:
                inflate = LayoutInflater.from(this.activity).inflate(R.layout.item_lock_record_timeline, viewGroup, false);
                LockRecordViewHolder lockRecordViewHolder = new LockRecordViewHolder(inflate);
                lockRecordViewHolder.itemLayout = inflate.findViewById(R.id.layout_item);
                lockRecordViewHolder.dayDivider = inflate.findViewById(R.id.ll_day_divider);
                lockRecordViewHolder.titleText = inflate.findViewById(R.id.tv_title);
                lockRecordViewHolder.lockTimeText = inflate.findViewById(R.id.tv_lock_time);
                lockRecordViewHolder.endTimeText = inflate.findViewById(R.id.tv_end_time);
                lockRecordViewHolder.startTimeText = inflate.findViewById(R.id.tv_start_time);
                lockRecordViewHolder.nextDayText = inflate.findViewById(R.id.tv_next_day);
                lockRecordViewHolder.dateText = inflate.findViewById(R.id.tv_date);
                lockRecordViewHolder.dateLockHourText = inflate.findViewById(R.id.tv_date_lock_hour);
                lockRecordViewHolder.dateLockHourUnitText = inflate.findViewById(R.id.tv_date_lock_hour_unit);
                lockRecordViewHolder.dateLockMinuteText = inflate.findViewById(R.id.tv_date_lock_minute);
                lockRecordViewHolder.dateLockMinuteUnitText = inflate.findViewById(R.id.tv_date_lock_minute_unit);
                lockRecordViewHolder.taskText = inflate.findViewById(R.id.tv_task);
                lockRecordViewHolder.moreLayout = inflate.findViewById(R.id.fl_more);
                lockRecordViewHolder.moreIcon = inflate.findViewById(R.id.iv_more);
                baseViewHolderC = lockRecordViewHolder;
                break;
        }
        return baseViewHolderC;
    }
}
