package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.AttachPopupView;

/** Stand-in for XPopup's PartShadowPopupView (not served by Maven Central): an attached popup shown under (or over) its anchor. */
public class PartShadowPopupView extends AttachPopupView {
    /** True when the popup opens upwards from its anchor. */
    public boolean isShowUp;

    public PartShadowPopupView(Context context) {
        super(context);
    }
}
