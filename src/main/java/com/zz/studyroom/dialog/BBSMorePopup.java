/*
 * Attached more-actions popup for a forum post or reply, where popupType picks the target: 0 for a
 * post, 1 for a reply, any other value for a second-level reply. Callers set the matching
 * PostAndUser, ReplyAndUser or SecondReplyAndUser before onCreate runs, because onCreate reads the
 * post to label the pin row and onClick reads the holder that fits the type. Edit re-checks
 * permission against the stored copy before opening an editor. Pin and collect save the post
 * through PostDao, and delete passes to a confirm dialog through a ClickDispatcher.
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
import com.zz.studyroom.activity.ReplyEditAct;
import com.zz.studyroom.activity.VipChargeActivity;
import com.zz.studyroom.bean.Post;
import com.zz.studyroom.bean.PostAndUser;
import com.zz.studyroom.bean.PostReply;
import com.zz.studyroom.bean.ReplyAndUser;
import com.zz.studyroom.bean.SecondReplyAndUser;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PostDao;
import com.zz.studyroom.db.PostReplyDao;
import com.fenvevex.event.PushToServerEvent;
import com.fenvevex.event.PostRefreshEvent;
import com.zz.studyroom.utils.StudyRoomHelper;

import app.widget.WidgetHelper;

import app.listeners.ClickDispatcher;

import org.greenrobot.eventbus.EventBus;

/**
 * Description  Bottom dropDown view
 */
public class BBSMorePopup extends AttachPopupView implements View.OnClickListener {

    /**
     * Post target used when popupType is 0; if it is null, onCreate leaves the pin label alone and
     * edit shows an error toast.
     */
    public PostAndUser postAndUser;

    public LinearLayout topLayout;
    public TextView topText;

    /**
     * Reply target used when popupType is 1.
     */
    public ReplyAndUser replyAndUser;

    public PostDao postDao;
    /**
     * Fixed at construction; decides which holder every action reads.
     */
    public final int popupType;

    public void setPostAndUser(PostAndUser postAndUser) {
        this.postAndUser = postAndUser;
    }

    public void setReplyAndUser(ReplyAndUser replyAndUser) {
        this.replyAndUser = replyAndUser;
    }

    public void setSecondReplyAndUser(SecondReplyAndUser secondReplyAndUser) {
        this.secondReplyAndUser = secondReplyAndUser;
    }

    /**
     * Reply target for any popupType other than 0 and 1.
     */
    public SecondReplyAndUser secondReplyAndUser;

    public PostReplyDao postReplyDao;


    public BBSMorePopup(@NonNull Context context, int popupType) {
        super(context);
        this.popupType = popupType;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_bbs_more;
    }

    @Override
    public void onCreate() {
        // The DAOs are set here, so onClick relies on onCreate having run first.
        postDao = AppDatabase.getInstance(getContext()).postDao();
        postReplyDao = AppDatabase.getInstance(getContext()).postReplyDao();

        LinearLayout starLayout = findViewById(R.id.ll_star);
        starLayout.setOnClickListener(this);

        topLayout = findViewById(R.id.ll_top);
        topLayout.setOnClickListener(this);

        LinearLayout editLayout = findViewById(R.id.ll_edit);
        editLayout.setOnClickListener(this);

        LinearLayout deleteLayout = findViewById(R.id.ll_deleted);
        deleteLayout.setOnClickListener(this);
        topText = findViewById(R.id.tv_top);
        View starDivider=findViewById(R.id.view_divider);
        View topDivider=findViewById(R.id.view_divider_top);
        // Pinning applies to posts only, so the pin row and its divider are hidden for both reply
        // types.
        if(popupType!=0){
            topDivider.setVisibility(GONE);
            topLayout.setVisibility(GONE);
        }

        if(popupType==0) {
            if (postAndUser != null) {
                Post postTag = this.postAndUser.getPost();
                // The label offers the opposite of the current state: unpin when isTop is 1, pin
                // otherwise.
                if (postTag.getIsTop() == 1) {
                    topText.setText("取消置顶");
                } else {
                    topText.setText("置顶");
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_edit) {
            if(popupType==0){
                Post post = null;
                if (postAndUser != null) {
                    post = postAndUser.getPost();
                }

                if (post == null) {
                    StudyRoomHelper.showToast(getContext(), "帖子数据异常，请稍后重试");
                    dismiss();
                    return;
                }

                // When the in-memory post fails the edit check, the copy stored under the same
                // localID is loaded and checked; the editor opens with that copy if it passes,
                // otherwise the user is asked to wait.
                if (!StudyRoomHelper.canEditPost(getContext(), post)) {
                    Post dbTag = postDao.findPostByLocalID(post.getLocalID());
                    if (dbTag == null || !StudyRoomHelper.canEditPost(getContext(), dbTag)) {
                        StudyRoomHelper.showToast(getContext(), "帖子正在同步中，请稍后再编辑");
                        dismiss();
                        return;
                    }
                    post = dbTag;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("POST_TAG", post);
                StudyRoomHelper.startActivity(getContext(), PostEditAct.class, bundle);
            }else {
                PostReply reply=null;
                if(popupType==1){
                    reply =this.replyAndUser.getReply();
                }else {
                    reply = this.secondReplyAndUser.getReply();
                }
                if(reply==null){
                    StudyRoomHelper.showToast(getContext(),"评论数据异常，请稍后重试");
                    dismiss();
                    return;
                }
                if(!StudyRoomHelper.canEditReply(getContext(), reply)){
                    PostReply dbReply = postReplyDao.findByLocalID(reply.getLocalID());
                    if(dbReply==null||!StudyRoomHelper.canEditReply(getContext(),dbReply)){
                        StudyRoomHelper.showToast(getContext(),"评论正在同步中，请稍后再编辑");
                        dismiss();
                        return;
                    }
                    reply=dbReply;
                }
                // A reply that passes the edit check still needs a server id and a non-empty
                // replyID before ReplyEditAct opens.
                if(reply.getId()==null||StudyRoomHelper.isEmpty(reply.getReplyID())){
                    StudyRoomHelper.showToast(getContext(),"评论正在同步中，请稍后再编辑");
                    dismiss();
                    return;
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("REPLY", reply);
                    StudyRoomHelper.startActivity(getContext(), ReplyEditAct.class, bundle);
                }
            }


            // Reached after the editor has been launched on either branch; the early returns
            // dismiss on their own.
            dismiss();

        } else if (v.getId() == R.id.ll_top) {
            // Non-members get a toast and the purchase screen; the return skips dismiss, so the
            // popup stays open.
            if(!StudyRoomHelper.isVip()) {
                StudyRoomHelper.showToast(getContext(), "置顶为会员独享功能\n平均1.3元/月，支持永久买断");
                StudyRoomHelper.startActivity(getContext(), VipChargeActivity.class, null);
                return;
            }

            synchronized (this) {
                // Any isTop other than 1 counts as unpinned and becomes 1.
                if (postAndUser.getPost().getIsTop() == 1) {
                    postAndUser.getPost().setIsTop(0);
                    StudyRoomHelper.showToast(getContext(), "已取消置顶");
                    refreshPostAndNotify();
                } else {
                    postAndUser.getPost().setIsTop(1);
                    StudyRoomHelper.showToast(getContext(), "已置顶");
                    refreshPostAndNotify();
                }
            }
        } else if (v.getId() == R.id.ll_star) {
            synchronized (this) {
                if (postAndUser == null) {
                    dismiss();
                    return;
                }
                Post postTag = postAndUser.getPost();
                // Only sets isCollect; needUpdate is left as it is and no events are posted,
                // unlike when pinning.
                postTag.setIsCollect(1);
                postDao.updatePost(postTag);
                WidgetHelper.notifyPostListWidget(getContext());
                dismiss();
            }
        } else if (v.getId() == R.id.ll_deleted) {
            // The dispatcher, built with 3 and this popup, goes to the confirm dialog; the popup
            // itself stays open while the dialog asks.
            ClickDispatcher dispatcher = new ClickDispatcher(3, BBSMorePopup.this);
            // The text shown in the confirm dialog comes from the same target that popupType
            // selects elsewhere.
            String content=null;
            if (popupType==0) {
                content =postAndUser.getPost().getContent();
            }else if(popupType==1){
                content=replyAndUser.getReply().getContent();
            }else {
                content=secondReplyAndUser.getReply().getContent();
            }
            StudyRoomHelper.showConfirmDialog(getContext(), null, dispatcher, "删除此记录？", content, "删除");
        }
    }

    /**
     * Sets needUpdate to 1 before saving, refreshes the post-list widget, posts PostRefreshEvent
     * and then PushToServerEvent, and closes the popup.
     */
    public void refreshPostAndNotify() {
        postAndUser.getPost().setNeedUpdate(1);
        postDao.updatePost(postAndUser.getPost());
        WidgetHelper.notifyPostListWidget(getContext());
        EventBus.getDefault().post(new PostRefreshEvent());
        EventBus.getDefault().post(new PushToServerEvent());
        dismiss();
    }

}
