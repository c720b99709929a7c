/*
 * Plugs this provider class and CalendarMode.WEEK into PlanCalendarWidget through the two
 * overrides below.
 */
package com.zz.studyroom.widget;

import app.widget.CalendarMode;
import app.widget.PlanCalendarWidget;

public class WidgetProviderPlanWeek extends PlanCalendarWidget {
    @Override
    public final Class getWidgetClass() {
        return WidgetProviderPlanWeek.class;
    }

    @Override
    public final CalendarMode getMode() {
        return CalendarMode.WEEK;
    }
}
