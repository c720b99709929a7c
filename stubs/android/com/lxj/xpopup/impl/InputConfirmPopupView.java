package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.CenterPopupView;

/** Stand-in for XPopup's InputConfirmPopupView (not served by Maven Central): a centre popup with one text field. */
public class InputConfirmPopupView extends CenterPopupView {
    public final EditText editText;

    public InputConfirmPopupView(Context context) {
        super(context);
        editText = new EditText(context);
        LinearLayout box = new LinearLayout(context);
        box.addView(editText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(box);
    }
}
