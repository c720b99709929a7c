package app.action;

/** Asked to end the running focus lock. */
public interface ActionListener {
    void finishLocking();
}
