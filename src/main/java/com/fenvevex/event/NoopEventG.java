package com.fenvevex.event;

/**
 * Field-less EventBus signal posted after plans were changed in bulk (abandon, batch edit, quadrant
 * settings, item popup), so the plan lists and month pages reload.
 */
public final class NoopEventG {
}
