package listener;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.zz.studyroom.service.LockingService;

/**
 * Kind 1: listens to the lock window's background load; a failed load falls back to the default
 * background once.
 */
public final class BgDataListener extends BaseControllerListener<ImageInfo> {
    public final int kind;
    public final LockingService service;

    public BgDataListener(int kind, LockingService service) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        String defaultUrl = "http://image.lockbg.example/locking_default_bg.jpg";
        if (!defaultUrl.equals(service.bgUrl)) {
            service.bgUrl = defaultUrl;
            service.loadBgImage();
        }
    }
}
