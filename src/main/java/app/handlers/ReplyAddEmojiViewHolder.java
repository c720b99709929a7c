/*
 * Holder for one emoji cell; its emojiImage field stays empty until the adapter assigns it after
 * construction.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ReplyAddEmojiViewHolder extends RecyclerView.ViewHolder {
    public ImageView emojiImage;

    public ReplyAddEmojiViewHolder(View view) {
        super(view);
    }
}
