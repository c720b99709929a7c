package timeline;

/**
 * The screen a post-timeline adapter (MultiTypeAdapter2 mode 0) belongs to.
 */
public interface PostTimelineHost {
}
