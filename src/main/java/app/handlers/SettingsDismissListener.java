/*
 * Runs when a settings dialog closes and brings the screen behind it up to date. The kind value
 * picks both the target's type and the work done. For the two wallpaper screens, each drag handle
 * is moved onto the widget it controls by copying the widget's top and left into the handle's
 * margins. For the check-in dialog, it reloads the top records, then the checked days, then the
 * stat counts.
 */
package app.handlers;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.zz.studyroom.activity.LiveWallpaperSettingActivity;
import com.zz.studyroom.activity.WallpaperSettingActivity;

import app.ui.CheckInTaskDetailDialog;

/**
 * Dismiss listener that applies the widget positions to the draggable views.
 * kind: 0 = LiveWallpaperSettingActivity, 1 = WallpaperSettingActivity,
 * otherwise CheckInTaskDetailDialog.
 */
public final class SettingsDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Picks the branch and how target is cast, so it must match target's class or the cast throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public SettingsDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0: {
                // LiveWallpaperSettingActivity
                LiveWallpaperSettingActivity activity = (LiveWallpaperSettingActivity) target;
                FrameLayout.LayoutParams params0 = (FrameLayout.LayoutParams) activity.numberDrag.getLayoutParams();
                // A widget's top and left become its drag handle's margins, so a widget at left
                // 40, top 300 puts its handle's top-left at the same point.
                params0.topMargin = activity.numberCountdown.getTop();
                params0.leftMargin = activity.numberCountdown.getLeft();
                // Setting the params back requests a new layout; changing the margins alone does
                // not move the view.
                activity.numberDrag.setLayoutParams(params0);

                FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) activity.ringDrag.getLayoutParams();
                params1.topMargin = activity.ringCountdown.getTop();
                params1.leftMargin = activity.ringCountdown.getLeft();
                activity.ringDrag.setLayoutParams(params1);

                FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) activity.fourCircleDrag.getLayoutParams();
                params2.topMargin = activity.fourCircleCountdown.getTop();
                params2.leftMargin = activity.fourCircleCountdown.getLeft();
                activity.fourCircleDrag.setLayoutParams(params2);
                break;
            }
            case 1: {
                // WallpaperSettingActivity
                WallpaperSettingActivity activity = (WallpaperSettingActivity) target;
                FrameLayout.LayoutParams params0 = (FrameLayout.LayoutParams) activity.weekCountdownView.getLayoutParams();
                params0.topMargin = activity.weekWidget.getTop();
                params0.leftMargin = activity.weekWidget.getLeft();
                activity.weekCountdownView.setLayoutParams(params0);
                // Runs after the week handle moves and before the line handle is set.
                activity.applyVerticalMargins();

                FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) activity.lineCountdownView.getLayoutParams();
                params1.topMargin = activity.lineWidget.getTop();
                params1.leftMargin = activity.lineWidget.getLeft();
                activity.lineCountdownView.setLayoutParams(params1);
                break;
            }
            // Any other kind: CheckInTaskDetailDialog
            default: {
                // Every kind other than 0 and 1 comes here, so any unknown kind is treated as this
                // dialog.
                CheckInTaskDetailDialog dlg = (CheckInTaskDetailDialog) target;
                dlg.loadTopRecords();
                dlg.updateCheckedDays();
                dlg.updateStatCounts();
                break;
            }
        }
    }
}
