package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.ui.PlanEditDialog;

/**
 * Kind 9: once the plan editor's "more" label has faded out, it leaves the layout.
 */
public final class MoreLabelFadeListener extends AnimatorListenerAdapter {
    public final int a;
    public final Object b;

    public MoreLabelFadeListener(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ((PlanEditDialog) b).binding.tvMore.setVisibility(View.GONE);
    }
}
