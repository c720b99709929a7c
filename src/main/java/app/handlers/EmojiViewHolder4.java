package app.handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class EmojiViewHolder4 extends RecyclerView.ViewHolder {
    /**
     * The constructor leaves this null, and the adapter assigns it right after creating the
     * holder.
     */
    public ImageView emojiImage;

    public EmojiViewHolder4(View view) {
        super(view);
    }
}
