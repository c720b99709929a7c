/*
 * A concrete violation that carries only the fragment and a message from the caller.
 */
package fragment.error;

import androidx.fragment.app.Fragment;

public final class FragmentSimpleException extends FragmentOperationException {

    public FragmentSimpleException(Fragment fragment, String message) {
        super(fragment, message);
    }
}
