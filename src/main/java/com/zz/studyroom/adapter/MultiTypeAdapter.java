/*
 * Adapter that runs one RecyclerView in one of three fixed modes set at construction: day-count
 * items (0), plan collections (1), or joined study rooms (any other value, 2 from the room-sort
 * constructor). The mode field, not the position, decides which layout onCreateViewHolder
 * inflates, which holder and element type onBindViewHolder casts to, and which branch of
 * onItemMoved runs. All three read the shared items list, which must hold MatterBean,
 * PlanCollection or Room objects to match the mode. Drag reordering swaps elements of that same
 * list object in place and then notifies RecyclerView, so the caller's list reflects the new
 * order.
 */
package com.zz.studyroom.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.SettingsBinding;
import app.calendar.ItemClickListener;
import views.ViewFinder;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.PlanManageCollectionAct;
import com.zz.studyroom.activity.RoomJoinedSortAct;
import com.zz.studyroom.bean.MatterBean;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.bean.Room;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.utils.StudyRoomHelper;
import touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 多条目适配器：0 倒数日，1 计划集合，其他 已加入自习室排序
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnItemMoveListener {

    /**
     * Both fields are public and read by the click listeners. The int constructor leaves them
     * unset, so the caller must assign them before getItemCount runs. In mode 1 activity must be a
     * PlanManageCollectionAct, and in the room mode a RoomJoinedSortAct, because
     * onCreateViewHolder casts it.
     */
    public FragmentActivity activity;
    public ArrayList items;

    /**
     * Final mode flag (0, 1, or anything else for the room list) that every switch in this class
     * branches on.
     */
    public final int viewType;

    public MultiTypeAdapter(RoomJoinedSortAct roomJoinedSortAct, ArrayList mItems) {
        viewType = 2;
        this.activity = roomJoinedSortAct;
        this.items = mItems;
    }

    /**
     * Sets only the mode; activity and items stay null until they are assigned through the public
     * fields.
     */
    public MultiTypeAdapter(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Mode 1 reports type 1, and other modes get RecyclerView's default type 0. onCreateViewHolder
     * ignores this value and switches on the field instead.
     */
    @Override
    public int getItemViewType(int position) {
        switch (viewType) {
            case 1:
                return 1;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return this.items.size();
            default:
                return items.size();
        }
    }

    /**
     * The viewType parameter is not consulted, so every holder created by one adapter uses the
     * same layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 1:
                // Caches the row container, the name text and the delete icon on the holder so
                // that onBindViewHolder can set text and attach listeners without further lookups.
                View view = LayoutInflater.from((PlanManageCollectionAct) activity).inflate(R.layout.item_plan_collection, parent, false);
                InfoViewHolder holder = new InfoViewHolder(view);
                holder.container = view.findViewById(R.id.layout_item);
                holder.titleView = view.findViewById(R.id.tv_collection_name);
                ImageView editIconView = view.findViewById(R.id.iv_edit);
                holder.iconView = view.findViewById(R.id.iv_delete);
                return holder;
            case 0:
                View dayMatterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_days_matter, parent, false);
                return new DayCountViewHolder(dayMatterView);
            default:
                View room_joined_sort_view = LayoutInflater.from((RoomJoinedSortAct) activity).inflate(R.layout.item_room_joined_sort, parent, false);
                View rootView = room_joined_sort_view;
                // i always holds the id currently being looked up, so when a lookup returns null
                // the exception below names that exact view. For example, a missing tv_title ends
                // the chain before tv_user_num is tried.
                int i = R.id.tv_content;
                TextView tvContent = (TextView) ViewFinder.findChildViewById(i, rootView);
                if (tvContent != null) {
                    i = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewFinder.findChildViewById(i, rootView);
                    if (tvTitle != null) {
                        i = R.id.tv_user_num;
                        TextView tvUserNum = (TextView) ViewFinder.findChildViewById(i, rootView);
                        if (tvUserNum != null) {
                            SettingsBinding binding = new SettingsBinding((LinearLayout) rootView, tvContent, tvTitle, tvUserNum);
                            return new BindingViewHolder(binding);
                        }
                    }
                }
                // Reached only when one of the three lookups fails, so the layout must contain all
                // of them.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 1:
                InfoViewHolder myHolder = (InfoViewHolder) holder;
                String collectionName;

                PlanCollection planCollection = (PlanCollection) items.get(position);
                collectionName = planCollection.getCollectionName();
                // A missing or blank name shows an empty string; otherwise surrounding whitespace
                // is trimmed.
                if (StudyRoomHelper.hasNonEmptyText(collectionName))
                    myHolder.titleView.setText(collectionName.trim());
                else
                    myHolder.titleView.setText("");
                // The third argument separates the two targets: 0 for a tap on the whole row and 1
                // for the delete icon. The listeners are rebuilt on every bind, so they refer to
                // the collection now at this position.
                CollectionClickListener collectionClickListener = new CollectionClickListener(this, planCollection, 0);
                myHolder.container.setOnClickListener(collectionClickListener);
                CollectionClickListener imgListener = new CollectionClickListener(this, planCollection, 1);
                myHolder.iconView.setOnClickListener(imgListener);
                break;
            case 0:
                DayCountViewHolder holder0 = (DayCountViewHolder) holder;
                MatterBean matterBean = (MatterBean) items.get(position);
                holder0.titleText.setText(matterBean.getTitleStr());
                holder0.contentText.setText(matterBean.getContentStr());
                // A non-empty string goes through Color.parseColor, which throws on text it cannot
                // parse; an empty one leaves the background untouched.
                if (!TextUtils.isEmpty(matterBean.getColor())) {
                    int matterColor = Color.parseColor(matterBean.getColor());
                    holder0.colorLayout.setBackgroundColor(matterColor);
                }
                String dateStr = matterBean.getDateStr();
                CustomDate customDate = CustomDate.parseCompact(dateStr);
                holder0.dateText.setText(CustomDate.formatSlash(customDate));
                // The sign of the day difference picks the wording: a non-negative value shows 还有
                // (still to come) and a negative value shows 已经 (already passed).
                int daysBetween = CustomDate.daysBetween(new CustomDate(), customDate);
                if (daysBetween >= 0) {
                    holder0.beforeLaterText.setText("还有");
                } else {
                    holder0.beforeLaterText.setText("已经");
                }
                // Only the magnitude is printed, so a difference of -3 shows 已经 followed by 3天.
                daysBetween = Math.abs(daysBetween);
                holder0.dayNumText.setText(daysBetween + "天");
                // The position is read when the tap happens, not at bind time, so a row that was
                // dragged still reports its current index. The 4 is passed to ItemClickListener as
                // given.
                holder0.cardView.setOnClickListener(v -> new ItemClickListener(holder0.getAdapterPosition(), 4, this).onClick(v));
                break;
            default:
                BindingViewHolder holder2 = (BindingViewHolder) holder;
                Room room = (Room) items.get(position); // 转换
                // A blank title falls back to 自习室. The title goes to secondText, the content to
                // firstText and the member count to thirdText.
                holder2.binding.secondText.setText(StudyRoomHelper.hasNonEmptyText(room.getTitle())? room.getTitle().trim(): "自习室");
                if (StudyRoomHelper.hasNonEmptyText(room.getContent())){
                    holder2.binding.firstText.setText(room.getContent().trim());
                    holder2.binding.firstText.setVisibility(View.VISIBLE);
                } else {
                    holder2.binding.firstText.setVisibility(View.GONE);
                }
                // The count line appears only when both numbers exist; for example, 3 and 10 give
                // 3/10 人. Otherwise it is hidden, so a recycled row does not keep a count from an
                // earlier item.
                if (room.getJoinedNumNow() == null || room.getJoinNumLimit() == null) {
                    holder2.binding.thirdText.setVisibility(View.GONE);
                } else {
                    holder2.binding.thirdText.setText(room.getJoinedNumNow() + "/" + room.getJoinNumLimit() + " 人");
                    holder2.binding.thirdText.setVisibility(View.VISIBLE);
                }
        }
    }

    /**
     * Called during a drag. Stepping through adjacent swaps keeps every other element in its
     * relative order. Moving 1 to 3 swaps (1,2) and then (2,3): the dragged item lands at 3 and
     * the former items 2 and 3 shift up to 1 and 2, which matches what notifyItemMoved(1, 3) tells
     * RecyclerView.
     */
    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        switch (viewType) {
            case 1:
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
                break;
            default:
                // Modes 0 and 2 share this branch, which performs the same stepwise swaps on the
                // same list.
                ArrayList matterList = items;

                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(matterList, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(matterList, i, i - 1);
                    }
                }
                notifyItemMoved(fromPosition, toPosition);
        }
    }

}
