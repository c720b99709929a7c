/*
 * Shows a bottom sheet with update tips, whose confirm button is wired to a ClickDispatcher. Each
 * time the sheet starts, it is forced fully expanded and locked in place, so the user cannot
 * collapse, drag or hide it.
 */
package com.zz.studyroom.dialog;

import android.content.Context;
import android.widget.Button;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseBottomSheetDialog;

import app.listeners.ClickDispatcher;

import app.ui.SheetStateCallback;

public class UpdateTipsDialog extends BaseBottomSheetDialog {

    public UpdateTipsDialog(Context context) {
        super(context);
        // The content is set before findViewById, so the confirm button exists when it is looked
        // up.
        setContentView(R.layout.dialog_update_tips);
        Button button = (Button) findViewById(R.id.btn_confirm);
        ClickDispatcher dispatcher = new ClickDispatcher(15, this);
        button.setOnClickListener(dispatcher);
    }

    @Override
    public final void onStart() {
        // After the base onStart, the behaviour is fully expanded, skips the collapsed state and
        // can be neither hidden nor dragged. A SheetStateCallback is then added to it.
        super.onStart();
        BottomSheetBehavior behavior = getBehavior();
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setSkipCollapsed(true);
        behavior.setHideable(false);
        behavior.setDraggable(false);
        behavior.addBottomSheetCallback(new SheetStateCallback(behavior, 0));
    }

}
