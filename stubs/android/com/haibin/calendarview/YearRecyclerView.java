package com.haibin.calendarview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for haibin CalendarView's YearRecyclerView (not served by Maven Central): the list of a year's months. */
public class YearRecyclerView extends RecyclerView {
    public YearRecyclerView(Context context) {
        super(context);
    }
}
