/*
 * Feeds one of the edit screen's two emoji lists into a RecyclerView, picked by mode at
 * construction: 0 reads postAct.defaultEmojis and any other value reads postAct.ymtEmojis.
 * onCreateViewHolder builds the layout and holder kind for that mode, and onBindViewHolder casts
 * back to the same kind, sets the emoji image and attaches a click listener. The lists are read
 * from the activity on each call, so the count follows their current contents.
 */
package app.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.PostEditAct;
import com.zz.studyroom.bean.Emoji;

import app.calendar.ItemClickListener;

public final class PostEditEmojiAdapter extends RecyclerView.Adapter {
    public final int mode;
    public final PostEditAct postAct;
    public PostEditEmojiAdapter(PostEditAct act, int mode) {
        this.mode = mode;
        this.postAct = act;
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                return postAct.defaultEmojis.size();

            default:
                return postAct.ymtEmojis.size();
        }
    }

    @Override
    public final long getItemId(int i) {
        // Both modes use the position as the id.
        switch (mode) {
            case 0:
                return (long) i;

            default:
                return (long) i;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PostEditAct act = postAct;
        switch (mode) {
            case 0:
                PostEditEmojiViewHolder holder = (PostEditEmojiViewHolder) viewHolder;
                holder.emojiIcon.setImageResource(((Emoji) act.defaultEmojis.get(i)).getResourceID());
                // The listener gets the bound position, the code 23 (24 for the other list) and
                // this adapter.
                ItemClickListener listener = new ItemClickListener(i, 23, this);
                holder.emojiIcon.setOnClickListener(listener);
                return;
            default:
                // The cast holds only because onCreateViewHolder made this holder kind for the
                // same mode.
                EmojiYmtViewHolder ymtVh = (EmojiYmtViewHolder) viewHolder;
                ymtVh.emojiIcon.setImageResource(((Emoji) act.ymtEmojis.get(i)).getResourceID());
                ItemClickListener listener2 = new ItemClickListener(i, 24, this);
                ymtVh.emojiIcon.setOnClickListener(listener2);
                return;
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PostEditAct act = postAct;
        switch (mode) {
            case 0:
                View emojiView = LayoutInflater.from(act).inflate(R.layout.item_emoji_view, viewGroup, false);
                PostEditEmojiViewHolder holder = new PostEditEmojiViewHolder(emojiView);
                holder.emojiIcon = (ImageView) emojiView.findViewById(R.id.iv_emoji);
                return holder;
            default:
                View ymtEmojiView = LayoutInflater.from(act).inflate(R.layout.item_emoji_view_ymt, viewGroup, false);
                EmojiYmtViewHolder holder1 = new EmojiYmtViewHolder(ymtEmojiView);
                holder1.emojiIcon = (ImageView) ymtEmojiView.findViewById(R.id.iv_emoji);
                return holder1;
        }
    }
}
