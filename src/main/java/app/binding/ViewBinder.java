package app.binding;

/** The handler type a ClassBinding pairs with its class; no member is called on it. */
public interface ViewBinder {
}
