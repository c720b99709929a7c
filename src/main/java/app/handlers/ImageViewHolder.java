package app.handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder that keeps a reference to its image view.
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    /**
     * imageView is not set here; whoever binds the holder has to assign it.
     */
    public ImageViewHolder(View v) {
        super(v);
    }
}
