/*
 * Runs one of several deferred actions on a month grid layout, picked by an action code. Code 0
 * rebuilds the month's days and data, then restores an expanded row. Code 1 reloads the week views
 * and redraws the detail area and selected day. Every other code hides the detail view.
 */
package app.monthview;

import android.view.View;

import com.zz.studyroom.rsq.ui.MonthViewLayout;

public final class MonthViewActionTask implements Runnable {
    public final int action;
    public final MonthViewLayout layout;

    public MonthViewActionTask(MonthViewLayout monthViewLayout, int action) {
        this.action = action;
        this.layout = monthViewLayout;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                MonthViewLayout monthViewLayout = this.layout;
                if (monthViewLayout.contentView != null) {
                    MonthViewState state = monthViewLayout.state;
                    // The expanded flag and row are read before rebuilding, so the open row can be
                    // restored once the new days are in place.
                    boolean selected = state != null && state.expanded;
                    int selectedDay = state != null ? state.selectedRow : -1;
                    monthViewLayout.initMonthDays();
                    monthViewLayout.refreshData();
                    // Restoring is only posted when a row was expanded and a real row, not -1, was
                    // recorded.
                    if (selected && selectedDay != -1) {
                        monthViewLayout.post(new androidx.emoji2.text.PositionRunnable(selectedDay, 11, this));
                    }
                }
                break;
            }
            case 1: {
                MonthViewLayout monthViewLayout = this.layout;
                monthViewLayout.reloadWeekViews(true);
                monthViewLayout.updateDetailLayout();
                monthViewLayout.refreshSelectedDay();
                break;
            }
            // Codes 2 and above, and negative codes, all fall through to hiding the detail view.
            case 2: {
                this.layout.detailView.setVisibility(View.GONE);
                break;
            }
            default: {
                this.layout.detailView.setVisibility(View.GONE);
            }

        }
    }
}
