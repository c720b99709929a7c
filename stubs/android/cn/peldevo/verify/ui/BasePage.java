package cn.peldevo.verify.ui;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

/**
 * Stand-in for the one-tap login SDK's BasePage (MobTech SecVerify renamed under cn.peldevo, not
 * served): a page shown in an activity, with its lifecycle hooks. The SDK's pages are never opened
 * here, as one-tap login reports unavailable.
 */
public abstract class BasePage implements View.OnClickListener {
    protected Activity activity;

    public abstract int getContentViewId();

    public abstract void onViewCreated();

    public void onCreate() {
        if (activity != null && getContentViewId() != 0) activity.setContentView(getContentViewId());
        onViewCreated();
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void onError(Throwable throwable) {
    }

    public boolean onLeftEvent() {
        return false;
    }

    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        return false;
    }

    public void onViewClicked(View view) {
    }

    @Override
    public void onClick(View view) {
        onViewClicked(view);
    }
}
