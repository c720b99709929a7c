package app.ui;

/**
 * Told by MoreTimeDialog which minutes were picked, or that the user asked to type a length in.
 */
public interface MoreTimeListener extends MoreTimeDialog.OnClickListener {
    void onEditRequested();
}
