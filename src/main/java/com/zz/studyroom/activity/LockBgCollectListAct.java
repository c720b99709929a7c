/*
 * Shows the user's collected lock-screen wallpapers in a three-column grid loaded from the local
 * database. The grid scrolls through a RecyclerView, and the upload buttons open an image picker.
 * onCreate checks the required views, registers with EventBus, loads every stored entry through
 * the DAO and builds the adapter over that list. Events received on the main thread handle three
 * kinds of work. DELETED sends an update that flags the URL as deleted, FIXED_ONE stores the URL
 * as a setting, and DOWNLOAD loads the bitmap with Glide into a saving target once storage
 * permission is granted. Uploading requires VIP status and media-image permission, allows up to
 * six images, and addCollect posts one URL to the server. The EventBus registration is matched by
 * unregister in onDestroy.
 */
package com.zz.studyroom.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CallbackAdapter;

import com.google.android.material.internal.FocusLockListAdapter;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.zz.studyroom.R;
import com.zz.studyroom.adapter.ResponseCallback;
import com.zz.studyroom.adapter.TypedApiCallback;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.LockBgCollect;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.LockBgCollectDao;
import com.zz.studyroom.dialog.PermissionTipsDialog;
import com.fenvevex.event.LockBgCollectMoreEvent;
import com.fenvevex.event.LockBgCollectType;
import com.zz.studyroom.fragment.PermissionTipsDismissListener;
import com.zz.studyroom.thirdpart.pictureSelector.GridImgUtil;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.DialogDismissListener;
import com.zz.studyroom.utils.ImageUtils;
import com.zz.studyroom.utils.LockBgCollectApi;

import app.ui.MultiModeDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;


import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.ThreadMode;

import screenbindings.ActLockBgCollectListBinding;

import app.handlers.SaveWallpaperTarget;

import views.ViewFinder;

public class LockBgCollectListAct extends BaseActivity implements View.OnClickListener {
    public ActLockBgCollectListBinding binding;

    /**
     * Passed unchanged to SaveWallpaperTarget when a downloaded bitmap is saved.
     */
    public static final int INITIAL_VALUE = 0;
    /**
     * Starts empty and is replaced in onCreate by the DAO result; the adapter is built over the
     * list held here at that point.
     */
    public ArrayList<LockBgCollect> collectList = new ArrayList<>();
    public LockBgCollectDao lockBgCollectDao;
    public FocusLockListAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.act_lock_bg_collect_list, null, false);
        // As in the other screens, id follows the lookup so a failure can name the missing view;
        // the tips text view is only checked for presence.
        int id = R.id.atv_tips;
        if ((AutofitTextView) ViewFinder.findChildView(id, rootView) != null) {
            id = R.id.iv_upload_lock_bg;
            ImageView ivUploadLockBg = (ImageView) ViewFinder.findChildView(id, rootView);
            if (ivUploadLockBg != null) {
                id = R.id.rv_collect_list;
                RecyclerView rvCollectList = (RecyclerView) ViewFinder.findChildView(id, rootView);
                if (rvCollectList != null) {
                    id = R.id.tv_upload_lock_bg;
                    TextView tvUploadLockBg = (TextView) ViewFinder.findChildView(id, rootView);
                    if (tvUploadLockBg != null) {
                        LinearLayout root = (LinearLayout) rootView;
                        binding = new ActLockBgCollectListBinding(root, ivUploadLockBg, rvCollectList, tvUploadLockBg);
                        setContentView(root);

                        // Registration happens only after every required view was found and the
                        // content is set, so events never arrive before the binding exists.
                        EventBus.getDefault().register(this);
                        lockBgCollectDao = AppDatabase.getInstance(getApplicationContext()).lockBgCollectDao();

                        initTitleBar("壁纸收藏库");
                        // The cast expects the DAO to return an ArrayList; the null check below
                        // falls back to an empty list so the adapter never receives null.
                        collectList = (ArrayList<LockBgCollect>) lockBgCollectDao.getAllCollect();
                        if (null == collectList) {
                            collectList = new ArrayList<>();
                        }
                        adapter = new FocusLockListAdapter(this, collectList);
                        binding.rvCollectList.setAdapter(adapter);
                        // Span count 3 lays the collected images out three per row.
                        binding.rvCollectList.setLayoutManager(new GridLayoutManager(this, 3));

                        binding.ivUploadLockBg.setOnClickListener(this);
                        binding.tvUploadLockBg.setOnClickListener(this);
                        // The upload progress and the collecting step of a picked picture show here.
                        collectHelper = new MultiModeDialog(this, "", "", true);
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's id.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN makes the handler run on the main thread, so it can show toasts, open
     * dialogs and start Glide directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLockRecordEvent(LockBgCollectMoreEvent event) {
        // Every branch below uses this URL, so it is read once before the type is checked.
        String imagePath = event.getLockBgCollect().getUrl();
        if (event.getType() == LockBgCollectType.DELETED) {
            // Locks the activity, the same monitor addCollect uses, so building and enqueuing a
            // delete and an add never interleave; only the enqueue is guarded, and the response
            // arrives later outside the lock.
            synchronized (this) {
                LockBgCollectApi lockBgCollectApi = ApiHolder.apiFactory.retrofit.create(LockBgCollectApi.class);
                LockBgCollect param = new LockBgCollect();
                param.setUserID(AppUtils.getUserId());
                param.setUrl(imagePath);
                // A delete is sent as an update with isDeleted set to 1. The local DAO list and
                // adapter are not changed here.
                param.setIsDeleted(1);
                RequestMsg requestMsg = new RequestMsg();
                requestMsg.setData(param);
                lockBgCollectApi.updateCollect(
                        CommonUtils.buildSign(param),
                        requestMsg
                ).enqueue(new ResponseCallback(this, imagePath, 3));
            }
        } else if (event.getType() == LockBgCollectType.FIXED_ONE) {
            // FIXED_ONE only saves the URL under this settings key and makes no server call.
            AppUtils.putSettingValue("LOCK_BG_FIXED_ONE_URL", imagePath);
            AppUtils.showShortToast(this, "设置成功");
        } else if (event.getType() == LockBgCollectType.DOWNLOAD) {

            // Downloading checks the storage permission set from CommonUtils, while uploading
            // checks only the read-media-images permission.
            if (XXPermissions.isGrantedPermissions(this, CommonUtils.getStoragePermissions())) {

                String url = ImageUtils.getFullImageUrl(imagePath);

                com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> builder = com.bumptech.glide.Glide.with(this)
                        .asBitmap()
                        .load(url);

                // Glide decodes the image as a Bitmap and hands it to SaveWallpaperTarget, which
                // receives the activity and INITIAL_VALUE.
                builder.into(new SaveWallpaperTarget(this, INITIAL_VALUE));
            } else {
                // Without permission no download starts; a tips dialog is shown, and its dismiss
                // listener receives the dialog and the image path.
                PermissionTipsDialog tipsDialog = new PermissionTipsDialog(LockBgCollectListAct.this, R.style.AppBottomSheetDialogTheme, "选择图片，需要访问存储/相机权限");
                tipsDialog.setOnDismissListener(new DialogDismissListener(this, tipsDialog, imagePath));
                tipsDialog.show();
            }
        }
    }

    /**
     * Created at the end of onCreate, so it is null until the layout has been bound.
     */
    public MultiModeDialog collectHelper;

    /**
     * 从相册多选图片
     */
    public final void openImagePicker() {
        PictureWindowAnimationStyle windowAnimationStyle = new PictureWindowAnimationStyle();
        windowAnimationStyle.setActivityEnterAnimation(R.anim.picture_anim_up_in);
        windowAnimationStyle.setActivityExitAnimation(R.anim.picture_anim_down_out);

        // Opens the gallery for still images only, with no GIFs. Several images can be picked, up
        // to 6, shown three per row, and the result goes to CallbackAdapter with this activity.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .isGif(false)
                .setImageEngine(GridImgUtil.pool)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(6)
                .isDirectReturnSingle(false)
                .setImageSpanCount(3)
                .forResult(new CallbackAdapter(4, this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The upload icon and its label trigger the same action.
        if (id == R.id.iv_upload_lock_bg
                || id == R.id.tv_upload_lock_bg) {

            // Non-VIP users are sent straight to the charge screen without any permission prompt.
            if (AppUtils.isVipActive()) {

                if (XXPermissions.isGrantedPermissions(this,
                        new IPermission[]{PermissionLists.getReadMediaImagesPermission()})) {
                    openImagePicker();
                } else {
                    Dialog tipsDialog = new PermissionTipsDialog(this, R.style.AppBottomSheetDialogTheme, "选择图片，需要访问存储权限");
                    // When permission is missing, the picker is not opened here; the dismiss
                    // listener gets the dialog and the code 6.
                    tipsDialog.setOnDismissListener(new PermissionTipsDismissListener(this, tipsDialog, 6));
                    tipsDialog.show();
                }

            } else {
                AppUtils.startActivityFromContext(this, VipChargeActivity.class, null);
            }
        }
    }

    /**
     * 上传收藏壁纸到服务器
     *
     * @param act       当前页面
     * @param imagePath 实际上是图片url
     */
    public static void addCollect(LockBgCollectListAct act, String imagePath) {
        // Static and given the activity explicitly; it locks the same monitor as the DELETED
        // branch of the event handler.
        synchronized (act) {
            LockBgCollectApi lockBgCollectApi = ApiHolder.apiFactory.retrofit.create(LockBgCollectApi.class);
            LockBgCollect param = new LockBgCollect();
            param.setUserID(AppUtils.getUserId());
            // Only the user id and URL are set; isDeleted is left unset, unlike the delete
            // request.
            param.setUrl(imagePath);
            RequestMsg requestMsg = new RequestMsg();
            requestMsg.setData(param);
            // The response is handled by TypedApiCallback with code 8 and the activity.
            lockBgCollectApi.addCollect(
                    CommonUtils.buildSign(param),
                    requestMsg
            ).enqueue(new TypedApiCallback(8, act));
        }
    }
}
