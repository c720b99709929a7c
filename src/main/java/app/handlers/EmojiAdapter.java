/*
 * Supplies emoji icons to a RecyclerView in the reply editor, reading from one of two lists on the
 * activity. Kind 0 uses defaultEmojis with EmojiViewHolder and the item_emoji_view layout, and any
 * other kind uses ymtEmojis with ImageViewHolder and item_emoji_view_ymt. Every method switches on
 * the same kind, which keeps count, holder type and bound list consistent. A tapped icon goes to
 * an ItemClickListener built from the position, code 27 or 28 and this adapter.
 */
package app.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.ReplyEditAct;
import app.calendar.ItemClickListener;

public final class EmojiAdapter extends RecyclerView.Adapter {
    /**
     * Fixed at construction; 0 picks the default emoji set and every other value picks the ymt
     * set.
     */
    public final int kind;
    public final ReplyEditAct activity;

    public EmojiAdapter(final ReplyEditAct activity, final int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        switch (this.kind) {
            default: {
                return this.activity.ymtEmojis.size();
            }
            case 0: {
                return this.activity.defaultEmojis.size();
            }
        }
    }

    @Override
    public long getItemId(final int n) {
        // Both branches return the position itself as the id, so an item's id changes whenever
        // items shift.
        switch (this.kind) {
            default: {
                return n;
            }
            case 0: {
                return n;
            }
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        switch (this.kind) {
            default: {
                // The cast only holds because onCreateViewHolder builds an ImageViewHolder for the
                // same kind.
                final ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                imageViewHolder.imageView.setImageResource(this.activity.ymtEmojis.get(i).getResourceID());
                // A new listener is attached on every bind, so a recycled view always reports the
                // position it currently shows.
                imageViewHolder.imageView.setOnClickListener(new ItemClickListener(i, 28, this));
                break;
            }
            case 0: {
                final EmojiViewHolder emojiViewHolder = (EmojiViewHolder) holder;
                emojiViewHolder.icon.setImageResource(this.activity.defaultEmojis.get(i).getResourceID());
                emojiViewHolder.icon.setOnClickListener(new ItemClickListener(i, 27, this));
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        switch (this.kind) {
            default: {
                // Inflating with attachToRoot false lets the parent supply layout params while
                // RecyclerView attaches the view itself.
                final View inflate = LayoutInflater.from(this.activity).inflate(R.layout.item_emoji_view_ymt, viewGroup, false);
                final ImageViewHolder imageViewHolder = new ImageViewHolder(inflate);
                // The holder's view field is filled after construction, so it stays null until
                // this line runs.
                imageViewHolder.imageView = (ImageView)inflate.findViewById(R.id.iv_emoji);
                return imageViewHolder;
            }
            case 0: {
                final View inflate2 = LayoutInflater.from(this.activity).inflate(R.layout.item_emoji_view, viewGroup, false);
                final EmojiViewHolder emojiViewHolder = new EmojiViewHolder(inflate2);
                emojiViewHolder.icon = (ImageView)inflate2.findViewById(R.id.iv_emoji);
                return emojiViewHolder;
            }
        }
    }
}
