/*
 * Abstract strict-mode Violation base; subclasses pass the offending fragment and a readable
 * message.
 */
package fragment.error;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

public abstract class FragmentOperationException extends Violation {

    public FragmentOperationException(Fragment fragment, String message) {
        super(fragment, message);
    }
}
