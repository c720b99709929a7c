/*
 * A bottom sheet offering four share targets for an article. The constructor inflates the sheet
 * and registers itself as the click listener of each target. A tap passes the activity and article
 * to ShareUtils.share with the matching channel, then closes the sheet.
 */
package dialog;

import android.view.LayoutInflater;
import android.view.View;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.InfoActivity;
import com.zz.studyroom.base.BaseBottomSheetDialog;
import com.zz.studyroom.bean.InfoBean;

import tools.ShareUtils;

/** Share sheet of an article: WeChat, Moments, QQ or Qzone; a choice shares it and closes the sheet. */
public final class ShareDialog extends BaseBottomSheetDialog implements View.OnClickListener {
    public final InfoActivity activity;
    public final InfoBean info;

    public ShareDialog(InfoActivity activity, InfoBean info) {
        super(activity);
        this.activity = activity;
        this.info = info;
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
        // The ids are checked in the order WX, PENGYOU, QQ, and any other id falls through to
        // ZONE, so a new clickable view here would share to Qzone unless it gets its own check.
        ShareUtils.share(activity, info, id == R.id.ll_share_wx ? ShareUtils.ShareChannel.WX
                : id == R.id.ll_share_pengyou ? ShareUtils.ShareChannel.PENGYOU
                : id == R.id.ll_share_qq ? ShareUtils.ShareChannel.QQ : ShareUtils.ShareChannel.ZONE);
        dismiss();
    }
}
