/*
 * Attached menu for one post: pin or unpin it, open it in the edit screen, or ask to delete it.
 * The caller sets the public post and postDao fields before showing, because onCreate reads post
 * to label the pin row and the pin path writes through postDao. Pinning is limited to VIP users,
 * and a change goes through updatePostAndRefresh, which saves the post and then notifies the
 * widget and EventBus subscribers.
 */
package com.zz.studyroom.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.PostEditAct;
import com.zz.studyroom.activity.VipChargeActivity;
import com.zz.studyroom.bean.Post;
import com.zz.studyroom.db.PostDao;
import com.fenvevex.event.PushToServerEvent;
import com.fenvevex.event.PostRefreshEvent;
import com.zz.studyroom.utils.StudyRoomHelper;

import app.listeners.ClickDispatcher;
import app.widget.WidgetHelper;

import org.greenrobot.eventbus.EventBus;

public class PostDetailPopup extends AttachPopupView implements View.OnClickListener {

    public LinearLayout llTop;
    public LinearLayout llEdit;
    public LinearLayout llDeleted;
    public TextView tvTop;
    public Post post;
    public PostDao postDao;
    public static final int NO_FLAG = 0;

    public PostDetailPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_post_detail_more;
    }

    @Override
    public final void onCreate() {
        llTop = findViewById(R.id.ll_top);
        llEdit = findViewById(R.id.ll_edit);
        llDeleted = findViewById(R.id.ll_deleted);
        tvTop = findViewById(R.id.tv_top);

        llTop.setOnClickListener(this);
        llEdit.setOnClickListener(this);
        llDeleted.setOnClickListener(this);

        // The pin row's label follows the current state: isTop 1 offers unpinning, and any other
        // value offers pinning.
        if (post.getIsTop() == 1) {
            tvTop.setText("取消置顶");
        } else {
            tvTop.setText("置顶");
        }
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.ll_top) {
            // Non-VIP users are sent to the charge page. The early return skips the dismiss() call at
            // the end.
            if (!StudyRoomHelper.isVipActive()) {
                StudyRoomHelper.showLongToast(getContext(), "置顶为会员独享功能\n平均1.3元/月，支持永久买断");
                StudyRoomHelper.startActivityFromContext(getContext(), VipChargeActivity.class, null);
                return;
            }
            // isTop toggles between 1 and 0; each branch sets the field before saving, so the
            // stored row gets the new value.
            if (post.getIsTop() == 1) {
                synchronized (this) {
                    post.setIsTop(0);
                    StudyRoomHelper.showLongToast(getContext(), "已取消置顶");
                    updatePostAndRefresh();
                }
            } else {
                synchronized (this) {
                    post.setIsTop(1);
                    StudyRoomHelper.showLongToast(getContext(), "已置顶");
                    updatePostAndRefresh();
                }

            }
        } else if(v.getId() == R.id.ll_edit){
            Bundle bundle = new Bundle();
            // The edit screen receives the post as a Serializable under POST_TAG.
            bundle.putSerializable("POST_TAG",post);
            StudyRoomHelper.startActivityFromContext(getContext(), PostEditAct.class, bundle);
        } else if (v.getId() == R.id.ll_deleted) {
            // 点击删除按钮后出现对话框进行确认：
            ClickDispatcher toDelete = new ClickDispatcher(9,this);
            // The post content becomes the dialog's message; nothing is deleted in this branch,
            // and the ClickDispatcher is handed to the confirmation dialog.
            String delInfo = post.getContent();
            StudyRoomHelper.showConfirmDialog(getContext(), null, toDelete, "删除此帖子？",delInfo, "删除");
        }
        dismiss();
    }

    /**
     * Saves the already-modified post with needUpdate set to 1, refreshes the post list widget,
     * posts PostRefreshEvent then PushToServerEvent, and dismisses. It needs postDao to be set.
     */
    public final void updatePostAndRefresh() {
        post.setNeedUpdate(1);
        postDao.updatePost(post);
        WidgetHelper.notifyPostListWidget(getContext());
        EventBus.getDefault().post(new PostRefreshEvent());
        EventBus.getDefault().post(new PushToServerEvent());
        dismiss();
    }
}
