package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import app.listeners.AddMatterDialog;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseBottomSheetDialog;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom sheet R8 merged for two jobs.
 * (1) new DateRangeDialog(context, day, listener): picks a range of days for the statistics; the
 * start and end label choose which end the date picker edits, and confirm gives the listener the
 * first millisecond of the start day and the last of the end day (swapped if picked backwards).
 * (2) new DateRangeDialog(context, theme): the matter list of the flip clock's countdown, which
 * CountdownFragment fills (matterList, matterDao, adapter, listener); its clicks add a matter or
 * drop the countdown choice.
 */
public class DateRangeDialog extends BaseBottomSheetDialog implements View.OnClickListener {
    public ArrayList matterList;
    public Object matterDao;
    public Object adapter;
    public Object listener;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private boolean editingEnd;
    private TextView tvStart, tvEnd;
    private DatePicker datePicker;

    public DateRangeDialog(Context context, int theme) {
        super(context, theme);
    }

    public DateRangeDialog(Context context, com.haibin.calendarview.Calendar day, TimeRangeListener listener) {
        super(context, R.style.AppBottomSheetDialogTheme);
        this.listener = listener;
        start.set(day.getYear(), day.getMonth() - 1, day.getDay());
        end.setTime(start.getTime());
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_date_range, null, false);
        tvStart = view.findViewById(R.id.tv_start_date);
        tvEnd = view.findViewById(R.id.tv_end_date);
        datePicker = view.findViewById(R.id.date_picker);
        datePicker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH),
                (picker, year, month, dayOfMonth) -> {
                    (editingEnd ? end : start).set(year, month, dayOfMonth);
                    showRange();
                });
        tvStart.setOnClickListener(this);
        tvEnd.setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        showRange();
        setContentView(view);
    }

    private void showRange() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        tvStart.setText("开始 " + format.format(start.getTime()));
        tvEnd.setText("结束 " + format.format(end.getTime()));
        tvStart.setSelected(!editingEnd);
        tvEnd.setSelected(editingEnd);
    }

    private void editEnd(boolean isEnd) {
        editingEnd = isEnd;
        Calendar c = isEnd ? end : start;
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        showRange();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_start_date || id == R.id.tv_end_date) {
            editEnd(id == R.id.tv_end_date);
            return;
        }
        if (id == R.id.tv_confirm) {
            Calendar from = (Calendar) (start.after(end) ? end : start).clone();
            Calendar to = (Calendar) (start.after(end) ? start : end).clone();
            from.set(Calendar.HOUR_OF_DAY, 0);
            from.set(Calendar.MINUTE, 0);
            from.set(Calendar.SECOND, 0);
            from.set(Calendar.MILLISECOND, 0);
            to.set(Calendar.HOUR_OF_DAY, 23);
            to.set(Calendar.MINUTE, 59);
            to.set(Calendar.SECOND, 59);
            to.set(Calendar.MILLISECOND, 999);
            ((TimeRangeListener) listener).onTimeRange(from.getTimeInMillis(), to.getTimeInMillis());
        } else if (id == R.id.ll_to_add_matter) {
            new AddMatterDialog(getContext(), null, true).show();
        } else if (id == R.id.tv_delete_matter) {
            StudyRoomHelper.putSettingValue("LOCK_FLIP_COUNTDOWN_DAY", 0);
            StudyRoomHelper.putSettingValue("LOCK_FLIP_COUNTDOWN_DAY_IS_SHOW", false);
        }
        dismiss();
    }
}
