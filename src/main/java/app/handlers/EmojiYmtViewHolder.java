/*
 * View holder for emoji list items; the constructor leaves emojiIcon null, so callers must assign
 * it.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class EmojiYmtViewHolder extends RecyclerView.ViewHolder {

    public ImageView emojiIcon;

    public EmojiYmtViewHolder(View view) {
        super(view);
    }
}
