/*
 * Attached popup of actions for one collected lock background. Delete and pin open a
 * MultiModeDialog in DELETED or FIXED_ONE mode. Download posts a LockBgCollectMoreEvent with
 * DOWNLOAD on the EventBus for a subscriber to handle.
 */
package com.zz.studyroom.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.LockBgCollect;
import com.fenvevex.event.LockBgCollectType;
import com.fenvevex.event.LockBgCollectMoreEvent;

import app.ui.MultiModeDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Description  Bottom dropDown view
 */
public class LockBgCollectAttachPopup extends AttachPopupView implements View.OnClickListener {

    /**
     * The item every action applies to, set once at construction.
     */
    public final LockBgCollect lockBgCollect;

    public LockBgCollectAttachPopup(@NonNull Context context,LockBgCollect lockBgCollect) {
        super(context);
        this.lockBgCollect=lockBgCollect;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_lock_bg_collect_set;
    }

    @Override
    public void onCreate() {

        LinearLayout deleteLayout = findViewById(R.id.ll_delete);
        deleteLayout.setOnClickListener(this);

        LinearLayout pinLayout = findViewById(R.id.ll_pin);
        pinLayout.setOnClickListener(this);

        LinearLayout downLayout = findViewById(R.id.ll_download);
        downLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_delete) {
            // The popup hands the item to MultiModeDialog; what happens after that is handled
            // there.
            MultiModeDialog multiModeDialog = new MultiModeDialog(getContext(),lockBgCollect, LockBgCollectType.DELETED);
            multiModeDialog.show();

        } else if (v.getId() == R.id.ll_pin) {

            MultiModeDialog multiModeDialog = new MultiModeDialog(getContext(),lockBgCollect, LockBgCollectType.FIXED_ONE);
            multiModeDialog.show();

        } else if (v.getId() == R.id.ll_download){

            // Download is only announced on the EventBus; nothing here fetches the image.
            LockBgCollectMoreEvent base=new LockBgCollectMoreEvent(lockBgCollect, LockBgCollectType.DOWNLOAD);
            EventBus.getDefault().post(base);


        }
        // Runs after every click, so the popup closes once an action has started, the download
        // event included.
        dismiss();
    }


}
