/*
 * Bottom sheet whose whole content is the cardTwo view of the layout inflated by
 * StudyRoomBinding.inflateReplyListDialog; it attaches no listeners.
 */
package com.zz.studyroom.dialog;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.zz.studyroom.base.BaseBottomSheetDialog;

import app.viewbinding.StudyRoomBinding;

/**
 * 显示回复列表的抽屉对话框
 */
public class ReplyListDialog extends BaseBottomSheetDialog {

    public ReplyListDialog(@NonNull Context context) {
        super(context);
        StudyRoomBinding studyRoomBinding = StudyRoomBinding.inflateReplyListDialog(getLayoutInflater());
        setContentView((RelativeLayout) studyRoomBinding.cardTwo);
    }

}
