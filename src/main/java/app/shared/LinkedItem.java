package app.shared;

/** A queued item; next links to the next one in its queue. */
public final class LinkedItem {
    public LinkedItem next;
}
