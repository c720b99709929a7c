package event;

/** Posted by the statistics "more" popup right after ReloadStatEvent, to redraw the statistics. */
public final class RefreshStatEvent {
}
