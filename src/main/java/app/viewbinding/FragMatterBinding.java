package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;

import com.zz.studyroom.R;

/**
 * View holder shared under one name by several screens; MatterFragment fills the views of
 * frag_matter into it. inflate() builds the bell list sheet (dialog_lock_bell_select) of LockBellDialog
 * and PlanReminderBellDialog, which read the same views under different names.
 */
public final class FragMatterBinding {
    public View rootView;
    public View flAdd;
    public View ivCloseTips;
    public View ivToIsDone;
    public View ivWidget;
    public View llTips;
    public View recyclerView;
    public View tvToIsDone;
    public View tvWidget;

    // dialog_lock_bell_select (LockBellDialog; PlanReminderBellDialog's names for the same views after //)
    public View root, bellList, backButton, goToVipButton, vipFlagText, volumeTipLayout, volumeTipText, tipHintText, tipImage;
    // backButton, goToVipButton, vipFlagText, volumeTipLayout, volumeTipText, tipHintText, tipImage
    public View backLayout, hiddenLayout, hintText, volumeWarningLayout, warningText, tipsImage;

    public static FragMatterBinding inflate(LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.dialog_lock_bell_select, null, false);
        FragMatterBinding b = new FragMatterBinding();
        b.root = v;
        b.bellList = v.findViewById(R.id.rv_bell);
        b.backButton = b.backLayout = v.findViewById(R.id.ll_back);
        b.goToVipButton = b.hiddenLayout = v.findViewById(R.id.ll_go_to_vip);
        b.vipFlagText = b.hintText = v.findViewById(R.id.tv_vip_flag);
        b.volumeTipLayout = b.volumeWarningLayout = v.findViewById(R.id.ll_volume_tips);
        b.volumeTipText = b.warningText = v.findViewById(R.id.atv_volume_tips);
        b.tipHintText = v.findViewById(R.id.atv_tips_hint);
        b.tipImage = b.tipsImage = v.findViewById(R.id.sv_tips);
        return b;
    }
}
