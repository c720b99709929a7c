/*
 * Inflates activity_tab_stat with no parent and keeps only its root view for the screen to show.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.zz.studyroom.R;

/** Binding of activity_tab_stat (a container for TabStatFragment). */
public final class ActivityTabStatBinding {
    public final View root;

    public ActivityTabStatBinding(View root) {
        this.root = root;
    }

    public static ActivityTabStatBinding inflate(LayoutInflater inflater) {
        // Nothing is attached here; the caller adds the root itself.
        return new ActivityTabStatBinding(inflater.inflate(R.layout.activity_tab_stat, null, false));
    }

    public View getRoot() {
        return root;
    }
}
