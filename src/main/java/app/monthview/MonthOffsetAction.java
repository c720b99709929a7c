/*
 * Turns a pager page number into a calendar month: page 24 is the current month and every page
 * away from it moves the month by one, counted from today's date as parsed back through the shared
 * date formats.
 */
package app.monthview;

import app.listeners.BaseTabListener;

import com.zz.studyroom.rsq.utils.DateFormatUtils;

import java.text.ParseException;
import java.util.Calendar;

public final class MonthOffsetAction extends BaseTabListener {
    public MonthOffsetAction(int firstPage) {
        super(firstPage);
    }

    @Override
    public final void onOffsetChanged(int i) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateFormatUtils.dateFormat.parse(DateFormatUtils.getToday()));
            // Page 23 is last month and page 26 is two months ahead.
            calendar.add(Calendar.MONTH, i - 24);
            DateFormatUtils.pageMonthFormat.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
