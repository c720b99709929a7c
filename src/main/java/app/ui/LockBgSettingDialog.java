/*
 * Shows the lock screen's background options and applies each choice at once to the service
 * reached through callback.service. Option taps copy the new value into this dialog's field, the
 * service's field and a persisted setting, ask the service to redraw, then call refreshOptions
 * while the dialog stays open. Picture actions (download, random change, collect toggle, selection
 * from the personal collection) go to callback.onAction and close the dialog. The constructor sets
 * none of binding, lockContext, callback or the option fields, so the caller must assign them
 * before the dialog is shown or clicked.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SharedViewHolder;

import com.zz.studyroom.R;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.dialog.LockWhyVipDialog;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import locking.BgChangeListener;

/**
 * 锁机背景设置弹窗
 */
public final class LockBgSettingDialog extends Dialog implements View.OnClickListener {

    /**
     * URL of the current background; onClick looks it up in the collection table to choose between
     * adding and removing it.
     */
    public String imageUrl;
    public Context lockContext;
    public BgChangeListener callback;
    public SharedViewHolder binding;

    /**
     * Current fit mode, 0 or 1, kept equal to callback.service.bgImageFit and the
     * LOCK_BG_IMAGE_FIT setting by onClick.
     */
    public int bgFit;
    /**
     * Expected to be CENTER or RIGHT_TOP; any other value leaves both location options unselected
     * and hides the layout held in binding.a.
     */
    public String numberLocation;
    /**
     * 1 selects the show option and 0 the hide option; any other value highlights neither.
     */
    public int showCircle;

    public LockBgSettingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    // 刷新选项状态
    public void refreshOptions() {
        // Styling is derived only from the three fields, so callers must update the fields before
        // calling this. In each group at most one option is highlighted.
        SharedViewHolder b = this.binding;
        styleOption((TextView) b.b, bgFit == 0);
        styleOption((TextView) b.c, bgFit == 1);
        styleOption((TextView) b.e, "CENTER".equals(numberLocation));
        styleOption((TextView) b.f, "RIGHT_TOP".equals(numberLocation));
        styleOption((TextView) b.g, showCircle == 1);
        styleOption((TextView) b.d, showCircle == 0);
        ((LinearLayout) b.a).setVisibility("CENTER".equals(numberLocation) ? View.VISIBLE : View.GONE);
    }

    /**
     * Selected options get white text on the blue rounded background, others gray text on the
     * light gray one; colours come from lockContext, which must already be set.
     */
    public void styleOption(TextView textView, boolean selected) {
        if (selected) {
            textView.setTextColor(lockContext.getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.shape_conner_blue_big_radius);
        } else {
            textView.setTextColor(lockContext.getResources().getColor(R.color.gray_666666));
            textView.setBackgroundResource(R.drawable.shape_conner_gray_f5f5f5);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
            return;
        } else if (id == R.id.layout_save_now_picture) {
            callback.onAction(PictureAction.DOWNLOAD_NOW_PICTURE);
            dismiss();
            return;
        } else if (id == R.id.layout_change_random) {
            callback.onAction(PictureAction.CHANGE_RANDOM);
            dismiss();
            return;
        } else if (id == R.id.layout_collect) {
            // A null lookup means the URL is not collected yet, so the tap adds it; any stored row
            // makes the same tap remove it.
            if (AppDatabase.getInstance(lockContext).lockBgCollectDao().findByURL(imageUrl) == null) {
                callback.onAction(PictureAction.COLLECT_ADD);
            } else {
                callback.onAction(PictureAction.COLLECT_DELETED);
            }
            dismiss();
            return;
        } else if (id == R.id.layout_select_from_personal_collect) {
            callback.onAction(PictureAction.PERSONAL_COLLECT_SELECT);
            dismiss();
            return;
        } else if (id == R.id.ll_why_vip) {
            new LockWhyVipDialog(getContext()).show();
            dismiss();
            return;
        } else {
            // Each setting tap updates, in order, this field, the service field it redraws from
            // and the persisted setting, then redraws and restyles without dismissing.
            if (id == R.id.tv_bg_fit_cover) {
                bgFit = 0;
                callback.service.bgImageFit = 0;
                StudyRoomHelper.putSettingValue("LOCK_BG_IMAGE_FIT", 0);
                callback.service.applyBgImages();
                refreshOptions();
                return;
            } else if (id == R.id.tv_bg_fit_contain) {
                bgFit = 1;
                callback.service.bgImageFit = 1;
                StudyRoomHelper.putSettingValue("LOCK_BG_IMAGE_FIT", 1);
                callback.service.applyBgImages();
                refreshOptions();
                return;
            } else if (id == R.id.tv_num_location_center) {
                numberLocation = "CENTER";
                callback.service.numLocation = "CENTER";
                StudyRoomHelper.putSettingValue("LOCK_NUM_LOCATION", "CENTER");
                // Location changes also call updateCircleVisibility, the same call the circle
                // options make, after moving the number view.
                callback.service.layoutNumberView();
                callback.service.updateCircleVisibility();
                refreshOptions();
                return;
            } else if (id == R.id.tv_num_location_right_top) {
                numberLocation = "RIGHT_TOP";
                callback.service.numLocation = "RIGHT_TOP";
                StudyRoomHelper.putSettingValue("LOCK_NUM_LOCATION", "RIGHT_TOP");
                callback.service.layoutNumberView();
                callback.service.updateCircleVisibility();
                refreshOptions();
                return;
            } else if (id == R.id.tv_show_circle) {
                showCircle = 1;
                callback.service.showCircle = 1;
                StudyRoomHelper.putSettingValue("LOCK_SHOW_CIRCLE", 1);
                callback.service.updateCircleVisibility();
                refreshOptions();
                return;
            } else if (id == R.id.tv_hide_circle) {
                showCircle = 0;
                callback.service.showCircle = 0;
                StudyRoomHelper.putSettingValue("LOCK_SHOW_CIRCLE", 0);
                callback.service.updateCircleVisibility();
                refreshOptions();
                return;
            } else {
                dismiss();
                return;
            }
        }
    }

    @Override
    public void show() {
        super.show();
        // The window is sized after super.show(): 92% of screen width in landscape and 80%
        // otherwise, e.g. 1080 px in portrait gives 864.
        android.view.WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        boolean landscape = getContext().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        double widthRatio = landscape ? 0.92D : 0.8D;
        params.width = (int) ((double) CommonUtils.getScreenWidth(getContext()) * widthRatio);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.getWindow().getDecorView().setPadding(5, 0, 5, 0);
        this.getWindow().setAttributes(params);
    }
}
