package callbacks;

import timeline.PostTimelineHost;

/**
 * Kind 6: ties the post timeline's adapter to its fragment.
 */
public final class TimelineHost implements PostTimelineHost {
    public final int kind;
    public final Object target;

    public TimelineHost(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
