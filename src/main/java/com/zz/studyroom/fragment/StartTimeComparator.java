/*
 * Sorts LockRecord objects by start time, ascending or descending as set by the flag. Records
 * without a start time always sort after those that have one, whatever the flag, and two such
 * records compare as equal.
 */
package com.zz.studyroom.fragment;

import com.zz.studyroom.bean.LockRecord;

import java.util.Comparator;

public final class StartTimeComparator implements Comparator {
    public final boolean ascending;

    @Override
    public final int compare(Object o1, Object o2) {//没有开始时间的记录排在最后。
        LockRecord lockRecord = (LockRecord) o1;
        LockRecord lockRecord2 = (LockRecord) o2;
        Long startTime = lockRecord.getStartTime();
        Long startTime2 = lockRecord2.getStartTime();
        // Example: with ascending false and start times 10 and 20, the result is positive, so the
        // record with 20 sorts first.
        return startTime == null
                ? startTime2 == null ? 0 : 1
                : startTime2 == null
                ? -1
                : ascending
                ? Long.compare(startTime.longValue(), startTime2.longValue())
                : Long.compare(startTime2.longValue(), startTime.longValue());
    }

    public StartTimeComparator(boolean ascending) {
        this.ascending = ascending;
    }
}
