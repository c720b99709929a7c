package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseBottomSheetDialog;

/**
 * Bottom sheet of focus lengths in rows of four. A tap passes the minutes on and closes the sheet;
 * 0 stands for count-up ("正计时") and is offered unless minutes are being added to a running
 * session (isAddTime). With showEdit a "自定义" entry lets the listener ask for a typed length.
 * The current length is highlighted. Opened from a service it is drawn as an overlay window.
 */
public class MoreTimeDialog extends BaseBottomSheetDialog implements View.OnClickListener {
    /** Told the picked minutes. */
    public interface OnClickListener {
        void onMinutesSelected(int minutes);
    }

    private static final int[] MINUTES = {0, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 60, 75, 90, 120, 150, 180, 240};
    private static final int[] ADD_MINUTES = {5, 10, 15, 20, 25, 30, 45, 60, 90, 120, 150, 180};
    public final OnClickListener listener;
    public final boolean isAddTime;
    public final boolean showEdit;
    public final int minutes;
    /** The wheels of a typed length; ClickDispatcher kind 5 sets them from a tapped minutes cell. */
    public app.databinding.HourMinuteWheelsBinding binding;

    public MoreTimeDialog(Context context, int theme, OnClickListener listener, boolean isAddTime, boolean showEdit, int minutes) {
        super(context, theme);
        this.listener = listener;
        this.isAddTime = isAddTime;
        this.showEdit = showEdit;
        this.minutes = minutes;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_lock_select_more_time, null, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(isAddTime ? "增加时长" : "选择时长");
        LinearLayout rows = view.findViewById(R.id.ll_rows);
        int[] values = isAddTime ? ADD_MINUTES : MINUTES;
        int[] cells = {R.id.tv_a, R.id.tv_b, R.id.tv_c, R.id.tv_d};
        for (int i = 0; i < values.length; i += cells.length) {
            View row = LayoutInflater.from(context).inflate(R.layout.item_more_time_row, rows, false);
            for (int j = 0; j < cells.length; j++) {
                TextView cell = row.findViewById(cells[j]);
                if (i + j >= values.length) {
                    cell.setVisibility(View.INVISIBLE);
                    continue;
                }
                int value = values[i + j];
                cell.setText(value == 0 ? "正计时" : (isAddTime ? "+" : "") + value + "分钟");
                cell.setTag(value);
                cell.setSelected(!isAddTime && value == minutes);
                cell.setOnClickListener(this);
            }
            rows.addView(row);
        }
        View edit = view.findViewById(R.id.tv_edit);
        edit.setVisibility(showEdit && listener instanceof MoreTimeListener ? View.VISIBLE : View.GONE);
        edit.setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        setContentView(view);
        if (!isActivity(context) && getWindow() != null) {
            getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
    }

    private static boolean isActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return true;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_edit) {
            ((MoreTimeListener) listener).onEditRequested();
        } else if (v.getTag() instanceof Integer) {
            listener.onMinutesSelected((Integer) v.getTag());
        }
        dismiss();
    }
}
