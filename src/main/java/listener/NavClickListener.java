package listener;

import android.app.Activity;
import android.view.View;

/** Title-bar clicks of BaseActivity.initTitleBar: kind 0 is the title, 1 the back arrow (closes the screen). */
public final class NavClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public NavClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            activity.onBackPressed();
        }
    }
}
