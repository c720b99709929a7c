/*
 * Shows one of two lists in a RecyclerView, and the constructor used fixes which one. Kind 0 lists
 * second-level replies under a parent reply, with one progress footer always in the last row. Kind
 * 1 lists plans and adds a trailing load-more row only while showLoadMore is true. The two
 * selection fields change meaning with the kind, so getItemViewType, getItemCount,
 * onCreateViewHolder and onBindViewHolder all branch on kind and must agree on which position maps
 * to which row type. Clicks go to small listener objects that receive this adapter and the bound
 * item.
 */
package com.zz.studyroom.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PostReply;
import com.zz.studyroom.bean.ReplyAndUser;
import com.zz.studyroom.bean.SecondReplyAndUser;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.ImageUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

import androidx.core.content.ContextCompat;
import app.dispatch.CompositeHandler;
import imagegrid.PostImageGridAdapter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Uses the untyped ViewHolder base so that each kind can return its own holder classes from one
 * adapter.
 */
public final class PostSecondReplyRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0: second-level replies with a load-more footer; 1: plan list
    public final int kind;
    /**
     * Used to inflate rows and resolve colours; onCreateViewHolder and onBindViewHolder read it
     * for both kinds.
     */
    public Context context;
    /**
     * Raw list whose elements are cast per kind: SecondReplyAndUser in kind 0, Plan in kind 1.
     */
    public ArrayList items;
    // kind 0: load state of the footer; kind 1: server ID of the hidden plan
    public Object selectedId;
    // kind 0: the parent reply; kind 1: local ID of the hidden plan
    public Serializable selectedLocalId;
    /**
     * In kind 1 it adds the trailing load-more row; in kind 0 it leaves the row count unchanged
     * and is only passed on to each reply's image grid adapter.
     */
    public boolean showLoadMore;
    public Object listener;

    /**
     * Sets only kind, so context, items and both selection fields stay null until the caller
     * assigns them, which must happen before the list asks for its count or binds a row.
     */
    public PostSecondReplyRvAdapter() {
        this.kind = 0;
    }

    /**
     * Keeps a reference to the caller's list rather than copying it, so later edits to that list
     * appear after a notify call.
     */
    public PostSecondReplyRvAdapter(Context context, ArrayList items, CompositeHandler listener) {
        this.kind = 1;
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Returns early on an unchanged value to avoid a needless full rebind; a full refresh is used
     * because in kind 1 the change adds or removes the last row.
     */
    public void setShowLoadMore(boolean showLoadMore) {
        if (this.showLoadMore == showLoadMore) {
            return;
        }
        this.showLoadMore = showLoadMore;
        notifyDataSetChanged();
    }

    /**
     * Nulls both selection fields and rebinds all rows, so a hidden plan becomes visible and
     * clickable again; it does nothing when both are already null.
     */
    public void clearSelection() {
        if ((selectedLocalId == null) && (selectedId == null)) {
            return;
        }
        selectedLocalId = null;
        selectedId = null;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemViewType(int position) {
        // Kind 0 gives type 0 to the footer at index items.size() and type 1 to replies: with 3
        // replies, positions 0 to 2 are type 1 and position 3 is type 0. Kind 1 reverses this, so
        // plans are type 0; with 3 plans and showLoadMore set, the count is 4 and position 3 is
        // type 1.
        switch (this.kind) {
            case 0:
                if (position == this.items.size()) {
                    return 0;
                }
                return 1;
            default:
                if (showLoadMore && (position == getItemCount() - 1)) {
                    return 1;
                }
                return 0;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        RecyclerView.ViewHolder planHolder = null;
        switch (this.kind) {
            case 0:
                if (viewType != 0) {
                    if (viewType == 1) {
                        // Inflating against the parent without attaching lets the row take the
                        // parent's layout params while the RecyclerView does the attaching itself.
                        View holderView = LayoutInflater.from(this.context).inflate(R.layout.item_bbs_post_detail_second_reply, viewGroup, false);
                        SecondReplyViewHolder replyHolder = new SecondReplyViewHolder(holderView);
                        viewHolder = replyHolder;
                        replyHolder.itemRoot = (LinearLayout) holderView.findViewById(R.id.ll_item_reply_root);
                        View likeLayout = holderView.findViewById(R.id.ll_like);
                        replyHolder.editReplyLayout = (LinearLayout) holderView.findViewById(R.id.ll_edit_reply);
                        replyHolder.userPhoto = (SimpleDraweeView) holderView.findViewById(R.id.sv_user_photo);
                        replyHolder.userName = (TextView) holderView.findViewById(R.id.tv_user_name);
                        replyHolder.parentRespIcon = (ImageView) holderView.findViewById(R.id.iv_parent_resp);
                        replyHolder.parentUserName = (TextView) holderView.findViewById(R.id.tv_parent_user_name);
                        replyHolder.timeText = (TextView) holderView.findViewById(R.id.tv_time);
                        replyHolder.contentText = (TextView) holderView.findViewById(R.id.tv_content);
                        replyHolder.likeNum = (TextView) holderView.findViewById(R.id.tv_like_num);
                        replyHolder.likeIcon = (ImageView) holderView.findViewById(R.id.iv_like);
                        replyHolder.moreLayout = (FrameLayout) holderView.findViewById(R.id.fl_more);
                        replyHolder.moreIcon = (ImageView) holderView.findViewById(R.id.iv_more);
                        replyHolder.nineGrid = (NineGridView) holderView.findViewById(R.id.nineGrid);
                    }
                } else {
                    // The footer holder keeps only the progress bar, whose visibility
                    // onBindViewHolder sets from the load state.
                    View holderView = LayoutInflater.from(this.context).inflate(R.layout.view_rv_loadmore_footer, viewGroup, false);
                    SecondReplyProgressViewHolder footerHolder = new SecondReplyProgressViewHolder(holderView);
                    viewHolder = footerHolder;
                    footerHolder.progressBar = (ProgressBar) holderView.findViewById(R.id.pb_load_more);
                }
                return viewHolder;
            default:
                Context planContext = this.context;
                // Both plan row types use PlanPriorityViewHolder; when binding, a type 1 row
                // touches only itemLayout.
                if (viewType == 1) {
                    View holderView = LayoutInflater.from(planContext).inflate(R.layout.item_plan_priority_load_more, viewGroup, false);
                    planHolder = new PlanPriorityViewHolder(holderView);
                } else {
                    View holderView= LayoutInflater.from(planContext).inflate(R.layout.item_plan_priority, viewGroup, false);
                    planHolder = new PlanPriorityViewHolder(holderView);
                }
                return planHolder;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.kind) {
            case 0: {
                BaseViewHolderB holder = (BaseViewHolderB) viewHolder;
                // The type is worked out again from the position, so it relies on items being the
                // same list that was counted.
                int viewType = getItemViewType(position);
                Context context = this.context;
                if (viewType != 0) {
                    if (viewType == 1) {
                        SecondReplyAndUser bean = (SecondReplyAndUser) this.items.get(position);
                        SecondReplyViewHolder replyHolder = (SecondReplyViewHolder) holder;
                        User user = bean.getUser();
                        // A null or empty nickname shows a placeholder text instead.
                        if (TextUtils.isEmpty(user.getNickName())) {
                            replyHolder.userName.setText("未设置昵称");
                        } else {
                            replyHolder.userName.setText(user.getNickName());
                        }
                        // Both branches set an image so that a recycled holder never keeps the
                        // previous user's avatar; a stored photo path is first turned into a full
                        // URL.
                        if (StudyRoomHelper.isNonBlankString(user.getUserPhoto())) {
                            String urlStr = ImageUtils.getFullImageUrl(user.getUserPhoto());
                            replyHolder.userPhoto.setImageURI(urlStr);
                        } else {
                            replyHolder.userPhoto.setImageResource(R.drawable.ic_default_user_avatar);
                        }
                        // One listener instance, built with code 11 and this adapter, serves both
                        // the name and the photo.
                        androidx.appcompat.app.SharedClickListener userClickListener = new androidx.appcompat.app.SharedClickListener(11, this);
                        replyHolder.userName.setOnClickListener(userClickListener);
                        replyHolder.userPhoto.setOnClickListener(userClickListener);
                        User userParent = bean.getParentUser();
                        // the parent user is only shown when replying to another second-level reply
                        if (userParent != null && !bean.getReply().getParentID().equals(((ReplyAndUser) this.selectedLocalId).getReply().getReplyID())) {
                            replyHolder.parentRespIcon.setVisibility(View.VISIBLE);
                            replyHolder.parentUserName.setVisibility(View.VISIBLE);
                            replyHolder.parentUserName.setText(TextUtils.isEmpty(bean.getParentUser().getNickName()) ? "未设置昵称" : bean.getParentUser().getNickName());
                        } else {
                            // Hidden explicitly so that a recycled row never keeps another reply's
                            // parent indicator.
                            replyHolder.parentRespIcon.setVisibility(View.GONE);
                            replyHolder.parentUserName.setVisibility(View.GONE);
                        }
                        PostReply post = bean.getReply();
                        // The text is set before applyEmojiToTextView, which receives only the
                        // view and so works on whatever text it holds at that moment.
                        if (StudyRoomHelper.isNonBlankString(post.getContent())) {
                            String content = post.getContent();
                            replyHolder.contentText.setText(content);
                            StudyRoomHelper.applyEmojiToTextView(context, replyHolder.contentText);
                        } else {
                            // Clearing the text stops a recycled row from showing an earlier
                            // reply's content.
                            replyHolder.contentText.setText("");
                        }
                        String completeDate = CommonUtils.formatCreateTime(post.getCreateTime());
                        replyHolder.timeText.setText(completeDate);
                        EventBusClickListener rootClickListener = new EventBusClickListener(1);
                        replyHolder.itemRoot.setOnClickListener(rootClickListener);
                        // The coloured like state needs both a logged-in user and isLike above 0;
                        // logged-out users always see grey.
                        if (StudyRoomHelper.isUserLoggedIn() && bean.getIsLike() > 0) {
                            replyHolder.likeIcon.setImageResource(R.drawable.ic_like_color);
                            replyHolder.likeNum.setTextColor(context.getResources().getColor(R.color.primary));
                        } else {
                            replyHolder.likeIcon.setImageResource(R.drawable.ic_like_grey);
                            replyHolder.likeNum.setTextColor(context.getResources().getColor(R.color.gray_999999));
                        }
                        // Listener built with this adapter, the bound reply and code 3, and
                        // attached to the edit-reply layout.
                        com.lxj.easyadapter.ItemClickDispatcher likeClickListener = new com.lxj.easyadapter.ItemClickDispatcher(this, bean, 3);
                        replyHolder.editReplyLayout.setOnClickListener(likeClickListener);
                        // Unlike the other listeners, this one also gets the holder.
                        MorePopupClickListener moreClickListener = new MorePopupClickListener(this, bean, replyHolder, 5);
                        replyHolder.moreLayout.setOnClickListener(moreClickListener);
                        // imgList holds a JSON array of URL strings, and each URL becomes both the
                        // thumbnail and the large image: a two-URL array gives two ImageInfo
                        // entries. If the parse yields null or an empty list, the grid stays
                        // visible with no images. Gson throws on malformed JSON, and nothing here
                        // catches it.
                        if (StudyRoomHelper.isNonBlankString(bean.getReply().getImgList())) {
                            replyHolder.nineGrid.setVisibility(View.VISIBLE);
                            ArrayList<ImageInfo> list = new ArrayList<>();
                            Gson gson = new Gson();
                            ArrayList<String> listFromJson = gson.fromJson(bean.getReply().getImgList(), new TypeToken<ArrayList<String>>() {
                            }.getType());
                            if ((listFromJson != null) && (listFromJson.size() > 0)) {
                                for (String url : listFromJson) {
                                    ImageInfo imageInfo = new ImageInfo();
                                    imageInfo.thumbnailUrl = url;
                                    imageInfo.bigImageUrl = url;
                                    list.add(imageInfo);
                                }
                            }
                            // A new grid adapter is made on every bind, so the grid always shows
                            // only this reply's images.
                            PostImageGridAdapter feedsGridImageAdapter = new PostImageGridAdapter(this.context, list, this.showLoadMore);
                            replyHolder.nineGrid.setAdapter(feedsGridImageAdapter);
                        } else {
                            replyHolder.nineGrid.setVisibility(View.GONE);
                        }
                    }
                } else {
                    SecondReplyProgressViewHolder loadMoreViewHolder = (SecondReplyProgressViewHolder) holder;
                    // The footer's spinner is tinted with the primary colour on every bind.
                    loadMoreViewHolder.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(
                            context, R.color.primary), PorterDuff.Mode.MULTIPLY);
                    // selectedId must hold a ProgressStatus in kind 0. Ordinal 0 shows the bar and
                    // ordinal 1 hides it; any other ordinal leaves whatever visibility the holder
                    // last had.
                    int status = ((ProgressStatus) this.selectedId).ordinal();
                    if (status != 0) {
                        if (status == 1) {
                            loadMoreViewHolder.progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        loadMoreViewHolder.progressBar.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
            default: {
                PlanPriorityViewHolder planHolder = (PlanPriorityViewHolder) viewHolder;
                // The load-more row only gets a click listener, built with code 4.
                if (getItemViewType(position) == 1) {
                    planHolder.itemLayout.setOnClickListener(new com.google.android.material.datepicker.TargetClickListener(4, this));
                    return;
                }
                // The bounds check skips binding for any position outside the plan list, such as
                // the load-more index.
                if ((position >= 0) && (position < this.items.size())) {
                    Plan taskBean = (Plan) this.items.get(position);
                    // A plan matches by local ID or by server ID. In kind 1 the selection fields
                    // hold the dragged plan's Long local ID and Integer server ID, or null.
                    boolean isSelected = (taskBean != null) && (((Long) selectedLocalId != null) &&
                            (taskBean.getLocalID() != null) && ((Long) selectedLocalId).equals(taskBean.getLocalID()) || ((Integer) selectedId != null) &&
                            (taskBean.getId() != null) && (((Integer) selectedId).equals(taskBean.getId())));
                    // A null isDone counts as not done; only the value 1 marks the plan as done.
                    boolean hasWonTask = (taskBean.getIsDone() != null) && (taskBean.getIsDone() == 1);
                    Context context = this.context;
                    // A selected plan is drawn fully transparent, so its row keeps its space but
                    // shows nothing and cannot be clicked. Long click is also blocked for done
                    // plans.
                    planHolder.itemLayout.setAlpha(isSelected ? 0 : 1);
                    planHolder.itemLayout.setClickable(!isSelected);
                    planHolder.itemLayout.setLongClickable((!isSelected) && (!hasWonTask));
                    // A blank or null title shows a placeholder text.
                    String taskTitle = StudyRoomHelper.isNonBlankString(taskBean.getTitle()) ?
                            taskBean.getTitle() : "未命名计划";
                    planHolder.titleText.setText(taskTitle);
                    if ((taskBean.getIsDone() != null) && (taskBean.getIsDone() == 1)) {
                        planHolder.checkedIcon.setImageResource(R.drawable.ic_todo_checked_gray);
                        planHolder.titleText.setTextColor(context.getResources().getColor(R.color.gray_999999));
                        planHolder.subText.setTextColor(context.getResources().getColor(R.color.gray_999999));
                        planHolder.sub2Text.setTextColor(context.getResources().getColor(R.color.gray_999999));
                        planHolder.repeatIcon.setColorFilter(context.getResources().getColor(R.color.gray_999999));

                        // setFlags replaces every paint flag, so anti-aliasing is set again
                        // together with strike-through.
                        planHolder.titleText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                        planHolder.subText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                        planHolder.sub2Text.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        planHolder.checkedIcon.setImageResource(R.drawable.ic_todo_unchecked);
                        planHolder.titleText.setTextColor(context.getResources().getColor(R.color.gray_333333));
                        planHolder.subText.setTextColor(context.getResources().getColor(R.color.blue_dida));
                        planHolder.sub2Text.setTextColor(context.getResources().getColor(R.color.blue_dida));
                        planHolder.repeatIcon.setColorFilter(context.getResources().getColor(R.color.blue_dida));

                        // This clears any strike-through that a recycled holder kept from a done
                        // plan.
                        planHolder.titleText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                        planHolder.subText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                        planHolder.sub2Text.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                    }

                    // dateStr holds the friendly start date and tagStr collects the time parts.
                    // With a start time, an end time and lockMinute 45, tagStr becomes start + " -
                    // " + end + two spaces + "45" plus the minute suffix. With only lockMinute it
                    // is "45" plus the suffix.
                    String dateStr = "";
                    if (StudyRoomHelper.isNonBlankString(taskBean.getStartDate())) {
                        dateStr = StudyRoomHelper.formatFriendlyDate(taskBean.getStartDate());
                    }
                    String tagStr = "";
                    if (taskBean.getStartTime() != null) {
                        tagStr = CommonUtils.formatClockTime(taskBean.getStartTime());
                    }
                    // With no start time, the end time stands alone with no separator.
                    if (taskBean.getEndTime() != null) {
                        String temp = CommonUtils.formatClockTime(taskBean.getEndTime());
                        if (StudyRoomHelper.isNonBlankString(tagStr)) {
                            tagStr = TextHelper.concatThree(tagStr, " - ", temp);
                        } else {
                            tagStr = temp;
                        }
                    }
                    if (taskBean.getLockMinute() != null) {
                        String temp = taskBean.getLockMinute() + "分钟";
                        if (StudyRoomHelper.isNonBlankString(tagStr)) {
                            tagStr = TextHelper.concatThree(tagStr, "  ", temp);
                        } else {
                            tagStr = temp;
                        }
                    }
                    // with a start date the date goes on top and the times below
                    String topTag = tagStr;
                    String bottomTag = "";
                    if (StudyRoomHelper.isNonBlankString(dateStr)) {
                        topTag = dateStr;
                        bottomTag = tagStr;
                    }
                    boolean isRepeat = StudyRoomHelper.hasRepeatAndStartDate(taskBean);
                    // subText stays visible for a repeating plan even when its text is empty, next
                    // to the repeat icon.
                    if (StudyRoomHelper.isNonBlankString(topTag) || isRepeat) {
                        planHolder.subText.setVisibility(View.VISIBLE);
                        planHolder.subText.setText(topTag);
                    } else {
                        planHolder.subText.setVisibility(View.GONE);
                    }
                    planHolder.repeatIcon.setVisibility(isRepeat ? View.VISIBLE : View.GONE);
                    // The second line appears only when a start date pushed the time tags down;
                    // otherwise bottomTag is empty and hidden.
                    planHolder.sub2Text.setVisibility(StudyRoomHelper.isNonBlankString(bottomTag) ?
                            View.VISIBLE : View.GONE);
                    planHolder.sub2Text.setText(bottomTag);

                    // The checkbox and the row share one listener class, told apart by codes 0 and
                    // 1; the long-click listener also gets the holder.
                    planHolder.checkedIcon.setOnClickListener(new PlanActionClickListener(this, taskBean, 0));
                    planHolder.itemLayout.setOnLongClickListener(new PlanLongClickListener(this, taskBean, planHolder));
                    planHolder.itemLayout.setOnClickListener(new PlanActionClickListener(this, taskBean, 1));
                }
                return;
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return this.items.size() + 1;
            default:
                int itemCount = this.items.size();
                if (this.showLoadMore) {
                    itemCount += 1;
                }
                return itemCount;
        }
    }

}
