package app.widgets;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of TaskDialog's default-number layout (dialog_task_default_num_edit); second is the
 * number input.
 */
public final class NumEditBinding {
    public final EditText second;

    public NumEditBinding(LinearLayout root, EditText editDefaultNum, TextView tvCancel, TextView tvConfirm) {
        this.second = editDefaultNum;
    }
}
