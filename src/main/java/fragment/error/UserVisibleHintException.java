package fragment.error;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

/**
 * Describes an attempt to set the user visible hint on a fragment.
 */
public final class UserVisibleHintException extends Violation {

    private final boolean isVisibleToUser;

    /**
     * Stores the requested hint value; the message reports it together with the fragment.
     */
    public UserVisibleHintException(Fragment fragment, boolean isVisibleToUser) {
        super(fragment, "Attempting to set user visible hint to " + isVisibleToUser
                + " for fragment " + fragment);
        this.isVisibleToUser = isVisibleToUser;
    }
}
