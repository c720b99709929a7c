package com.zz.studyroom.thirdpart.pictureSelector;

/**
 * Receives the absolute adapter position of a tapped image tile from GridItemClickListener.
 */
public interface ItemClickCallback {
    void onItemClick(int pst);
}
