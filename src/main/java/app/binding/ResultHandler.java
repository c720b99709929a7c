package app.binding;

/** The handler type CallbackAdapter.findHandler hands out for a matching HandlerEntry; no member is called on it. */
public interface ResultHandler {
}
