package app.handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class EmojiViewHolder3 extends RecyclerView.ViewHolder {
    public ImageView emojiIcon;

    public EmojiViewHolder3(View view) {
        super(view);
    }
}
