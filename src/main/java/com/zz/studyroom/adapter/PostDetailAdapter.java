/*
 * Feeds a post-detail RecyclerView. Row 0 shows the post and its author, and row 1 a reply-sort
 * selector. An extra row follows when topReplies is non-empty, then one row per reply, and a
 * load-more footer ends the list. getItemCount and getItemViewType derive this layout from the
 * sizes of replies and topReplies, onCreateViewHolder inflates a holder per view type, and
 * onBindViewHolder fills it, handing up to three nested replies per reply to bindSecondReply.
 * Images on posts, replies and nested replies arrive as JSON lists of URLs and are shown in
 * nine-image grids.
 */
package com.zz.studyroom.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.Post;
import com.zz.studyroom.bean.PostAndUser;
import com.zz.studyroom.bean.PostReply;
import com.zz.studyroom.bean.ReplyAndUser;
import com.zz.studyroom.bean.SecondReplyAndUser;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.ImageUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import app.holders.MultiTypeHolder;
import androidx.core.content.ContextCompat;
import imagegrid.PostImageGridAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public final class PostDetailAdapter extends RecyclerView.Adapter {
   public final Context context;
   public PostAndUser postAndUser;
   /**
    * Reply rows in display order, each cast to ReplyAndUser when bound; setReplies replaces the
    * whole list.
    */
   public ArrayList replies;
   /**
    * Only its emptiness is read here: when non-empty it adds one row at position 2 and shifts
    * every reply and the footer down by one.
    */
   public final ArrayList topReplies;
   /**
    * Passed to every PostImageGridAdapter this adapter creates; false unless a caller changes it.
    */
   public boolean compactImages;
   /**
    * When true, the post row at position 0 is still created and bound but collapsed to zero
    * height.
    */
   public final boolean hideHead;
   public OnPositionSelectedListener listener;
   /**
    * Index of the selected sort segment, following the option order set in onCreateViewHolder: 0
    * for 默认 (default), 1 for 最新 (newest).
    */
   public int sortType;
   /**
    * Read each time the footer row is bound: PROGRESS_SHOW shows the spinner and PROGRESS_GONE
    * hides it.
    */
   public ItemLoadingState loadState;
   /** Posts the delayed re-sort after the sort segment of the reply list changes. */
   public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

   public PostDetailAdapter(Context context, PostAndUser user, boolean hideHead) {
      this.replies = new ArrayList();
      this.topReplies = new ArrayList();
      this.compactImages = false;
      this.sortType = 0;
      this.loadState = ItemLoadingState.PROGRESS_GONE;
      this.postAndUser = user;
      this.context = context;
      this.hideHead = hideHead;
   }

   /**
    * Fills one nested-reply slot. The text is the author's nickname, or 未设置昵称 (nickname not set)
    * when it is blank, in one colour, then a full-width colon, then the reply content in a second
    * colour. The reply's imgList JSON is parsed into URL strings, and each URL serves as both
    * thumbnail and full image. The grid is shown only if at least one URL results, so a blank
    * field, a null parse or an empty array all hide it. The text view is made visible here because
    * onBindViewHolder hides all three slots first.
    */
   public final void bindSecondReply(TextView textView, final NineGridView gridView, final SecondReplyAndUser replyAndUser) {
      textView.setVisibility(View.VISIBLE);
      final SpannableStringBuilder ssb = new SpannableStringBuilder();
      String name = StudyRoomHelper.isNullOrBlank(replyAndUser.getUser().getNickName()) ? "未设置昵称" : replyAndUser.getUser().getNickName();
      SpannableString ss1 = new SpannableString(name);
      // The span's end is inclusive, so the colon appended right after the name also takes the
      // name colour.
      ss1.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.dark_2f2f2f)), 0, name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
      ssb.append(ss1).append("：");
      SpannableString ss2 = new SpannableString(replyAndUser.getReply().getContent());
      ss2.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.drawer_text_color)), 0, replyAndUser.getReply().getContent().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
      ssb.append(ss2);
      textView.setText(ssb);
      StudyRoomHelper.applyEmojiToTextView(this.context, textView);
      if (StudyRoomHelper.isNonBlankString(replyAndUser.getReply().getImgList())) {
         final ArrayList imageInfo = new ArrayList();
         Gson gsonx = new Gson();
         // The anonymous type token from PostFisrtRvAdapter$10 supplies the generic list type that
         // Gson needs; the elements are then read as strings.
         ArrayList imgList = (ArrayList) gsonx.fromJson(replyAndUser.getReply().getImgList(), new PostFisrtRvAdapter$10().getType());
         if (imgList != null && !imgList.isEmpty()) {
            for(String src : (ArrayList<String>) imgList) {
               ImageInfo img = new ImageInfo();
               img.thumbnailUrl = src;
               img.bigImageUrl = src;
               imageInfo.add(img);
            }
         }

         if (!imageInfo.isEmpty()) {
            gridView.setVisibility(View.VISIBLE);
            gridView.setAdapter(new PostImageGridAdapter(this.context, imageInfo, this.compactImages));
         } else {
            gridView.setVisibility(View.GONE);
         }
      } else {
         gridView.setVisibility(View.GONE);
      }
   }

   /**
    * Keeps the caller's list reference as-is and rebinds every row; the list must hold
    * ReplyAndUser items, since onBindViewHolder casts them.
    */
   public final void setReplies(ArrayList replies) {
      this.replies = replies;
      this.notifyDataSetChanged();
   }

   @Override
   public final int getItemCount() {
      // Head, sort row and footer are three fixed rows, plus one more when topReplies is
      // non-empty; for example, 5 replies and no top replies give 8 rows.
      return this.topReplies.isEmpty() ? this.replies.size() + 3 : this.replies.size() + 4;
   }

   /**
    * Maps a position to a view type: 1 for the post, 2 for the sort row, 3 for position 2 when
    * topReplies is non-empty, 0 for the last row (the footer) and 4 for replies. With 5 replies
    * and no top replies, positions 2 to 6 are type 4 and position 7 is the footer; with top
    * replies the footer moves to position 8.
    */
   @Override
   public final int getItemViewType(int position) {
      if (position == 0) {
         return 1;
      } else if (position == 1) {
         return 2;
      } else if (!this.topReplies.isEmpty()) {
         if (position == 2) {
            return 3;
         } else {
            return position == this.replies.size() + 3 ? 0 : 4;
         }
      } else {
         return position == this.replies.size() + 2 ? 0 : 4;
      }
   }

   /**
    * Binds each row by its position's view type, casting the holder to the subclass that
    * onCreateViewHolder made for that type.
    */
   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      BaseHolder viewHolder = (BaseHolder)holder;
      switch(this.getItemViewType(position)) {
         case 0: {
            FooterViewHolder footerViewHolder = (FooterViewHolder)viewHolder;
            Drawable progressBar = footerViewHolder.progressBar.getIndeterminateDrawable();
            // The spinner is tinted with the primary colour on every bind, before its visibility
            // is set from loadState.
            progressBar.setColorFilter(ContextCompat.getColor(this.context, R.color.primary), PorterDuff.Mode.MULTIPLY);
            switch(this.loadState) {
               case PROGRESS_SHOW:
                  footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                  break;
               case PROGRESS_GONE:
                  footerViewHolder.progressBar.setVisibility(View.GONE);
            }
            break;
         }
         case 1: {
            PostHolder postHolder = (PostHolder)viewHolder;
            // Besides hiding the row, this sets its height to 0 and reapplies the layout params so
            // the next layout pass uses the new height.
            if (this.hideHead) {
               postHolder.itemView.setVisibility(View.GONE);
               postHolder.itemView.getLayoutParams().height = 0;
               postHolder.itemView.setLayoutParams(postHolder.itemView.getLayoutParams());
            } else {
               User user = this.postAndUser.getUser();
               // A user with a non-blank photo gets the full URL from ImageUtils; a null user or a
               // blank photo gets the default avatar, and the nickname check below uses the same
               // fallback rule.
               if (user != null && StudyRoomHelper.isNonBlankString(user.getUserPhoto())) {
                  String imgUrl = ImageUtils.getFullImageUrl(user.getUserPhoto());
                  postHolder.photoView.setImageURI(imgUrl);
               } else {
                  postHolder.photoView.setImageResource(R.drawable.ic_default_user_avatar);
               }

               if (user != null && StudyRoomHelper.isNonBlankString(user.getNickName())) {
                  postHolder.nameView.setText(user.getNickName());
               } else {
                  postHolder.nameView.setText("未设置昵称");
               }

               // One listener, built with code 1, serves both the name and the avatar of the post
               // author; reply rows use code 0 instead.
               UserEditClickListener editClickListener = new UserEditClickListener(this, 1);
               postHolder.nameView.setOnClickListener(editClickListener);
               postHolder.photoView.setOnClickListener(editClickListener);
               Post post = this.postAndUser.getPost();
               // A null creation time leaves the time view's existing text in place.
               if (post.getCreateTime() != null) {
                  String date = CommonUtils.formatTime(post.getCreateTime());
                  postHolder.timeView.setText(date);
               }

               if (StudyRoomHelper.isNonBlankString(post.getTitle())) {
                  postHolder.titleView.setVisibility(View.VISIBLE);
                  postHolder.titleView.setText(post.getTitle());
                  StudyRoomHelper.applyEmojiToTextView(this.context, postHolder.titleView);
               } else {
                  postHolder.titleView.setVisibility(View.GONE);
               }

               if (StudyRoomHelper.isNonBlankString(post.getContent())) {
                  String content = post.getContent();
                  postHolder.contentView.setText(content);
                  StudyRoomHelper.applyEmojiToTextView(this.context, postHolder.contentView);
               }

               // The grid is made visible whenever imgList is non-blank, even if parsing yields no
               // URLs, in which case it receives an empty adapter.
               if (StudyRoomHelper.isNonBlankString(post.getImgList())) {
                  postHolder.gridView.setVisibility(View.VISIBLE);
                  final ArrayList imageInfo = new ArrayList();
                  Gson gson = new Gson();
                  ArrayList imgList = (ArrayList) gson.fromJson(post.getImgList(), new PostFisrtRvAdapter$8().getType());
                  if (imgList != null && !imgList.isEmpty()) {
                     for(String src : (ArrayList<String>) imgList) {
                        ImageInfo img = new ImageInfo();
                        img.thumbnailUrl = src;
                        img.bigImageUrl = src;
                        imageInfo.add(img);
                     }
                  }

                  postHolder.gridView.setAdapter(new PostImageGridAdapter(this.context, imageInfo, this.compactImages));
               } else {
                  postHolder.gridView.setVisibility(View.GONE);
               }
            }
            break;
         }
         case 2: {
            SegmentHolder segmentHolder = (SegmentHolder)viewHolder;
            // The segment control is looked up by id and may be absent from the layout, so it is
            // null-checked here and in onCreateViewHolder.
            if (segmentHolder.segmentedControl != null) {
               // Restores the stored sortType selection on each bind and attaches a fresh listener
               // built from this adapter and holder.
               segmentHolder.segmentedControl.setSelectedIndex(this.sortType, false);
               MultiTypeHolder multiTypeHolder = new MultiTypeHolder(4, this, segmentHolder, false);
               segmentHolder.segmentedControl.setOnSegmentClickListener(multiTypeHolder);
            }
            break;
         }
         case 4: {
            // Replies start at position 2, or at 3 when the extra top row is present; for example,
            // without top replies position 4 reads replies[2].
            int index = position - (this.topReplies.isEmpty() ? 2 : 3);
            ReplyAndUser replyAndUser = (ReplyAndUser)this.replies.get(index);
            ReplyViewHolder replyViewHolder = (ReplyViewHolder)viewHolder;
            // Unlike the post author, the reply's user is used without a null check, so every
            // ReplyAndUser must carry a user.
            User user = replyAndUser.getUser();
            if (TextUtils.isEmpty(user.getNickName())) {
               replyViewHolder.userName.setText("未设置昵称");
            } else {
               replyViewHolder.userName.setText(user.getNickName());
            }

            if (StudyRoomHelper.isNonBlankString(user.getUserPhoto())) {
               String userPhoto = ImageUtils.getFullImageUrl(user.getUserPhoto());
               replyViewHolder.userPhoto.setImageURI(userPhoto);
            } else {
               replyViewHolder.userPhoto.setImageResource(R.drawable.ic_default_user_avatar);
            }

            UserEditClickListener editClickListener = new UserEditClickListener(this, 0);
            replyViewHolder.userName.setOnClickListener(editClickListener);
            replyViewHolder.userPhoto.setOnClickListener(editClickListener);
            PostReply reply = replyAndUser.getReply();
            if (StudyRoomHelper.isNonBlankString(reply.getContent())) {
               String content = reply.getContent();
               replyViewHolder.contentText.setText(content);
               StudyRoomHelper.applyEmojiToTextView(this.context, replyViewHolder.contentText);
            } else {
               replyViewHolder.contentText.setText("");
            }

            String timeContent = CommonUtils.formatTime(reply.getCreateTime());
            replyViewHolder.timeText.setText(timeContent);
            // A reply shows as liked only when someone is logged in and its isLike value is
            // positive; otherwise the grey icon and colour are set, which also clears any liked
            // look left on a recycled holder.
            if (StudyRoomHelper.isUserLoggedIn() && replyAndUser.getIsLike() > 0) {
               replyViewHolder.likeIcon.setImageResource(R.drawable.ic_like_color);
               replyViewHolder.likeCountText.setTextColor(this.context.getResources().getColor(R.color.primary));
            } else {
               replyViewHolder.likeIcon.setImageResource(R.drawable.ic_like_grey);
               replyViewHolder.likeCountText.setTextColor(this.context.getResources().getColor(R.color.gray_999999));
            }

            // Listeners are rebuilt on every bind so they capture this row's ReplyAndUser and not
            // one from a recycled holder.
            androidx.appcompat.app.SharedClickListener likeClickListener = new androidx.appcompat.app.SharedClickListener(9, replyAndUser);
            replyViewHolder.likeLayout.setOnClickListener(likeClickListener);
            ReplyClickListener replyClickListener = new ReplyClickListener(this, replyAndUser, 0);
            replyViewHolder.editReplyLayout.setOnClickListener(replyClickListener);
            ReplyClickListener menuClickListener = new ReplyClickListener(this, replyAndUser, 1);
            replyViewHolder.replyRoot.setOnClickListener(menuClickListener);
            MorePopupClickListener moreClickListener = new MorePopupClickListener(this, replyAndUser, replyViewHolder, 3);
            replyViewHolder.moreIcon.setOnClickListener(moreClickListener);
            if (StudyRoomHelper.isNonBlankString(reply.getImgList())) {
               replyViewHolder.nineGrid.setVisibility(View.VISIBLE);
               ArrayList imageInfo = new ArrayList();
               Gson gson = new Gson();
               ArrayList imgList = (ArrayList) gson.fromJson(reply.getImgList(), new PostFisrtRvAdapter$6().getType());
               if (imgList != null && !imgList.isEmpty()) {
                  for(String src : (ArrayList<String>) imgList) {
                     ImageInfo img = new ImageInfo();
                     img.thumbnailUrl = src;
                     img.bigImageUrl = src;
                     imageInfo.add(img);
                  }
               }

               replyViewHolder.nineGrid.setAdapter(new PostImageGridAdapter(this.context, imageInfo, this.compactImages));
            } else {
               replyViewHolder.nineGrid.setVisibility(View.GONE);
            }

            ArrayList secondReplies = replyAndUser.getSecondReplyAndUserArrayList();
            if (StudyRoomHelper.isEmptyList(secondReplies)) {
               replyViewHolder.secondReplyLayout.setVisibility(View.GONE);
            } else {
               replyViewHolder.secondReplyLayout.setVisibility(View.VISIBLE);
               // The more-replies link uses the reply's own count, not the list size: a count of 5
               // shows 查看更多回复(5) (view more replies), while a null count or any count up to 3
               // hides it.
               Integer secondCount = replyAndUser.getReply().getFirstReplyNum();
               if (secondCount != null && secondCount > 3) {
                  replyViewHolder.moreSecondText.setVisibility(View.VISIBLE);
                  replyViewHolder.moreSecondText.setText("查看更多回复(" + secondCount + ")");
               } else {
                  replyViewHolder.moreSecondText.setVisibility(View.GONE);
               }

               // All three slots are hidden first so a recycled holder that once showed more
               // nested replies keeps none of them; the checks below then fill one slot per item,
               // at most three.
               replyViewHolder.secondTextA.setVisibility(View.GONE);
               replyViewHolder.secondTextB.setVisibility(View.GONE);
               replyViewHolder.secondTextC.setVisibility(View.GONE);
               replyViewHolder.secondNineGridA.setVisibility(View.GONE);
               replyViewHolder.secondNineGridB.setVisibility(View.GONE);
               replyViewHolder.secondNineGridC.setVisibility(View.GONE);
               if (secondReplies.size() >= 1) {
                  this.bindSecondReply(replyViewHolder.secondTextA, replyViewHolder.secondNineGridA, (SecondReplyAndUser)secondReplies.get(0));
               }

               if (secondReplies.size() >= 2) {
                  this.bindSecondReply(replyViewHolder.secondTextB, replyViewHolder.secondNineGridB, (SecondReplyAndUser)secondReplies.get(1));
               }

               if (secondReplies.size() >= 3) {
                  this.bindSecondReply(replyViewHolder.secondTextC, replyViewHolder.secondNineGridC, (SecondReplyAndUser)secondReplies.get(2));
               }
            }
         }
      }

   }

   /**
    * Inflates one layout per view type and looks up its child views once. Types 3 and 4 share the
    * reply layout, and any other type returns null.
    */
   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Object holder;
      switch(viewType) {
         case 0: {
            View view = LayoutInflater.from(context).inflate(R.layout.view_rv_loadmore_footer, parent, false);
            FooterViewHolder footerViewHolder = new FooterViewHolder(view);
            footerViewHolder.progressBar = view.findViewById(R.id.pb_load_more);
            holder = footerViewHolder;
            break;
         }
         case 1: {
            View view = LayoutInflater.from(context).inflate(R.layout.item_bbs_post_detail_head, parent, false);
            PostHolder postHolder = new PostHolder(view);
            postHolder.photoView = view.findViewById(R.id.sv_user_photo);
            postHolder.nameView = view.findViewById(R.id.tv_user_name);
            postHolder.timeView = view.findViewById(R.id.tv_time);
            postHolder.titleView = view.findViewById(R.id.tv_title);
            postHolder.contentView = view.findViewById(R.id.tv_content);
            postHolder.gridView = view.findViewById(R.id.nineGrid);
            holder = postHolder;
            break;
         }
         case 2: {
            View view = LayoutInflater.from(context).inflate(R.layout.item_bbs_post_detail_sticky, parent, false);
            SegmentHolder segmentHolder = new SegmentHolder(view);
            segmentHolder.segmentedControl = view.findViewById(R.id.segment_reply_sort);
            if (segmentHolder.segmentedControl != null) {
               segmentHolder.segmentedControl.setOptions(Arrays.asList("默认", "最新"));
            }

            holder = segmentHolder;
            break;
         }
         case 3: {
            View view = LayoutInflater.from(context).inflate(R.layout.item_bbs_post_detail_reply, parent, false);
            ReplyViewHolder replyViewHolder3 = new ReplyViewHolder(view);
            holder = replyViewHolder3;
            break;
         }
         case 4: {
            View view = LayoutInflater.from(context).inflate(R.layout.item_bbs_post_detail_reply, parent, false);
            ReplyViewHolder replyViewHolder2 = new ReplyViewHolder(view);
            holder = replyViewHolder2;
            break;
         }
         default:
            holder = null;
      }

      return (RecyclerView.ViewHolder)holder;
   }
}
