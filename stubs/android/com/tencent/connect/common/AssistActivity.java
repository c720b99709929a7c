package com.tencent.connect.common;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the QQ Open SDK's AssistActivity (com.tencent.tauth:qqopensdk, not served): the screen
 * the SDK opens for QQ login and share. No QQ app is reached here; it answers "cancelled" and closes.
 */
public class AssistActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
