package app.sdkdialog;

import android.app.Dialog;
import android.content.Context;

/** Stand-in for the QQ Open SDK's base dialog (not served): a plain Dialog. */
public class BaseSdkDialog extends Dialog {
    public BaseSdkDialog(Context context) {
        super(context);
    }
}
