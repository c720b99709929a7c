/*
 * Inflates an empty frame layout and triggers the back action straight away, so the screen closes
 * as soon as it is created.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;

public class LockEmptyAct extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.act_lock_empty, null, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        setContentView((FrameLayout) rootView);

        // Runs inside onCreate, before the screen is ever visible to the user.
        LockEmptyAct.this.onBackPressed();
    }
}
