/*
 * Opens the detail area under a week row of a month grid in two steps on the view's message queue.
 * Action 0 marks the row as expanded in the shared state and posts a second task. That task, any
 * code other than 0, runs the row animation for that row and then shows the detail view.
 */
package app.monthview;

import android.view.View;

import com.zz.studyroom.rsq.ui.MonthViewLayout;

public final class MonthViewSelectTask implements Runnable {
    public final MonthViewLayout layout;
    /**
     * The week row to open, 0 for the top row.
     */
    public final int day;
    public final int action;

    public MonthViewSelectTask(MonthViewLayout monthViewLayout, int i, int n) {
        this.action = n;
        this.layout = monthViewLayout;
        this.day = i;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                MonthViewLayout monthViewLayout = this.layout;
                // Throws NullPointerException at once if the layout is null, before anything is
                // posted.
                monthViewLayout.getClass();
                // The follow-up task runs on a later pass of the view's queue, after the state
                // below is written and the detail layout is updated.
                monthViewLayout.post(new MonthViewSelectTask(monthViewLayout, this.day, 1));
                MonthViewState selectState = monthViewLayout.state;
                selectState.expanded = true;
                selectState.selectedRow = this.day;
                MonthViewLayout.setExpanded(true);
                // Records when the row was opened.
                monthViewLayout.lastExpandTime = System.currentTimeMillis();
                monthViewLayout.updateDetailLayout();
                break;
            }

            default: {
                MonthViewLayout monthViewLayout = this.layout;
                MonthViewState state = monthViewLayout.state;
                // With no state object nothing is animated or shown.
                if (state != null) {
                    state.selectedRow = this.day;
                    // row offsets used to move the week rows around the opened row
                    switch (this.day) {
                        // Each row passes five offsets and then six offsets, and the first
                        // argument tells the layout whether the month has five rows.
                        case 0: {
                            monthViewLayout.animateRows(state.rowCount == 5, this.day, 0, 4, 5, 6, 7, 0, 5, 6, 7, 8, 9);
                            break;
                        }
                        case 1: {
                            monthViewLayout.animateRows(state.rowCount == 5, this.day, -1, 0, 4, 5, 6, -1, 0, 5, 6, 7, 8);
                            break;
                        }
                        case 2: {
                            monthViewLayout.animateRows(state.rowCount == 5, this.day, -2, -1, 0, 4, 5, -2, -1, 0, 5, 6, 7);
                            break;
                        }
                        case 3: {
                            monthViewLayout.animateRows(state.rowCount == 5, this.day, -3, -2, -1, 0, 4, -3, -2, -1, 0, 5, 6);
                            break;
                        }
                        case 4: {
                            monthViewLayout.animateRows(state.rowCount == 5, this.day, -3, -2, -1, 0, 1, -4, -3, -2, -1, 0, 5);
                            break;
                        }
                        case 5: {
                            // Rows outside 0..5 get no animation, but the detail view is still
                            // shown below.
                            monthViewLayout.animateRows(state.rowCount == 5, this.day, -3, -3, -3, -3, -3, -4, -3, -2, -1, 0, 1);
                        }

                    }
                    // The detail view becomes visible only after the animation has been started.
                    monthViewLayout.detailView.setVisibility(View.VISIBLE);
                    monthViewLayout.state.expanded = true;
                    MonthViewLayout.setExpanded(true);
                }

            }
        }
    }
}
