package dialog;

/**
 * Told when the user confirms a dialog.
 */
public interface ConfirmListener {
    void onConfirm();
}
