/*
 * Turns a picked count into a monthly repeat rule on the dialog's task, e.g. 3 gives
 * FREQ=MONTH_X_TIMES;BYTIMES=3;. It also keeps the count in monthXTimes and refreshes the shown
 * summary.
 */
package app.ui;

public final class RepeatTimesListener implements NumberSelectListener {
    public final TaskRepeatDialog host;

    public RepeatTimesListener(TaskRepeatDialog taskRepeatDialog) {
        this.host = taskRepeatDialog;
    }

    @Override
    public void onNumberSelected(int times) {
        TaskRepeatDialog taskRepeatDialog = this.host;
        taskRepeatDialog.monthXTimes = times;
        String repeatFlag = "FREQ=MONTH_X_TIMES;BYTIMES=" + times + ";";
        taskRepeatDialog.task.setRepeatFlag(repeatFlag);
        taskRepeatDialog.showCurrentRepeat();
    }
}
