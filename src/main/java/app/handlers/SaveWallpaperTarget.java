/*
 * Receives a Bitmap loaded by Glide, saves it to the device gallery under a name built from a
 * fixed prefix and the current time, and tells the user where the file went. kind 0 expects the
 * context to be LockBgCollectListAct and reports in a confirm dialog; any other kind expects
 * LockingService and reports with its showToast. The path in the message depends on whether the
 * device runs Android 10 (API 29, Q) or later. A failed load does nothing.
 */
package app.handlers;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import app.target.SizedTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zz.studyroom.activity.LockBgCollectListAct;
import com.zz.studyroom.service.LockingService;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SaveWallpaperTarget extends SizedTarget<Bitmap> {
    public final int kind;
    /**
     * Cast in onResourceReady to the type chosen by kind; a wrong pairing throws
     * ClassCastException there.
     */
    public final ContextWrapper context;

    public SaveWallpaperTarget(ContextWrapper contextWrapper, int i) {
        this.kind = i;
        this.context = contextWrapper;
    }

    private final void showError(Drawable drawable) {
    }

    private final void showLoading(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        int i = this.kind;
    }

    @Override
    public final void onResourceReady(Bitmap obj, Transition transition) {
        switch (this.kind) {
            case 0:
                Bitmap bitmap = obj;
                LockBgCollectListAct lockBgCollectListAct = (LockBgCollectListAct) this.context;
                // The timestamp has second precision and no year, so two saves within one second
                // produce the same name.
                String format = new SimpleDateFormat("MM-dd_HH:mm:ss").format(new Date());
                try {
                    StudyRoomHelper.saveBitmapToGallery(lockBgCollectListAct.getApplicationContext(), bitmap, "壁纸_" + format);
                    // The two success branches differ only in the folder named in the message.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        StudyRoomHelper.showConfirmDialog(lockBgCollectListAct, null, null, "提示", "保存路径：[ DCIM(相册)/App清单自习室 ]文件夹下", "确定");
                        return;
                    }
                    StudyRoomHelper.showConfirmDialog(lockBgCollectListAct, null, null, "提示", "保存路径：[ DOWNLOAD(下载)/App清单自习室 ]文件夹下", "确定");
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    lockBgCollectListAct.getClass();
                    StudyRoomHelper.showConfirmDialog(lockBgCollectListAct, null, null, "提示", "保存失败：未开启存储权限？请点击上一页【设置&常见问题】开启存储权限", "确定");
                    return;
                }
            default:
                Bitmap bitmap2 = obj;
                // Same flow as kind 0, but every outcome is reported through
                // LockingService.showToast instead of a dialog.
                LockingService lockingService = (LockingService) this.context;
                String format2 = new SimpleDateFormat("MM-dd_HH:mm:ss").format(new Date());
                try {
                    StudyRoomHelper.saveBitmapToGallery(lockingService.getApplicationContext(), bitmap2, "壁纸_" + format2);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        int i4 = LockingService.INITIAL_STATE;
                        lockingService.showToast("保存路径：[ DCIM(相册)/App清单自习室 ]文件夹下");
                        return;
                    }
                    int i5 = LockingService.INITIAL_STATE;
                    lockingService.showToast("保存路径：[ DOWNLOAD(下载)/App清单自习室 ]文件夹下");
                    return;
                } catch (IOException e2) {
                    e2.printStackTrace();
                    int i6 = LockingService.INITIAL_STATE;
                    lockingService.showToast("保存失败：未开启存储权限？请点击上一页【设置&常见问题】开启存储权限");
                    return;
                }
        }
    }
}
