/*
 * Lists joinable study rooms, one row per Room in rooms, followed by a single load-more footer
 * whose spinner follows loadState. Each room row shows its title, description, member count and
 * whether a password is needed, and gets a join listener tied to its position. sendJoinRequest
 * builds a signed join request for the logged-in user and sends it asynchronously. It checks and
 * sets the joining flag under the adapter's lock, so no new request starts while the flag is set.
 */
package com.zz.studyroom.adapter;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.R;
import com.zz.studyroom.bean.Room;
import com.zz.studyroom.bean.RoomJoin;
import com.zz.studyroom.bean.api.RequRoomJoin;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.RoomApi;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import app.calendar.ItemClickListener;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public final class RoomListAdapter extends RecyclerView.Adapter {
   public ArrayList rooms;
   public final FragmentActivity activity;
   public FooterLoadingState loadState;
   public int pageIndex;
   public int listType;
   /**
    * Set by sendJoinRequest when a request is sent; while it is true, sendJoinRequest returns
    * without sending.
    */
   public boolean joining;

   public RoomListAdapter(FragmentActivity activity, ArrayList rooms) {
      this.loadState = FooterLoadingState.PROGRESS_GONE;
      this.pageIndex = 0;
      this.joining = false;
      this.rooms = rooms;
      this.activity = activity;
   }

   /**
    * Locks on the adapter so the joining check and set happen together. It returns without sending
    * anything when no user is logged in or a join is already marked in progress. A password is
    * attached only when it is non-empty, so rooms without one send none.
    */
   public static void sendJoinRequest(RoomListAdapter adapter, Room room, String password) {
      synchronized(adapter) {
         if (StudyRoomHelper.isUserLoggedIn()) {
            if (!adapter.joining) {
               adapter.joining = true;
               RoomApi api = ApiHolder.apiFactory.retrofit.create(RoomApi.class);
               RequRoomJoin info = new RequRoomJoin();
               // The invoking user and the joining user are both the current user.
               info.setInvokeUserID(StudyRoomHelper.getUserId());
               RoomJoin roomJoin = new RoomJoin();
               roomJoin.setUserID(StudyRoomHelper.getUserId());
               roomJoin.setRoomID(room.getRoomID());
               info.setRoomJoin(roomJoin);
               if (StudyRoomHelper.hasNonEmptyText(password)) {
                  info.setPassword(password);
               }

               RequestMsg requestMsg = new RequestMsg();
               requestMsg.setData(info);
               // The signature is computed over the request body before it is wrapped in
               // RequestMsg. enqueue returns at once, and the result goes to a TypedApiCallback
               // built with code 0 and this adapter.
               api.joinRoom(CommonUtils.buildSignature(info), requestMsg).enqueue(new TypedApiCallback(0, adapter));
            }
         }
      }
   }

   @Override
   public final int getItemCount() {
      // The extra row is the footer, so an empty room list still shows the footer alone.
      return this.rooms.size() + 1;
   }

   @Override
   public final int getItemViewType(int position) {
      // The footer is the row at index rooms.size(); with 4 rooms, positions 0 to 3 are rooms
      // (type 1) and position 4 is the footer (type 0).
      return position == this.rooms.size() ? 0 : 1;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      AbstractViewHolder viewHolder = (AbstractViewHolder)holder;
      switch(this.getItemViewType(position)) {
         case 0: {
            ProgressViewHolder v = (ProgressViewHolder)viewHolder;
            Drawable progressBar = v.progressBar.getIndeterminateDrawable();
            int color = R.color.primary;
            progressBar.setColorFilter(ContextCompat.getColor(this.activity, color), PorterDuff.Mode.MULTIPLY);
            switch(this.loadState) {
               case PROGRESS_SHOW:
                  v.progressBar.setVisibility(View.VISIBLE);
                  break;
               case PROGRESS_GONE:
                  v.progressBar.setVisibility(View.GONE);
            }
            break;
         }
         case 1: {
            Room roomInfo = (Room)this.rooms.get(position);
            TaskRecordHolder v = (TaskRecordHolder)viewHolder;
            // A room without title text falls back to 自习室 (study room); titles that are present
            // are trimmed.
            if (StudyRoomHelper.hasNonEmptyText(roomInfo.getTitle())) {
               v.titleView.setText(roomInfo.getTitle().trim());
            } else {
               v.titleView.setText("自习室");
            }

            if (StudyRoomHelper.hasNonEmptyText(roomInfo.getContent())) {
               v.contentView.setText(roomInfo.getContent().trim());
               v.contentView.setVisibility(View.VISIBLE);
            } else {
               v.contentView.setVisibility(View.GONE);
            }

            // The count reads joined/limit, for example 3/10. Only the first row appends the
            // legend (已加入/容纳人数), meaning joined/capacity. If either number is null, the text is
            // cleared so a recycled row shows nothing stale.
            if (roomInfo.getJoinedNumNow() != null && roomInfo.getJoinNumLimit() != null) {
               String content = roomInfo.getJoinedNumNow() + "/" + roomInfo.getJoinNumLimit();
               if (position == 0) {
                  content = TextHelper.concatTwo(content, " (已加入/容纳人数)");
               }

               v.numView.setText(content);
            } else {
               v.numView.setText("");
            }

            // The join button (tv_join, held in timeView) gets a listener built from this row's
            // position, code 9 and this adapter.
            ItemClickListener itemClickListener = new ItemClickListener(position, 9, this);
            v.timeView.setOnClickListener(itemClickListener);
            // moreView holds the needs-password label and is shown only when the room has a
            // password.
            if (StudyRoomHelper.hasNonEmptyText(roomInfo.getPassword())) {
               v.moreView.setVisibility(View.VISIBLE);
            } else {
               v.moreView.setVisibility(View.GONE);
            }
         }
      }

   }

   /**
    * Inflates the footer for type 0 and the room row for type 1, filling the holder's view fields
    * from the row layout; any other type yields null.
    */
   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Object viewHolder;
      switch(viewType) {
         case 0: {
            View loadMoreView = LayoutInflater.from(activity).inflate(R.layout.view_rv_loadmore_footer, parent, false);
            ProgressViewHolder footerView = new ProgressViewHolder(loadMoreView);
            footerView.progressBar = loadMoreView.findViewById(R.id.pb_load_more);
            viewHolder = footerView;
            break;
         }
         case 1: {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.item_room_is_can_join, parent, false);
            TaskRecordHolder v = new TaskRecordHolder(contentView);
            LinearLayout itemLayout = contentView.findViewById(R.id.item_layout);
            v.titleView = contentView.findViewById(R.id.tv_title);
            v.contentView = contentView.findViewById(R.id.tv_content);
            v.numView = contentView.findViewById(R.id.tv_user_num);
            v.timeView = contentView.findViewById(R.id.tv_join);
            v.moreView = contentView.findViewById(R.id.tv_need_password);
            viewHolder = v;
            break;
         }
         default:
            viewHolder = null;
      }

      return (RecyclerView.ViewHolder)viewHolder;
   }
}
