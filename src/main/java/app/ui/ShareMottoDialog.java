/*
 * Shows a bottom sheet with four share targets for the image at a fixed path. A tap on any target
 * maps the view's id to a SharePlatform, hands the activity, the path and that platform to
 * ShareUtils, then closes the sheet. The activity and the path are fixed at construction and
 * shared by every tap.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.ShareMottoActivity;
import com.zz.studyroom.base.BaseBottomSheetDialog;
import com.zz.studyroom.utils.SharePlatform;
import com.zz.studyroom.utils.ShareUtils;

/**
 * Share sheet for the saved motto poster: WeChat, Moments, QQ or Qzone; a choice shares the
 * picture at imgPath and closes the sheet.
 */
public final class ShareMottoDialog extends BaseBottomSheetDialog implements View.OnClickListener {
    public final ShareMottoActivity activity;
    public final String imgPath;

    public ShareMottoDialog(ShareMottoActivity activity, String imgPath) {
        super(activity);
        this.activity = activity;
        this.imgPath = imgPath;
        View view = LayoutInflater.from(activity).inflate(R.layout.view_share_dialog, null, false);
        view.findViewById(R.id.ll_share_wx).setOnClickListener(this);
        view.findViewById(R.id.ll_share_pengyou).setOnClickListener(this);
        view.findViewById(R.id.ll_share_qq).setOnClickListener(this);
        view.findViewById(R.id.ll_share_zone).setOnClickListener(this);
        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ids are tested in order. Any id that is not the WeChat, Moments or QQ view falls through
        // to ZONE, which is how ll_share_zone is mapped.
        SharePlatform target = id == R.id.ll_share_wx ? SharePlatform.WX
                : id == R.id.ll_share_pengyou ? SharePlatform.PENGYOU
                : id == R.id.ll_share_qq ? SharePlatform.QQ : SharePlatform.ZONE;
        ShareUtils.shareImageByTarget(activity, imgPath, target);
        // The sheet closes after shareImageByTarget returns, whichever platform was chosen.
        dismiss();
    }
}
