package app.shared;

import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dispatch.DispatchHolder;
import app.ui.TimeRangeListener;

import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import com.zz.studyroom.fragment.LockFragment;
import com.zz.studyroom.fragment.LockStatFragment;
import com.zz.studyroom.fragment.NetPostListFragment;
import com.zz.studyroom.utils.TextHelper;

/**
 * Listener shared by a few screens; kind picks which one, target is the object it acts on.
 */
public final class SharedScreenListener implements SwipeRefreshLayout.OnRefreshListener, OnSeekChangeListener, TimeRangeListener {
    public final int kind;
    public final Object target;

    public SharedScreenListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 14: pulling the post list down reloads its first page. */
    @Override
    public void onRefresh() {
        ((NetPostListFragment) target).loadPosts(true);
    }

    /** Kind 20: the focus length follows the seek bar unless it is beyond the bar's range. */
    @Override
    public void onSeeking(SeekParams params) {
        LockFragment f = (LockFragment) target;
        if (f.lockMinute > ((IndicatorSeekBar) f.binding.seekBar).getMax()) {
            return;
        }
        f.lockMinute = params.progress;
        f.countType = params.progress == 0 ? 1 : 0;
        TextHelper.appendAndSetText(new StringBuilder(), f.lockMinute, "", (TextView) f.binding.lockMinuteText);
        f.resetTimeButtons();
    }

    /** Kind 17: a custom range picked for the line chart of the statistics (end exclusive). */
    @Override
    public void onTimeRange(Long start, Long end) {
        LockStatFragment f = (LockStatFragment) ((DispatchHolder) target).target;
        f.loadLineChart(start, end, 0);
    }
}
