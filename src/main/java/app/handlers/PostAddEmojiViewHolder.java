/*
 * Holder for one ymt emoji cell; icon is assigned by PostAddEmojiAdapter after construction, so it
 * is null until then.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class PostAddEmojiViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;

    public PostAddEmojiViewHolder(View view) {
        super(view);
    }
}
