/*
 * Dispatches a long press by the integer mode fixed at construction, casting the untyped target to
 * the one type that mode expects, so a wrong mode and target pairing throws ClassCastException at
 * press time. Modes 0 to 5 each run one action and return true, consuming the press. Any other
 * mode dismisses a popup and returns false, so the press is not consumed.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.zz.studyroom.activity.LockSettingAct;
import com.zz.studyroom.activity.LoginActivity;
import com.zz.studyroom.dialog.LockTimeEditDialog;
import com.zz.studyroom.fragment.LockFragment;
import java.util.Objects;

import options.OptionsHolder;

public final class ActionLongClickListener implements View.OnLongClickListener {
    public final int mode;
    /**
     * Held as Object: its real type depends on mode and is checked only by the cast in
     * onLongClick.
     */
    public final Object target;

    public ActionLongClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.mode) {
            case 0:
                ((BbsPostViewHolder) this.target).moreLayout.performClick();
                return true;
            case 1:
                new LockTimeEditDialog(((LockFragment) this.target).getActivity()).show();
                return true;
            case 2:
                // requireNonNull throws NullPointerException here if target is null, rather than
                // handing null to the dialog.
                new LockTimeEditDialog(Objects.requireNonNull((LockSettingAct) this.target)).show();
                return true;
            case 3:
                // Fills in a test account and logs in
                LoginActivity act = (LoginActivity) this.target;
                act.binding.cbPolicy.setChecked(true);
                act.binding.editInputPhone.setText("13800000000");
                act.binding.editVerifyCode.setText("0000");
                act.binding.btnVerify.performClick();
                return true;
            case 4:
                ((OptionsHolder) this.target).options.showHint();
                return true;
            case 5:
                ((ColorPanelView) this.target).showHint();
                return true;
            default:
                BasePopupView v = (PartShadowPopupView) this.target;
                v.dismiss();
                return false;
        }
    }
}
