package app.ui;

import android.view.View;

/**
 * Confirm of PlanEditDialog's "删除此计划？" (kind 0 from the delete button, 1 from the option icon):
 * the plan is flagged deleted and the dialog closes; its onStop then stores, broadcasts and syncs
 * the change.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final PlanEditDialog dialog;
    public final int kind;

    public ActionClickListener(PlanEditDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.plan.setIsDeleted(1);
        dialog.dismiss();
    }
}
