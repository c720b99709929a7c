package callback;

/** Told by MultiTextWatcher (kinds above 21) that its input's text changed. */
public interface TextChangeCallback {
    void onChanged();
}
