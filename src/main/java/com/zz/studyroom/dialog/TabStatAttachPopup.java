/*
 * Popup attached to the statistics tab that offers two actions: open the lock-minute statistics
 * screen, or post reload and refresh events on the default EventBus. onCreate wires both rows to
 * this listener, and each click closes the popup afterward.
 */
package com.zz.studyroom.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.AttachPopupView;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.StatLockMinuteAct;

import util.ActivityNav;

import event.ReloadStatEvent;
import event.RefreshStatEvent;

import org.greenrobot.eventbus.EventBus;

public class TabStatAttachPopup extends AttachPopupView implements View.OnClickListener {

    public LinearLayout reloadLayout;
    public LinearLayout lockMinuteLayout;

    public TabStatAttachPopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_tab_stats_attach;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The views come from the layout named in getImplLayoutId, so they are looked up here once
        // the popup is created rather than in the constructor.
        lockMinuteLayout = findViewById(R.id.layout_lock_minute);
        lockMinuteLayout.setOnClickListener(this);
        reloadLayout = findViewById(R.id.layout_reload);
        reloadLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.layout_lock_minute:
                ActivityNav.start(getContext(), StatLockMinuteAct.class);
                break;
            case R.id.layout_reload:
                EventBus.getDefault().post(new ReloadStatEvent());
                EventBus.getDefault().post(new RefreshStatEvent());
                break;
        }
        // This runs after either branch and for any other view id, so every click closes the
        // popup.
        dismiss();
    }
}
