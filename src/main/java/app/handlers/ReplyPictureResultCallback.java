/*
 * Receives the images picked for a reply and opens previews of them. onResult logs each file's
 * paths and sizes, schedules per-file work on a Handler, then replaces the activity's
 * selectedImages with grid items and refreshes photoAdapter. onItemClick previews from that same
 * selectedImages list, so it does nothing before a result has been stored.
 */
package app.handlers;

import android.os.Handler;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.ReplyAddAct;
import com.zz.studyroom.thirdpart.pictureSelector.GridImgBean;
import com.zz.studyroom.thirdpart.pictureSelector.GridImgUtil;
import com.zz.studyroom.thirdpart.pictureSelector.ItemClickCallback;
import com.zz.studyroom.utils.CommonUtils;

import java.io.File;
import java.util.ArrayList;

public final class ReplyPictureResultCallback implements OnResultCallbackListener, ItemClickCallback {
    public final ReplyAddAct activity;

    public ReplyPictureResultCallback(ReplyAddAct act) {
        this.activity = act;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onResult(ArrayList arrayList) {
        int i = ReplyAddAct.DEFAULT_VALUE;
        ReplyAddAct replyAddAct = this.activity;
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            final LocalMedia localMedia = (LocalMedia) arrayList.get(i2);
            CommonUtils.logDebug("原图:" + localMedia.getPath());
            CommonUtils.logDebug("是否开启原图:" + localMedia.isOriginal());
            CommonUtils.logDebug("原图路径:" + localMedia.getOriginalPath());
            CommonUtils.logDebug("实际路径:" + localMedia.getRealPath());
            CommonUtils.logDebug("----------------------");
            // Sizes are logged in whole kilobytes by integer division, so a 1500-byte file shows
            // as 1k.
            CommonUtils.logDebug("原图大小::" + (new File(localMedia.getPath()).length() / 1024) + "k");
            CommonUtils.logDebug("实际大小::" + (new File(localMedia.getRealPath()).length() / 1024) + "k");
            final File file = new File(localMedia.getRealPath());
            // stagger the per-image work by 200 ms each
            new Handler().postDelayed(new androidx.core.view.CompressOrCancelRunnable(replyAddAct, file, localMedia, 6, false), i2 * 200L);
        }
        ArrayList coverImageList = GridImgUtil.fromLocalMedia(arrayList);
        ReplyAddAct act = this.activity;
        // The activity's list and the adapter's items are set to the same list object, so later
        // edits through either are seen by both.
        act.selectedImages = coverImageList;
        act.photoAdapter.items = coverImageList;
        act.photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int i) {
        ReplyAddAct act = this.activity;
        if (act.selectedImages.size() > 0) {
            String mimeType = ((GridImgBean) act.selectedImages.get(i)).getLocalMedia().getMimeType();
            PictureMimeType.getMimeType(mimeType);
            PictureWindowAnimationStyle style = new PictureWindowAnimationStyle();
            style.activityPreviewEnterAnimation = R.anim.picture_anim_up_in;
            style.activityPreviewExitAnimation = R.anim.picture_anim_down_out;
            ArrayList previewList = GridImgUtil.extractLocalMedia(act.selectedImages);
            // The preview starts at the tapped index over the media extracted from the grid items.
            PictureSelector.create(act).openPreview().setImageEngine(GridImgUtil.pool).startActivityPreview(i, false, previewList);
        }
    }
}
