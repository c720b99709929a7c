/*
 * Pairs a class with the ResultHandler that findHandler returns for that class or its subclasses.
 */
package app.binding;

public final class HandlerEntry {
    public final Class type;
    public final ResultHandler handler;

    public HandlerEntry(Class type, ResultHandler handler) {
        this.type = type;
        this.handler = handler;
    }
}
