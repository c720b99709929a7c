/*
 * Shows a lock screen that ignores the back key through both onKeyDown and onBackPressed, and
 * whose full-screen button starts LockScreenService.
 */
package com.zz.studyroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.service.LockScreenService;

import databinding.LockScreenBinding;

public class LockScreenActivity extends BaseActivity implements View.OnClickListener {
    public LockScreenBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LockScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initListeners();

    }

    public final void initListeners() {
        binding.fullScreenBtn.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here without reaching super, and onBackPressed is also left
        // empty, so neither back path closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //屏蔽返回键
    @Override
    public void onBackPressed() {
        return;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.full_screen_btn:
                // Each tap calls startService again; the service is started, not bound.
                startService(new Intent(this, LockScreenService.class));
                break;

            default:
        }
    }

}
