/*
 * Handles clicks on a reply inside a post detail list, reading the context and postAndUser held by
 * the owning PostDetailAdapter. Mode 0 opens the screen for writing a sub-reply. It does so only
 * after checking that the reply is stored on the server and that the post has an ID, and shows a
 * long toast otherwise. Any other mode opens a ReplySecondDialog for the same post and reply.
 */
package com.zz.studyroom.adapter;

import org.greenrobot.eventbus.EventBus;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.zz.studyroom.activity.ReplyAddAct;
import com.zz.studyroom.bean.ReplyAndUser;
import com.fenvevex.event.PushToServerEvent;
import com.zz.studyroom.fragment.ReplySecondDialog;
import com.zz.studyroom.utils.StudyRoomHelper;

public final class ReplyClickListener implements View.OnClickListener {
    /**
     * 0 selects adding a sub-reply; every other value selects the dialog.
     */
    public final int mode;
    public final PostDetailAdapter owner;
    public final ReplyAndUser reply;

    public ReplyClickListener(PostDetailAdapter listener, ReplyAndUser replyAndUser, int mode) {
        this.mode = mode;
        this.owner = listener;
        this.reply = replyAndUser;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                PostDetailAdapter listener = owner;
                // A sub-reply needs the parent reply stored on the server. When the network is
                // validated, it also passes an PushToServerEvent to EventBus.getDefault().e.
                if (!StudyRoomHelper.isPostReplySaved(listener.context, reply.getReply())) {
                    StudyRoomHelper.showLongToast(listener.context, "添加二级评论需要本条评论已上传至服务器，请先连接网络或刷新列表");
                    if (StudyRoomHelper.isNetworkValidated(listener.context)) {
                        EventBus.getDefault().post(new PushToServerEvent());
                    }
                } else if (StudyRoomHelper.isNullOrBlank(listener.postAndUser.getPost().getPostID())) {
                    StudyRoomHelper.showLongToast(listener.context, "缺少PostId,请返回列表页面下拉刷新后，再添加评论");
                } else {
                    // The post, the reply and a TYPE of "TYPE_REPLY" go under plain string keys,
                    // so renaming a key here breaks any reader that uses the old name.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("POST_AND_USER", listener.postAndUser);
                    bundle.putSerializable("REPLY_AND_USER", reply);
                    bundle.putString("TYPE", "TYPE_REPLY");
                    StudyRoomHelper.startActivityFromContext(listener.context, ReplyAddAct.class, bundle);
                }
                break;
            default:
                PostDetailAdapter listener2 = owner;
                // The cast throws ClassCastException unless the adapter's context is an
                // AppCompatActivity, which the dialog needs for its support FragmentManager.
                AppCompatActivity appCompatActivity = (AppCompatActivity) listener2.context;
                FragmentManager supportFragmentManager = appCompatActivity.getSupportFragmentManager();
                ReplySecondDialog replySecondDialog = new ReplySecondDialog();
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("POST_AND_USER", listener2.postAndUser);
                bundle2.putSerializable("REPLY_AND_USER", reply);
                // The dialog gets the same post and reply keys as the sub-reply screen and is
                // shown with an empty tag.
                replySecondDialog.setArguments(bundle2);
                replySecondDialog.show(supportFragmentManager, "");
                break;
        }
    }
}
