package com.google.android.material.button;

import com.zz.studyroom.bean.RoomUserRank;

import java.util.Comparator;

/**
 * Orders room members by their focus minutes this week (kind 1); order "DESC" puts the most
 * minutes first, anything else the fewest. A missing sum counts as 0.
 */
public final class RoomUserRankComparator implements Comparator {
    public final int kind;
    public final String order;

    public RoomUserRankComparator(int kind, String order) {
        this.kind = kind;
        this.order = order;
    }

    @Override
    public int compare(Object first, Object second) {
        Integer m1 = ((RoomUserRank) first).getWeekLockMinuteSum();
        Integer m2 = ((RoomUserRank) second).getWeekLockMinuteSum();
        int c = Integer.compare(m1 == null ? 0 : m1, m2 == null ? 0 : m2);
        return "DESC".equals(order) ? -c : c;
    }
}
