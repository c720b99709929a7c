/*
 * Holds two classes and the ActionBinder tied to them; all three fields are fixed at construction.
 */
package app.binding;

public final class TypedBinding {
    public final Class first;
    public final Class second;
    public final ActionBinder action;

    public TypedBinding(Class first, Class second, ActionBinder action) {
        this.first = first;
        this.second = second;
        this.action = action;
    }
}
