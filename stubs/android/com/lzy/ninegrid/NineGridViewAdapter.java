package com.lzy.ninegrid;

import android.content.Context;

import java.util.List;

/** Stand-in for jeasonlzy NineGridView's NineGridViewAdapter (not served by Maven Central): the pictures of one grid. */
public class NineGridViewAdapter {
    protected Context context;
    private final List<ImageInfo> imageInfo;

    public NineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    /** Called when picture index of the grid is tapped; subclasses open the viewer. */
    public void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
    }
}
