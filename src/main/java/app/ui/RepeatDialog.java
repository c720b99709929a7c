/*
 * Edits a Plan's repeat rule. The constructor parses the plan's current flag into freq and into
 * ticked weekday and month-day boxes. Frequency taps change only freq and redraw through showFreq.
 * Confirm builds a flag from freq and the boxes, writes it to the plan, calls the listener, then
 * dismisses. Boxes are read only at confirm, so ticks under a hidden frequency stay as they were.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zz.studyroom.R;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks a plan's repeat rule: none, every day, chosen weekdays ("FREQ=WEEK;BYDAY=MO,WE") or chosen
 * days of the month ("FREQ=MONTH;BYMONTHDAY=1,15"). On confirm the rule is written to the plan
 * and the listener refreshes its label; saving is left to the caller.
 */
public final class RepeatDialog extends Dialog implements View.OnClickListener {
    /**
     * WEEK_DAYS, WEEK_LABELS and weekBoxes share indexes, Monday first, so index 2 is "WE", "三"
     * and the third box.
     */
    public static final String[] WEEK_DAYS = {"MO", "TU", "WE", "TH", "FR", "SA", "SU"};
    public static final String[] WEEK_LABELS = {"一", "二", "三", "四", "五", "六", "日"};

    public final Plan plan;
    public final OnFinishListener listener;
    public final TextView[] freqViews;
    public final CheckBox[] weekBoxes = new CheckBox[7];
    /**
     * Index i holds day i + 1, so monthBoxes[0] is day 1 and monthBoxes[30] is day 31.
     */
    public final CheckBox[] monthBoxes = new CheckBox[31];
    public final LinearLayout weekLayout;
    public final GridLayout monthLayout;
    /** "", "DAY", "WEEK" or "MONTH". */
    public String freq;

    public RepeatDialog(Context context, Plan plan, OnFinishListener listener) {
        super(context, R.style.bgTranslateDialogTheme);
        this.plan = plan;
        this.listener = listener;
        View view = getLayoutInflater().inflate(R.layout.dialog_plan_repeat, null, false);
        setContentView(view);
        // This order (none, day, week, month) must match the freqs array in showFreq, which
        // colours freqViews[i] by freqs[i].
        freqViews = new TextView[]{view.findViewById(R.id.tv_repeat_none), view.findViewById(R.id.tv_repeat_day),
                view.findViewById(R.id.tv_repeat_week), view.findViewById(R.id.tv_repeat_month)};
        weekLayout = view.findViewById(R.id.ll_week_days);
        monthLayout = view.findViewById(R.id.grid_month_days);
        String flag = plan.getRepeatFlag();
        boolean hasFlag = StudyRoomHelper.isNonBlankString(flag);
        freq = hasFlag ? StudyRoomHelper.getRepeatFreq(flag) : "";
        // The parts are split on commas, so "MO,WE" ticks weekBoxes 0 and 2. Without a flag both
        // lists are empty and no box starts ticked.
        List<String> byDay = hasFlag ? Arrays.asList(StudyRoomHelper.getRepeatByDay(flag).split(",")) : new ArrayList<>();
        List<String> byMonthDay = hasFlag ? Arrays.asList(StudyRoomHelper.getRepeatByMonthDay(flag).split(",")) : new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            weekBoxes[i] = new CheckBox(context);
            weekBoxes[i].setText(WEEK_LABELS[i]);
            weekBoxes[i].setChecked(byDay.contains(WEEK_DAYS[i]));
            weekLayout.addView(weekBoxes[i]);
        }
        for (int i = 0; i < 31; i++) {
            monthBoxes[i] = new CheckBox(context);
            monthBoxes[i].setText(String.valueOf(i + 1));
            // Days are matched as text, so BYMONTHDAY=1,15 ticks monthBoxes[0] and monthBoxes[14].
            monthBoxes[i].setChecked(byMonthDay.contains(String.valueOf(i + 1)));
            monthLayout.addView(monthBoxes[i]);
        }
        for (TextView freqView : freqViews) {
            freqView.setOnClickListener(this);
        }
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        showFreq();
    }

    /** Highlights the chosen frequency and shows the weekday or month-day choices that belong to it. */
    public final void showFreq() {
        String[] freqs = {"", "DAY", "WEEK", "MONTH"};
        for (int i = 0; i < 4; i++) {
            freqViews[i].setTextColor(ContextCompat.getColor(getContext(), freqs[i].equals(freq) ? R.color.blue_dida : R.color.gray_999999));
        }
        weekLayout.setVisibility("WEEK".equals(freq) ? View.VISIBLE : View.GONE);
        monthLayout.setVisibility("MONTH".equals(freq) ? View.VISIBLE : View.GONE);
    }

    /** The rule for the current choice, null for no repeat or when no day is ticked. */
    public final String buildRepeatFlag() {
        switch (freq) {
            case "DAY":
                return "FREQ=DAY";
            case "WEEK":
            case "MONTH": {
                boolean week = "WEEK".equals(freq);
                CheckBox[] boxes = week ? weekBoxes : monthBoxes;
                StringBuilder days = new StringBuilder();
                // Ticked boxes are joined in array order, not tap order, so ticking Wednesday and
                // then Monday still gives "MO,WE".
                for (int i = 0; i < boxes.length; i++) {
                    if (boxes[i].isChecked()) {
                        days.append(days.length() > 0 ? "," : "").append(week ? WEEK_DAYS[i] : String.valueOf(i + 1));
                    }
                }
                // With no box ticked there is no rule. onClick tells this null apart from the null
                // for no repeat by looking at freq.
                if (days.length() == 0) {
                    return null;
                }
                return (week ? "FREQ=WEEK;BYDAY=" : "FREQ=MONTH;BYMONTHDAY=") + days;
            }
            default:
                return null;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_repeat_none) {
            freq = "";
        } else if (id == R.id.tv_repeat_day) {
            freq = "DAY";
        } else if (id == R.id.tv_repeat_week) {
            freq = "WEEK";
        } else if (id == R.id.tv_repeat_month) {
            freq = "MONTH";
        } else if (id == R.id.tv_cancel) {
            // Cancel leaves the plan untouched even after frequency taps, because freq lives only
            // in the dialog.
            dismiss();
            return;
        } else if (id == R.id.tv_confirm) {
            String flag = buildRepeatFlag();
            // A null flag is accepted only when freq is empty (no repeat). For week or month it
            // means no day is ticked, so a toast shows and the dialog stays open.
            if (flag == null && !freq.isEmpty() && !"DAY".equals(freq)) {
                StudyRoomHelper.showToast(getContext(), "请至少选择一天");
                return;
            }
            // The plan changes in place before the listener runs, so onFinish sees the new flag.
            // Saving is left to the caller.
            plan.setRepeatFlag(flag);
            listener.onFinish();
            dismiss();
            return;
        }
        // Reached only after a frequency tap, since cancel and confirm return early.
        showFreq();
    }
}
