package app.viewbinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of act_pc_url (PCUrlAct): firstView is the account, secondView its label, thirdView the copy link. */
public final class ActPcUrlBinding {
    public final LinearLayout root;
    public final TextView firstView;
    public final TextView secondView;
    public final TextView thirdView;

    public ActPcUrlBinding(LinearLayout root, TextView tvAccount, TextView tvAccountLabel, TextView tvCopy) {
        this.root = root;
        this.firstView = tvAccount;
        this.secondView = tvAccountLabel;
        this.thirdView = tvCopy;
    }
}
