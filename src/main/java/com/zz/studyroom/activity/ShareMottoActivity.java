/*
 * Shows one motto as a dated poster card and lets the user save the card as an image, or save it
 * and then share it. onCreate looks up every required child view, packs them into the binding,
 * reads the MottoBean from the launching intent's extras, and fills in the Chinese and English
 * text, the image, today's month and day, and the weekday. The save and share buttons both go
 * through requestStoragePermissionThenSave. That method either stores the card at once or first
 * shows a permission tips dialog. saveMottoImage then either opens the share dialog or shows where
 * the file went. binding and motto are set once in onCreate and are read by the later click
 * handlers.
 */
package com.zz.studyroom.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import views.ViewFinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.permissions.XXPermissions;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.MottoBean;
import com.zz.studyroom.dialog.PermissionTipsDialog;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.CommonUtils;

import statusbar.StatusBarUtils;

import app.handlers.PermissionDismissListener;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import app.viewbinding.StudyRoomBinding;

import app.ui.ShareMottoDialog;

/**
 * Acts as its own click listener; onClick picks the action from the clicked view's ID, so only
 * views given this listener in onCreate reach it.
 */
public class ShareMottoActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Read from the "MOTTO_BEAN" extra; onCreate finishes before showing anything when it is null,
     * so the rest of onCreate and the click handlers can rely on it being set.
     */
    public MottoBean motto;
    /**
     * Holds the inflated root and the views found in onCreate; saveMottoImage captures its
     * scrollContainer, cast to FrameLayout.
     */
    public StudyRoomBinding binding;

    @Override
    public final void finish() {
        super.finish();
        // Must come right after super.finish() so the fade pair replaces the default exit
        // animation; this also applies to the early finish when no motto was passed.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * 需要请求存储权限
     *
     */
    public final void requestStoragePermissionThenSave(boolean shareBtnClick) {
        // Checks the whole storage permission set returned for this device; saving goes ahead only
        // when every one of them is already granted.
        String[] permissions =  CommonUtils.getStoragePermissions();
        boolean allHaveGranted = XXPermissions.isGrantedPermissions(ShareMottoActivity.this,permissions);
        if (allHaveGranted) {
            saveMottoImage(shareBtnClick);
        } else {
            // Otherwise nothing is saved on this path: a bottom-sheet dialog explains that
            // downloading the picture needs storage access.
            PermissionTipsDialog dialog = new PermissionTipsDialog(ShareMottoActivity.this, R.style.AppBottomSheetDialogTheme
                    , "下载图片，需要访问存储权限");
            // The dismiss listener receives the activity, the dialog and shareBtnClick, so the
            // share-or-save choice is carried past the dialog.
            dialog.setOnDismissListener(new PermissionDismissListener(ShareMottoActivity.this,dialog,shareBtnClick));
            dialog.show();
        }
    }

    /**
     * Renders the card container into a bitmap, writes it to the gallery, then branches on
     * shareBtnClick: true opens the share dialog, false only reports the save location.
     */
    public final void saveMottoImage(boolean shareBtnClick) {
        // Uses the container's current laid-out width and height, so the image matches what is on
        // screen at the moment of the click.
        Bitmap bitmap = AppUtils.captureViewArgb((FrameLayout) binding.scrollContainer, ((FrameLayout) binding.scrollContainer).getWidth(),
                ((FrameLayout) binding.scrollContainer).getHeight());
        try {
            // The requested name is a fixed prefix plus the motto's formatted show time, so the
            // same motto always asks for the same name; the returned file name is what the share
            // dialog is given.
            String fileName = AppUtils.saveBitmapToGallery(ShareMottoActivity.this, bitmap, "每日新知_" + motto.getShowTimeFormat());
            if (shareBtnClick) {
                new ShareMottoDialog(ShareMottoActivity.this, fileName).show();
            } else {
                // Android 10 (API 29, Q) and later get the DCIM album message, older versions the
                // Download folder message; only the toast text is chosen here, since
                // saveBitmapToGallery is called the same way for both.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    AppUtils.showLongToast(ShareMottoActivity.this, "保存路径：[ DCIM(相册)/App清单自习室 ]文件夹下");
                } else {
                    AppUtils.showLongToast(ShareMottoActivity.this, "保存路径：[ DOWNLOAD(下载)/App清单自习室 ]文件夹下");
                }
            }
        } catch (IOException e) {
            // A failed write is reported with a short failure toast, and no share dialog opens in
            // that case.
            e.printStackTrace();
            AppUtils.showShortToast(ShareMottoActivity.this, "保存失败");
        }
    }

    @Override
    public void onClick(View v) {
        // Back closes through onBackPressed; share and save both request permission first and
        // differ only in the flag, true for share and false for save.
        final int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_share) {
            requestStoragePermissionThenSave(true);
        } else if (id == R.id.tv_save) {
            requestStoragePermissionThenSave(false);
        }
    }

    /**
     * Indexed by Calendar.MONTH, which is zero-based: March gives 2 and maps to "Mar".
     */
    public static final String[] monthNames = {"Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    ///第一个元素留空，让“星期天”对应数字1
    public static final String[] weekdayNames = {"", "Sun.", "Mon.", "Tue.", "Wed.",
            "Thu.", "Fri.", "Sat."};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and attached later through setContentView, so the lookups
        // below run before anything is shown.
        View view = getLayoutInflater().inflate(R.layout.act_share_motto, null, false);
        // 逐个查找布局中的控件，缺少任何一个都会抛出异常
        int viewId = R.id.card_motto;
        CardView cardMotto = (CardView) ViewFinder.findChildView(viewId, view);
        if (cardMotto != null) {
            viewId = R.id.fl_card;
            FrameLayout flCard = (FrameLayout) ViewFinder.findChildView(viewId, view);
            if (flCard != null) {
                viewId = R.id.iv_back;
                ImageView ivBack = (ImageView) ViewFinder.findChildView(viewId, view);
                if (ivBack != null) {
                    viewId = R.id.iv_motto;
                    SimpleDraweeView ivMotto = (SimpleDraweeView) ViewFinder.findChildView(viewId, view);
                    if (ivMotto != null) {
                        viewId = R.id.tv_day_of_week;
                        TextView tvDayOfWeek = (TextView) ViewFinder.findChildView(viewId, view);
                        if (tvDayOfWeek != null) {
                            viewId = R.id.tv_month_day;
                            TextView tvMonthDay = (TextView) ViewFinder.findChildView(viewId, view);
                            if (tvMonthDay != null) {
                                viewId = R.id.tv_motto_chinese;
                                TextView tvMottoChinese = (TextView) ViewFinder.findChildView(viewId, view);
                                if (tvMottoChinese != null) {
                                    viewId = R.id.tv_motto_english;
                                    TextView tvMottoEnglish = (TextView) ViewFinder.findChildView(viewId, view);
                                    if (tvMottoEnglish != null) {
                                        viewId = R.id.tv_save;
                                        TextView tvSave = (TextView) ViewFinder.findChildView(viewId, view);
                                        if (tvSave != null) {
                                            viewId = R.id.tv_share;
                                            TextView tvShare = (TextView) ViewFinder.findChildView(viewId, view);
                                            if (tvShare != null) {
                                                viewId = R.id.tv_title;
                                                TextView tvTitle = (TextView) ViewFinder.findChildView(viewId, view);
                                                if (tvTitle != null) {
                                                    // Reached only when all eleven lookups returned
                                                    // non-null views.
                                                    binding = new StudyRoomBinding((LinearLayout) view, flCard, ivBack,
                                                            ivMotto, tvDayOfWeek, tvMonthDay, tvMottoChinese,
                                                            tvMottoEnglish, tvSave, tvShare, tvTitle);
                                                    // getExtras() is null when the intent carries no
                                                    // extras; motto then stays null and the check below
                                                    // ends the activity.
                                                    Bundle bundle = getIntent().getExtras();
                                                    if (bundle != null) {
                                                        motto = (MottoBean) bundle.getSerializable("MOTTO_BEAN");
                                                    }
                                                    // Ends before setContentView, so nothing is
                                                    // displayed and no listeners are attached; the toast
                                                    // names the missing MottoBean.
                                                    if (motto == null) {
                                                        AppUtils.showLongToast(ShareMottoActivity.this, "缺少MottoBean类");
                                                        finish();
                                                        return;
                                                    }
                                                    // The root is shown only once the motto is known;
                                                    // the status bar is then made white with light-mode
                                                    // (dark) icons.
                                                    setContentView((LinearLayout) binding.headerView);
                                                    StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
                                                    StatusBarUtils.setLightMode(ShareMottoActivity.this);
                                                    ((ImageView) binding.cardOne).setOnClickListener(this);
                                                    ((TextView) binding.rowFive).setText("生成今日海报");
                                                    // Text that is empty after trimming hides its row
                                                    // with GONE, so the layout closes the gap instead of
                                                    // leaving blank space; otherwise the trimmed text is
                                                    // shown. For example, "  " hides the English row.
                                                    if (!TextUtils.isEmpty(motto.getEnglish().trim())) {
                                                        ((TextView) binding.rowTwo).setVisibility(View.VISIBLE);
                                                        ((TextView) binding.rowTwo).setText(motto.getEnglish().trim());
                                                    } else {
                                                        ((TextView) binding.rowTwo).setVisibility(View.GONE);
                                                    }
                                                    if (!TextUtils.isEmpty(motto.getChinese().trim())) {
                                                        ((TextView) binding.rowOne).setVisibility(View.VISIBLE);
                                                        ((TextView) binding.rowOne).setText(motto.getChinese().trim());
                                                    } else {
                                                        ((TextView) binding.rowOne).setVisibility(View.GONE);
                                                    }
                                                    // Only an empty or null image string hides the
                                                    // image; any other string is parsed as a URI and
                                                    // handed to the drawee view to load.
                                                    if (!TextUtils.isEmpty(motto.getImage())) {
                                                        ((SimpleDraweeView) binding.cardTwo).setVisibility(View.VISIBLE);
                                                        ((SimpleDraweeView) binding.cardTwo).setImageURI(Uri.parse(motto.getImage()));
                                                    } else {
                                                        ((SimpleDraweeView) binding.cardTwo).setVisibility(View.GONE);
                                                    }
                                                    // Today's date as a month abbreviation plus the day
                                                    // of the month: 5 March gives month 2 and ri 5,
                                                    // shown as "Mar 5".
                                                    TextView si = (TextView) binding.cardFour;
                                                    Calendar cal = Calendar.getInstance();
                                                    cal.setTime(new Date());
                                                    int month = cal.get(Calendar.MONTH);
                                                    int ri = cal.get(Calendar.DATE);
                                                    si.setText(monthNames[month]+" "+ri);
                                                    /// 星期
                                                    TextView yi = (TextView) binding.cardThree;
                                                    Calendar cal1 = Calendar.getInstance();
                                                    cal1.setTime(new Date());
                                                    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday),
                                                    // which matches weekdayNames with its empty slot 0;
                                                    // a Wednesday gives 4 and the text " Wed.".
                                                    int weekDay = cal1.get(Calendar.DAY_OF_WEEK);
                                                    yi.setText(" " + weekdayNames[weekDay]);

                                                    ((TextView) binding.rowFour).setOnClickListener(this);
                                                    ((TextView) binding.rowThree).setOnClickListener(this);
                                                    // Successful setup returns here; falling through
                                                    // means some lookup returned null.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // viewId is updated before each lookup, so it still holds the ID of the first missing
        // view; getResourceName turns it into a readable name for the exception message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
