package range;

/** A callback type R8 left under this name; no member of it is called in the app. */
public interface RangeListener {
}
