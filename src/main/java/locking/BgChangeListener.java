/*
 * Carries out the background actions a settings dialog asks of LockingService, all against the
 * service's current bgUrl. Saving hands a Glide bitmap load to SaveWallpaperTarget, and a random
 * change is passed to loadBgFromServer. Collecting and un-collecting go to the server first and
 * touch the local collection table only from their callbacks. Any other action moves to the next
 * entry of the local collection and reloads the image.
 */
package locking;

import android.graphics.Bitmap;

import app.handlers.SaveWallpaperTarget;
import app.ui.PictureAction;

import com.bumptech.glide.Glide;
import com.zz.studyroom.adapter.ResponseCallback;
import com.zz.studyroom.bean.LockBgCollect;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.bean.api.RespLockBgCollect;
import com.zz.studyroom.service.LockingService;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.ImageUtils;
import com.zz.studyroom.utils.LockBgCollectApi;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.List;

import retrofit2.Response;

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

    /**
     * Except for the default case, each action only starts an asynchronous load or request or
     * hands off to the service, and returns before it completes.
     */
    public void onAction(PictureAction action) {
        switch (action) {
            case DOWNLOAD_NOW_PICTURE:
                // The stored URL is expanded to a full image URL before Glide loads it as a
                // bitmap.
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
                // Collected on the server as LockBgCollectListAct.addCollect does; the row that comes
                // back, with the server's id, is what is stored.
                RequestMsg requestMsg = new RequestMsg();
                requestMsg.setData(collect);
                // The request carries a sign built from the same LockBgCollect object that forms
                // its body.
                ApiHolder.apiFactory.retrofit.create(LockBgCollectApi.class).addCollect(CommonUtils.buildSign(collect), requestMsg)
                        .enqueue(new BaseCallback<RespLockBgCollect>() {
                            @Override
                            public void onSuccess(Response<RespLockBgCollect> response) {
                                if (response.body() != null && response.body().isSuccess()) {
                                    LockBgCollect data = response.body().getData();
                                    // The row is inserted only when no local row has the returned
                                    // id, so collecting the same background again adds no
                                    // duplicate.
                                    if (StudyRoomHelper.isEmptyList(service.bgCollectDao.findByID(data.getId()))) {
                                        service.bgCollectDao.insert(data);
                                    }
                                    service.showToast("已收藏当前壁纸");
                                } else if (response.body() != null) {
                                    service.showToast(response.body().getMsg());
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                service.showToast(msg);
                            }
                        });
                break;
            case COLLECT_DELETED:
                // Dropped on the server as LockBgCollectListAct does; ResponseCallback then deletes the
                // local row and says 已取消收藏.
                LockBgCollect param = new LockBgCollect();
                param.setUserID(StudyRoomHelper.getUserID());
                param.setUrl(service.bgUrl);
                param.setIsDeleted(1);
                RequestMsg deleteMsg = new RequestMsg();
                deleteMsg.setData(param);
                ApiHolder.apiFactory.retrofit.create(LockBgCollectApi.class).updateCollect(CommonUtils.buildSign(param), deleteMsg)
                        .enqueue(new ResponseCallback(service, service.bgUrl, 5));
                break;
            default:
                // Moving to the next background uses only the local table; nothing is fetched from
                // the server.
                List<LockBgCollect> all = service.bgCollectDao.getAllCollect();
                if (all == null || all.isEmpty()) {
                    service.showToast("个人收藏中还没有壁纸");
                    return;
                }
                int next = 0;
                // The loop does not stop at a match, so if bgUrl appears more than once, the entry
                // after the last match wins. With no match, next stays 0 and the first entry is
                // shown. For example, with three entries and bgUrl at index 2, next is (2+1)%3 =
                // 0, which wraps to the first entry.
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
