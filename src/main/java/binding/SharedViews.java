package binding;

import android.view.View;

/**
 * Views kept by two screens: the Vivo background-run guide (root, settings button, page link) and
 * TaskLastViewEditDialog (its three check boxes).
 */
public final class SharedViews {
    public View root;
    public View primaryView;
    public View secondaryView;
    public View cbDate;
    public View cbDateAndDiff;
    public View cbDiff;
}
