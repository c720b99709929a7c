/*
 * Keeps the nickname dialog's views in final fields: the root, the confirm and dismiss buttons,
 * the name field and two text views.
 */
package tabbinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of dialog_set_user_nick_name (SetUserNickNameDialog). */
public final class DialogSetUserNickNameBinding {
    public final LinearLayout root;
    public final Button btnConfirm;
    public final Button btnDismiss;
    public final EditText editNickName;
    public final TextView tvInputCount;
    public final TextView tvModifyLimitTips;

    /**
     * The tvCount argument is stored as tvInputCount, so code that updates the input count label
     * must use that field name.
     */
    public DialogSetUserNickNameBinding(LinearLayout root, Button btnConfirm, Button btnDismiss, EditText editNickName,
                             TextView tvCount, TextView tvModifyLimitTips, int kind) {
        this.root = root;
        this.btnConfirm = btnConfirm;
        this.btnDismiss = btnDismiss;
        this.editNickName = editNickName;
        this.tvInputCount = tvCount;
        this.tvModifyLimitTips = tvModifyLimitTips;
    }
}
