/*
 * A strict-mode violation for an attempt to set a target fragment with a request code. Both values
 * are kept in fields and also built into the message.
 */
package fragment.error;

import androidx.fragment.app.Fragment;

public final class TargetFragmentException extends FragmentOperationException {

    private final Fragment targetFragment;

    private final int requestCode;

    public TargetFragmentException(
            Fragment fragment, Fragment targetFragment, int requestCode) {
        super(fragment, "Attempting to set target fragment " + targetFragment
                + " with request code " + requestCode + " for fragment " + fragment);
        this.targetFragment = targetFragment;
        this.requestCode = requestCode;
    }
}
