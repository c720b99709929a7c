package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewpager.widget.ViewPager;

import app.monthview.PlanMonthFragment;
import app.monthview.WeekDataRefresher;

/**
 * Delayed UI step; kind 1 and 2 open the keyboard on the number field the count dialog focused,
 * 24 turns the refilled week pager back to the selected weekday, 25 ends the month view's refresh
 * spinner once its months are rebuilt.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
            case 2: {
                TaskDateTimesRecordDialog dialog = (TaskDateTimesRecordDialog) target;
                View focused = dialog.getCurrentFocus();
                if (focused != null) {
                    InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            }
            case 24: {
                WeekDataRefresher r = (WeekDataRefresher) target;
                ((ViewPager) r.layout.detailView).setCurrentItem(r.dayIndex, false);
                break;
            }
            case 25: {
                PlanMonthFragment f = (PlanMonthFragment) target;
                if (f.binding != null) {
                    ((SwipeRefreshLayout) f.binding.rowTwo).setRefreshing(false);
                }
                break;
            }
            default:
                break;
        }
    }
}
