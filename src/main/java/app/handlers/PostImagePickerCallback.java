/*
 * Handles two events for the post-publishing screen's image grid: a grid item click opens a
 * full-screen preview, and a finished picker selection replaces the screen's images. Both paths
 * work on the activity's selectedMedia list. The click path turns that list into LocalMedia
 * entries for the preview. The result path rebuilds the list from the picked media and gives it to
 * the grid adapter.
 */
package app.handlers;

import android.os.Handler;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.PostAddAct;
import com.zz.studyroom.thirdpart.pictureSelector.GridImgUtil;
import com.zz.studyroom.thirdpart.pictureSelector.GridImgBean;
import com.zz.studyroom.thirdpart.pictureSelector.ItemClickCallback;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Image preview on item click and image picker result handling for the
 * post publishing screen.
 */
public final class PostImagePickerCallback implements ItemClickCallback, OnResultCallbackListener<LocalMedia> {

    /**
     * The screen whose selectedMedia list and imageAdapter this callback reads and replaces.
     */
    public final PostAddAct mActivity;

    public PostImagePickerCallback(PostAddAct activity) {
        mActivity = activity;
    }

    // ---- ItemClickCallback (image preview) --------------------------------

    @Override
    public void onItemClick(int position) {
        final PostAddAct activity = mActivity;
        final int size = activity.selectedMedia.size();
        // An empty grid has nothing to preview, so the click is ignored.
        if (size <= 0) return;
        PictureMimeType.getMimeType(((GridImgBean) activity.selectedMedia.get(position)).getLocalMedia().getMimeType());

        PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
        animationStyle.activityPreviewEnterAnimation = R.anim.picture_anim_up_in;
        animationStyle.activityPreviewExitAnimation = R.anim.picture_anim_down_out;
        // The preview takes plain LocalMedia, so the grid beans are unwrapped; position indexes
        // this list in the same order as the grid.
        ArrayList<LocalMedia> targetResult = GridImgUtil.extractLocalMedia(activity.selectedMedia);
        PictureSelector.create(activity)
                .openPreview()
                .setImageEngine(GridImgUtil.pool)
                .startFragmentPreview(position, false, targetResult);
    }

    @Override
    public void onCancel() {
    }

    // ---- OnResultCallbackListener (selection completion) ------------------

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        final PostAddAct activity = mActivity;
        for (int i = 0; i < result.size(); i++) {
            LocalMedia media = result.get(i);
            CommonUtils.log("原图:" + media.getPath());
            CommonUtils.log("是否开启原图:" + media.isOriginal());
            CommonUtils.log("原图路径:" + media.getOriginalPath());
            CommonUtils.log("实际路径:" + media.getRealPath());
            CommonUtils.log("----------------------");
            // Sizes are in whole kilobytes by integer division, so a 1500-byte file logs as 1k.
            CommonUtils.log("原图大小::" + new File(media.getPath()).length() / 1024 + "k");
            CommonUtils.log("实际大小::" + new File(media.getRealPath()).length() / 1024 + "k");
            File src = new File(media.getRealPath());
            // Each new Handler uses the calling thread's Looper, so the copy tasks run later on
            // that thread.
            Handler handler = new Handler();
            // Stagger the processing of each selected image by 200 ms
            long delay = i * 200L;
            Runnable task = () -> FileUtil.sendToAppCache(activity, src, media);
            handler.postDelayed(task, delay);
        }
        // Even the first copy (delay 0) is only queued, so this list swap and adapter refresh
        // happen before any copy runs.
        activity.selectedMedia = GridImgUtil.fromLocalMedia(result);
        // The adapter shares the activity's list, so both see later changes to it.
        activity.imageAdapter.items = activity.selectedMedia;
        activity.imageAdapter.notifyDataSetChanged();
    }
}
