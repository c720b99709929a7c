/*
 * Caches a row's four text views so a recycled row skips lookups.
 */
package com.zz.studyroom.fragment;

import android.widget.TextView;

public final class WidgetViewHolder {
    public TextView titleView;
    public TextView dayNumView;
    public TextView dayFormatView;
    public TextView dayPrefixView;
}
