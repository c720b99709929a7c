package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.ui.PlanEditDialog;

/**
 * Kind 9: once the plan editor's "more" label has faded out, it leaves the layout.
 */
public final class MoreLabelFadeListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public MoreLabelFadeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ((PlanEditDialog) target).binding.tvMore.setVisibility(View.GONE);
    }
}
