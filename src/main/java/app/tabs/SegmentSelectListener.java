package app.tabs;

/** Marks a listener of segment selections (MultiActionHandler implements it; nothing calls it). */
public interface SegmentSelectListener {
}
