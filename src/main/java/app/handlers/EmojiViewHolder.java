/*
 * Holds one default-emoji row for EmojiAdapter, which sets icon right after construction.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class EmojiViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    
    public EmojiViewHolder(final View view) {
        super(view);
    }
}
