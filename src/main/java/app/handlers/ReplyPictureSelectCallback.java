/*
 * Receives picture-picker results for the reply editor. It appends them as grid items to the
 * activity's selectedMedia, refreshes the photo grid and schedules one delayed compress-or-cancel
 * task for each new picture. onItemClick reads the tapped item's mime type and builds a preview
 * animation style, and onCancel does nothing.
 */
package app.handlers;

import android.os.Handler;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.ReplyEditAct;
import com.zz.studyroom.thirdpart.pictureSelector.GridImgAdapter;
import com.zz.studyroom.thirdpart.pictureSelector.GridImgBean;
import com.zz.studyroom.thirdpart.pictureSelector.GridImgUtil;
import com.zz.studyroom.thirdpart.pictureSelector.ItemClickCallback;
import com.zz.studyroom.utils.CommonUtils;

import java.io.File;
import java.util.ArrayList;

public final class ReplyPictureSelectCallback implements OnResultCallbackListener, ItemClickCallback
{
	public final ReplyEditAct activity;

	@Override
	public void onCancel()
	{
		
	}

	@Override
	public void onItemClick(final int n)
	{
		// Only an empty list is guarded against; any other n must be a valid index into
		// selectedMedia.
		if (this.activity.selectedMedia.size() > 0)
		{
			final LocalMedia localMedia = this.activity.selectedMedia.get(n).getLocalMedia();
			final String mimeType = localMedia.getMimeType();
			final int mimeType2 = PictureMimeType.getMimeType(mimeType);
			final PictureWindowAnimationStyle pictureWindowAnimationStyle = new PictureWindowAnimationStyle();
			pictureWindowAnimationStyle.activityPreviewEnterAnimation = R.anim.picture_anim_up_in;
			pictureWindowAnimationStyle.activityPreviewExitAnimation = R.anim.picture_anim_down_out;
		}
	}

	@Override
	public void onResult(final ArrayList list)
	{
        final ArrayList<GridImgBean> fromLocalMedia = GridImgUtil.fromLocalMedia(list);
        final ReplyEditAct activity = this.activity;
        // New picks are appended, so earlier selections stay in the grid.
        activity.selectedMedia.addAll(fromLocalMedia);
        final GridImgAdapter photoAdapter = activity.photoAdapter;
        // The adapter is given the activity's own list rather than a copy, so the grid and
        // selectedMedia stay the same list.
        photoAdapter.items = activity.selectedMedia;
        photoAdapter.notifyDataSetChanged();
        final ArrayList<GridImgBean> list2 = fromLocalMedia;
        // The loop covers only the new picks, so earlier items do not get a task again.
        for (int i = 0; i < list2.size(); ++i) {
            final LocalMedia localMedia = list2.get(i).getLocalMedia();
            if (localMedia != null) {
                CommonUtils.log("原图:" + localMedia.getPath());
                CommonUtils.log("是否开启原图:" + localMedia.isOriginal());
                CommonUtils.log("原图路径:" + localMedia.getOriginalPath());
                CommonUtils.log("实际路径:" + localMedia.getRealPath());
                CommonUtils.log("----------------------");
                // Sizes are logged in whole kilobytes by integer division, so a 1500-byte file
                // logs as 1k.
                CommonUtils.log("原图文件大小::" + new File(localMedia.getPath()).length() / 1024L + "k");
                CommonUtils.log("实际文件大小::" + new File(localMedia.getRealPath()).length() / 1024L + "k");
                // A null LocalMedia gets no task but still uses up its index in the delay, so if
                // item 1 is null, items 0 and 2 run 400 ms apart.
                final File file = new File(localMedia.getRealPath());
                // stagger the per-file tasks 200 ms apart
                new Handler().postDelayed(new androidx.core.view.CompressOrCancelRunnable(activity, file, localMedia, 7, false), i * 200L);
            }
        }
	}

	/**
	 * The activity supplies selectedMedia and photoAdapter, and is passed to each compress task.
	 */
	public ReplyPictureSelectCallback(final ReplyEditAct activity) {
        this.activity = activity;
    }
}
