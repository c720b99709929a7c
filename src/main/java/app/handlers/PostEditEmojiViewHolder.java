/*
 * Wraps one emoji item view; emojiIcon is null until PostEditEmojiAdapter assigns it.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class PostEditEmojiViewHolder extends RecyclerView.ViewHolder {
    public ImageView emojiIcon;

    public PostEditEmojiViewHolder(View view) {
        super(view);
    }
}
