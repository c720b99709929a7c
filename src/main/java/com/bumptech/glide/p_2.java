package com.bumptech.glide;

import java.util.ArrayList;
import java.util.List;

/** A request manager; c is the lifecycle it adds itself to. */
public final class p_2 {
    public final Listeners c;

    public p_2(Listeners c) {
        this.c = c;
    }

    /** The managers that follow one lifecycle; c(manager) adds one. */
    public static final class Listeners {
        private final List<p_2> managers = new ArrayList<>();

        public void c(p_2 manager) {
            managers.add(manager);
        }
    }
}
