package androidx.emoji2.text;

import com.fenvevex.event.TabPlanRefreshEvent;
import com.fenvevex.event.TaskRefreshEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Posted a moment after a row's done state or check-in changed, so the list is rebuilt in its new
 * order only once the user has seen the tick: kinds 1 and 2 reload the plan list, 3 and 4 the
 * task list.
 */
public final class ListRefreshRunnable implements Runnable {
    public final int kind;

    public ListRefreshRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 || kind == 2) {
            EventBus.getDefault().post(new TabPlanRefreshEvent());
        } else {
            EventBus.getDefault().post(new TaskRefreshEvent());
        }
    }
}
