package com.fenvevex.event;

/**
 * Field-less EventBus signal posted after plans were changed (added, synced, ticked on a widget,
 * abandoned, batch-edited, quadrant settings, item popup), so the calendar tab's day page, month pages
 * and quadrants reload.
 */
public final class PlanFragRefreshEvent {
}
