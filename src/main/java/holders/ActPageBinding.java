package holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of act_page: the back arrow, the skip row and its label. */
public final class ActPageBinding {
    public final LinearLayout root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;

    public ActPageBinding(LinearLayout root, ImageView firstView, LinearLayout secondView, TextView thirdView) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }
}
