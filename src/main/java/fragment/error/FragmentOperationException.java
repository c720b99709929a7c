package fragment.error;

import androidx.fragment.app.Fragment;

/**
 * Common base for errors raised by fragment operations; subclasses supply the message text.
 */
public abstract class FragmentOperationException extends FragmentException {

    public FragmentOperationException(Fragment fragment, String message) {
        super(fragment, message);
    }
}
