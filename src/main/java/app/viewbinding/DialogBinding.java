/*
 * Holds four views of one dialog layout; the constructor stores them and does not keep the root
 * view it receives.
 */
package app.viewbinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DialogBinding {
  public final Button positiveButton;

  public final Button negativeButton;

  public final EditText inputField;

  public final TextView messageText;

  /**
   * Maps confirm, cancel, remark and title onto the positive, negative, input and message fields.
   */
  public DialogBinding(LinearLayout rootView, Button confirm, Button cancel, EditText remark,
      TextView title) {
    this.positiveButton = confirm;
    this.negativeButton = cancel;
    this.inputField = remark;
    this.messageText = title;
  }

}
