package callbacks;

import timeline.PostTimelineHost;

/**
 * Kind 6: ties the post timeline's adapter to its fragment.
 */
public final class TimelineAdapter implements PostTimelineHost {
    public final int kind;
    public final Object target;

    public TimelineAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
