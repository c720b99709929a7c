/*
 * Carries an image's width and height, defaulting to 100 by 100, used to scale its shown height.
 */
package com.zz.studyroom.fragment;

import java.io.Serializable;

public final class ImageSize implements Serializable {
    final PageFragment outer;
    int width;
    int height;

    public ImageSize(PageFragment outer) {
        this.outer = outer;
        width = 100;
        height = 100;
    }
}
