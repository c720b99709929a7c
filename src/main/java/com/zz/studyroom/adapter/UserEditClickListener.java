/*
 * Opens UserEditActivity with no extras, from the context of the owning PostDetailAdapter. The
 * mode passed to the constructor is stored, but both branches of onClick start the same screen.
 */
package com.zz.studyroom.adapter;

import android.view.View;

import com.zz.studyroom.activity.UserEditActivity;
import com.zz.studyroom.utils.StudyRoomHelper;

public final class UserEditClickListener implements View.OnClickListener {
    public final PostDetailAdapter owner;

    public final int mode;

    public UserEditClickListener(PostDetailAdapter owner, int tag) {
        this.mode = tag;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                StudyRoomHelper.startActivityFromContext(owner.context, UserEditActivity.class, null);
                break;
            default:
                StudyRoomHelper.startActivityFromContext(owner.context, UserEditActivity.class, null);
                break;
        }
    }
}
