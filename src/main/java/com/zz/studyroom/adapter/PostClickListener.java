/*
 * Handles a click on a post row by choosing one of three actions from its type code, using the
 * adapter's activity as launch context. Type 1 opens the post detail screen with the post passed
 * under POSTANDUSER. Type 0 shows a reply bottom sheet with the post under POST_AND_USER. Any
 * other type opens the tag screen for the post's tag.
 */
package com.zz.studyroom.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.zz.studyroom.activity.BBSPostDetailActivity;
import com.zz.studyroom.activity.BBSTagActivity;
import com.zz.studyroom.bean.PostAndUser;
import com.zz.studyroom.fragment.PostReplyFragment;
import com.zz.studyroom.utils.StudyRoomHelper;

public final class PostClickListener implements View.OnClickListener {

    public final BbsPostAdapter adapter;
    public final PostAndUser user;
    public final int type;

    public PostClickListener(BbsPostAdapter adapter, PostAndUser user, int type) {
        this.type = type;
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 1: {
                Bundle bundle = new Bundle();
                bundle.putSerializable("POSTANDUSER", user);
                StudyRoomHelper.startActivityFromContext(adapter.activity, BBSPostDetailActivity.class, bundle);
                break;
            }
            // The default label comes before case 0, but switch matches by value, so only codes
            // other than 0 and 1 reach it; its break keeps it from falling into case 0.
            default: {
                Bundle bundle3 = new Bundle();
                bundle3.putSerializable("BBS_TAG", user.getBbsTag());
                StudyRoomHelper.startActivityFromContext(adapter.activity, BBSTagActivity.class, bundle3);
                break;
            }
            case 0: {
                // Requires the adapter's activity to be an AppCompatActivity, because the bottom
                // sheet needs the support fragment manager.
                FragmentManager fm = ((AppCompatActivity) adapter.activity).getSupportFragmentManager();
                PostReplyFragment sheetDialog = new PostReplyFragment();
                Bundle bundleSheet = new Bundle();
                bundleSheet.putSerializable("POST_AND_USER", user);
                sheetDialog.setArguments(bundleSheet);
                sheetDialog.show(fm, "");
                break;
            }
        }
    }
}
