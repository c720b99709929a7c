package drafts;

import com.haibin.calendarview.Calendar;

/** A screen that takes the date picked in a SelectDateDialog (PermissionTipsDismissListener kind 4). */
public interface DateSelectHost {
    void onDateSelected(Calendar date);
}
