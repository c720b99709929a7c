/*
 * Acts on one of three buttons of the policy dialog, fixed by the kind given at construction. All
 * three kinds read the same SmoothCheckBox from the dialog's binding.
 */
package app.ui;

import android.view.View;

import com.zz.studyroom.base.BaseApplication;
import com.zz.studyroom.dialog.PolicyDialog;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.view.SmoothCheckBox;

/** Clicks of the policy sheet: 0 agree (only with the box ticked), 1 browse as a visitor, 2 tick or untick the box. */
public final class PolicyClickListener implements View.OnClickListener {
    public final PolicyDialog dialog;
    public final int kind;

    public PolicyClickListener(PolicyDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        SmoothCheckBox checkBox = (SmoothCheckBox) dialog.binding.third;
        switch (kind) {
            case 0:
                // Without a tick, agreeing only shows a toast: no setting is stored, the SDK is
                // not started and the dialog stays open.
                if (!checkBox.isChecked()) {
                    StudyRoomHelper.showShortToast(dialog.getContext(), "请先勾选同意《用户协议》和《隐私政策》");
                    return;
                }
                // The agreement flag is stored before initSDK runs, and the dialog closes last.
                StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
                BaseApplication.getInstance().initSDK();
                dialog.dismiss();
                break;
            case 1:
                // Visitor browsing closes the dialog without storing agreement or starting the
                // SDK.
                dialog.dismiss();
                break;
            // Any kind other than 0 and 1 lands here and inverts the box's current state.
            default:
                checkBox.setChecked(!checkBox.isChecked(), true);
                break;
        }
    }
}
