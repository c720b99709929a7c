/*
 * Turns a number picked in TaskRepeatDialog into the task's repeat flag. mode 0 writes a
 * times-per-week rule, and every other mode writes a days-per-month rule.
 */
package app.ui;

/**
 * 选择数字结束后的回调
 */
public final class RepeatNumberListener implements NumberSelectListener {

    public final int mode;

    public final TaskRepeatDialog owner;

    public RepeatNumberListener(TaskRepeatDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onNumberSelected(int result) {
        // Example: mode 0 with result 3 stores weekXTimes = 3 and flag
        // "FREQ=WEEK_X_TIMES;BYTIMES=3;". Any other mode with 3 stores monthXDays = 3 and
        // "FREQ=MONTH_X_DAYS;BYDAYCOUNT=3;". Both then redraw the current repeat.
        switch (mode) {
            case 0: {
                owner.weekXTimes = result;
                String resultString = result + "";
                String repeatFlag = "FREQ=WEEK_X_TIMES;BYTIMES=" + resultString + ";";
                owner.task.setRepeatFlag(repeatFlag);
                owner.showCurrentRepeat();
                break;
            }
            default: {
                owner.monthXDays = result;
                String resultString = result + "";
                String repeatFlag = "FREQ=MONTH_X_DAYS;BYDAYCOUNT=" + resultString + ";";
                owner.task.setRepeatFlag(repeatFlag);
                owner.showCurrentRepeat();
                break;
            }
        }
    }
}
