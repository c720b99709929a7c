/*
 * Shows a swipeable full-screen gallery of image URLs passed in the launching Intent, opened at a
 * given position, with a back button and a button that downloads the image on screen. onCreate
 * builds the view binding by hand, reads the URL list and start position from the extras, then
 * wires the pager and both buttons to this activity. onClick later reads the pager's current item
 * against the same imageUrls list.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import views.ViewFinder;

import app.viewbinding.ActLockBgSettingBinding;

import app.calendar.MultiPageAdapter;
import app.calendar.PageChangeDispatcher;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.view.MultiTouchViewPager;

import statusbar.StatusBarUtils;

import java.util.ArrayList;

/**
 * 图片预览界面
 */
public class PhotoViewActivity extends BaseActivity implements View.OnClickListener {

    public static final int INITIAL_INDEX = 0;
    /**
     * Replaced by the "imgList" extra in onCreate; until then it is empty, so the download bounds
     * check rejects any index.
     */
    public ArrayList<String> imageUrls = new ArrayList<String>();
    public ActLockBgSettingBinding binding;

    /**
     * Pager index shown first, read from the "position" extra and applied without a scroll
     * animation.
     */
    public int initialPosition;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_download) {
            int index = ((MultiTouchViewPager) binding.vpPhotoview).getCurrentItem();
            // Guards the list lookup in case the pager index does not match the list, for example
            // an index of 0 when the list is empty.
            if (index >= 0 && index < imageUrls.size()) {
                String currentUrl = imageUrls.get(index);
                StudyRoomHelper.downloadImage(this, currentUrl);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int statusBarColor = getResources().getColor(R.color.gray_333333);
        StatusBarUtils.setStatusBarColor(this, statusBarColor);
        StatusBarUtils.applyStatusBarStyle(this);
        View root = getLayoutInflater().inflate(R.layout.act_photoview, null, false);
        // 逐个查找必需的子视图，缺失时记录其 ID
        int missingId = R.id.iv_back;
        // missingId is set before each lookup, so if the chain stops at the download icon, the
        // exception names iv_download rather than an earlier view.
        ImageView ivBack = (ImageView) ViewFinder.findChildViewById(missingId, root);
        if (ivBack != null) {
            missingId = R.id.iv_download;
            ImageView ivDownload = (ImageView) ViewFinder.findChildViewById(missingId, root);
            if (ivDownload != null) {
                missingId = R.id.tv_current_position;
                TextView tvCurrentPosition = (TextView) ViewFinder.findChildViewById(missingId, root);
                if (tvCurrentPosition != null) {
                    missingId = R.id.vp_photoview;
                    MultiTouchViewPager vpPhotoview = (MultiTouchViewPager) ViewFinder.findChildViewById(missingId, root);
                    if (vpPhotoview != null) {
                        // The layout's root must be a FrameLayout, or this cast throws
                        // ClassCastException.
                        FrameLayout rootLayout = (FrameLayout) root;
                        binding = new ActLockBgSettingBinding(rootLayout, ivBack, ivDownload, tvCurrentPosition, vpPhotoview);
                        setContentView(rootLayout);

                        Bundle bundle = getIntent().getExtras();
                        // The launching Intent must carry extras with an "imgList" string list and
                        // a "position" int; getInt gives 0 when that key is absent.
                        this.imageUrls = bundle.getStringArrayList("imgList");
                        this.initialPosition = bundle.getInt("position");

                        MultiPageAdapter adapter = new MultiPageAdapter(this, 4);
                        ((MultiTouchViewPager) binding.vpPhotoview).setAdapter(adapter);
                        ((MultiTouchViewPager) binding.vpPhotoview).setOffscreenPageLimit(imageUrls.size());
                        ((MultiTouchViewPager) binding.vpPhotoview).addOnPageChangeListener(new PageChangeDispatcher(6, this));
                        ((TextView) binding.tvCurrentPosition).setText("1/" + imageUrls.size());
                        ((MultiTouchViewPager) binding.vpPhotoview).setCurrentItem(initialPosition, false);
                        ((ImageView) binding.ivBack).setOnClickListener(this);
                        ((ImageView) binding.ivDownload).setOnClickListener(this);
                        // Returning here is the only way past the throw below.
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last tried ID into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

}
