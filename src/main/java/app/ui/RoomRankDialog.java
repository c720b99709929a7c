/*
 * Bottom sheet that lists room members by rank. RoomRankCallback fills rankList, then calls
 * updateRanking. updateRanking sorts the list by the current orderType and writes the current
 * user's position into the binding's third view. It then hands that same list object to the
 * adapter. Stopping the dialog removes any pending refreshTask from the segmented control's queue.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zz.studyroom.adapter.SharedListAdapter;
import com.zz.studyroom.base.BaseBottomSheetDialog;
import com.zz.studyroom.bean.RoomUserRank;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.UiTaskRunnable;
import com.zz.studyroom.view.SlidingSegmentedControl;

import java.util.ArrayList;
import java.util.Collections;

import app.viewbinding.ActLockBgSettingBinding;

public final class RoomRankDialog extends BaseBottomSheetDialog implements View.OnClickListener {
    public SharedListAdapter adapter;
    public ActLockBgSettingBinding binding;
    public String orderType;
    public ArrayList rankList;
    public UiTaskRunnable refreshTask;

    public RoomRankDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public final void updateRanking() {
        // orderType must be non-null. A value other than the three known ones leaves the list in
        // its current order.
        if (orderType.equals("ORDER_RECENT")) {
            Collections.sort(rankList, new androidx.viewpager2.widget.ListOrderComparator(27));
        } else if (orderType.equals("ORDER_TODAY")) {
            Collections.sort(rankList, new androidx.viewpager2.widget.ListOrderComparator(28));
        } else if (orderType.equals("ORDER_WEEK")) {
            Collections.sort(rankList, new com.google.android.material.button.RoomUserRankComparator(1, "DESC"));
        }
        // show the current user's own position
        for (int i = 0; i < rankList.size(); i++) {
            RoomUserRank roomUserRank = (RoomUserRank) rankList.get(i);
            if (roomUserRank.getUser().getUserID().equals(StudyRoomHelper.getUserId())) {
                ActLockBgSettingBinding binding = this.binding;
                // The shown position is the index plus one, e.g. index 0 shows 1.
                TextHelper.setTextWithPrefix(i + 1, (TextView) binding.third, "");
                // A zero minute total for the chosen period replaces the position with a dash. The
                // text is still set first and then overwritten.
                if (orderType.equals("ORDER_TODAY") && roomUserRank.getTodayLockMinuteSum().intValue() == 0) {
                    ((TextView) binding.third).setText("-");
                }
                if (orderType.equals("ORDER_WEEK") && roomUserRank.getWeekLockMinuteSum().intValue() == 0) {
                    ((TextView) binding.third).setText("-");
                }
            }
        }
        // The adapter now shares rankList itself, so the callback's clear and addAll change what
        // the adapter shows once it is notified.
        adapter.items = rankList;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onClick(View view) {
        view.getId();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // The content behind the sheet is dimmed to 25%.
            window.setDimAmount(0.25f);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Removing the task on stop stops it from running after the dialog is gone. Clearing the
        // field makes a second stop a no-op.
        UiTaskRunnable refreshTask = this.refreshTask;
        if (refreshTask != null) {
            ((SlidingSegmentedControl) binding.second).removeCallbacks(refreshTask);
            this.refreshTask = null;
        }
    }
}
