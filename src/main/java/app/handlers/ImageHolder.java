/*
 * Holds a RecyclerView item view and an imageView field that the constructor leaves null.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(View view) {
        super(view);
    }
}
