/*
 * compare switches on kind: kind 2 compares PlanCollection sortSelf values, and any other kind
 * orders Plans by three keys in turn, passing each tie to the next.
 */
package com.luck.picture.lib.utils;

import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanCollection;

import java.util.Comparator;

/**
 * Kind 2: collections in their own order (sortSelf). Kind 3: plans of a priority quadrant,
 * undone before done, then the dragged order (sortInDate, missing as 1000), then creation.
 */
public final class PlanOrderComparator implements Comparator {
    public final int kind;

    public PlanOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind == 2) {
            Integer s1 = ((PlanCollection) first).getSortSelf();
            Integer s2 = ((PlanCollection) second).getSortSelf();
            // If either sortSelf is null the pair counts as equal, so such collections keep no
            // fixed place.
            return s1 != null && s2 != null ? s1.compareTo(s2) : 0;
        }
        Plan p1 = (Plan) first;
        Plan p2 = (Plan) second;
        // Undone (0) sorts before done (1); a null isDone counts as undone.
        int c = Integer.compare(isDone(p1), isDone(p2));
        if (c == 0) {
            // A missing sortInDate counts as 1000, so for example a plan at position 5 comes
            // before an unsorted one.
            c = Integer.compare(p1.getSortInDate() != null ? p1.getSortInDate() : 1000,
                    p2.getSortInDate() != null ? p2.getSortInDate() : 1000);
        }
        if (c == 0) {
            // The last tie-break is localID, with null counting as 0.
            c = Long.compare(p1.getLocalID() != null ? p1.getLocalID() : 0L, p2.getLocalID() != null ? p2.getLocalID() : 0L);
        }
        return c;
    }

    private static int isDone(Plan plan) {
        return plan.getIsDone() != null && plan.getIsDone() == 1 ? 1 : 0;
    }
}
