package fragment.error;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

/**
 * Describes an attempt to use a <fragment> tag to add a fragment to a container.
 */
public final class FragmentTagException extends Violation {

    /**
     * Kept with the fragment; the message names both the fragment and this container through their
     * toString.
     */
    private final ViewGroup parentContainer;

    public FragmentTagException(Fragment fragment, ViewGroup parentContainer) {
        super(fragment, "Attempting to use <fragment> tag to add fragment " + fragment
                + " to container " + parentContainer);
        this.parentContainer = parentContainer;
    }
}
