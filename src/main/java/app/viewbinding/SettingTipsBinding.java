/*
 * Inflates the settings tips layout and keeps only its top LinearLayout. inflate requires a
 * FrameLayout with ID fl_container, throwing an exception that names that ID if the lookup yields
 * null, then casts the inflated top view to LinearLayout.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zz.studyroom.R;

import views.ViewFinder;

public final class SettingTipsBinding {

    public final LinearLayout root;

    public SettingTipsBinding(final LinearLayout root) {
        this.root = root;
    }

    public static SettingTipsBinding inflate(final LayoutInflater inflater) {
        final View v = inflater.inflate(R.layout.act_setting_tips, null, false);
        final int id = R.id.fl_container;
        final FrameLayout container = (FrameLayout) ViewFinder.findView(id, v);
        if (container != null) {
            return new SettingTipsBinding((LinearLayout) v);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }
    }

    /**
     * The Button argument is not stored; this form sets the same single field as the other
     * constructor.
     */
    public SettingTipsBinding(final LinearLayout root, final Button leftButton) {
        this.root = root;
    }

}
