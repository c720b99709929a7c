package share;

import android.app.Activity;
import android.os.Bundle;

import auth.TokenStore;
import tencent.open.ResultListener;

/** Stand-in for the QQ Open SDK's QQ share (not served): there is no QQ client here, so a share is cancelled. */
public class ShareHelper {
    public final TokenStore store;

    public ShareHelper(TokenStore store) {
        this.store = store;
    }

    public void shareToQQ(Activity activity, Bundle params, ResultListener listener) {
        if (listener != null) listener.onCancel();
    }
}
