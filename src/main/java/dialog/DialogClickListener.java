package dialog;

/**
 * The object IdentifierManager's factory hands out for every mode but 12.
 */
public final class DialogClickListener {
}
