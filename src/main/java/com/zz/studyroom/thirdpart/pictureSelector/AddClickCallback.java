/*
 * Single no-argument callback that GridImgAdapter receives in its constructor and keeps as
 * addListener.
 */
package com.zz.studyroom.thirdpart.pictureSelector;

public interface AddClickCallback {
    void onAddClick();
}
