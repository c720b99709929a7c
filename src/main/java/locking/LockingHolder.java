package locking;

import app.ui.AppInfoCallback;
import app.ui.WhiteListListener;

import com.zz.studyroom.bean.api.AppInfo;
import com.zz.studyroom.service.LockingService;
import com.zz.studyroom.utils.StudyRoomHelper;

/**
 * Hands LockingService to the dialogs it opens over the lock window: the pause confirmation
 * (MultiActionDialog mode 0) and the white-list app panel (TaskDialog), where a picked app is
 * opened; the next check of the app in front then fades the lock window out.
 */
public final class LockingHolder implements WhiteListListener, AppInfoCallback {
    public final LockingService service;

    public LockingHolder(LockingService service) {
        this.service = service;
    }

    @Override
    public void onAppInfo(AppInfo appInfo) {
        StudyRoomHelper.launchApp(service, appInfo.getPkgName());
    }
}
