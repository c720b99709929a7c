package timeline;

/**
 * The screen a post-timeline adapter (SharedListAdapter mode 0) belongs to.
 */
public interface PostTimelineHost {
}
