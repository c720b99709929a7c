/*
 * RecyclerView adapter for one of the two emoji grids on a ReplyAddAct, reading its items straight
 * from the activity's lists. The list type fixed at construction picks everything: type 0 uses
 * defaultEmojis, the item_emoji_view layout and ReplyAddEmojiViewHolder, while any other type uses
 * ymtEmojis, item_emoji_view_ymt and ReplyAddYmtEmojiViewHolder. Because onCreateViewHolder and
 * onBindViewHolder branch on the same field, the cast made while binding always matches the holder
 * that was created.
 */
package app.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.calendar.ItemClickListener;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.ReplyAddAct;
import com.zz.studyroom.bean.Emoji;

public final class ReplyAddEmojiAdapter extends RecyclerView.Adapter {
    public final int listType;
    public final ReplyAddAct activity;

    public ReplyAddEmojiAdapter(ReplyAddAct replyAddAct, int i) {
        this.listType = i;
        this.activity = replyAddAct;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        int size;
        switch (this.listType) {
            case 0:
                size = this.activity.defaultEmojis.size();
                break;
            default:
                size = this.activity.ymtEmojis.size();
                break;
        }
        return size;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        long j;
        switch (this.listType) {
            case 0:
                j = i;
                break;
            default:
                j = i;
                break;
        }
        return j;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.listType) {
            case 0: {
                ReplyAddEmojiViewHolder emojiViewHolder = (ReplyAddEmojiViewHolder) holder;
                emojiViewHolder.emojiImage.setImageResource(((Emoji) this.activity.defaultEmojis.get(i)).getResourceID());
                // Each click listener carries the item position and a tag, 25 here and 26 for the
                // other list, along with this adapter.
                emojiViewHolder.emojiImage.setOnClickListener(new ItemClickListener(i, 25, this));
                return;
            }
            default: {
                ReplyAddYmtEmojiViewHolder ymtViewHolder = (ReplyAddYmtEmojiViewHolder) holder;
                ymtViewHolder.imageView.setImageResource(((Emoji) this.activity.ymtEmojis.get(i)).getResourceID());
                ymtViewHolder.imageView.setOnClickListener(new ItemClickListener(i, 26, this));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int inflate;
        View view;
        RecyclerView.ViewHolder holder;
        switch (this.listType) {
            case 0:
                inflate = R.layout.item_emoji_view;
                // The view is inflated against the parent but not attached; RecyclerView attaches
                // it itself.
                view = LayoutInflater.from(this.activity).inflate(inflate, viewGroup, false);
                ReplyAddEmojiViewHolder emojiViewHolder = new ReplyAddEmojiViewHolder(view);
                emojiViewHolder.emojiImage = (ImageView) view.findViewById(R.id.iv_emoji);
                holder = emojiViewHolder;
                break;
            default:
                inflate = R.layout.item_emoji_view_ymt;
                view = LayoutInflater.from(this.activity).inflate(inflate, viewGroup, false);
                ReplyAddYmtEmojiViewHolder ymtViewHolder = new ReplyAddYmtEmojiViewHolder(view);
                ymtViewHolder.imageView = (ImageView) view.findViewById(R.id.iv_emoji);
                holder = ymtViewHolder;
                break;
        }
        return holder;
    }
}
