package app.callback;

import android.view.ViewGroup;

/** Sizes an extended floating action button takes when it extends: measured size, paddings, layout params. */
public interface FabSizeProvider {
    int getFabWidth();

    int getFabHeight();

    int getFabStartSpacing();

    int getFabTextSpacing();

    ViewGroup.LayoutParams createLayoutParams();
}
