/*
 * Single-method callback interface through which a BBSTag is handed to the implementer via
 * onTagSelected.
 */
package com.zz.studyroom.fragment;

import com.zz.studyroom.bean.BBSTag;

public interface BbsTagListener {
    void onTagSelected(BBSTag tag);
}
