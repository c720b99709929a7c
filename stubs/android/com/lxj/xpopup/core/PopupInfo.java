package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

/** Stand-in for XPopup's PopupInfo (not served by Maven Central): the options XPopup.Builder collects for one popup. */
public class PopupInfo {
    public View atView;
    public Boolean hasShadowBg = true;
    public Boolean dismissOnTouchOutside = true;
    public Boolean autoDismiss = true;
    public boolean isDestroyOnDismiss;
    public PopupPosition popupPosition;
    public boolean hasStatusBar = true;
    public boolean isRequestFocus = true;
    public boolean hasBlurBg;
    public boolean enableDrag = true;
    public boolean isDarkTheme;
    public boolean isViewMode;
}
