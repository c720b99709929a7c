/*
 * Click handler that shows a long toast telling the user which system setting to change, then
 * opens a settings screen for the given PageActivity; the action code picked at construction
 * chooses both the message and the screen.
 */
package app.handlers;

import android.view.View;

import com.zz.studyroom.activity.PageActivity;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

public final class PermissionGuideClickListener implements View.OnClickListener {
    public final int action;
    public final PageActivity activity;

    @Override
    public final void onClick(View view) {
        PageActivity pageActivity = this.activity;
        // Codes 1 to 3 open the permission settings through PageActivity; 0 and every other code
        // open the app settings page instead, each with its own hint text.
        switch (this.action) {
            case 0:
                StudyRoomHelper.showLongToast(pageActivity, "允许【自启动】");
                CommonUtils.openAppSettings(pageActivity);
                return;
            case 1:
                StudyRoomHelper.showLongToast(pageActivity, "找到【权限管理】");
                PageActivity.openPermissionSettings(pageActivity);
                return;
            case 2:
                StudyRoomHelper.showLongToast(pageActivity, "找到【省电策略】");
                PageActivity.openPermissionSettings(pageActivity);
                return;
            case 3:
                StudyRoomHelper.showLongToast(pageActivity, "1.允许自启动、后台启动  2.耗电保护-无限制");
                PageActivity.openPermissionSettings(pageActivity);
                return;
            default:
                StudyRoomHelper.showLongToast(pageActivity, "1.【自动管理】改为【手动管理】  2.允许自启动和允许后台运行");
                CommonUtils.openAppSettings(pageActivity);
                return;
        }
    }

    public PermissionGuideClickListener(PageActivity pageActivity, int i) {
        this.action = i;
        this.activity = pageActivity;
    }
}
