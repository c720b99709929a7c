/*
 * Wraps one emoji item view; imageView stays null until ReplyAddEmojiAdapter assigns it.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ReplyAddYmtEmojiViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ReplyAddYmtEmojiViewHolder(View itemView) {
        super(itemView);
    }
}
