/*
 * RecyclerView adapter for a photo grid that shows one tile per GridImgBean in items and, while
 * there are fewer than maxCount, a trailing add tile. Each image tile loads its picture with Glide
 * from a local LocalMedia path or a remote URL, and gets a delete button handled by
 * GridItemClickListener. Taps reach itemListener and long presses reach GridItemLongClickListener,
 * but only if those fields were set before the row was bound. items is a public list that
 * GridItemClickListener edits directly before notifying the adapter.
 */
package com.zz.studyroom.thirdpart.pictureSelector;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.wrapper.MultiplexAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.google.android.material.datepicker.TargetClickListener;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;
import com.zz.studyroom.R;
import com.zz.studyroom.utils.ImageUtils;

import java.util.ArrayList;

public final class GridImgAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public final AddClickCallback addListener;
    public ArrayList<GridImgBean> items = new ArrayList();

    /**
     * Upper bound on images; once items reaches it, the add tile is no longer counted.
     */
    public int maxCount = 9;
    /**
     * Optional; if it is null when a row is bound, that image tile gets no tap listener.
     */
    public ItemClickCallback itemListener;
    /**
     * Optional; if it is null when a row is bound, that image tile gets no long-press listener.
     * Its kind and target choose the screen that GridItemLongClickListener acts on.
     */
    public MultiplexAdapter host;

    public GridImgAdapter(Context context, AddClickCallback addListener) {
        this.inflater = LayoutInflater.from(context);
        this.addListener = addListener;
    }

    @Override
    public int getItemCount() {
        // One extra row is added for the add tile while below the limit: 3 items give 4 rows,
        // while 9 items with maxCount 9 give 9 rows and no add tile.
        return this.items.size() < maxCount ? this.items.size() + 1 : this.items.size();
    }

    @Override
    public int getItemViewType(int pst) {
        // The add tile is the row just past the last image, so type 1 only appears when
        // getItemCount added that row.
        if (pst == this.items.size()) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int pst) {
        GridViewHolder mHolder = (GridViewHolder) holder;

        int viewType = this.getItemViewType(pst);
        if (viewType == 1) {  //显示添加按钮
            //添加元素
            mHolder.image.setScaleType(ImageView.ScaleType.CENTER);
            mHolder.image.setBackgroundResource(R.drawable.shape_grid_add_photo_bg);
            mHolder.image.setImageResource(R.drawable.ic_add_gray757575);
            ImageViewCompat.setImageTintList(mHolder.image, ColorStateList.valueOf(ContextCompat.getColor(mHolder.itemView.getContext(), R.color.grid_add_photo_plus)));
            // Only the image view reacts on the add tile, through a TargetClickListener given this
            // adapter; the row-level listeners are cleared.
            mHolder.image.setOnClickListener(new TargetClickListener(5, this));
            mHolder.itemView.setOnClickListener(null);
            mHolder.itemView.setOnLongClickListener(null);
            // INVISIBLE rather than GONE hides the delete button but keeps its space in the
            // layout.
            mHolder.deleteButton.setVisibility(View.INVISIBLE);
            mHolder.durationText.setVisibility(View.GONE);
        } else { //显示图片
            // Undo the add tile's scale type, background, tint and click handler so none of them
            // show on an image tile.
            mHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mHolder.image.setBackground(null);
            ImageViewCompat.setImageTintList(mHolder.image, null);
            mHolder.image.setOnClickListener(null);
            //删除按钮
            mHolder.deleteButton.setVisibility(View.VISIBLE);
            // Action 0 makes GridItemClickListener remove this row's bean from items.
            mHolder.deleteButton.setOnClickListener(new GridItemClickListener(this, mHolder, 0));

            GridImgBean gridBean = items.get(pst);
            LocalMedia media = gridBean.getLocalMedia();
            DiskCacheStrategy options = DiskCacheStrategy.ALL;
            //显示图片
            if (media != null) {
                int chooseModel = media.getChooseModel();
                String availablePath = media.getAvailablePath();
                long duration = media.getDuration();
                boolean isVideo = PictureMimeType.isHasVideo(media.getMimeType());
                // The duration text is shown for video and, just below, for audio; other media
                // hide it.
                mHolder.durationText.setVisibility(isVideo ? View.VISIBLE : View.GONE);
                // Audio has no picture, so any Glide load on this view is cleared and the image is
                // emptied.
                if (chooseModel == SelectMimeType.ofAudio()) {
                    mHolder.durationText.setVisibility(View.VISIBLE);
                    Glide.with(mHolder.itemView.getContext()).clear(mHolder.image);
                    mHolder.image.setImageDrawable(null);
                }
                mHolder.durationText.setText(DateUtils.formatDurationTime(duration));
                if (chooseModel != SelectMimeType.ofAudio()) {
                    RequestManager manager = Glide.with(mHolder.itemView.getContext());
                    // Content URIs that were neither cropped nor compressed are loaded as a Uri;
                    // any other path is loaded as a plain string.
                    Object load = PictureMimeType.isContent(availablePath) && !media.isCut() && !media.isCompressed() ?
                            Uri.parse(availablePath) : availablePath;
                    RequestBuilder request = manager.asDrawable().load(load);
                    DownsampleStrategy scaleOption = DownsampleStrategy.DEFAULT;
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) request.transform(new CenterCrop()))
                            .placeholder(R.color.withe_f5f5f5)).diskCacheStrategy(options)).into(mHolder.image);
                }
            }

            // When a bean has both local media and a URL, this remote load is issued last onto the
            // same view.
            String urlStr = gridBean.getUrlStr();
            if (urlStr != null) {
                String url = ImageUtils.getFullImageUrl(urlStr);
                RequestBuilder request = Glide.with(mHolder.itemView.getContext()).load(url);
                DownsampleStrategy scaleOption = DownsampleStrategy.DEFAULT;
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) request.transform(new CenterCrop()))
                        .placeholder(R.color.withe_f5f5f5)).diskCacheStrategy(options)).into(mHolder.image);
            }

            //内容
            if (itemListener != null) {
                mHolder.itemView.setOnClickListener(new GridItemClickListener(this, mHolder, 1));
            }

            if (host != null) {
                mHolder.itemView.setOnLongClickListener(new GridItemLongClickListener(this, mHolder));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewTyp) {
        // Both view types inflate the same layout; onBindViewHolder styles it for each type.
        View view = inflater.inflate(R.layout.gv_filter_image, parent, false);
        GridViewHolder holder = new GridViewHolder(view);
        // The child views are looked up once here and cached on the holder for every later bind.
        holder.image = view.findViewById(R.id.fiv);
        holder.deleteButton = view.findViewById(R.id.iv_del);
        holder.durationText = view.findViewById(R.id.tv_duration);
        return holder;
    }
}
