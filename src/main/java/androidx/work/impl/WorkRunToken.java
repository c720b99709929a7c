package androidx.work.impl;

import app.workdata.WorkGenerationalId;

/** The token of one start of a work spec generation, needed to stop that same run. */
public final class WorkRunToken {
    public final WorkGenerationalId id;

    public WorkRunToken(WorkGenerationalId id) {
        this.id = id;
    }
}
