package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;

/** Stand-in for XPopup's BottomListPopupView (not served by Maven Central): a bottom popup holding a list. */
public class BottomListPopupView extends BottomPopupView {
    public BottomListPopupView(Context context) {
        super(context);
    }
}
