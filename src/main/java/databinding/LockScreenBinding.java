/*
 * Inflates act_lock_screen and finds its one button by id in the private constructor, so inflate
 * is the only way to build it. As a ViewBinding it exposes the root through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import com.zz.studyroom.R;

/**
 * View binding of act_lock_screen (LockScreenActivity): one button that starts LockScreenService.
 */
public final class LockScreenBinding implements ViewBinding {
    private final View rootView;
    public final Button fullScreenBtn;

    private LockScreenBinding(View rootView) {
        this.rootView = rootView;
        // Null if the layout has no full_screen_btn id.
        this.fullScreenBtn = rootView.findViewById(R.id.full_screen_btn);
    }

    public static LockScreenBinding inflate(LayoutInflater inflater) {
        return new LockScreenBinding(inflater.inflate(R.layout.act_lock_screen, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
