package app.dialogs;

import com.haibin.calendarview.Calendar;

/**
 * A screen that takes the date chosen in SelectDateDialog (DismissCallback's other kinds).
 */
public interface PasswordHolder {
    void setDate(Calendar day);
}
