package uibindings;

/** Views of a dialog layout; secondary is the view the keyboard's DONE action clicks. */
public final class DialogBinding {
    public Object secondary;
}
