package cache;

/** Holds the color state lists a themed context has loaded. */
public final class ColorStateListHolder {
}
