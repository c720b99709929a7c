/*
 * Drives one RecyclerView adapter for several unrelated lists: a post timeline, page numbers,
 * reminders, public rooms, two room rankings, a follow list and an app whitelist. The final
 * viewType field fixes which list this instance shows, and the raw items list holds that list's
 * elements. getItemCount and getItemViewType add one trailing load-more footer row in modes 2
 * through 6 and tag each row as footer (0) or item (1). onCreateViewHolder and onBindViewHolder
 * switch first on the mode and then on that row tag. In modes 2 through 6 the binder reads the
 * shared loadState field to show or hide the footer's progress bar, and row clicks go to listener
 * objects built from this adapter plus a position or bean and an integer code.
 */
package com.zz.studyroom.adapter;

import static com.zz.studyroom.utils.CommonUtils.toHourMinute;
import static com.zz.studyroom.utils.StudyRoomHelper.hasNonEmptyText;
import static com.zz.studyroom.utils.StudyRoomHelper.isNonBlankString;
import static com.zz.studyroom.utils.StudyRoomHelper.isUserVip;
import static com.zz.studyroom.utils.TextHelper.concatIntString;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.ItemClickListener;
import androidx.core.content.ContextCompat;
import imagegrid.PostImageGridAdapter;
import timeline.PostTimelineHost;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.LockWhiteListManageAct;
import com.zz.studyroom.activity.UserFollowPageActivity;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.bean.Post;
import com.zz.studyroom.bean.PostReply;
import com.zz.studyroom.bean.PostSearchResult;
import com.zz.studyroom.bean.Remind;
import com.zz.studyroom.bean.RemindPRU;
import com.zz.studyroom.bean.RoomPublic;
import com.zz.studyroom.bean.RoomUserRank;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.bean.UserWithFollowStatus;
import com.zz.studyroom.bean.api.AppInfo;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.HourMinute;
import com.zz.studyroom.utils.ImageUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The mode cannot change after construction because viewType is final, so showing a different kind
 * of list needs a new adapter instance.
 */
public final class SharedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Element type depends on the mode: PostSearchResult in mode 0, Integer in 1, RemindPRU in 2,
     * RoomPublic in 3, RoomUserRank in 4 and 5, UserWithFollowStatus in 6 and AppInfo in any other
     * mode. onBindViewHolder casts each element to that type, so a wrong element throws
     * ClassCastException when its row is bound. Callers change this public list directly and must
     * notify the adapter themselves.
     */
    public ArrayList items;
    /**
     * Used for inflating and color lookups, and cast to a concrete activity class by several
     * modes, so its runtime type must match the mode.
     */
    public Context context;

    /**
     * Selects the list mode. It is not the per-row type that RecyclerView passes to
     * onCreateViewHolder; that parameter has the same name and shadows this field inside that
     * method.
     */
    public final int viewType;

    /**
     * Builds a mode 4 adapter (room user rank with a footer) over the caller's list, with the
     * footer state starting at PROGRESS_GONE.
     */
    public SharedListAdapter(Context context, ArrayList items) {
        this.viewType = 4;
        this.loadState = RoomUserRankProgressState.PROGRESS_GONE;
        this.items = items;
        this.context = context;
    }

    /**
     * Builds a mode 0 timeline adapter with its own empty list. The host object goes into
     * loadState because mode 0 never reads a footer state from that field.
     */
    public SharedListAdapter(Context c, PostTimelineHost host) {
        this.viewType = 0;
        this.items = new ArrayList<>();
        this.context = c;
        this.loadState = host;
    }

    /**
     * Its meaning depends on the mode. In mode 4 it holds a RoomUserRankProgressState. Modes 2, 3, 5 and 6
     * cast it to RemindProgressState, ListLoadState, FooterState and ProgressFooterState. Mode 0 stores
     * the PostTimelineHost here and never reads it as a progress state. Whoever changes the mode
     * or the load state must store the matching type.
     */
    public Object loadState;

    /**
     * Sets only the mode and leaves items, context and loadState null. getItemCount dereferences
     * items, so the caller must assign items, and context for every mode that inflates through it,
     * before the RecyclerView uses this adapter.
     */
    public SharedListAdapter(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Treats null as the empty string and otherwise strips leading and trailing whitespace, so "
     * a " becomes "a". Callers can then test isEmpty() without a separate null check.
     */
    public static String trimToEmpty(String s) {
        return s == null ? "" : s.trim();
    }

    /**
     * Parses a JSON array of image URL strings and shows them in the nine-grid view. The grid is
     * hidden first, so a recycled row never keeps the previous row's images when the new JSON is
     * blank, malformed or holds no usable entry. Blank entries are skipped, and each remaining URL
     * serves as both the thumbnail and the full-size image. For example, ["a.jpg"," "] yields one
     * image and a visible grid. A RuntimeException thrown while parsing or building the grid,
     * which includes Gson's syntax errors, is swallowed and the grid stays hidden.
     */
    public void setImageUrls(NineGridView ninegridview, String imagesJsonStr) {
        ninegridview.setVisibility(View.GONE);
        if (trimToEmpty(imagesJsonStr).isEmpty()) {
            return;
        }
        try {
            Gson gson = new Gson();
            // Gson needs a TypeToken subclass to keep the generic ArrayList<String> type at
            // runtime; a plain class literal would lose the element type.
            java.lang.reflect.Type listType = new TypeToken<ArrayList<String>>() {
            }.getType();
            List<String> urls = gson.fromJson(imagesJsonStr, listType);

            // A JSON null or an empty array gives nothing to show, so the grid keeps the GONE
            // state set above.
            if (urls == null || urls.isEmpty()) {
                return;
            }

            List<ImageInfo> imageList = new ArrayList<>();
            for (String str : urls) {
                if (trimToEmpty(str).isEmpty()) continue;
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.thumbnailUrl = str;
                imageInfo.bigImageUrl = str;
                imageList.add(imageInfo);
            }

            // This covers arrays whose entries were all blank, for example [" ",""].
            if (imageList.isEmpty()) {
                return;
            }

            PostImageGridAdapter configHolder = new PostImageGridAdapter(context, imageList, true);
            ninegridview.setAdapter(configHolder);
            ninegridview.setVisibility(View.VISIBLE);
        } catch (RuntimeException e) {
        }
    }

    /**
     * Hides the view for an empty value and otherwise shows it with the given line limit. The
     * value must not be null because isEmpty() is called on it; every caller passes the result of
     * trimToEmpty. The line limit is set on each bind because the same holder can be reused for a
     * title limited to 2 lines and for content limited to 4.
     */
    public void setTextOrHide(
            int maxLines,
            TextView text,
            String value
    ) {
        if (value.isEmpty()) {
            text.setVisibility(View.GONE);
            return;
        }
        text.setVisibility(View.VISIBLE);
        text.setMaxLines(maxLines);
        text.setText(value);
        // Emoji processing runs after setText so it works on the text just assigned.
        StudyRoomHelper.applyEmojiToTextView(context, text);
    }

    /**
     * Counts the rows the RecyclerView will ask for, which includes the footer in the footer
     * modes.
     */
    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0, 7 -> {
                return items.size();
            }
            // These modes append one footer row after the data, so 10 items give 11 rows with the
            // footer at position 10. An empty list still gives one row, the footer alone.
            case 2, 3, 4, 5, 6 -> {
                return items.size() + 1;
            }

            default -> {
                return items.size();
            }
        }
    }

    /**
     * The value returned here is the row tag that RecyclerView later passes to onCreateViewHolder,
     * and onBindViewHolder recomputes it from the position.
     */
    @Override
    public int getItemViewType(int position) {
        return switch (viewType) {
            // Modes 1 and 7 have a single row kind, tagged 1. Mode 0 and any other mode fall
            // through to the default and are never dispatched on this value.
            case 1, 7 -> 1;
            // Only the position just past the last item is the footer (tag 0); every other
            // position is a data row (tag 1). With 3 items, positions 0 to 2 return 1 and position
            // 3 returns 0.
            case 2, 3, 4, 5, 6 -> position == items.size() ? 0 : 1;
            default -> super.getItemViewType(position);
        };
    }

    /**
     * The outer switch uses this.viewType, the list mode, and the inner switches use the viewType
     * parameter, the row tag from getItemViewType. Each footer mode inflates the same load-more
     * footer layout but wraps it in its own holder class, so its binder can cast without checking.
     * The inner switches return null for a tag other than 0 or 1, but getItemViewType yields only
     * those two in these modes.
     */
    @Override
    public final RecyclerView.ViewHolder
    onCreateViewHolder(
        ViewGroup parent,
        int viewType
    ) {
        switch (this.viewType) {
            case 0 -> {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(
                                R.layout.item_post_timeline,
                                parent, false
                        );
                return new PostViewHolder(view);
            }
            // Mode 1 requires the context to be a FragmentActivity because of this cast.
            case 1 -> {
                View pageNumLayout = LayoutInflater.from(((FragmentActivity) context))
                        .inflate(R.layout.item_page_num, parent, false);

                TextViewHolder holder = new TextViewHolder(pageNumLayout);
                holder.textView = pageNumLayout.findViewById(R.id.tv_page_num);
                return holder;
            }
            case 2 -> {
                RemindBaseHolder baseViewHolder = null;
                // Modes 2 and 3 cast the context to FragmentActivity before inflating, so another
                // context type throws ClassCastException here.
                FragmentActivity thisActivity = (FragmentActivity) context;
                switch (viewType) {
                    case 0 -> {
                        View progressView = LayoutInflater.from(thisActivity)
                                .inflate(R.layout.view_rv_loadmore_footer, parent, false);
                        RemindProgressHolder progressHolder = new RemindProgressHolder(progressView);
                        progressHolder.progressBar = progressView.findViewById(R.id.pb_load_more);
                        baseViewHolder = progressHolder;
                    }
                    case 1 -> {
                        View userView = LayoutInflater.from(thisActivity).inflate(R.layout.item_bbs_remind, parent, false);
                        UserHolder holder = new UserHolder(userView);
                        holder.rootLayout = userView.findViewById(R.id.item_layout);
                        holder.avatarView = userView.findViewById(R.id.sv_user_photo);
                        holder.titleView = userView.findViewById(R.id.tv_user_name);
                        holder.subtitleView = userView.findViewById(R.id.tv_time);
                        holder.timeView = userView.findViewById(R.id.tv_remind);
                        holder.valueView = userView.findViewById(R.id.tv_content);
                        holder.containerLayout = userView.findViewById(R.id.fl_more);
                        holder.iconView = userView.findViewById(R.id.iv_more);
                        holder.badgeView = userView.findViewById(R.id.iv_new);
                        baseViewHolder = holder;
                    }
                }
                return baseViewHolder;
            }
            case 3 -> {
                FragmentActivity thisActivity = (FragmentActivity) context;
                View view;
                TextListHolder baseViewHolder = null;
                switch (viewType) {
                    case 0 -> {
                        view = LayoutInflater.from(thisActivity)
                                .inflate(R.layout.view_rv_loadmore_footer, parent, false);
                        ProgressHolder progressHolder = new ProgressHolder(view);
                        progressHolder.progressBar = view.findViewById(R.id.pb_load_more);
                        baseViewHolder = progressHolder;
                    }
                    case 1 -> {
                        view = LayoutInflater.from(thisActivity)
                                .inflate(R.layout.item_room_public_grid, parent, false);
                        SimpleHolder simpleHolder = new SimpleHolder(view);
                        simpleHolder.container = view.findViewById(R.id.layout_item);
                        simpleHolder.textView = view.findViewById(R.id.tv_room_title);
                        baseViewHolder = simpleHolder;
                    }
                }
                return baseViewHolder;
            }
            case 4 -> {
                View view;
                CommonViewHolder holder = null;
                switch (viewType) {
                    case 0 -> {
                        view = LayoutInflater.from(context)
                                .inflate(R.layout.view_rv_loadmore_footer, parent, false);
                        LoadMoreViewHolder loadMoreHolder = new LoadMoreViewHolder(view);
                        loadMoreHolder.progressBar = view.findViewById(R.id.pb_load_more);
                        holder = loadMoreHolder;
                    }
                    case 1 -> {
                        view = LayoutInflater.from(context).inflate(R.layout.item_room_user_rank, parent, false);
                        // The item holder for this mode is the ColorPickListener class; it carries
                        // the ranking row's views, and onBindViewHolder casts to it.
                        ColorPickListener itemHolder = new ColorPickListener(view);
                        itemHolder.container = view.findViewById(R.id.item_layout);
                        itemHolder.avatarView = view.findViewById(R.id.sv_user_photo);
                        itemHolder.nameView = view.findViewById(R.id.tv_user_name);
                        TextView contentView = view.findViewById(R.id.tv_content);
                        itemHolder.rankView = view.findViewById(R.id.tv_rank);
                        itemHolder.todayHourView = view.findViewById(R.id.tv_today_lock_hour);
                        itemHolder.todayMinuteView = view.findViewById(R.id.tv_today_lock_minute);
                        itemHolder.weekHourView = view.findViewById(R.id.tv_week_lock_hour);
                        itemHolder.weekMinuteView = view.findViewById(R.id.tv_week_lock_minute);
                        itemHolder.timelineView = view.findViewById(R.id.iv_timeline);
                        itemHolder.vipTagView = view.findViewById(R.id.iv_vip_tag);
                        holder = itemHolder;
                    }
                }
                return holder;
            }
            case 5 -> {
                View view;
                RoomRankBaseHolder baseViewHolder = null;
                switch (viewType) {
                    case 0 -> {
                        view = LayoutInflater.from(context)
                                .inflate(R.layout.view_rv_loadmore_footer, parent, false);
                        ProgressHolderB progressHolder = new ProgressHolderB(view);
                        progressHolder.progressBar = view.findViewById(R.id.pb_load_more);
                        baseViewHolder = progressHolder;
                    }
                    case 1 -> {
                        view = LayoutInflater.from(context)
                                .inflate(R.layout.item_room_user_rank_recent, parent, false);
                        RecentRankHolder recentRankHolder = new RecentRankHolder(view);
                        recentRankHolder.container = view.findViewById(R.id.item_layout);
                        recentRankHolder.avatarView = view.findViewById(R.id.sv_user_photo);
                        recentRankHolder.nameView = view.findViewById(R.id.tv_user_name);
                        recentRankHolder.rankView = view.findViewById(R.id.tv_rank);
                        recentRankHolder.recentLayout = view.findViewById(R.id.ll_recent);
                        recentRankHolder.recentHourView = view.findViewById(R.id.tv_recent_lock_hour);
                        recentRankHolder.recentMinuteView = view.findViewById(R.id.tv_recent_lock_minute);
                        recentRankHolder.todayHourView = view.findViewById(R.id.tv_today_lock_hour);
                        recentRankHolder.todayMinuteView = view.findViewById(R.id.tv_today_lock_minute);
                        recentRankHolder.weekHourView = view.findViewById(R.id.tv_week_lock_hour);
                        recentRankHolder.weekMinuteView = view.findViewById(R.id.tv_week_lock_minute);
                        recentRankHolder.timelineView = view.findViewById(R.id.iv_timeline);
                        recentRankHolder.vipTagView = view.findViewById(R.id.iv_vip_tag);
                        baseViewHolder = recentRankHolder;
                    }
                }
                return baseViewHolder;
            }
            case 6 -> {
                View view;
                AvatarListHolder baseViewHolder = null;
                // Mode 6 casts the context to UserFollowPageActivity, so this mode can only run
                // inside that activity.
                UserFollowPageActivity userFollowActivity = (UserFollowPageActivity) context;
                switch (viewType) {
                    case 0 -> {
                        view = LayoutInflater.from(userFollowActivity)
                                .inflate(R.layout.view_rv_loadmore_footer, parent, false);
                        AvatarProgressHolder progressHolder = new AvatarProgressHolder(view);
                        progressHolder.progressBar = view.findViewById(R.id.pb_load_more);
                        baseViewHolder = progressHolder;
                    }
                    case 1 -> {
                        view = LayoutInflater.from(userFollowActivity)
                                .inflate(R.layout.item_user_follow, parent, false);
                        AvatarHolder holder = new AvatarHolder(view);
                        holder.container = view.findViewById(R.id.item_layout);
                        holder.nameView = view.findViewById(R.id.tv_user_name);
                        holder.avatarView = view.findViewById(R.id.sv_user_photo);
                        baseViewHolder = holder;
                    }
                }
                return baseViewHolder;
            }
            // The default branch covers mode 7 and any mode outside 0 to 6, and it requires the
            // context to be a LockWhiteListManageAct.
            default -> {
                LockWhiteListManageAct thisActivity = (LockWhiteListManageAct) context;
                View whitelistView = LayoutInflater.from(thisActivity)
                        .inflate(R.layout.item_app_info, parent, false);

                AppInfoViewHolder holder = new AppInfoViewHolder(whitelistView);
                LinearLayout itemLayout = whitelistView.findViewById(R.id.layout_item);
                holder.nameView = whitelistView.findViewById(R.id.tv_app_label);
                holder.descView = whitelistView.findViewById(R.id.tv_add);
                holder.iconView = whitelistView.findViewById(R.id.iv_icon);
                return holder;
            }
        }
    }

    /**
     * Fills a recycled holder for one position. Every optional view is set on both sides of its
     * condition, shown or hidden, text or fallback, so that state from the row previously bound to
     * the same holder does not leak. The holder and element casts depend on the same mode and row
     * tag that onCreateViewHolder used.
     */
    @Override
    public final void onBindViewHolder(
            RecyclerView.ViewHolder viewHolder,
            int position
    ) {
        switch (this.viewType) {
            case 0 -> {
                PostViewHolder holder = ((PostViewHolder) viewHolder);
                PostSearchResult item = (PostSearchResult) items.get(position);

                long time = item.getCreateTime();
                // Date(long) takes milliseconds, and only the 24-hour time of day is shown. A zero
                // or negative timestamp shows the --:-- placeholder.
                holder.timeText.setText(time > 0 ? DateFormat.format("HH:mm", new Date(time)) : "--:--");

                Context context = this.context;
                TextView typeText = holder.typeText;

                // Type 0 shows the main-post label in pink and type 2 the reply label in cyan. Any
                // other value, including unexpected ones, shows the comment label in blue. The
                // same color tints both the label text and the timeline dot.
                int typeColorRes;
                int type = item.getType();
                if (type == 0) {
                    typeText.setText("主贴");
                    typeColorRes = R.color.pink_f09793;
                } else if (type == 2) {
                    typeText.setText("回复");
                    typeColorRes = R.color.cyan_7db191;
                } else {
                    typeText.setText("评论");
                    typeColorRes = R.color.cute_deep_blue_7bbeeb;
                }
                int color = ContextCompat.getColor(context, typeColorRes);
                typeText.setTextColor(color);
                holder.dot.setBackgroundTintList(ColorStateList.valueOf(color));

                TextView parentPostText = holder.parentPostText;
                NineGridView imageGrid = holder.imageGrid;
                TextView titleText = holder.titleText;
                TextView contentText = holder.contentText;

                // A reply row shows the reply's own text and images and hides the title. It then
                // adds a line naming the parent post, which begins with the fixed "belongs to
                // post" prefix.
                if (item.isReply()) {
                    PostReply reply = item.getReply();
                    Post parent = item.getPost();

                    titleText.setVisibility(View.GONE);
                    setTextOrHide(4, contentText, trimToEmpty(reply.getContent()));
                    setImageUrls(imageGrid, reply.getImgList());

                    parentPostText.setVisibility(View.VISIBLE);
                    StringBuilder parentContentBuilder = new StringBuilder();
                    parentContentBuilder.append("所属主贴  ");
                    String postTitle = trimToEmpty(parent.getTitle());
                    // If the parent post has no title, up to 30 code points of its content stand
                    // in. The count uses code points rather than chars, so an emoji made of a
                    // surrogate pair is never cut in half. For example, a 40-code-point body is
                    // shortened to its first 30. A post with neither title nor content gets the
                    // fixed untitled-note text.
                    if (postTitle.isEmpty()) {
                        postTitle = trimToEmpty(parent.getContent());
                        if (!postTitle.isEmpty()) {
                            if (postTitle.codePointCount(0, postTitle.length()) > 30) {
                                postTitle = postTitle.substring(0, postTitle.offsetByCodePoints(0, 30));
                            }
                        } else {
                            postTitle = "无标题小记";
                        }
                    }
                    parentPostText.setText(parentContentBuilder.append(postTitle).toString());
                    StudyRoomHelper.applyEmojiToTextView(context, parentPostText);
                } else {
                    // A plain post row shows a title of up to 2 lines and content of up to 4
                    // lines, each hidden when empty, and hides the parent-post line.
                    Post post = item.getPost();
                    String title = trimToEmpty(post.getTitle());
                    String content = trimToEmpty(post.getContent());

                    setTextOrHide(2, titleText, title);
                    setTextOrHide(4, contentText, content);
                    setImageUrls(imageGrid, post.getImgList());
                    parentPostText.setVisibility(View.GONE);
                }

                // The connector above the first row and below the last row is made INVISIBLE, not
                // GONE, so the dot stays aligned. Both lines depend on position and list size, so
                // rows whose first or last status changes must be rebound to update them.
                int topVisibility = (position == 0) ? View.INVISIBLE : View.VISIBLE;
                holder.topLine.setVisibility(topVisibility);
                int bottomVisibility = (position == items.size() - 1) ? View.INVISIBLE : View.VISIBLE;
                holder.bottomLine.setVisibility(bottomVisibility);
                holder.itemView.setOnClickListener(new ActionClickListener(
                        this,
                        item,
                        4
                ));
            }
            // Shows the page number as plain text. The listener receives the row position and code
            // 7.
            case 1 -> {
                TextViewHolder holder = ((TextViewHolder) viewHolder);
                Integer entity = (Integer) items.get(position);

                ItemClickListener listener = new ItemClickListener(
                        position,
                        7,
                        this
                );
                holder.textView.setOnClickListener(listener);
                String text = entity + "";
                holder.textView.setText(text);
            }
            case 2 -> {
                RemindBaseHolder holder = (RemindBaseHolder) viewHolder;
                // This recomputes the row tag from the position, using the same rule that chose
                // the holder class in onCreateViewHolder.
                int viewType = getItemViewType(position);
                FragmentActivity activity = (FragmentActivity) context;
                switch (viewType) {
                    case 0 -> {
                        RemindProgressHolder progress = (RemindProgressHolder) holder;
                        // The footer's spinner is tinted with the primary color on every bind. Its
                        // visibility then follows the state's ordinal: 0 shows it, 1 hides it, and
                        // any other ordinal leaves it as it was.
                        progress.progressBar.getIndeterminateDrawable()
                                .setColorFilter(
                                        ContextCompat.getColor(activity, R.color.primary),
                                        PorterDuff.Mode.MULTIPLY
                                );
                        switch (((RemindProgressState) loadState).ordinal()) {
                            case 0 -> progress.progressBar.setVisibility(View.VISIBLE);
                            case 1 -> progress.progressBar.setVisibility(View.GONE);
                        }
                    }
                    case 1 -> {
                        // Each reminder bean bundles the reminder with its post, reply, newly
                        // added reply and acting user. Any of these except the reminder itself may
                        // be null, and remind and its create time are dereferenced without a
                        // check.
                        RemindPRU bean = (RemindPRU) items.get(position);
                        Remind remind = bean.getRemind();
                        Post post = bean.getPost();
                        PostReply reply = bean.getReply();
                        PostReply newAddReply = bean.getNewAddReply();
                        User remindUser = bean.getUser();

                        UserHolder userHolder = (UserHolder) holder;
                        // A missing user or a blank nickname shows the fixed "nickname not set"
                        // text.
                        if (remindUser != null
                                && isNonBlankString(remindUser.getNickName())
                        ) {
                            userHolder.titleView.setText(bean.getUser().getNickName());
                        } else {
                            userHolder.titleView.setText("未设置昵称");
                        }
                        userHolder.subtitleView.setText(
                                CommonUtils.formatTime(
                                        remind.getCreateTime().longValue()
                                )
                        );

                        SimpleDraweeView avatarView = userHolder.avatarView;
                        // Stored photo paths go through ImageUtils.getFullImageUrl before loading.
                        // Without a photo, the default avatar resource is set, which also replaces
                        // any image left from a recycled row.
                        if (remindUser != null
                                && isNonBlankString(remindUser.getUserPhoto())
                        ) {
                            avatarView.setImageURI(Uri.parse(ImageUtils.getFullImageUrl(remindUser.getUserPhoto())));
                        } else {
                            avatarView.setImageResource(R.drawable.ic_default_user_avatar);
                        }

                        // One listener object serves both the name and the avatar. It passes the
                        // acting user, which may be null, with code 4.
                        com.lxj.easyadapter.ItemClickDispatcher userClickListener = new com.lxj.easyadapter.ItemClickDispatcher(
                                this,
                                remindUser,
                                4
                        );
                        userHolder.titleView.setOnClickListener(userClickListener);
                        avatarView.setOnClickListener(userClickListener);

                        // The content view is cleared first. The post content is then written and
                        // the reply content is written after it, so when both are non-blank the
                        // reply's text is what shows.
                        TextView text = userHolder.valueView;
                        text.setText("");
                        if (post != null
                                && isNonBlankString(post.getContent())
                        ) {
                            text.setText(post.getContent());
                            StudyRoomHelper.applyEmojiToTextView(activity, text);
                        }

                        if (reply != null
                                && isNonBlankString(reply.getContent())
                        ) {
                            text.setText(reply.getContent());
                            StudyRoomHelper.applyEmojiToTextView(activity, text);
                        }

                        // For type 2, a like, the post check runs before the reply check. When
                        // both IDs are set, the liked-comment text overwrites the liked-post text.
                        if (remind.getRemindType() == 2) {
                            if (isNonBlankString(remind.getPostID())) {
                                userHolder.timeView.setText("点赞了你的帖子");
                            }
                            if (isNonBlankString(remind.getReplyID())) {
                                userHolder.timeView.setText("点赞了你的评论");
                            }
                        }
                        if (remind.getRemindType() == 3
                                && isNonBlankString(remind.getPostID())
                        ) {
                            userHolder.timeView.setText("收藏了你的帖子");
                        }
                        // Type 0 is a reply to the user's post. The new reply's text is appended
                        // after the prefix, and a missing or blank reply shows the hidden-comment
                        // notice instead.
                        if (remind.getRemindType() == 0
                                && isNonBlankString(remind.getPostID())
                        ) {
                            if (newAddReply != null
                                    && isNonBlankString(newAddReply.getContent())
                            ) {
                                userHolder.timeView.setText(
                                        "回复你的帖子: " + bean.getNewAddReply().getContent());
                                StudyRoomHelper.applyEmojiToTextView(activity, userHolder.timeView);
                            } else {
                                userHolder.timeView.setText(
                                        "回复你的帖子: " + "此评论已被隐藏");
                            }
                        }

                        // Type 1 is a reply to the user's comment. When the new reply is missing
                        // or blank, the hidden-comment notice is shown.
                        if (remind.getRemindType() == 1
                                && isNonBlankString(remind.getReplyID())
                        ) {
                            if (newAddReply != null
                                    && isNonBlankString(newAddReply.getContent())
                            ) {
                                userHolder.timeView.setText(
                                        "回复你的评论: " + bean.getNewAddReply().getContent());
                                StudyRoomHelper.applyEmojiToTextView(activity, userHolder.timeView);
                            } else {
                                userHolder.timeView.setText(
                                        "回复你的评论: " + "此评论已被隐藏");
                            }
                        }

                        // Type 4, a new follower, replaces the content text set above with a fixed
                        // message. The emoji pass then turns its bracketed tags into images.
                        if (remind.getRemindType() == 4) {
                            userHolder.timeView.setText("关注了你");
                            userHolder.valueView.setText("新增加一名粉丝[agz][agz][agz]");
                            StudyRoomHelper.applyEmojiToTextView(activity, userHolder.valueView);
                        }

                        // A click anywhere on the row passes the reminder, its reply and the
                        // acting user to this listener.
                        androidx.appcompat.app.PasswordOrRemindClickListener listener = new androidx.appcompat.app.PasswordOrRemindClickListener(
                                this,
                                remind,
                                reply,
                                remindUser
                        );
                        userHolder.rootLayout.setOnClickListener(listener);

                        // The more button appears only for the two reply types, 0 and 1, and its
                        // popup receives the new reply and this holder with code 6. All other
                        // types hide it, so a recycled row cannot show a stale button.
                        View containerView = userHolder.containerLayout;
                        if (remind.getRemindType() == 0
                                || remind.getRemindType() == 1
                        ) {
                            containerView.setVisibility(View.VISIBLE);
                            containerView.setOnClickListener(new MorePopupClickListener(
                                    this,
                                    newAddReply,
                                    userHolder,
                                    6
                            ));
                        } else {
                            containerView.setVisibility(View.GONE);
                        }
                        ImageView redDot = userHolder.badgeView;
                        // A hasRead value of 0 means unread and shows the badge; any other value
                        // hides it.
                        if (remind.getHasRead() == 0) {
                            redDot.setVisibility(View.VISIBLE);
                        } else {
                            redDot.setVisibility(View.GONE);
                        }
                    }
                }
            }
            case 3 -> {
                TextListHolder holder = ((TextListHolder) viewHolder);
                int viewType = getItemViewType(position);
                switch (viewType) {
                    case 0 -> {
                        ProgressHolder progress = (ProgressHolder) holder;
                        progress.progressBar.getIndeterminateDrawable()
                                .setColorFilter(
                                        ContextCompat.getColor(((FragmentActivity) context), R.color.primary),
                                        PorterDuff.Mode.MULTIPLY
                                );
                        // Same footer rule as mode 2, but here loadState must hold a
                        // ListLoadState, which is cast here.
                        switch (((ListLoadState) loadState).ordinal()) {
                            case 0 -> progress.progressBar.setVisibility(View.VISIBLE);
                            case 1 -> progress.progressBar.setVisibility(View.GONE);
                        }
                    }
                    // Shows the room title. The container listener receives the position with code
                    // 10.
                    case 1 -> {
                        RoomPublic bean = (RoomPublic) items.get(position);
                        SimpleHolder roomPublicHolder = (SimpleHolder) holder;
                        roomPublicHolder.textView.setText(bean.getTitle());
                        ItemClickListener listener = new ItemClickListener(
                                position,
                                10,
                                this
                        );
                        roomPublicHolder.container.setOnClickListener(listener);
                    }
                }
            }
            case 4 -> {
                CommonViewHolder holder = (CommonViewHolder) viewHolder;
                int viewType = getItemViewType(position);
                switch (viewType) {
                    case 0 -> {
                        LoadMoreViewHolder progress = (LoadMoreViewHolder) holder;
                        progress.progressBar.getIndeterminateDrawable()
                                .setColorFilter(
                                        ContextCompat.getColor(context, R.color.primary),
                                        PorterDuff.Mode.MULTIPLY
                                );
                        // Here loadState must hold a RoomUserRankProgressState, the type the mode
                        // 4 constructor stores.
                        switch (((RoomUserRankProgressState) loadState).ordinal()) {
                            case 0 -> progress.progressBar.setVisibility(View.VISIBLE);
                            case 1 -> progress.progressBar.setVisibility(View.GONE);
                        }
                    }
                    // Ranking rows tolerate a null user: the default avatar and the fallback
                    // nickname are used, and isUserVip receives the null as is.
                    case 1 -> {
                        RoomUserRank bean = (RoomUserRank) items.get(position);
                        ColorPickListener itemHolder = (ColorPickListener) holder;
                        User user = bean.getUser();
                        if (user != null
                                && isNonBlankString(user.getUserPhoto())
                        ) {
                            String url = ImageUtils.getFullImageUrl(user.getUserPhoto());
                            itemHolder.avatarView.setImageURI(url);
                        } else {
                            itemHolder.avatarView.setImageResource(R.drawable.ic_default_user_avatar);
                        }
                        if (isUserVip(user)) {
                            itemHolder.vipTagView.setVisibility(View.VISIBLE);
                        } else {
                            itemHolder.vipTagView.setVisibility(View.GONE);
                        }
                        if (user != null
                                && isNonBlankString(user.getNickName())
                        ) {
                            itemHolder.nameView.setText(user.getNickName());
                        } else {
                            itemHolder.nameView.setText("未设置昵称");
                        }
                        // The day and week minute totals each go through toHourMinute, and their
                        // hour and minute parts are written as text to separate views.
                        HourMinute today = toHourMinute(bean.getTodayLockMinuteSum());
                        String todayHour = today.hour + "";
                        itemHolder.todayHourView.setText(todayHour);
                        String todayMinutes = today.minute + "";
                        itemHolder.todayMinuteView.setText(todayMinutes);

                        HourMinute week = toHourMinute(bean.getWeekLockMinuteSum());
                        String weekHour = week.hour + "";
                        itemHolder.weekHourView.setText(weekHour);
                        String weekMinutes = week.minute + "";
                        itemHolder.weekMinuteView.setText(weekMinutes);

                        // The rank shown is the position plus one, so the first row reads 1. The
                        // ranking therefore relies on the list already being in rank order.
                        String rank = concatIntString(position + 1, "");
                        itemHolder.rankView.setText(rank);
                        // Code 0 handles a click on the whole row, and code 1 handles a click on
                        // the timeline icon or the avatar; both carry the position.
                        RoomUserRankClickListener listener = new RoomUserRankClickListener(
                                this,
                                position,
                                0
                        );
                        itemHolder.container.setOnClickListener(listener);
                        RoomUserRankClickListener listener2 = new RoomUserRankClickListener(
                                this,
                                position,
                                1
                        );
                        itemHolder.timelineView.setOnClickListener(listener2);
                        itemHolder.avatarView.setOnClickListener(listener2);
                    }
                }
            }
            case 5 -> {
                RoomRankBaseHolder holder = (RoomRankBaseHolder) viewHolder;
                int viewType = getItemViewType(position);
                switch (viewType) {
                    case 0 -> {
                        ProgressHolderB progress = (ProgressHolderB) holder;
                        progress.progressBar.getIndeterminateDrawable()
                                .setColorFilter(
                                        ContextCompat.getColor(context, R.color.primary),
                                        PorterDuff.Mode.MULTIPLY
                                );
                        // Mode 5 keeps its footer state as a FooterState, so loadState must hold
                        // that type.
                        switch (((FooterState) loadState).ordinal()) {
                            case 0 -> progress.progressBar.setVisibility(View.VISIBLE);
                            case 1 -> progress.progressBar.setVisibility(View.GONE);
                        }
                    }
                    // Binds like mode 4, with one more block for the most recent lock session.
                    case 1 -> {
                        RoomUserRank bean = (RoomUserRank) items.get(position);
                        RecentRankHolder itemHolder = (RecentRankHolder) holder;
                        User user = bean.getUser();
                        if (user != null
                                && isNonBlankString(user.getUserPhoto())
                        ) {
                            String url = ImageUtils.getFullImageUrl(user.getUserPhoto());
                            itemHolder.avatarView.setImageURI(url);
                        } else {
                            itemHolder.avatarView.setImageResource(R.drawable.ic_default_user_avatar);
                        }
                        if (isUserVip(user)) {
                            itemHolder.vipTagView.setVisibility(View.VISIBLE);
                        } else {
                            itemHolder.vipTagView.setVisibility(View.GONE);
                        }
                        if (user != null
                                && isNonBlankString(user.getNickName())
                        ) {
                            itemHolder.nameView.setText(user.getNickName());
                        } else {
                            itemHolder.nameView.setText("未设置昵称");
                        }

                        HourMinute today = toHourMinute(bean.getTodayLockMinuteSum());
                        String todayHour = today.hour + "";
                        itemHolder.todayHourView.setText(todayHour);
                        String todayMinutes = today.minute + "";
                        itemHolder.todayMinuteView.setText(todayMinutes);

                        HourMinute week = toHourMinute(bean.getWeekLockMinuteSum());
                        String weekHour = week.hour + "";
                        itemHolder.weekHourView.setText(weekHour);
                        String weekMinutes = week.minute + "";
                        itemHolder.weekMinuteView.setText(weekMinutes);

                        String rank = concatIntString(position + 1, "");
                        itemHolder.rankView.setText(rank);
                        RoomRankClickListener listener = new RoomRankClickListener(
                                this,
                                position,
                                0
                        );
                        itemHolder.container.setOnClickListener(listener);
                        RoomRankClickListener listener2 = new RoomRankClickListener(
                                this,
                                position,
                                1
                        );
                        itemHolder.timelineView.setOnClickListener(listener2);
                        itemHolder.avatarView.setOnClickListener(listener2);

                        LockRecord record = bean.getLockRecord();
                        View recentLayout = itemHolder.recentLayout;
                        // Without a lock record the recent-session block is hidden entirely.
                        // Otherwise its minute count is split the same way as the day and week
                        // totals.
                        if (record == null) {
                            recentLayout.setVisibility(View.GONE);
                        } else {
                            recentLayout.setVisibility(View.VISIBLE);
                            HourMinute recent = toHourMinute(bean.getLockRecord().getLockMinute());
                            String recentHour = recent.hour + "";
                            itemHolder.recentHourView.setText(recentHour);
                            String recentMinutes = recent.minute + "";
                            itemHolder.recentMinuteView.setText(recentMinutes);
                        }
                    }
                }
            }
            case 6 -> {
                AvatarListHolder holder = (AvatarListHolder) viewHolder;
                int viewType = getItemViewType(position);
                switch (viewType) {
                    case 0 -> {
                        AvatarProgressHolder progress = (AvatarProgressHolder) holder;
                        progress.progressBar.getIndeterminateDrawable()
                                .setColorFilter(
                                        ContextCompat.getColor((UserFollowPageActivity) context, R.color.primary),
                                        PorterDuff.Mode.MULTIPLY
                                );
                        // Mode 6 reads loadState as a ProgressFooterState, and the context is cast
                        // to UserFollowPageActivity for the color lookup.
                        switch (((ProgressFooterState) loadState).ordinal()) {
                            case 0 -> progress.progressBar.setVisibility(View.VISIBLE);
                            case 1 -> progress.progressBar.setVisibility(View.GONE);
                        }
                    }
                    case 1 -> {
                        AvatarHolder avatarHolder = (AvatarHolder) holder;
                        // Unlike the ranking modes, this branch calls methods on user without a
                        // null check, so each UserWithFollowStatus must carry a user.
                        UserWithFollowStatus bean = (UserWithFollowStatus) items.get(position);
                        User user = bean.getUser();
                        // The nickname test uses TextUtils.isEmpty, not the isNonBlankString check
                        // used in the other modes.
                        if (!TextUtils.isEmpty(user.getNickName())) {
                            avatarHolder.nameView.setText(user.getNickName());
                        } else {
                            avatarHolder.nameView.setText("未设置昵称");
                        }
                        if (isNonBlankString(user.getUserPhoto())) {
                            avatarHolder.avatarView.setImageURI(
                                    ImageUtils.getFullImageUrl(user.getUserPhoto())
                            );
                        } else {
                            avatarHolder.avatarView.setImageResource(R.drawable.ic_default_user_avatar);
                        }
                        // A click on the row passes the user with code 5.
                        avatarHolder.container.setOnClickListener(new com.lxj.easyadapter.ItemClickDispatcher(
                                this,
                                user,
                                5
                        ));
                    }
                }
            }
            // The app label is shown trimmed, or empty when absent. The icon is explicitly set to
            // null when missing, so a recycled row never shows another app's icon. Only the add
            // view gets a listener, which receives the position with code 16.
            default -> {
                AppInfoViewHolder holder = ((AppInfoViewHolder) viewHolder);
                AppInfo item = (AppInfo) items.get(position);
                if (hasNonEmptyText(item.getAppLabel())) {
                    holder.nameView.setText(item.getAppLabel().trim());
                } else {
                    holder.nameView.setText("");
                }
                if (item.getAppIcon() != null) {
                    holder.iconView.setImageDrawable(item.getAppIcon());
                } else {
                    holder.iconView.setImageDrawable(null);
                }
                ItemClickListener listener = new ItemClickListener(
                        position,
                        16,
                        this
                );
                holder.descView.setOnClickListener(listener);
            }
        }
    }
}
