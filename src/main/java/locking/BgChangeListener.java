package locking;

import android.graphics.Bitmap;

import app.handlers.SaveWallpaperTarget;
import app.ui.PictureAction;

import com.bumptech.glide.Glide;
import com.zz.studyroom.bean.LockBgCollect;
import com.zz.studyroom.service.LockingService;
import com.zz.studyroom.utils.ImageUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.List;

/**
 * What LockBgSettingDialog asks of LockingService for the current background: save it to the
 * gallery, fetch a random one, add it to or drop it from the collection, or show the next one
 * from the user's collection.
 */
public final class BgChangeListener {
    public final LockingService service;

    public BgChangeListener(LockingService service) {
        this.service = service;
    }

    public void onAction(PictureAction action) {
        switch (action) {
            case DOWNLOAD_NOW_PICTURE:
                com.bumptech.glide.RequestBuilder<Bitmap> builder = Glide.with(service).asBitmap()
                        .load(ImageUtils.getFullImageUrl(service.bgUrl));
                builder.into(new SaveWallpaperTarget(service, 1));
                break;
            case CHANGE_RANDOM:
                service.loadBgFromServer();
                break;
            case COLLECT_ADD:
                LockBgCollect collect = new LockBgCollect();
                collect.setUserID(StudyRoomHelper.getUserID());
                collect.setUrl(service.bgUrl);
                collect.setCreateTime(System.currentTimeMillis());
                collect.setIsDeleted(0);
                service.bgCollectDao.insert(collect);
                service.showToast("已收藏当前壁纸");
                break;
            case COLLECT_DELETED:
                service.bgCollectDao.deleteByUrl(service.bgUrl);
                service.showToast("已取消收藏");
                break;
            default:
                List<LockBgCollect> all = service.bgCollectDao.getAllCollect();
                if (all == null || all.isEmpty()) {
                    service.showToast("个人收藏中还没有壁纸");
                    return;
                }
                int next = 0;
                for (int i = 0; i < all.size(); i++) {
                    if (service.bgUrl != null && service.bgUrl.equals(all.get(i).getUrl())) {
                        next = (i + 1) % all.size();
                    }
                }
                service.bgUrl = all.get(next).getUrl();
                service.loadBgImage();
        }
    }
}
