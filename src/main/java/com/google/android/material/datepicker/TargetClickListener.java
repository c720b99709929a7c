package com.google.android.material.datepicker;

import android.view.View;

import app.dispatch.CompositeHandler;

import com.zz.studyroom.adapter.PostSecondReplyRvAdapter;
import com.zz.studyroom.fragment.PlanPriorityFragment;
import com.zz.studyroom.thirdpart.pictureSelector.GridImgAdapter;

/**
 * Click listener: kind 4 the "more" row of a priority quadrant shows ten more of its done plans
 * (priority 3 is Q1 ... 0 is Q4), 5 the add
 * cell of the picture grid picks pictures, 6 the confirm of a large batch edit runs the edit.
 */
public final class TargetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TargetClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 4: {
                CompositeHandler handler = (CompositeHandler) ((PostSecondReplyRvAdapter) target).listener;
                PlanPriorityFragment f = (PlanPriorityFragment) handler.payload;
                switch (handler.counter) {
                    case 3: f.q1Limit += 10; break;
                    case 2: f.q2Limit += 10; break;
                    case 1: f.q3Limit += 10; break;
                    default: f.q4Limit += 10; break;
                }
                f.reloadPlans();
                break;
            }
            case 5:
                ((GridImgAdapter) target).addListener.onAddClick();
                break;
            case 6:
                ((Runnable) target).run();
                break;
            default:
                break;
        }
    }
}
