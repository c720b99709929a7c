/*
 * Handles touches for four unrelated screens in one listener: it chooses the behaviour from kind
 * and casts target on each call, so one instance serves one screen. For kind 0, a press posts
 * SeekBarTouchEvent(true) and freezes the refresh layout, and a release or cancel posts false and
 * unfreezes it. For kind 1, the tagged wheel lets its parent intercept touches again. For kind 2,
 * a touch outside the dialog's hex field drops focus and hides the keyboard. Any other kind closes
 * the activity. Only kind 2 can consume the event.
 */
package com.zz.studyroom.fragment;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.dispatch.DispatchHolder;
import android.widget.EditText;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import org.greenrobot.eventbus.EventBus;

import com.tencent.connect.common.AssistActivity;
import com.wx.wheelview.widget.NestedScrollView;
import com.wx.wheelview.widget.WheelView;
import com.fenvevex.event.SeekBarTouchEvent;
import com.zz.studyroom.view.SwipeRefreshLayoutForSeekbar;

/**
 * kind picks the behaviour and fixes the type of target: 0 LockFragment, 1 NestedScrollView, 2
 * ColorPickerDialog, any other value AssistActivity. A mismatch throws ClassCastException.
 */
public final class OnTouchDispatcher implements View.OnTouchListener {

    public final int kind;
    public final Object target;

    public OnTouchDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case 0: {
                int action = event.getAction();
                LockFragment f = (LockFragment) target;
                if (action == MotionEvent.ACTION_DOWN) {
                    // The event and setMotionDisable both run on press, so the surrounding refresh
                    // layout ignores the drag while it lasts. Cancel is handled together with up,
                    // so a gesture taken over by a parent still re-enables the layout.
                    EventBus.getDefault().post(new SeekBarTouchEvent(true));
                    ((SwipeRefreshLayoutForSeekbar) f.binding.refreshLayout).setMotionDisable(true);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    EventBus.getDefault().post(new SeekBarTouchEvent(false));
                    ((SwipeRefreshLayoutForSeekbar) f.binding.refreshLayout).setMotionDisable(false);
                }
                // Returning false leaves the touch to the view itself, so the seek bar still
                // moves.
                return false;
            }
            case 1: {
                NestedScrollView n = (NestedScrollView) target;
                View v2 = (WheelView) n.findViewWithTag("com.wx.wheelview");
                if (v2 != null) {
                    // Passing false lets the parent intercept touches again. If the tag search
                    // finds nothing, this step is skipped.
                    v2.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
            case 2: {
                ColorPickerDialog t = (ColorPickerDialog) target;
                // The dialog's private hex input, found through its public dialog view.
                EditText inputView = t.getDialog().findViewById(com.jaredrummler.android.colorpicker.R.id.cpv_hex);
                if (v != inputView && inputView.hasFocus()) {
                    inputView.clearFocus();
                    InputMethodManager imm = (InputMethodManager) t.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
                    inputView.clearFocus();
                    // The touch that dismissed the keyboard is consumed and goes no further.
                    return true;
                }
                return false;
            }
            default: {
                DispatchHolder.debug("openSDK_LOG.AssistActivity", "-->finish by touch");
                AssistActivity t = (AssistActivity) target;
                // finish() runs on any touch, including the first press, and false is still
                // returned.
                t.finish();
                return false;
            }
        }
    }
}
