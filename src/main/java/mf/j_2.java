package mf;

/** A queued item; c links to the next one in its queue. */
public final class j_2 {
    public j_2 c;
}
