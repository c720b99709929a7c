package com.bumptech.glide;

import java.util.ArrayList;
import java.util.List;

/** A request manager; c is the lifecycle it adds itself to. */
public final class LifecycleRequestManager {
    public final Listeners c;

    public LifecycleRequestManager(Listeners c) {
        this.c = c;
    }

    /** The managers that follow one lifecycle; c(manager) adds one. */
    public static final class Listeners {
        private final List<LifecycleRequestManager> managers = new ArrayList<>();

        public void c(LifecycleRequestManager manager) {
            managers.add(manager);
        }
    }
}
