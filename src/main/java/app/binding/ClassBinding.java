package app.binding;

/**
 * Immutable pairing of a Class and a ViewBinder.
 */
public final class ClassBinding {
    /**
     * Both fields are set once and never reassigned; neither argument is checked, so a null is
     * stored as given.
     */
    public final Class type;
    public final ViewBinder handler;

    public ClassBinding(Class type, ViewBinder handler) {
        this.type = type;
        this.handler = handler;
    }
}
