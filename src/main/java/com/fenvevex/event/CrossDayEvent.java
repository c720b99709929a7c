package com.fenvevex.event;

import java.io.Serializable;

/**
 * Field-less EventBus signal; subscribers react to its type only.
 */
public final class CrossDayEvent implements Serializable {
}
