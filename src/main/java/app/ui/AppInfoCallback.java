package app.ui;

import com.zz.studyroom.bean.api.AppInfo;

/**
 * interface as a callback for receiving an AppInfo
 */
public interface AppInfoCallback {
    /**
     *
     * @param appInfo - AppInfo object
     */
    void onAppInfo(AppInfo appInfo);
}
