package app.binding;

/** The action type a TypedBinding links its two types to; no member is called on it. */
public interface ActionBinder {
}
