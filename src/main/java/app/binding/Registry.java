package app.binding;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import f5.Limits;
import p.ArrayMapImpl;
import t4.Config;
import t4.ConfigEntry;

public final class Registry {

    /**
     * Shared static placeholder with Object.class in every type slot and one entry whose list is
     * empty and whose Limits is 0.
     */
    public static final Config EMPTY_CONFIG = new Config(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(
                    new ConfigEntry(Object.class, Object.class, Object.class,
                            (List) Collections.emptyList(), new Limits(0), null)),
            null
    );
    public final ArrayMapImpl listeners = new ArrayMapImpl();
    /**
     * Starts holding null until something is set.
     */
    public final AtomicReference current = new AtomicReference<>();
}
