package event;

/** Posted by the statistics "more" popup when the user asks for the statistics to be reloaded. */
public final class ReloadStatEvent {
}
