/*
 * Handles the reply to the lock-background request for LockingService. A usable URL replaces
 * service.bgUrl, and loadBgImage is then called on the success and error paths alike, so it runs
 * with either the new URL or the one held before.
 */
package locking;

import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespLockBg;
import com.zz.studyroom.service.LockingService;

import retrofit2.Response;

/**
 * Kind 0: a random background from lock/getRandomLockBg becomes the lock window's background. On an
 * error the current one stays.
 */
public final class BgFetchCallback extends BaseCallback<RespLockBg> {
    public final LockingService service;
    public final int kind;

    public BgFetchCallback(LockingService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Response<RespLockBg> response) {
        RespLockBg body = response.body();
        // Each link of the chain is checked before it is used, so a failed flag, missing data or a
        // null URL leaves bgUrl unchanged.
        if (body != null && body.isSuccess() && body.getData() != null && body.getData().getUrl() != null) {
            service.bgUrl = body.getData().getUrl();
        }
        service.loadBgImage();
    }

    @Override
    public void onError(String msg) {
        service.loadBgImage();
    }
}
