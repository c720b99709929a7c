package app.binding;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import androidx.collection.ArrayMap;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.engine.DecodePath;

public final class LoadPathCache {

    /**
     * Shared static placeholder with Object.class in every type slot and one entry whose list is
     * empty and whose transcoder passes resources through unchanged.
     */
    public static final LoadPath EMPTY_CONFIG = new LoadPath(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(
                    new DecodePath(Object.class, Object.class, Object.class,
                            (List) Collections.emptyList(), new UnitTranscoder(), null)),
            null
    );
    public final ArrayMap listeners = new ArrayMap();
    /**
     * Starts holding null until something is set.
     */
    public final AtomicReference current = new AtomicReference<>();
}
