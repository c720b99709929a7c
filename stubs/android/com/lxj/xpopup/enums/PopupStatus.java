package com.lxj.xpopup.enums;

/** Stand-in for XPopup's PopupStatus (not served by Maven Central). */
public enum PopupStatus {
    Showing, Show, Dismissing, Dismiss
}
