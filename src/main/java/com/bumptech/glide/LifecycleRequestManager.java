package com.bumptech.glide;

import java.util.ArrayList;
import java.util.List;

/** A request manager; it adds itself to its lifecycle. */
public final class LifecycleRequestManager {
    public final Listeners lifecycle;

    public LifecycleRequestManager(Listeners lifecycle) {
        this.lifecycle = lifecycle;
    }

    /** The managers that follow one lifecycle; addListener(manager) adds one. */
    public static final class Listeners {
        private final List<LifecycleRequestManager> managers = new ArrayList<>();

        public void addListener(LifecycleRequestManager manager) {
            managers.add(manager);
        }
    }
}
