/*
 * Click listener that posts one event, chosen by the integer given at construction, on the default
 * EventBus.
 */
package com.zz.studyroom.adapter;

import android.view.View;

import com.fenvevex.event.PlanBeforeTodayDeleteEvent;
import com.fenvevex.event.PlanMoveToTodayEvent;
import com.fenvevex.event.ToIsDoneMoreActEvent;
import org.greenrobot.eventbus.EventBus;

public final class EventBusClickListener implements View.OnClickListener {
    /**
     * 0 posts ToIsDoneMoreActEvent, 1 posts nothing, 2 posts PlanMoveToTodayEvent, and any other
     * value, negative ones included, posts PlanBeforeTodayDeleteEvent.
     */
    public final int type;

    public EventBusClickListener(int i) {
        this.type = i;
    }

    @Override
    public void onClick(View view) {
        int i = this.type;
        // Type 0 skips every branch and reaches the post at the end; type 1 returns before
        // posting.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    EventBus.getDefault().post(new PlanBeforeTodayDeleteEvent());
                    return;
                } else {
                    EventBus.getDefault().post(new PlanMoveToTodayEvent());
                    return;
                }
            } else {
                return;
            }
        }
        EventBus.getDefault().post(new ToIsDoneMoreActEvent());
    }
}
