package com.lxj.xpopup.enums;

/** Stand-in for XPopup's PopupPosition (not served by Maven Central): where an attached popup goes relative to its anchor. */
public enum PopupPosition {
    Left, Right, Top, Bottom
}
