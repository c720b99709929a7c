/*
 * Callback interface through which a selected LockBell is passed on.
 */
package com.zz.studyroom.adapter;

import com.zz.studyroom.bean.LockBell;

public interface LockBellListener {
    void onBellSelected(LockBell lockBell);
}
