package androidx.emoji2.text;

import app.holders.MultiTypeHolder;

import com.zz.studyroom.adapter.PlanDragAdapter;
import com.zz.studyroom.adapter.PostDetailAdapter;

import app.monthview.MonthViewActionTask;
import app.monthview.MonthViewSelectTask;

/**
 * Posted follow-up step, chosen by kind: 4 redraws the group header at position of the drag-sort
 * list, 5 hands the picked reply order to the post detail's listener, 11 re-opens the month row
 * that was open before the month view was rebuilt.
 */
public final class PositionRunnable implements Runnable {
    public final int position;
    public final int kind;
    public final Object target;

    public PositionRunnable(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                ((PlanDragAdapter) target).notifyItemChanged(position);
                break;
            case 5:
                ((PostDetailAdapter) ((MultiTypeHolder) target).first).listener.onPositionChanged(position);
                break;
            default:
                new MonthViewSelectTask(((MonthViewActionTask) target).layout, position, 0).run();
                break;
        }
    }
}
