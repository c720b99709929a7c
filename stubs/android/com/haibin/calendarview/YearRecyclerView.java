package com.haibin.calendarview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for haibin CalendarView's YearRecyclerView (not served by Maven Central): the list of a year's months. */
public class YearRecyclerView extends RecyclerView {
    public interface OnMonthSelectedListener {
        void onMonthSelected(int year, int month);
    }

    /** The calendar's settings and the adapter of the month items. */
    public app.res.CalendarViewDelegate a;
    public final app.res.YearViewAdapter b = new app.res.YearViewAdapter();

    public YearRecyclerView(Context context) {
        super(context);
        setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(context, 3));
        setAdapter(b);
    }

    public void setup(app.res.CalendarViewDelegate delegate) {
        a = delegate;
    }

    public void setOnMonthSelectedListener(OnMonthSelectedListener listener) {
        b.listener = listener;
    }
}
