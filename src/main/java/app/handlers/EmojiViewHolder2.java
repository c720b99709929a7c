package app.handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class EmojiViewHolder2 extends RecyclerView.ViewHolder {
    /**
     * Assigned by the adapter right after construction and null until then.
     */
    public ImageView icon;

    public EmojiViewHolder2(View view) {
        super(view);
    }
}
