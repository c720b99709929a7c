/*
 * Shows a user's replies in a RecyclerView, one row per reply with the replier's name, avatar,
 * content and time, followed by a single load-more footer whose spinner follows loadState.
 * onCreateViewHolder inflates a layout for the view type and fills the holder's view fields from
 * it. onBindViewHolder fills each row and attaches its item and more-button listeners. Callers
 * replace items or loadState and then notify the adapter themselves.
 */
package com.zz.studyroom.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.R;
import com.zz.studyroom.bean.PostReply;
import com.zz.studyroom.bean.ReplyAndUser;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.ImageUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class UserReplyRvAdapter extends RecyclerView.Adapter {

    public final Context context;

    /**
     * A raw list; every element must be a ReplyAndUser, or binding that row throws
     * ClassCastException.
     */
    public ArrayList items = new ArrayList<>();
    /**
     * Read on each footer bind; the footer starts with its spinner hidden.
     */
    public FooterProgressState loadState = FooterProgressState.PROGRESS_GONE;

    public UserReplyRvAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list still shows exactly one row.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 replies, positions 0 to 2 are type 1 reply rows and position 3 is the
        // type 0 footer.
        return position == items.size() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        BaseHolderG viewHolder = (BaseHolderG) holder;
        int itemType = getItemViewType(position);

        switch (itemType) {
            case 0: {
                LoadMoreFooterHolderC loadMoreHolder =
                        (LoadMoreFooterHolderC) viewHolder;
                // The spinner is tinted with the primary color using MULTIPLY on every footer
                // bind.
                loadMoreHolder.progressBar
                        .getIndeterminateDrawable()
                        .setColorFilter(ContextCompat
                                        .getColor(context, R.color.primary),
                        PorterDuff.Mode.MULTIPLY);
                switch (loadState) {
                    case PROGRESS_SHOW: {
                        loadMoreHolder.progressBar.setVisibility(View.VISIBLE);
                        break;
                    }
                    case PROGRESS_GONE: {
                        loadMoreHolder.progressBar.setVisibility(View.GONE);
                        break;
                    }
                }
                break;
            }
            case 1: {

                ReplyAndUser replyAndUser =
                        (ReplyAndUser) items.get(position);
                UserReplyViewHolder replyViewHolder =
                        (UserReplyViewHolder) viewHolder;

                User user = replyAndUser.getUser();

                // TextUtils.isEmpty treats null and "" alike, so both show the placeholder name.
                if (TextUtils.isEmpty(user.getNickName())) {
                    replyViewHolder.nameView.setText("未设置昵称");
                } else {
                    replyViewHolder.nameView.setText(user.getNickName());
                }
                
                // A blank photo value falls back to the default avatar drawable; otherwise
                // ImageUtils turns the stored value into a full URL.
                if (StudyRoomHelper.isNonBlankString(user.getUserPhoto())) {
                    String avatarUrl = ImageUtils.getFullImageUrl(user.getUserPhoto());
                    replyViewHolder.avatar.setImageURI(avatarUrl);
                } else {
                    replyViewHolder.avatar.setImageResource(R.drawable.ic_default_user_avatar);
                }

                PostReply postReply = replyAndUser.getReply();

                // Empty content explicitly clears the text so a recycled holder does not keep the
                // previous reply's text; emoji handling runs on the view only after the text is
                // set.
                if (StudyRoomHelper.isNonBlankString(postReply.getContent())) {
                    replyViewHolder.contentView.setText(postReply.getContent());
                    StudyRoomHelper.applyEmojiToTextView(context, replyViewHolder.contentView);
                } else {
                    replyViewHolder.contentView.setText("");
                }

                // createTime is unboxed here, so a reply without a create time throws
                // NullPointerException.
                replyViewHolder.timeView.setText(CommonUtils.formatTime(postReply.getCreateTime().longValue()));

                // New listeners are created on every bind and tied to this row's ReplyAndUser,
                // replacing whatever a recycled holder carried from its last row.
                View.OnClickListener contentClickListener = new com.lxj.easyadapter.ItemClickDispatcher(this, replyAndUser, 6);
                replyViewHolder.itemLayout.setOnClickListener(contentClickListener);

                // The more-button listener also receives the holder itself, along with the code 8.
                MorePopupClickListener actionClickListener = new MorePopupClickListener(this, replyAndUser, replyViewHolder, 8);

                replyViewHolder.moreButton.setOnClickListener(actionClickListener);

                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // getItemViewType only yields 0 or 1, and only those two types assign a holder here.
        BaseHolderG holder = null;
        switch (type) {
            case 0: {
                View view = LayoutInflater.from(context)
                        .inflate(R.layout.view_rv_loadmore_footer, parent, false);
                LoadMoreFooterHolderC loadMoreHolder = new LoadMoreFooterHolderC(view);
                // The footer holder's progressBar is filled in here, after construction, from the
                // inflated layout.
                loadMoreHolder.progressBar = view.findViewById(R.id.pb_load_more);
                holder = loadMoreHolder;
                break;
            }
            case 1: {
                View view = LayoutInflater.from(context)
                        .inflate(R.layout.item_bbs_user_reply, parent, false);
                UserReplyViewHolder replyViewHolder = new UserReplyViewHolder(view);
                // Each reply view field is assigned from the inflated layout right after
                // construction, before the holder is returned for binding.
                replyViewHolder.itemLayout = view.findViewById(R.id.ll_item_reply_root);
                replyViewHolder.avatar = view.findViewById(R.id.sv_user_photo);
                replyViewHolder.nameView = view.findViewById(R.id.tv_user_name);
                replyViewHolder.timeView = view.findViewById(R.id.tv_time);
                replyViewHolder.contentView = view.findViewById(R.id.tv_content);
                replyViewHolder.moreButton = view.findViewById(R.id.fl_more);
                replyViewHolder.iconView = view.findViewById(R.id.iv_more);
                holder = replyViewHolder;
                break;
            }
        }
        return holder;
    }
}
