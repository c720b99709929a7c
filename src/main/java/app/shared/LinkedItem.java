package app.shared;

/** A queued item; c links to the next one in its queue. */
public final class LinkedItem {
    public LinkedItem c;
}
