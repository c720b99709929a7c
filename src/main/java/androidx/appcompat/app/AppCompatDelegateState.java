package androidx.appcompat.app;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * The inset state of an AppCompat window that the app's copy of AppCompat's status-guard listener
 * (TencentEntry kind 2) reads; AppCompatDelegateImpl keeps these privately. actionModeView is the action mode bar,
 * A the sub-decor, C the status guard view, context the window context, H whether the action mode overlays the
 * content, c0_3/d0_3 the scratch rects for the inset calculation.
 */
public class AppCompatDelegateState {
    public View actionModeView;
    public ViewGroup A;
    public View C;
    public Context context;
    public boolean H;
    public Rect c0_3;
    public Rect d0_3;
}
