/*
 * Handles a click in one of two places, chosen by which constructor ran. The first constructor
 * sets mode 0 for a collected-background row in FocusLockListAdapter, and the second sets mode 1
 * for a colour swatch in TargetActivity. In mode 0, select mode with a callback applies the picked
 * background to the locking service, records its id as the last one shown and closes the dialog;
 * outside select mode it opens an attach popup anchored at the row view. Mode 1 marks the swatch
 * at position as chosen and paints the colour preview with it.
 */
package com.zz.studyroom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.zz.studyroom.activity.TargetActivity;
import com.zz.studyroom.bean.LockBgCollect;
import com.zz.studyroom.dialog.LockBgCollectAttachPopup;
import com.zz.studyroom.service.LockingService;
import com.zz.studyroom.utils.AppUtils;

import app.holders.CallbackAdapter;
import locking.BgChangeListener;
import app.ui.TaskDialog;

public final class LockBgClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;
    public final int position;
    public final View view;

    public LockBgClickListener(com.google.android.material.internal.FocusLockListAdapter target, int position, View view) {
        this.mode = 0;
        this.target = target;
        this.position = position;
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        View anchor = this.view;
        switch (this.mode) {
            case 0:
                com.google.android.material.internal.FocusLockListAdapter collectAdapter = (com.google.android.material.internal.FocusLockListAdapter) this.target;
                LockBgCollect lockRoomBgColl = (LockBgCollect) collectAdapter.items.get(position);
                boolean selectMode = collectAdapter.selectMode;
                if (selectMode) {
                    CallbackAdapter callbackAdapter = (CallbackAdapter) collectAdapter.callback;
                    if (callbackAdapter != null) {
                        // Reaches the LockingService through the callback's TaskDialog and that
                        // dialog's BgChangeListener task; if any of these casts fails, the click
                        // throws.
                        LockingService lockingService = ((BgChangeListener) ((TaskDialog) callbackAdapter.target).task).service;
                        lockingService.bgUrl = lockRoomBgColl.getUrl();
                        lockingService.loadBgImage();
                        AppUtils.putSettingValue("LOCK_BG_COLLECT_LOOP_LAST_SHOW_ID", lockRoomBgColl.getId());
                        ((TaskDialog) callbackAdapter.target).dismiss();
                        return;
                    }
                }
                // Select mode with a null callback matches neither branch, so the click does
                // nothing.
                if (!selectMode) {
                    XPopup.Builder builder = new XPopup.Builder((Context) collectAdapter.context);
                    builder.atView(anchor);
                    builder.hasShadowBg(Boolean.FALSE);
                    BasePopupView popupView = new LockBgCollectAttachPopup((Context) collectAdapter.context, lockRoomBgColl);
                    builder.asCustom(popupView);
                    popupView.show();
                    return;
                }
                return;
            default:
                String[] colors = TargetActivity.colorHexes;
                TargetActivity targetActivity = (TargetActivity) this.target;
                targetActivity.selectColorFlag(position, anchor);
                // colorIndex is set before the lookup below, which reads the hex at this same
                // index. Color.parseColor throws IllegalArgumentException if that entry is
                // malformed.
                targetActivity.colorIndex = position;
                ColorDrawable colorDrawable = new ColorDrawable();
                colorDrawable.setColor(Color.parseColor(TargetActivity.colorHexes[targetActivity.colorIndex]));
                targetActivity.colorIv.setImageDrawable(colorDrawable);
                return;
        }
    }

    public LockBgClickListener(TargetActivity target, View view, int position) {
        this.mode = 1;
        this.target = target;
        this.view = view;
        this.position = position;
    }
}
