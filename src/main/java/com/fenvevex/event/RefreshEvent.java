/*
 * Carries one MatterRefreshType fixed at construction; without an equals override, instances
 * compare by identity.
 */
package com.fenvevex.event;

import java.io.Serializable;

public final class RefreshEvent implements Serializable {

    private MatterRefreshType type;

    public RefreshEvent(MatterRefreshType type) {
        this.type = type;
    }

    public final MatterRefreshType getType() {
        return this.type;
    }
}
