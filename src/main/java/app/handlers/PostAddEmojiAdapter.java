/*
 * One adapter class serves two emoji grids of the post composer. Mode 0 lists the activity's
 * defaultEmojis with item_emoji_view, and any other mode lists ymtEmojis with item_emoji_view_ymt.
 * Each bound cell shows the emoji's drawable resource and gets an ItemClickListener carrying its
 * position, a code (21 or 22) and this adapter, so the click handler can tell which list was
 * tapped. Item counts read the activity's lists live, so changes to those lists need a matching
 * notify call.
 */
package app.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.calendar.ItemClickListener;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.PostAddAct;
import com.zz.studyroom.bean.Emoji;

public final class PostAddEmojiAdapter extends RecyclerView.Adapter {
    public final int mode;
    public final PostAddAct activity;

    public PostAddEmojiAdapter(PostAddAct postAddAct, int i) {
        this.mode = i;
        this.activity = postAddAct;
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0: return activity.defaultEmojis.size();
            default: return activity.ymtEmojis.size();
        }
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids stay stable only while the list keeps its order.
        return i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The view type argument is ignored and the layout depends on the final mode alone, so the
        // holder cast in onBindViewHolder always matches what was created here.
        switch (mode) {
            case 0: {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_emoji_view, parent, false);
                ImageHolder imageHolder = new ImageHolder(view);
                imageHolder.imageView = view.findViewById(R.id.iv_emoji);
                return imageHolder;
            }
            default: {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_emoji_view_ymt, parent, false);
                PostAddEmojiViewHolder emojiViewHolder = new PostAddEmojiViewHolder(view);
                emojiViewHolder.icon = (ImageView) view.findViewById(R.id.iv_emoji);
                return emojiViewHolder;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (mode) {
            case 0:
                ImageHolder imageHolder = (ImageHolder) holder;
                imageHolder.imageView.setImageResource(((Emoji) activity.defaultEmojis.get(i)).getResourceID());
                imageHolder.imageView.setOnClickListener(new ItemClickListener(i, 21, this));
                return;
            default:
                PostAddEmojiViewHolder emojiViewHolder = (PostAddEmojiViewHolder) holder;
                emojiViewHolder.icon.setImageResource(((Emoji) activity.ymtEmojis.get(i)).getResourceID());
                ((PostAddEmojiViewHolder) holder).icon.setOnClickListener(new ItemClickListener(i, 22, this));
                return;
        }
    }
}
