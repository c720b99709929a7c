package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

/** Stand-in for XPopup's XPopupImageLoader (not served by Maven Central): loads picture position (uri) into an ImageView. */
public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);
}
