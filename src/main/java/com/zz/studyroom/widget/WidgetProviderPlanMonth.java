/*
 * Calendar widget provider fixed to month mode; PlanCalendarWidget receives MONTH and this class
 * as its widget class.
 */
package com.zz.studyroom.widget;

import app.widget.CalendarMode;
import app.widget.PlanCalendarWidget;

/**
 * 月模式
 */
public class WidgetProviderPlanMonth extends PlanCalendarWidget {

	@Override
	public final CalendarMode getMode() {
		return CalendarMode.MONTH;
	}

	@Override
	public final Class getWidgetClass() {
		return WidgetProviderPlanMonth.class;
	}

}
