package app.transition;

import android.view.View;
import android.view.ViewGroup;

/** A ghost view drawn in an overlay during a transition (the framework's GhostView, as the transition code calls it). */
public interface GhostView {
    void setVisibility(int visibility);

    void addGhostView(ViewGroup viewGroup, View view);
}
