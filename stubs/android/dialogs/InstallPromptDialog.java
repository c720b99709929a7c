package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

/** Stand-in for the QQ Open SDK's prompt to install QQ (not served): a dialog showing the page to get it from. */
public class InstallPromptDialog extends Dialog {
    /** State the SDK shares between its prompts; nothing is kept here. */
    public static Object sharedState;
    public final String url;
    public final IUiListener listener;
    public final QQToken session;

    public InstallPromptDialog(Activity activity, String url, IUiListener listener, QQToken session) {
        super(activity);
        this.url = url;
        this.listener = listener;
        this.session = session;
        TextView message = new TextView(activity);
        message.setText(url);
        setContentView(message);
    }
}
