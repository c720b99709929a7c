package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XPopup's ImageViewerPopupView (not served by Maven Central): a full-screen pager of
 * zoomable pictures (urls, loaded by imageLoader), opened at position; a tap on a picture closes it.
 */
public class ImageViewerPopupView extends BasePopupView {
    public final ViewPager pager;
    public List<Object> urls = new ArrayList<>();
    public int position;
    public ImageView srcView;
    public XPopupImageLoader imageLoader;
    /** The picture of the current page, once shown. */
    public PhotoView snapshotView;

    public ImageViewerPopupView(Context context) {
        super(context);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initPopupContent() {
        pager.setAdapter(new PhotoViewAdapter());
        pager.setCurrentItem(position, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                position = index;
            }
        });
    }

    /** The viewer's pages: one zoomable picture per url. */
    public class PhotoViewAdapter extends PagerAdapter {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                PhotoView photoView = new PhotoView(container.getContext());
                if (imageLoader != null) imageLoader.loadImage(index, urls.get(index), photoView);
                photoView.setOnClickListener(v -> dismiss());
                container.addView(photoView);
                if (index == position) snapshotView = photoView;
                return photoView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                container.removeView((View) object);
            }
    }

    /** Points the viewer at the thumbnail shown for picture index. */
    public void updateSrcView(ImageView view, int index) {
        srcView = view;
        position = index;
    }
}
