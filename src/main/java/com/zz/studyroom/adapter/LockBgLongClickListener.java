/*
 * Handles a long press on a collected-background row. Outside select mode, or when the adapter has
 * no callback, it opens a LockBgCollectAttachPopup anchored at the row view with no shadowed
 * background. The press is consumed in every case, so no click follows it.
 */
package com.zz.studyroom.adapter;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.zz.studyroom.bean.LockBgCollect;
import com.zz.studyroom.dialog.LockBgCollectAttachPopup;

public final class LockBgLongClickListener implements View.OnLongClickListener {
    public final com.google.android.material.internal.FocusLockListAdapter owner;
    public final int position;
    public final View view;

    public LockBgLongClickListener(com.google.android.material.internal.FocusLockListAdapter owner, int position, View view) {
        this.owner = owner;
        this.position = position;
        this.view = view;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View clicked) {
        com.google.android.material.internal.FocusLockListAdapter collectAdapter = this.owner;
        LockBgCollect lockBgCollect = (LockBgCollect) collectAdapter.items.get(this.position);
        // In select mode with a callback set, the press is swallowed without a popup, which leaves
        // selection to the click handler.
        if (collectAdapter.selectMode && collectAdapter.callback != null) {
            return true;
        }
        XPopup.Builder builder = new XPopup.Builder((Context) collectAdapter.context);
        builder.atView(this.view);
        builder.hasShadowBg(Boolean.FALSE);
        BasePopupView popupView = new LockBgCollectAttachPopup((Context) collectAdapter.context, lockBgCollect);
        builder.asCustom(popupView);
        popupView.show();
        return true;
    }
}
