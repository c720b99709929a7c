/*
 * Binds a list of PostAndUser entries into a RecyclerView and adds one load-more footer row after
 * the last post. getItemViewType marks post positions as type 1 and the position equal to the list
 * size as type 0. onCreateViewHolder inflates the views for each type and caches them, and
 * onBindViewHolder fills them. The progress state and the two display flags are read only at bind
 * time, so hideProgress, showProgress and setItems call notifyDataSetChanged to rebind every row.
 * Taps are handed to separate listener objects that carry this adapter, the post or the holder,
 * and an action code.
 */
package com.zz.studyroom.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.PostAndUser;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.ImageUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import app.calendar.ItemClickListener;
import androidx.core.content.ContextCompat;
import imagegrid.PostImageGridAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public final class BbsPostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Serves as the Context for inflation, colors and text styling; MorePopupClickListener also
     * reads it directly to build the more-actions popup.
     */
    public final FragmentActivity activity;
    /**
     * Raw list whose entries are cast to PostAndUser during bind, so any other element type throws
     * ClassCastException there; its size is also the footer's position.
     */
    public ArrayList items;
    /**
     * When true, every row bound afterwards hides its tag even if the post has one; already bound
     * rows change only after a notify call.
     */
    public boolean hideTags = false;
    /**
     * Passed unchanged to each PostImageGridAdapter created during bind.
     */
    public boolean compactImages = false;
    /**
     * Starts as PROGRESS_GONE and is read only when the footer row is bound.
     */
    public ProgressState progressState = ProgressState.PROGRESS_GONE;

    public BbsPostAdapter(FragmentActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Rebinds all rows, not just the footer, so the footer's bar picks up the new state.
     */
    public final void hideProgress() {
        this.progressState = ProgressState.PROGRESS_GONE;
        notifyDataSetChanged();
    }

    public final void showProgress() {
        this.progressState = ProgressState.PROGRESS_SHOW;
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list itself rather than a copy, so later edits the caller makes to it appear
     * only after another notify call.
     */
    public final void setItems(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * An empty list still yields a count of 1, so the footer is shown alone.
     */
    @Override
    public final int getItemCount() {
        // one extra row for the load-more footer
        return this.items.size() + 1;
    }

    /**
     * Example: with 3 posts, positions 0 to 2 are type 1 and position 3 is the type 0 footer; no
     * other value is returned.
     */
    @Override
    public final int getItemViewType(int i) {
        return i == this.items.size() ? 0 : 1;
    }

    /**
     * Each check below sets the view state in both of its branches, because a recycled holder
     * otherwise keeps the previous row's text, image, visibility and listeners.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Context context = this.activity;

        switch (getItemViewType(i)) {

            case 0:
                // This cast relies on onCreateViewHolder having built a ProgressHolderD for type
                // 0.
                ProgressHolderD footerHolder = (ProgressHolderD) holder;
                Drawable indeterminateDrawable = footerHolder.progressBar.getIndeterminateDrawable();
                // The spinner is tinted with the primary color on every footer bind.
                indeterminateDrawable.setColorFilter(ContextCompat.getColor(context, R.color.primary), PorterDuff.Mode.MULTIPLY);
                // This switches on declaration order: the first constant shows the bar and
                // the second hides it. Reordering the enum constants
                // swaps the two.
                switch (this.progressState.ordinal()) {
                    case 0:
                        footerHolder.progressBar.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        footerHolder.progressBar.setVisibility(View.GONE);
                        break;
                }
                break;

            case 1:
                // Here i is below items.size(), so get(i) is in range.
                PostAndUser postAndUser = (PostAndUser) this.items.get(i);
                BbsPostViewHolder postHolder = (BbsPostViewHolder) holder;
                // Falls back to a fixed placeholder label when the user has no nickname.
                if (StudyRoomHelper.isNotEmpty(postAndUser.getUser().getNickName())) {
                    postHolder.userNameText.setText(postAndUser.getUser().getNickName());
                } else {
                    postHolder.userNameText.setText("未设置昵称");
                }
                // getIsTop and, below, getCreateTime are boxed values unboxed here, so a post with
                // either one null throws NullPointerException during bind.
                if (postAndUser.getPost().getIsTop().intValue() == 1) {
                    postHolder.topText.setVisibility(View.VISIBLE);
                } else {
                    postHolder.topText.setVisibility(View.GONE);
                }
                postHolder.timeText.setText(CommonUtils.formatTime(postAndUser.getPost().getCreateTime().longValue()));
                // The stored photo value becomes a full URL through ImageUtils.getFullImageUrl and
                // is loaded by the drawee; without one the default avatar is set, which also
                // replaces an image left from a recycled row.
                if (StudyRoomHelper.isNotEmpty(postAndUser.getUser().getUserPhoto())) {
                    SimpleDraweeView simpleDraweeView = postHolder.userPhoto;
                    String uri = ImageUtils.getFullImageUrl(postAndUser.getUser().getUserPhoto());
                    simpleDraweeView.setImageURI(Uri.parse(uri));
                } else {
                    postHolder.userPhoto.setImageResource(R.drawable.ic_default_user_avatar);
                }
                // A single listener, built only from the code 10 and this adapter, serves both the
                // name and the photo, so it carries neither the position nor the post.
                androidx.appcompat.app.SharedClickListener userClickListener = new androidx.appcompat.app.SharedClickListener(10, this);
                postHolder.userNameText.setOnClickListener(userClickListener);
                postHolder.userPhoto.setOnClickListener(userClickListener);
                // Title and content are each hidden when empty, and otherwise shown and styled
                // through StudyRoomHelper.applyTextStyle.
                if (!TextUtils.isEmpty(postAndUser.getPost().getTitle())) {
                    postHolder.titleText.setVisibility(View.VISIBLE);
                    postHolder.titleText.setText(postAndUser.getPost().getTitle());
                    StudyRoomHelper.applyTextStyle(context, postHolder.titleText);
                } else {
                    postHolder.titleText.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(postAndUser.getPost().getContent())) {
                    postHolder.contentText.setVisibility(View.VISIBLE);
                    postHolder.contentText.setText(postAndUser.getPost().getContent());
                    StudyRoomHelper.applyTextStyle(context, postHolder.contentText);
                } else {
                    postHolder.contentText.setVisibility(View.GONE);
                }
                // The collected look needs both a login and a positive isCollect; for example,
                // isCollect 1 while logged out still shows the plain star and a gray count.
                if (StudyRoomHelper.isLogin() && postAndUser.getIsCollect() > 0) {
                    postHolder.collectIcon.setImageResource(R.drawable.ic_star_red);
                    postHolder.collectCountText.setTextColor(context.getResources().getColor(R.color.primary));
                } else {
                    postHolder.collectIcon.setImageResource(R.drawable.ic_star);
                    postHolder.collectCountText.setTextColor(context.getResources().getColor(R.color.gray_999999));
                }
                // The listener keeps position i as it was at bind time; this adapter's own update
                // methods all call notifyDataSetChanged, so rows are rebound with current
                // positions after such changes.
                postHolder.collectLayout.setOnClickListener(new ItemClickListener(i, 8, this));
                // A reply count of 0 hides the whole bottom layout and clears the number, so a
                // recycled row shows no stale count.
                if (postAndUser.getPost().getReplyNum() > 0) {
                    postHolder.bottomLayout.setVisibility(View.VISIBLE);
                    postHolder.replyCountText.setText(String.valueOf(postAndUser.getPost().getReplyNum()));
                } else {
                    postHolder.bottomLayout.setVisibility(View.GONE);
                    postHolder.replyCountText.setText("");
                }
                // One PostClickListener class handles the reply area, the whole item and the tag,
                // told apart by codes 0, 1 and 2 with the same post.
                postHolder.replyLayout.setOnClickListener(new PostClickListener(this, postAndUser, 0));
                postHolder.itemLayout.setOnClickListener(new PostClickListener(this, postAndUser, 1));
                postHolder.itemLayout.setOnLongClickListener(new ActionLongClickListener(0, postHolder));
                // Action 4 in MorePopupClickListener opens this post's more-actions popup, anchored
                // at moreIcon.
                postHolder.moreLayout.setOnClickListener(new MorePopupClickListener(this, postAndUser, postHolder, 4));
                // If Gson throws on a malformed imgList, the stack trace is printed, the grid
                // stays visible from the line above with its previous adapter, and binding goes on
                // with the tag.
                try {
                    if (StudyRoomHelper.isNotEmpty(postAndUser.getPost().getImgList())) {
                        postHolder.nineGrid.setVisibility(View.VISIBLE);
                        ArrayList imageInfos = new ArrayList();
                        // imgList holds a JSON array of URL strings. For example,
                        // ["a.jpg","b.jpg"] gives two ImageInfo entries, each using the same
                        // string as thumbnail and large URL, while "[]" leaves the list empty and
                        // the grid visible with no images.
                        ArrayList imageUrls = (ArrayList) new Gson().fromJson(postAndUser.getPost().getImgList(), new TypeToken<ArrayList<String>>() {
                        }.getType());
                        if (imageUrls != null && imageUrls.size() > 0) {
                            Iterator it = imageUrls.iterator();
                            while (it.hasNext()) {
                                String url = (String) it.next();
                                ImageInfo imageInfo = new ImageInfo();
                                imageInfo.thumbnailUrl = url;
                                imageInfo.bigImageUrl = url;
                                imageInfos.add(imageInfo);
                            }
                        }
                        postHolder.nineGrid.setAdapter(new PostImageGridAdapter(context, imageInfos, this.compactImages));
                    } else {
                        postHolder.nineGrid.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The tag is hidden when there is no tag, its name is empty, or hideTags is set;
                // otherwise a tag named math shows as #math# and is clickable.
                if (postAndUser.getBbsTag() == null || !StudyRoomHelper.isNotEmpty(postAndUser.getBbsTag().getTagName()) || this.hideTags) {
                    postHolder.tagText.setVisibility(View.GONE);
                } else {
                    postHolder.tagText.setText("#" + postAndUser.getBbsTag().getTagName() + "#");
                    postHolder.tagText.setOnClickListener(new PostClickListener(this, postAndUser, 2));
                    postHolder.tagText.setVisibility(View.VISIBLE);
                }
                break;

            case 2:
                ViewHolderD topInfoHolder = (ViewHolderD) holder;
                break;
        }
    }

    /**
     * Builds a holder for view type i and caches child views in its fields, so binding does no
     * lookups: 0 is the footer, 1 a post row, 2 the top-info layout, and any other type returns
     * null.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        FragmentActivity fragmentActivity = this.activity;
        BaseHolderC holder;
        switch (i) {

            case 0:
                // Inflated with attachToRoot false because RecyclerView attaches item views
                // itself.
                View footerView = LayoutInflater.from(fragmentActivity).inflate(R.layout.view_rv_loadmore_footer, parent, false);
                ProgressHolderD progressHolder = new ProgressHolderD(footerView);
                holder = progressHolder;
                progressHolder.progressBar = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
                break;
            case 1:
                View postView = LayoutInflater.from(fragmentActivity).inflate(R.layout.item_bbs_post, parent, false);
                BbsPostViewHolder postHolder = new BbsPostViewHolder(postView);
                holder = postHolder;
                postHolder.itemLayout = (LinearLayout) postView.findViewById(R.id.item_layout);
                postHolder.bottomLayout = (LinearLayout) postView.findViewById(R.id.ll_bottom);
                postHolder.replyLayout = (LinearLayout) postView.findViewById(R.id.ll_reply);
                postHolder.collectLayout = (LinearLayout) postView.findViewById(R.id.ll_collect);
                postHolder.userPhoto = (SimpleDraweeView) postView.findViewById(R.id.sv_user_photo);
                postHolder.userNameText = (TextView) postView.findViewById(R.id.tv_user_name);
                postHolder.titleText = (TextView) postView.findViewById(R.id.tv_title);
                postHolder.timeText = (TextView) postView.findViewById(R.id.tv_time);
                postHolder.topText = (TextView) postView.findViewById(R.id.tv_is_top);
                postHolder.contentText = (TextView) postView.findViewById(R.id.tv_content);
                TextView likeNumText = (TextView) postView.findViewById(R.id.tv_like_num);
                postHolder.collectIcon = (ImageView) postView.findViewById(R.id.iv_collect);
                postHolder.replyCountText = (TextView) postView.findViewById(R.id.tv_reply_num);
                postHolder.collectCountText = (TextView) postView.findViewById(R.id.tv_collect_num);
                postHolder.moreLayout = (FrameLayout) postView.findViewById(R.id.fl_more);
                postHolder.moreIcon = (ImageView) postView.findViewById(R.id.iv_more);
                postHolder.nineGrid = (NineGridView) postView.findViewById(R.id.nineGrid);
                postHolder.tagText = (TextView) postView.findViewById(R.id.tv_tag);
                break;
            case 2:
                View topInfoView = LayoutInflater.from(fragmentActivity).inflate(R.layout.view_post_top_info, parent, false);
                holder = new ViewHolderD(topInfoView);
                LinearLayout tagLayoutA = (LinearLayout) topInfoView.findViewById(R.id.ll_tag_a);
                LinearLayout tagLayoutB = (LinearLayout) topInfoView.findViewById(R.id.ll_tag_b);
                LinearLayout tagLayoutC = (LinearLayout) topInfoView.findViewById(R.id.ll_tag_c);
                LinearLayout courseLayout = (LinearLayout) topInfoView.findViewById(R.id.ll_course);
                TextView nameTextA = (TextView) topInfoView.findViewById(R.id.tv_name_a);
                TextView nameTextB = (TextView) topInfoView.findViewById(R.id.tv_name_b);
                TextView nameTextC = (TextView) topInfoView.findViewById(R.id.tv_name_c);
                TextView courseText = (TextView) topInfoView.findViewById(R.id.tv_course);
                break;
            default:
                holder = null;
        }
        return holder;
    }
}
