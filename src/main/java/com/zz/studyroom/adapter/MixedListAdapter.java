/*
 * Drives one RecyclerView adapter for several screens, chosen by the integer mode: lock bells,
 * plans, post search results, room rankings, member removal, room members, ownership transfer and
 * task groups. getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder each switch
 * on mode, so the item class held in items, the holder classes and the meaning of state and extra
 * must all agree with it. In modes 0, 1 and 3 to 6, getItemCount adds one position after the data.
 * getItemViewType marks that position as type 0, and it binds as a progress footer whose
 * visibility comes from an enum ordinal. Row bindings attach listener objects built from the
 * adapter, a position, plan, group or result, and a small code that differs for each tapped view.
 */
package com.zz.studyroom.adapter;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.PostSearchActivity;
import com.zz.studyroom.activity.RoomDetailAct;
import com.zz.studyroom.activity.RoomUserKickAct;
import com.zz.studyroom.activity.RoomUserTransferAct;
import com.zz.studyroom.activity.TaskGroupManageAct;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.LockBell;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.Post;
import com.zz.studyroom.bean.PostReply;
import com.zz.studyroom.bean.PostSearchResult;
import com.zz.studyroom.bean.RoomUserRank;
import com.zz.studyroom.bean.TaskGroup;
import com.zz.studyroom.bean.User;
import com.fenvevex.event.TabPlanActionType;
import com.fenvevex.event.TabPlanRefreshEvent;
import com.fenvevex.event.TabPlanUpdateEvent;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.HourMinute;
import com.zz.studyroom.utils.ImageUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

import app.calendar.ItemClickListener;
import app.handlers.PostSearchCallback;
import touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 多个页面共用的列表适配器, 由 mode 区分不同页面的 item 类型和绑定逻辑;
 * 除帖子搜索和任务分组外, 列表末尾带一个加载更多的 footer。
 */
public final class MixedListAdapter extends RecyclerView.Adapter implements OnItemMoveListener {

    /**
     * Fixed at construction and read by all four RecyclerView callbacks, so a holder created for
     * one mode is always cast back to that mode's holder class when bound.
     */
    public int mode; // 0:提示音 1:计划 2:帖子搜索 3:自习室排行 4:移出成员 5:自习室成员 6:转让 其余:任务分组

    /**
     * The meaning depends on mode: the footer state in mode 0 (LoadingState) and mode 1
     * (LoadMoreState), the search keyword in mode 2, and the ordering string in mode 3.
     */
    public Object state;
    /**
     * Cast to a concrete activity class in modes 1, 2, 4, 5, 6 and the task-group mode, so a
     * context of another type throws ClassCastException when rows are created or bound.
     */
    public Context context;
    /**
     * Holds the bell listener (0), the PlanAction (1), the search callback (2), or the footer
     * state for modes 3 to 6: LoadProgressState, KickUserProgressState, ProgressState and
     * ListProgressState.
     */
    public Object extra;
    /**
     * A raw list whose element type depends on mode: LockBell in mode 0, Plan in mode 1,
     * PostSearchResult in mode 2, RoomUserRank in modes 3 to 6 and TaskGroup otherwise.
     * Constructors and setData store the caller's list reference rather than a copy, so outside
     * changes appear here but still need a notify call.
     */
    public ArrayList items;

    /**
     * Leaves items, context, state and extra null, so the caller must assign them before the
     * adapter is attached: getItemCount calls items.size() and the bind paths cast context, state
     * or extra. Modes 3 to 6 and the task-group mode have no other constructor here, so they are
     * set up through this one.
     */
    public MixedListAdapter(int m) {
        this.mode = m;
    }

    // 帖子搜索
    public MixedListAdapter(PostSearchActivity context, PostSearchCallback callback) {
        // items starts empty, so getItemCount returns 0 until setData runs. With the empty
        // keyword, setHighlightedText returns before adding any spans.
        this.mode = 2;
        this.items = new ArrayList<>();
        this.state = "";
        this.context = context;
        this.extra = callback;
    }

    // 计划列表
    public MixedListAdapter(BaseActivity context, ArrayList items, PlanAction extra) {
        // The footer starts hidden. extra decides for every row at once whether the list is styled
        // as abandoned plans or as done and open plans.
        this.mode = 1;
        this.state = LoadMoreState.PROGRESS_GONE;
        this.items = items;
        this.context = context;
        this.extra = extra;
    }

    public MixedListAdapter(BaseActivity context, ArrayList items) {
        // Defaults the action to IS_DONE, so rows are styled by each plan's own isDone flag rather
        // than as abandoned.
        this(context, items, PlanAction.IS_DONE);
    }

    // 提示音列表
    public MixedListAdapter(Context context, ArrayList items, LockBellListener lockBellListener) {
        // Mode 0 keeps its footer state as a LoadingState in state, while modes 3 to 6 keep theirs
        // in extra; the footer starts hidden.
        this.mode = 0;
        this.state = LoadingState.PROGRESS_GONE;
        this.context = context;
        this.items = items;
        this.extra = lockBellListener;
    }


    // 移除todo;
    public static void removePlan(MixedListAdapter adapter, final Plan plan) {
        // indexOf relies on Plan.equals, so only the first equal element is removed. When the plan
        // is absent, indexOf gives -1 and nothing changes or is notified. notifyItemRemoved with
        // the same index lets RecyclerView animate the removal, and the footer position,
        // items.size(), moves up by one.
        int position = adapter.items.indexOf(plan);
        if (position >= 0) {
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }


    // 恢复todo;
    public static void restorePlan(MixedListAdapter adapter, Plan plan) {
        // Clears the abandoned flag and time on the plan object, then posts an edit event followed
        // by a refresh event on the default EventBus. This method does not change the adapter's
        // list or call any notify method.
        plan.setIsAbandon(0);
        plan.setAbandonTime(null);
        EventBus.getDefault().post(new TabPlanUpdateEvent(plan, TabPlanActionType.EDIT));
        EventBus.getDefault().post(new TabPlanRefreshEvent());
    }


    /**
     * 拖动时逐个交换列表项的位置
     *
     * @param fromPosition 开始索引
     * @param toPosition   结束索引
     */
    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // Adjacent swaps carry the dragged item one step at a time, shifting every item in between
        // by one, which is the result a single notifyItemMoved describes. Moving from 2 to 5 swaps
        // (2,3), (3,4), (4,5): the item from 2 lands at 5 and the items from 3 to 5 move to 2 to
        // 4. Equal positions take the else branch, do no swaps and still notify.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each inner viewType switch handles the values getItemViewType returns for that mode.
        // Views are inflated with attachToRoot false because RecyclerView attaches them itself,
        // and child views are cached in holder fields so binding does not search the view tree
        // again.
        switch (mode) {
            case 0: {
                View rootView;
                BaseItemViewHolder holder = null;
                switch (viewType) {
                    case 0:
                        // All footers inflate the same load-more layout; only the holder class
                        // differs by mode, and the bind step casts back to that exact class.
                        rootView = LayoutInflater.from(context).inflate(R.layout.view_rv_loadmore_footer, parent, false);
                        holder = new ItemProgressHolder(rootView);
                        ((ItemProgressHolder) holder).progressBar = rootView.findViewById(R.id.pb_load_more);
                        break;
                    case 1:
                        rootView = LayoutInflater.from(context).inflate(R.layout.item_lock_bell, parent, false);
                        holder = new ItemHolder(rootView);
                        ((ItemHolder) holder).container = rootView.findViewById(R.id.item_layout);
                        ((ItemHolder) holder).titleView = rootView.findViewById(R.id.tv_bell_name);
                        ((ItemHolder) holder).subtitleView = rootView.findViewById(R.id.tv_second);
                        ((ItemHolder) holder).timeView = rootView.findViewById(R.id.tv_play);
                        ((ItemHolder) holder).iconView = rootView.findViewById(R.id.iv_selected);
                        break;
                }
                return holder;
            }
            case 1: {
                View rootView;
                AdapterBaseHolder holder = null;
                // Mode 1 therefore requires a BaseActivity as context.
                BaseActivity ctx = (BaseActivity) context;
                switch (viewType) {
                    case 0:
                        rootView = LayoutInflater.from(ctx).inflate(R.layout.view_rv_loadmore_footer, parent, false);
                        holder = new PlanLoadMoreViewHolder(rootView);
                        ((PlanLoadMoreViewHolder) holder).progressBar = rootView.findViewById(R.id.pb_load_more);
                        break;
                    case 1:
                        rootView = LayoutInflater.from(ctx).inflate(R.layout.item_plan_is_done, parent, false);
                        holder = new PlanItemHolder(rootView);
                        ((PlanItemHolder) holder).checkIcon = rootView.findViewById(R.id.iv_checked);
                        ((PlanItemHolder) holder).title = rootView.findViewById(R.id.tv_title);
                        ((PlanItemHolder) holder).startDate = rootView.findViewById(R.id.tv_start_date);
                        ((PlanItemHolder) holder).startTime = rootView.findViewById(R.id.tv_start_time);
                        TextView collectionName = rootView.findViewById(R.id.tv_collection_name);
                        ((PlanItemHolder) holder).doneDate = rootView.findViewById(R.id.tv_done_date);
                        ((PlanItemHolder) holder).doneDateFlag = rootView.findViewById(R.id.tv_done_date_flag);
                        ((PlanItemHolder) holder).layoutItem = rootView.findViewById(R.id.layout_item);
                        ((PlanItemHolder) holder).layoutTime = rootView.findViewById(R.id.layout_time);
                        break;
                }
                return holder;
            }
            case 2: {
                // Search rows ignore viewType because mode 2 has no footer and getItemViewType
                // falls back to the superclass there. The layout is inflated from the parent's
                // context, not from the stored one.
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_search_result, parent, false);
                return new NoticeViewHolder(v);
            }
            case 3: {
                View rootView;
                RoomRankBaseHolder holder = null;
                Context ctx = context;
                switch (viewType) {
                    case 0:
                        rootView = LayoutInflater.from(ctx).inflate(R.layout.view_rv_loadmore_footer, parent, false);
                        holder = new ProgressHolderB(rootView);
                        ((ProgressHolderB) holder).progressBar = rootView.findViewById(R.id.pb_load_more);
                        break;
                    case 1:
                        // Type 1 is the recent-session layout used when state is the string
                        // ORDER_RECENT; type 2 below is the today and week totals layout used for
                        // any other ordering.
                        rootView = LayoutInflater.from(ctx).inflate(R.layout.item_room_public_user_rank_recent, parent, false);
                        holder = new RecentRankHolder(rootView);
                        ((RecentRankHolder) holder).itemLayout = rootView.findViewById(R.id.item_layout);
                        ((RecentRankHolder) holder).avatar = rootView.findViewById(R.id.sv_user_photo);
                        ((RecentRankHolder) holder).nameView = rootView.findViewById(R.id.tv_user_name);
                        ((RecentRankHolder) holder).recentLayout = rootView.findViewById(R.id.ll_recent);
                        LinearLayout llTodayWeek = rootView.findViewById(R.id.ll_today_week);
                        ((RecentRankHolder) holder).recentHour = rootView.findViewById(R.id.tv_recent_lock_hour);
                        ((RecentRankHolder) holder).recentHourLabel = rootView.findViewById(R.id.tv_recent_lock_hour_label);
                        ((RecentRankHolder) holder).recentMinute = rootView.findViewById(R.id.tv_recent_lock_minute);
                        TextView todayHour = rootView.findViewById(R.id.tv_today_lock_hour);
                        TextView todayMinute = rootView.findViewById(R.id.tv_today_lock_minute);
                        TextView weekHour = rootView.findViewById(R.id.tv_week_lock_hour);
                        TextView weekMinute = rootView.findViewById(R.id.tv_week_lock_minute);
                        ((RecentRankHolder) holder).recordTitle = rootView.findViewById(R.id.tv_record_title);
                        ((RecentRankHolder) holder).timeline = rootView.findViewById(R.id.iv_timeline);
                        ((RecentRankHolder) holder).vipTag = rootView.findViewById(R.id.iv_vip_tag);
                        break;
                    case 2:
                        rootView = LayoutInflater.from(ctx).inflate(R.layout.item_room_public_user_rank, parent, false);
                        holder = new PublicRankHolder(rootView);
                        ((PublicRankHolder) holder).itemLayout = rootView.findViewById(R.id.item_layout);
                        ((PublicRankHolder) holder).avatar = rootView.findViewById(R.id.sv_user_photo);
                        ((PublicRankHolder) holder).nameView = rootView.findViewById(R.id.tv_user_name);
                        LinearLayout llRecent = rootView.findViewById(R.id.ll_recent);
                        LinearLayout llTodayWeek2 = rootView.findViewById(R.id.ll_today_week);
                        ((PublicRankHolder) holder).todayHour = rootView.findViewById(R.id.tv_today_lock_hour);
                        ((PublicRankHolder) holder).todayMinute = rootView.findViewById(R.id.tv_today_lock_minute);
                        ((PublicRankHolder) holder).weekHour = rootView.findViewById(R.id.tv_week_lock_hour);
                        ((PublicRankHolder) holder).weekMinute = rootView.findViewById(R.id.tv_week_lock_minute);
                        ((PublicRankHolder) holder).recordTitle = rootView.findViewById(R.id.tv_record_title);
                        ((PublicRankHolder) holder).timeline = rootView.findViewById(R.id.iv_timeline);
                        ((PublicRankHolder) holder).vipTag = rootView.findViewById(R.id.iv_vip_tag);
                        break;
                }
                return holder;
            }
            case 4: {
                View rootView;
                AbstractPlanViewHolder holder = null;
                // Modes 4, 5 and 6 cast context to their page's activity class, so in those modes
                // the adapter only works inside that page.
                RoomUserKickAct ctx = (RoomUserKickAct) context;
                switch (viewType) {
                    case 0:
                        rootView = LayoutInflater.from(ctx).inflate(R.layout.view_rv_loadmore_footer, parent, false);
                        holder = new KickUserProgressViewHolder(rootView);
                        ((KickUserProgressViewHolder) holder).progressBar = rootView.findViewById(R.id.pb_load_more);
                        break;
                    case 1:
                        rootView = LayoutInflater.from(ctx).inflate(R.layout.item_room_user_kick, parent, false);
                        holder = new KickUserHolder(rootView);
                        ((KickUserHolder) holder).itemLayout = rootView.findViewById(R.id.item_layout);
                        ((KickUserHolder) holder).avatar = rootView.findViewById(R.id.sv_user_photo);
                        ((KickUserHolder) holder).nameView = rootView.findViewById(R.id.tv_user_name);
                        TextView tvContent = rootView.findViewById(R.id.tv_content);
                        ((KickUserHolder) holder).rankView = rootView.findViewById(R.id.tv_rank);
                        ((KickUserHolder) holder).todayHour = rootView.findViewById(R.id.tv_today_lock_hour);
                        ((KickUserHolder) holder).todayMinute = rootView.findViewById(R.id.tv_today_lock_minute);
                        ((KickUserHolder) holder).weekHour = rootView.findViewById(R.id.tv_week_lock_hour);
                        ((KickUserHolder) holder).weekMinute = rootView.findViewById(R.id.tv_week_lock_minute);
                        ((KickUserHolder) holder).transferView = rootView.findViewById(R.id.tv_transfer);
                        ((KickUserHolder) holder).vipTag = rootView.findViewById(R.id.iv_vip_tag);
                        break;
                }
                return holder;
            }
            case 5: {
                View rootView;
                AbstractItemViewHolder holder = null;
                RoomDetailAct ctx = (RoomDetailAct) context;
                switch (viewType) {
                    case 0:
                        rootView = LayoutInflater.from(ctx).inflate(R.layout.view_rv_loadmore_footer, parent, false);
                        holder = new LoadMoreHolder(rootView);
                        ((LoadMoreHolder) holder).progressBar = rootView.findViewById(R.id.pb_load_more);
                        break;
                    case 1:
                        rootView = LayoutInflater.from(ctx).inflate(R.layout.item_room_user_rank_grid, parent, false);
                        // The grid member row keeps only avatar, name and VIP icon; its binding
                        // sets no time totals.
                        holder = new PostHeadViewHolder(rootView);
                        ((PostHeadViewHolder) holder).avatar = rootView.findViewById(R.id.sv_user_photo);
                        ((PostHeadViewHolder) holder).nameView = rootView.findViewById(R.id.tv_user_name);
                        ((PostHeadViewHolder) holder).icon = rootView.findViewById(R.id.iv_vip_tag);
                        break;
                }
                return holder;
            }
            case 6: {
                View rootView;
                LoadListHolder holder = null;
                RoomUserTransferAct ctx = (RoomUserTransferAct) context;
                switch (viewType) {
                    case 0:
                        rootView = LayoutInflater.from(ctx).inflate(R.layout.view_rv_loadmore_footer, parent, false);
                        holder = new LoadListProgressHolder(rootView);
                        ((LoadListProgressHolder) holder).progressBar = rootView.findViewById(R.id.pb_load_more);
                        break;
                    case 1:
                        rootView = LayoutInflater.from(ctx).inflate(R.layout.item_room_user_transfer, parent, false);
                        holder = new TransferUserHolder(rootView);
                        ((TransferUserHolder) holder).itemLayout = rootView.findViewById(R.id.item_layout);
                        ((TransferUserHolder) holder).avatar = rootView.findViewById(R.id.sv_user_photo);
                        ((TransferUserHolder) holder).nameView = rootView.findViewById(R.id.tv_user_name);
                        TextView tvContent = rootView.findViewById(R.id.tv_content);
                        ((TransferUserHolder) holder).rankView = rootView.findViewById(R.id.tv_rank);
                        ((TransferUserHolder) holder).todayHour = rootView.findViewById(R.id.tv_today_lock_hour);
                        ((TransferUserHolder) holder).todayMinute = rootView.findViewById(R.id.tv_today_lock_minute);
                        ((TransferUserHolder) holder).weekHour = rootView.findViewById(R.id.tv_week_lock_hour);
                        ((TransferUserHolder) holder).weekMinute = rootView.findViewById(R.id.tv_week_lock_minute);
                        ((TransferUserHolder) holder).transferView = rootView.findViewById(R.id.tv_transfer);
                        ((TransferUserHolder) holder).vipTag = rootView.findViewById(R.id.iv_vip_tag);
                        break;
                }
                return holder;
            }
            default: {
                // Every mode not handled above, including 7, creates a task-group row for any
                // viewType because that list has no footer; context must be a TaskGroupManageAct.
                View rootView = LayoutInflater.from((TaskGroupManageAct) context).inflate(R.layout.item_plan_collection, parent, false);
                TaskGroupHolder holder = new TaskGroupHolder(rootView);
                holder.container = rootView.findViewById(R.id.layout_item);
                holder.titleView = rootView.findViewById(R.id.tv_collection_name);
                ImageView ivEdit = rootView.findViewById(R.id.iv_edit);
                holder.iconView = rootView.findViewById(R.id.iv_delete);
                return holder;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 always means the footer at position items.size(), which exists only because
        // getItemCount adds one in these modes. With 4 items, positions 0 to 3 are rows of type 1
        // and position 4 is the footer.
        switch (mode) {
            case 0:
                if (position == items.size())
                    return 0;
                else
                    return 1;
            case 1:
                if (position == items.size())
                    return 0;
                else
                    return 1;
            // Mode 3 picks one row layout for the whole list from state: the literal ORDER_RECENT
            // gives 1 and any other string gives 2. state must be a non-null String here, or the
            // cast or the equals call throws. After state changes, rows switch layout only once
            // they are rebound through a notify call.
            case 3:
                if (position == items.size())
                    return 0;
                else if (((String) state).equals("ORDER_RECENT"))
                    return 1;
                else
                    return 2;
            case 4:
                if (position == items.size())
                    return 0;
                else
                    return 1;
            case 5:
                if (position == items.size())
                    return 0;
                else
                    return 1;
            case 6:
                if (position == items.size())
                    return 0;
                else
                    return 1;
            // Mode 7 always reports type 1 and has no footer; mode 2 and other unlisted modes use
            // the superclass value, which is 0.
            case 7:
                return 1;
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * footer 的状态枚举中, 第一个值显示加载进度, 第二个值隐藏
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Each mode recomputes the view type from position and casts holder to the class
        // onCreateViewHolder built for that type. Listeners are created anew on each bind, so they
        // capture the position current at that bind.
        switch (mode) {
            case 0: {
                BaseItemViewHolder holderF = (BaseItemViewHolder) holder;
                int itemViewType = getItemViewType(position);
                Context ctx = context;
                switch (itemViewType) {
                    case 0:
                        ItemProgressHolder progressVH = (ItemProgressHolder) holderF;
                        // The spinner's indeterminate drawable is tinted with the primary color on
                        // every bind, and MULTIPLY combines that tint with the drawable's own
                        // colors. Ordinals other than 0 and 1 would leave visibility as it was.
                        progressVH.progressBar.getIndeterminateDrawable().setColorFilter(
                                androidx.core.content.ContextCompat.getColor(ctx, R.color.primary), PorterDuff.Mode.MULTIPLY);
                        // Mode 0 reads its footer state from state as a LoadingState; any other
                        // type stored there throws ClassCastException.
                        int ordinal = ((LoadingState) state).ordinal();
                        if (ordinal == 0)
                            progressVH.progressBar.setVisibility(View.VISIBLE);
                        else if (ordinal == 1)
                            progressVH.progressBar.setVisibility(View.GONE);
                        break;
                    case 1:
                        LockBell bell = (LockBell) items.get(position);
                        ItemHolder itemVH = (ItemHolder) holderF;
                        itemVH.titleView.setText(bell.getName());
                        // Appends the seconds unit, so a bell whose getSecond is 5 shows 5秒.
                        String second = bell.getSecond() + "秒";
                        itemVH.subtitleView.setText(second);
                        // Both branches set the colors and the icon visibility because a recycled
                        // holder keeps what the previous bell set. The selected bell is drawn in
                        // red with its icon visible. Others use the drawer text color with the
                        // icon INVISIBLE, so the row keeps the icon's space.
                        if (bell.isSelected()) {
                            itemVH.titleView.setTextColor(ctx.getResources().getColor(R.color.red_d66767));
                            itemVH.subtitleView.setTextColor(ctx.getResources().getColor(R.color.red_d66767));
                            itemVH.titleView.setTextColor(ctx.getResources().getColor(R.color.red_d66767));
                            itemVH.iconView.setVisibility(View.VISIBLE);
                        } else {
                            itemVH.titleView.setTextColor(ctx.getResources().getColor(R.color.drawer_text_color));
                            itemVH.subtitleView.setTextColor(ctx.getResources().getColor(R.color.drawer_text_color));
                            itemVH.titleView.setTextColor(ctx.getResources().getColor(R.color.drawer_text_color));
                            itemVH.iconView.setVisibility(View.INVISIBLE);
                        }
                        // Both listeners carry the same position but different codes: 0 for a tap
                        // anywhere on the row and 1 for the play view.
                        BellClickListener clickListener1 = new BellClickListener(this, position, 0);
                        itemVH.container.setOnClickListener(clickListener1);
                        BellClickListener clickListener2 = new BellClickListener(this, position, 1);
                        itemVH.timeView.setOnClickListener(clickListener2);
                        break;
                }
            }
            break;
            case 1: {
                AdapterBaseHolder holderB = (AdapterBaseHolder) holder;
                int itemType = getItemViewType(position);
                BaseActivity ctx = (BaseActivity) context;
                switch (itemType) {
                    case 0:
                        PlanLoadMoreViewHolder progressVH = (PlanLoadMoreViewHolder) holderB;
                        progressVH.progressBar.getIndeterminateDrawable().setColorFilter(
                                androidx.core.content.ContextCompat.getColor(ctx, R.color.primary), PorterDuff.Mode.MULTIPLY);
                        // Mode 1 reads a LoadMoreState from state, the same field hideLoadMore
                        // writes.
                        int ordinal = ((LoadMoreState) state).ordinal();
                        if (ordinal == 0)
                            progressVH.progressBar.setVisibility(View.VISIBLE);
                        else if (ordinal == 1)
                            progressVH.progressBar.setVisibility(View.GONE);
                        break;
                    case 1:
                        Plan plan = (Plan) items.get(position);
                        PlanItemHolder vh = (PlanItemHolder) holderB;
                        String title = plan.getTitle();
                        if (StudyRoomHelper.isNonBlankString(title))
                            vh.title.setText(title);
                        // The whole time block is hidden only when start date, start time and lock
                        // minutes are all missing; each line inside it then decides its own
                        // visibility.
                        if (StudyRoomHelper.isNullOrBlank(plan.getStartDate()) && plan.getStartTime() == null
                                && plan.getLockMinute() == null)
                            vh.layoutTime.setVisibility(View.GONE);
                        else
                            vh.layoutTime.setVisibility(View.VISIBLE);
                        if (StudyRoomHelper.isNullOrBlank(plan.getStartDate()))
                            vh.startDate.setVisibility(View.GONE);
                        else {
                            vh.startDate.setVisibility(View.VISIBLE);
                            String strDate = StudyRoomHelper.formatFriendlyDate(plan.getStartDate());
                            vh.startDate.setText(strDate);
                        }
                        if (plan.getStartTime() == null && plan.getEndTime() == null && plan.getLockMinute() == null) {
                            vh.startTime.setVisibility(View.GONE);
                        } else {
                            vh.startTime.setVisibility(View.VISIBLE);
                            // Builds the time line from up to three parts. With start and end
                            // times and 25 lock minutes it reads <start> - <end>   25分钟, with a
                            // trailing space, and with only 25 lock minutes it reads 25分钟 with a
                            // trailing space. The three-space gap is added only when a start time
                            // exists, and formatTimeOfDay supplies each clock text.
                            String interval = "";
                            if (plan.getStartTime() != null)
                                interval = CommonUtils.formatTimeOfDay(plan.getStartTime());
                            if (plan.getEndTime() != null)
                                interval = TextHelper.concatThree(interval, " - ", CommonUtils.formatTimeOfDay(plan.getEndTime()));
                            if (plan.getLockMinute() != null) {
                                String strLock = plan.getLockMinute() + "分钟 ";
                                if (plan.getStartTime() != null)
                                    interval = TextHelper.concatTwo(interval, "   ");
                                interval = TextHelper.concatTwo(interval, strLock);
                            }
                            vh.startTime.setText(interval);
                        }
                        boolean isDone, isAbandon;
                        PlanAction action = (PlanAction) extra;
                        // Abandoned styling comes from the adapter's PlanAction, so it applies to
                        // every row of the list, while done comes from each plan. isDone needs
                        // getIsDone to be non-null and equal to 1, so null or 0 counts as open.
                        isAbandon = action == PlanAction.ABANDON;
                        isDone = plan.getIsDone() != null && plan.getIsDone() == 1;
                        // Finished or abandoned rows turn gray, show a return icon when abandoned
                        // or a gray check when done, and show the finish time with a 放弃 or 完成
                        // flag. Abandoned wins when both hold, so its time comes from
                        // getAbandonTime.
                        if (isAbandon || isDone) {
                            int color = ctx.getResources().getColor(R.color.gray_aaaaaa);
                            vh.title.setTextColor(color);
                            vh.startDate.setTextColor(color);
                            vh.startTime.setTextColor(color);
                            Drawable icCheck;
                            if (isAbandon)
                                icCheck = ctx.getResources().getDrawable(R.drawable.ic_return);
                            else
                                icCheck = ctx.getResources().getDrawable(R.drawable.ic_todo_checked_gray);
                            vh.checkIcon.setImageDrawable(icCheck);
                            vh.doneDate.setVisibility(View.VISIBLE);
                            vh.doneDateFlag.setVisibility(View.VISIBLE);
                            Long finishTime = null;
                            if (isAbandon)
                                finishTime = plan.getAbandonTime();
                            else
                                finishTime = plan.getDoneTime();
                            if (isAbandon)
                                vh.doneDateFlag.setText(" 放弃");
                            else
                                vh.doneDateFlag.setText(" 完成");
                            // A missing finish time clears the date text, so a recycled holder
                            // does not keep another plan's time.
                            if (finishTime != null) {
                                String friendly = CommonUtils.formatDateTime(finishTime);
                                vh.doneDate.setText(friendly);
                            } else
                                vh.doneDate.setText("");
                        } else {
                            // Open plans restore the dark title and blue date and time colors and
                            // hide the finish fields. Both branches set all of these because
                            // holders are reused between done and open plans.
                            int primaryTextColor = ctx.getResources().getColor(R.color.dark_2f2f2f);
                            vh.title.setTextColor(primaryTextColor);
                            int blue = ctx.getResources().getColor(R.color.blue_dida);
                            vh.startDate.setTextColor(blue);
                            int blue2 = ctx.getResources().getColor(R.color.blue_dida);
                            vh.startTime.setTextColor(blue2);
                            Drawable drawable = ctx.getResources().getDrawable(R.drawable.ic_todo_unchecked);
                            vh.checkIcon.setImageDrawable(drawable);
                            vh.doneDate.setVisibility(View.GONE);
                            vh.doneDateFlag.setVisibility(View.GONE);
                        }
                        // The check-icon listener receives the flags and holder computed above
                        // plus the bind-time position, and the row listener carries code 1. A
                        // long-click listener is attached only for abandoned lists and is cleared
                        // otherwise, so a reused view cannot keep one from an earlier bind.
                        PlanDoneClickListener clickListener = new PlanDoneClickListener(this, plan, isAbandon, isDone, vh, position);
                        vh.checkIcon.setOnClickListener(clickListener);
                        com.lxj.easyadapter.ItemClickDispatcher itemClickListener = new com.lxj.easyadapter.ItemClickDispatcher(this, plan, 1);
                        vh.layoutItem.setOnClickListener(itemClickListener);
                        if (isAbandon) {
                            vh.layoutItem.setOnLongClickListener(new com.lxj.easyadapter.AbandonedPlanLongClickListener(this, plan));
                        } else
                            vh.layoutItem.setOnLongClickListener(null);
                        break;
                }
            }
            break;
            case 2: {

                NoticeViewHolder noticeViewHolder = (NoticeViewHolder) holder;
                PostSearchResult result = (PostSearchResult) items.get(position);
                TextView typeView = noticeViewHolder.typeView;
                int resultType = result.getType();
                int labelRes, iconRes, colorRes, bgRes;
                // 0:主贴 2:二级回复 其余:回复
                if (resultType == 0) {
                    labelRes = R.string.post_search_type_post;
                    iconRes = R.drawable.ic_file_999;
                    colorRes = R.color.post_search_type_post;
                    bgRes = R.drawable.shape_post_search_type_post;
                } else if (resultType == 2) {
                    labelRes = R.string.post_search_type_second_reply;
                    iconRes = R.drawable.ic_return;
                    colorRes = R.color.post_search_type_second_reply;
                    bgRes = R.drawable.shape_post_search_type_second_reply;
                } else {
                    labelRes = R.string.post_search_type_reply;
                    iconRes = R.drawable.ic_comments;
                    colorRes = R.color.post_search_type_reply;
                    bgRes = R.drawable.shape_post_search_type_reply;
                }
                // One resolved type color tints both the label text and its icon, keeping the tag
                // consistent for each result type.
                PostSearchActivity postSearchActivity = (PostSearchActivity) context;
                int typeColor = androidx.core.content.ContextCompat.getColor(postSearchActivity, colorRes);
                typeView.setText(labelRes);
                typeView.setTextColor(typeColor);
                typeView.setBackgroundResource(bgRes);

                Drawable typeDrawable = androidx.core.content.ContextCompat.getDrawable(postSearchActivity, iconRes);
                if (typeDrawable != null) {
                    // mutate gives this drawable its own state, so tinting it does not recolor
                    // other users of the same resource. Bounds are set by hand because
                    // setCompoundDrawables uses them as given; the size is 13dp in pixels, e.g. 39
                    // px at density 3.0.
                    typeDrawable = typeDrawable.mutate();
                    androidx.core.graphics.drawable.DrawableCompat.setTint(typeDrawable, typeColor);
                    int s = Math.round(13.0f * postSearchActivity.getResources().getDisplayMetrics().density);
                    typeDrawable.setBounds(0, 0, s, s);
                }
                typeView.setCompoundDrawables(typeDrawable, null, null, null);

                long createTime = result.getCreateTime();
                // A create time of 0 or less shows an empty date instead of the epoch date.
                // Otherwise the millisecond value is formatted as yyyy-MM-dd in the device's
                // default time zone.
                CharSequence dateText = createTime > 0 ? DateFormat.format("yyyy-MM-dd", new Date(createTime)) : "";
                noticeViewHolder.timeView.setText(dateText);

                // Posts show a highlighted title in at most 2 lines and content in at most 3, and
                // hide the parent line. Replies hide the title, show their content in up to 4
                // lines, and show the parent post line. Null texts become empty strings and are
                // trimmed, and setHighlightedText hides any view whose text ends up empty.
                if (resultType == 0) {
                    Post post = result.getPost();
                    String title = post.getTitle() == null ? "" : post.getTitle().trim();
                    String content = post.getContent() == null ? "" : post.getContent().trim();
                    setHighlightedText(2, noticeViewHolder.titleView, title);
                    setHighlightedText(3, noticeViewHolder.contentView, content);
                    noticeViewHolder.parentPostView.setVisibility(View.GONE);
                } else {
                    PostReply reply = result.getReply();
                    Post parentPost = result.getPost();
                    noticeViewHolder.titleView.setVisibility(View.GONE);
                    String replyContent = reply.getContent() == null ? "" : reply.getContent().trim();
                    setHighlightedText(4, noticeViewHolder.contentView, replyContent);
                    noticeViewHolder.parentPostView.setVisibility(View.VISIBLE);
                    String parentTitle = parentPost.getTitle() == null ? "" : parentPost.getTitle().trim();
                    // When the parent post has no title, its trimmed content stands in, cut to 30
                    // code points. Counting code points keeps a surrogate pair, such as an emoji,
                    // from being split. Content of 45 characters keeps its first 30, and empty
                    // content gives the fixed 无标题小记 label.
                    if (parentTitle.isEmpty()) {
                        String parentContent = parentPost.getContent() == null ? "" : parentPost.getContent().trim();
                        parentTitle = parentContent.isEmpty()
                                ? "无标题小记"
                                : parentContent.codePointCount(0, parentContent.length()) <= 30
                                ? parentContent
                                : parentContent.substring(0, parentContent.offsetByCodePoints(0, 30));
                    }
                    noticeViewHolder.parentPostView.setText("所属主贴  " + parentTitle);
                    StudyRoomHelper.applyEmojiToTextView(postSearchActivity, noticeViewHolder.parentPostView);
                    // The parent icon is sized to the text size in pixels so it matches the line.
                    // setCompoundDrawablesRelative puts it at the start edge, which is the right
                    // side in right-to-left layouts.
                    Drawable parentPostDrawable = androidx.core.content.ContextCompat.getDrawable(postSearchActivity, R.drawable.ic_file_999);
                    if (parentPostDrawable != null) {
                        int s1 = Math.round(noticeViewHolder.parentPostView.getTextSize());
                        parentPostDrawable.setBounds(0, 0, s1, s1);
                    }
                    noticeViewHolder.parentPostView.setCompoundDrawablesRelative(parentPostDrawable, null, null, null);
                }
                // The whole row gets one listener carrying the result and code 3.
                noticeViewHolder.itemView.setOnClickListener(new ActionClickListener(this, result, 3));
            }
            break;
            case 3: {
                RoomRankBaseHolder holderE = (RoomRankBaseHolder) holder;
                int itemType = getItemViewType(position);
                switch (itemType) {
                    case 0: {
                        ProgressHolderB footerHolder = (ProgressHolderB) holderE;
                        footerHolder.progressBar.getIndeterminateDrawable().setColorFilter(
                                androidx.core.content.ContextCompat.getColor(context, R.color.primary), PorterDuff.Mode.MULTIPLY);
                        // Modes 3 to 6 read their footer enums from extra, since in mode 3 state
                        // holds the ordering string.
                        int ordinal = ((LoadProgressState) extra).ordinal();
                        if (ordinal == 0)
                            footerHolder.progressBar.setVisibility(View.VISIBLE);
                        else if (ordinal == 1)
                            footerHolder.progressBar.setVisibility(View.GONE);
                        break;
                    }
                    case 1: {
                        RoomUserRank rank = (RoomUserRank) items.get(position);
                        RecentRankHolder vh = (RecentRankHolder) holderE;
                        User user = rank.getUser();
                        // With no user or a blank photo the default avatar resource is shown.
                        // Otherwise the stored photo value is passed through
                        // ImageUtils.getFullImageUrl and loaded as a URI; the same pattern repeats
                        // in modes 4 to 6.
                        if (user != null && StudyRoomHelper.isNonBlankString(user.getUserPhoto())) {
                            String uriStr = ImageUtils.getFullImageUrl(user.getUserPhoto());
                            vh.avatar.setImageURI(uriStr);
                        } else
                            vh.avatar.setImageResource(R.drawable.ic_default_user_avatar);
                        if (StudyRoomHelper.isUserVip(user))
                            vh.vipTag.setVisibility(View.VISIBLE);
                        else
                            vh.vipTag.setVisibility(View.GONE);
                        if (user != null && StudyRoomHelper.isNonBlankString(user.getNickName()))
                            vh.nameView.setText(user.getNickName());
                        else
                            vh.nameView.setText("未设置昵称");
                        // Code 0 goes on the whole row and code 1 on both the timeline icon and
                        // the avatar, so a tap on the avatar is handled like the timeline, not
                        // like the row.
                        RankClickListener avatarClickListener = new RankClickListener(this, position, 0);
                        vh.itemLayout.setOnClickListener(avatarClickListener);
                        RankClickListener timelineClickListener = new RankClickListener(this, position, 1);
                        vh.timeline.setOnClickListener(timelineClickListener);
                        vh.avatar.setOnClickListener(timelineClickListener);
                        LockRecord record = rank.getLockRecord();
                        // A rank without a lock record hides the recent-session block. Otherwise
                        // the record's lock minutes are split by toHourMinute. The hour number and
                        // its label appear only when the hour part is above 0; when it is 0 only
                        // the minute field shows.
                        if (record == null)
                            vh.recentLayout.setVisibility(View.GONE);
                        else {
                            vh.recentLayout.setVisibility(View.VISIBLE);
                            HourMinute hm = CommonUtils.toHourMinute(rank.getLockRecord().getLockMinute());
                            String strHour = hm.hour + "";
                            vh.recentHour.setText(strHour);
                            String strMinute = hm.minute + "";
                            vh.recentMinute.setText(strMinute);
                            if (hm.hour > 0) {
                                vh.recentHour.setVisibility(View.VISIBLE);
                                vh.recentHourLabel.setVisibility(View.VISIBLE);
                            } else {
                                vh.recentHour.setVisibility(View.GONE);
                                vh.recentHourLabel.setVisibility(View.GONE);
                            }
                            // The record title is written only when it is non-blank.
                            String lockTitle = rank.getLockRecord().getTitle();
                            if (StudyRoomHelper.isNonBlankString(lockTitle))
                                vh.recordTitle.setText(lockTitle);
                        }
                        break;
                    }
                    case 2: {
                        RoomUserRank rank = (RoomUserRank) items.get(position);
                        PublicRankHolder vh = (PublicRankHolder) holderE;
                        User user = rank.getUser();
                        if (user != null && StudyRoomHelper.isNonBlankString(user.getUserPhoto())) {
                            String uriStr = ImageUtils.getFullImageUrl(user.getUserPhoto());
                            vh.avatar.setImageURI(uriStr);
                        } else
                            vh.avatar.setImageResource(R.drawable.ic_default_user_avatar);
                        if (StudyRoomHelper.isUserVip(user))
                            vh.vipTag.setVisibility(View.VISIBLE);
                        else
                            vh.vipTag.setVisibility(View.GONE);
                        if (user != null && StudyRoomHelper.isNonBlankString(user.getNickName()))
                            vh.nameView.setText(user.getNickName());
                        else
                            vh.nameView.setText("未设置昵称");
                        // Today's and this week's minute totals are each split into hour and
                        // minute parts and written as plain numbers; unlike the recent layout, an
                        // hour of 0 is still shown.
                        HourMinute today = CommonUtils.toHourMinute(rank.getTodayLockMinuteSum());
                        vh.todayHour.setText("" + today.hour);
                        vh.todayMinute.setText(today.minute + "");
                        HourMinute week = CommonUtils.toHourMinute(rank.getWeekLockMinuteSum());
                        vh.weekHour.setText(week.hour + "");
                        vh.weekMinute.setText(week.minute + "");
                        RankClickListener avatarClickListener = new RankClickListener(this, position, 0);
                        vh.itemLayout.setOnClickListener(avatarClickListener);
                        RankClickListener timelineClickListener = new RankClickListener(this, position, 1);
                        vh.timeline.setOnClickListener(timelineClickListener);
                        vh.avatar.setOnClickListener(timelineClickListener);
                        if (rank.getLockRecord() != null) {
                            String lockTitle = rank.getLockRecord().getTitle();
                            if (StudyRoomHelper.isNonBlankString(lockTitle))
                                vh.recordTitle.setText(lockTitle);
                        }
                        break;
                    }
                }
                break;
            }
            case 4: {
                AbstractPlanViewHolder holderF = (AbstractPlanViewHolder) holder;
                int itemType = getItemViewType(position);
                RoomUserKickAct ctx = (RoomUserKickAct) context;
                switch (itemType) {
                    case 0: {
                        KickUserProgressViewHolder vh = (KickUserProgressViewHolder) holderF;
                        vh.progressBar.getIndeterminateDrawable().setColorFilter(
                                androidx.core.content.ContextCompat.getColor(ctx, R.color.primary), PorterDuff.Mode.MULTIPLY);

                        int ordinal = ((KickUserProgressState) extra).ordinal();
                        if (ordinal == 0)
                            vh.progressBar.setVisibility(View.VISIBLE);
                        else if (ordinal == 1)
                            vh.progressBar.setVisibility(View.GONE);
                        break;
                    }
                    case 1: {
                        RoomUserRank rank = (RoomUserRank) items.get(position);
                        KickUserHolder vh = (KickUserHolder) holderF;
                        User user = rank.getUser();
                        if (user != null && StudyRoomHelper.isNonBlankString(user.getUserPhoto())) {
                            String uriStr = ImageUtils.getFullImageUrl(user.getUserPhoto());
                            vh.avatar.setImageURI(uriStr);
                        } else
                            vh.avatar.setImageResource(R.drawable.ic_default_user_avatar);
                        if (StudyRoomHelper.isUserVip(user))
                            vh.vipTag.setVisibility(View.VISIBLE);
                        else
                            vh.vipTag.setVisibility(View.GONE);

                        if (user != null && StudyRoomHelper.isNonBlankString(user.getNickName()))
                            vh.nameView.setText(user.getNickName());
                        else
                            vh.nameView.setText("未设置昵称");

                        HourMinute today = CommonUtils.toHourMinute(rank.getTodayLockMinuteSum());
                        vh.todayHour.setText("" + today.hour);
                        vh.todayMinute.setText(today.minute + "");

                        HourMinute week = CommonUtils.toHourMinute(rank.getWeekLockMinuteSum());
                        vh.weekHour.setText(week.hour + "");
                        vh.weekMinute.setText(week.minute + "");

                        // The rank label is position + 1, so the first row reads 1; it follows
                        // list order, not a field of the rank.
                        String rankStr = TextHelper.concatInt(position + 1, "");
                        vh.rankView.setText(rankStr);

                        // Code 0 goes on the row and code 1 on the remove button.
                        RoomUserActionListener clickListener = new RoomUserActionListener(this, position, 0);
                        vh.itemLayout.setOnClickListener(clickListener);

                        RoomUserActionListener transferClickListener = new RoomUserActionListener(this, position, 1);
                        vh.transferView.setOnClickListener(transferClickListener);

                        // A null kicked flag shows the pink 移出 button and 1 shows the gray 已移出
                        // state; other values leave the button's text and style as last set.
                        if (rank.getHasKicked() == null) {
                            vh.transferView.setText("移出");
                            vh.transferView.setBackground(ctx.getResources().getDrawable(R.drawable.shape_conner_stoke_pink_1dp));
                            vh.transferView.setTextColor(ctx.getResources().getColor(R.color.pink_f09793));
                        } else if (rank.getHasKicked() == 1) {
                            vh.transferView.setText("已移出");
                            vh.transferView.setBackground(ctx.getResources().getDrawable(R.drawable.shape_conner_stoke_gray));
                            vh.transferView.setTextColor(ctx.getResources().getColor(R.color.gray_757575));
                        }

                        // Hides the button on the current user's own row. Both getUser() and
                        // getUserID() are dereferenced here, so every rank in this mode must carry
                        // a user with a non-null ID.
                        if (rank.getUser().getUserID().equals(StudyRoomHelper.getUserId()))
                            vh.transferView.setVisibility(View.GONE);
                        else
                            vh.transferView.setVisibility(View.VISIBLE);
                        break;
                    }
                }
                break;
            }
            case 5: {
                AbstractItemViewHolder holderF = (AbstractItemViewHolder) holder;
                int itemType = getItemViewType(position);
                switch (itemType) {
                    case 0: {
                        LoadMoreHolder vh = (LoadMoreHolder) holderF;
                        vh.progressBar.getIndeterminateDrawable().setColorFilter(
                                androidx.core.content.ContextCompat.getColor((RoomDetailAct) context, R.color.primary), PorterDuff.Mode.MULTIPLY);
                        int ordinal = ((ProgressState) extra).ordinal();
                        if (ordinal == 0)
                            vh.progressBar.setVisibility(View.VISIBLE);
                        else if (ordinal == 1)
                            vh.progressBar.setVisibility(View.GONE);
                        break;
                    }
                    case 1: {
                        RoomUserRank rank = (RoomUserRank) items.get(position);
                        PostHeadViewHolder vh = (PostHeadViewHolder) holderF;
                        User user = rank.getUser();
                        if (user != null && StudyRoomHelper.isNonBlankString(user.getUserPhoto())) {
                            String uriStr = ImageUtils.getFullImageUrl(user.getUserPhoto());
                            vh.avatar.setImageURI(uriStr);
                        } else
                            vh.avatar.setImageResource(R.drawable.ic_default_user_avatar);
                        if (StudyRoomHelper.isUserVip(user))
                            vh.icon.setVisibility(View.VISIBLE);
                        else
                            vh.icon.setVisibility(View.GONE);
                        if (user != null && StudyRoomHelper.isNonBlankString(user.getNickName()))
                            vh.nameView.setText(user.getNickName());
                        else
                            vh.nameView.setText("未设置昵称");
                        // One listener with code 11 covers both the avatar and the name; the grid
                        // cell itself gets no click listener.
                        ItemClickListener itemClickListener = new ItemClickListener(position, 11, this);
                        vh.avatar.setOnClickListener(itemClickListener);
                        vh.nameView.setOnClickListener(itemClickListener);
                        break;
                    }
                }
                break;
            }
            case 6: {
                LoadListHolder holderF = (LoadListHolder) holder;
                int itemType = getItemViewType(position);
                switch (itemType) {
                    case 0: {
                        LoadListProgressHolder vh = (LoadListProgressHolder) holderF;
                        vh.progressBar.getIndeterminateDrawable().setColorFilter(
                                androidx.core.content.ContextCompat.getColor((RoomUserTransferAct) context, R.color.primary), PorterDuff.Mode.MULTIPLY);

                        int ordinal = ((ListProgressState) extra).ordinal();
                        if (ordinal == 0)
                            vh.progressBar.setVisibility(View.VISIBLE);
                        else if (ordinal == 1)
                            vh.progressBar.setVisibility(View.GONE);
                        break;
                    }
                    case 1: {
                        RoomUserRank rank = (RoomUserRank) items.get(position);
                        TransferUserHolder vh = (TransferUserHolder) holderF;
                        User user = rank.getUser();
                        if (user != null && StudyRoomHelper.isNonBlankString(user.getUserPhoto())) {
                            String uriStr = ImageUtils.getFullImageUrl(user.getUserPhoto());
                            vh.avatar.setImageURI(uriStr);
                        } else
                            vh.avatar.setImageResource(R.drawable.ic_default_user_avatar);
                        if (StudyRoomHelper.isUserVip(user))
                            vh.vipTag.setVisibility(View.VISIBLE);
                        else
                            vh.vipTag.setVisibility(View.GONE);
                        if (user != null && StudyRoomHelper.isNonBlankString(user.getNickName()))
                            vh.nameView.setText(user.getNickName());
                        else
                            vh.nameView.setText("未设置昵称");
                        HourMinute today = CommonUtils.toHourMinute(rank.getTodayLockMinuteSum());
                        vh.todayHour.setText("" + today.hour);
                        vh.todayMinute.setText(today.minute + "");

                        HourMinute week = CommonUtils.toHourMinute(rank.getWeekLockMinuteSum());
                        vh.weekHour.setText(week.hour + "");
                        vh.weekMinute.setText(week.minute + "");

                        String rankStr = TextHelper.concatInt(position + 1, "");
                        vh.rankView.setText(rankStr);

                        // Code 0 goes on the row and code 2 on the transfer button; the button is
                        // hidden on the current user's own row under the same rule as mode 4.
                        RankActionListener avatarClickListener = new RankActionListener(this, position, 0);
                        vh.itemLayout.setOnClickListener(avatarClickListener);

                        RankActionListener transferClickListener = new RankActionListener(this, position, 2);
                        vh.transferView.setOnClickListener(transferClickListener);

                        if (rank.getUser().getUserID().equals(StudyRoomHelper.getUserId()))
                            vh.transferView.setVisibility(View.GONE);
                        else
                            vh.transferView.setVisibility(View.VISIBLE);
                        break;
                    }
                }
                break;
            }
            default: {
                TaskGroupHolder vh = (TaskGroupHolder) holder;
                TaskGroup group = (TaskGroup) items.get(position);
                // A present group name is trimmed before display; otherwise the text is set empty,
                // so a reused view does not keep a previous group's name.
                if (StudyRoomHelper.hasNonEmptyText(group.getGroupName()))
                    vh.titleView.setText(group.getGroupName().trim());
                else
                    vh.titleView.setText("");
                // Code 0 goes on the row container and code 1 on the icon view found at iv_delete.
                TaskGroupClickListener containerClickListener = new TaskGroupClickListener(this, group, 0);
                vh.container.setOnClickListener(containerClickListener);
                TaskGroupClickListener iconClickListener = new TaskGroupClickListener(this, group, 1);
                vh.iconView.setOnClickListener(iconClickListener);
                break;
            }
        }
    }

    public void setHighlightedText(int maxLines, TextView textView, String content) {
        // 内容为空时隐藏, 否则把搜索关键字标成高亮色(忽略大小写)
        if (content.isEmpty()) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            // maxLines is set before the text. Emoji rendering is applied before the spans are
            // added, so the span builder starts from the emoji-processed text.
            textView.setMaxLines(maxLines);
            textView.setText(content);
            PostSearchActivity activity = (PostSearchActivity) context;
            StudyRoomHelper.applyEmojiToTextView(activity, textView);
            // In search mode state holds the keyword; setData replaces it, and the following full
            // refresh rebinds every row with the new highlight.
            String keyword = (String) state;
            if (keyword.isEmpty()) {
                return;
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText());
            // Pattern.quote makes the keyword literal, so characters such as . or ( match
            // themselves. CASE_INSENSITIVE with UNICODE_CASE also folds non-ASCII letters. For
            // keyword ab in xAbyab, matches cover offsets 1 to 3 and 4 to 6. The offsets are found
            // in the plain content string and applied to the builder.
            Pattern pattern = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
            Matcher matcher = pattern.matcher(content);
            int highlightTextColor = androidx.core.content.ContextCompat.getColor(activity, R.color.post_search_highlight_text);
            int highlightBackgroundColor = androidx.core.content.ContextCompat.getColor(activity, R.color.post_search_highlight_background);
            while (matcher.find()) {
                // Each match gets both a text color and a background color span;
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the highlight.
                builder.setSpan(new ForegroundColorSpan(highlightTextColor), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new BackgroundColorSpan(highlightBackgroundColor), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(builder, TextView.BufferType.SPANNABLE);
        }
    }

    public void hideLoadMore() {
        // Writes a LoadMoreState into state, which the mode-1 footer reads. Its ordinal 1
        // hides the spinner. The whole list is then refreshed.
        state = LoadMoreState.PROGRESS_GONE;
        notifyDataSetChanged();
    }

    // 帖子搜索结果更新
    public void setData(String keyword, ArrayList replies) {
        // The new list replaces the old one by reference. Keyword and data change together before
        // a single full refresh, so no row is bound with a new result and the old keyword.
        this.items = replies;
        state = keyword;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // Modes 0, 1 and 3 to 6 report one more position than there are items, for the footer;
        // mode 2 and the task-group modes report exactly items.size(). With 10 rank items, mode 3
        // reports 11 and position 10 binds the footer.
        switch (mode) {
            case 2: {
                return items.size();
            }
            case 0: {
                return items.size() + 1;
            }
            case 1: {
                return items.size() + 1;
            }
            case 3: {
                return items.size() + 1;
            }
            case 4: {
                return items.size() + 1;
            }
            case 5: {
                return items.size() + 1;
            }
            case 6: {
                return items.size() + 1;
            }
        }
        return items.size();
    }
}
