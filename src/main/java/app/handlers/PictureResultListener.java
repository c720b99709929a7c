/*
 * Handles the post editor's image grid. Tapping a cell opens PhotoViewActivity with the paths of
 * all selected images and the tapped position. A picker result appends the new picks to the
 * activity's selectedImages and refreshes the grid adapter. Each new local file is then scheduled
 * for a CompressOrCancelRunnable, staggered 200 ms apart. Both callbacks read the activity's
 * selectedImages as shared state, and cancelling the picker changes nothing.
 */
package app.handlers;

import android.os.Bundle;
import android.os.Handler;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zz.studyroom.activity.PhotoViewActivity;
import com.zz.studyroom.activity.PostEditAct;
import com.zz.studyroom.thirdpart.pictureSelector.GridImgAdapter;
import com.zz.studyroom.thirdpart.pictureSelector.GridImgBean;
import com.zz.studyroom.thirdpart.pictureSelector.ItemClickCallback;
import com.zz.studyroom.thirdpart.pictureSelector.GridImgUtil;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 图片选择结果及点击预览监听
 */
public final class PictureResultListener implements ItemClickCallback, OnResultCallbackListener {

    public final PostEditAct activity;

    public PictureResultListener(PostEditAct postEditAct) {
        this.activity = postEditAct;
    }

    /**
     * 点击图片跳转预览
     *
     * @param position 点击的图片位置
     */
    @Override
    public void onItemClick(int position) {
        // An empty selection opens no preview.
        if (!activity.selectedImages.isEmpty()) {

            ArrayList<String> arrayList = new ArrayList<>();
            Iterator it = activity.selectedImages.iterator();
            while (it.hasNext()) {
                GridImgBean gridImgBean = (GridImgBean) it.next();
                // Local picks are previewed by file path and remote images by URL; an entry with
                // neither is left out, so the list passed on can be shorter than selectedImages.
                if (gridImgBean.getLocalMedia() != null) {
                    arrayList.add(gridImgBean.getLocalMedia().getPath());
                } else if (gridImgBean.getUrlStr() != null) {
                    arrayList.add(gridImgBean.getUrlStr());
                }
            }
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putStringArrayList("imgList", arrayList);
            StudyRoomHelper.startActivityWithBundle(activity, PhotoViewActivity.class, bundle);
        }
    }

    @Override
    public void onResult(ArrayList result) {
        ArrayList<GridImgBean> newDataList = GridImgUtil.fromLocalMedia(result);
        this.activity.selectedImages.addAll(newDataList);
        GridImgAdapter mAdapter = this.activity.imageAdapter;
        // The adapter is pointed at the same list object the activity keeps, so later changes to
        // selectedImages appear after the next notify.
        mAdapter.items = this.activity.selectedImages;
        mAdapter.notifyDataSetChanged();
        ArrayList selectedImages = newDataList;
        // This runs over the new picks only, so earlier local items are not posted again.
        for (int i = 0; i < selectedImages.size(); i++) {
            LocalMedia localMedia = ((GridImgBean) selectedImages.get(i)).getLocalMedia();

            if (localMedia != null) {
                CommonUtils.log("原图:" + localMedia.getPath());
                CommonUtils.log("是否开启原图:" + localMedia.isOriginal());
                CommonUtils.log("原图路径:" + localMedia.getOriginalPath());
                CommonUtils.log("实际路径:" + localMedia.getRealPath());
                CommonUtils.log("----------------------");
                // Sizes are whole kilobytes from integer division, so a 1500-byte file logs as 1k.
                CommonUtils.log("原图文件大小::" + (new File(localMedia.getPath()).length() / 1024) + "k");
                CommonUtils.log("实际文件大小::" + (new File(localMedia.getRealPath()).length() / 1024) + "k");

                // The delay is i times 200 ms, so the first new file starts at once, the second
                // after 200 ms and the third after 400 ms. The no-argument Handler binds to the
                // calling thread's looper.
                new Handler().postDelayed(new androidx.core.view.CompressOrCancelRunnable(this.activity, new File(localMedia.getRealPath()), localMedia, 5, false), i * 200L);
            }
        }
    }

    @Override
    public void onCancel() {
    }
}
