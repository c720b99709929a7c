package androidx.viewpager2.widget;

import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.bean.Matter;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanItem;
import com.zz.studyroom.bean.RoomUserRank;

import java.util.Comparator;

/**
 * List orders used by several screens; kind picks the element type and the order. Nulls sort
 * last.
 */
public final class ListOrderComparator implements Comparator {
    public final int kind;

    public ListOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 5: // plan rows of the done group: latest done first
            case 7:
                return desc(((PlanItem) first).getPlan().getDoneTime(), ((PlanItem) second).getPlan().getDoneTime());
            case 6: // plan rows of a group: the order dragged in (sortInDate), then by creation
            case 8:
            case 9:
                return bySort(((PlanItem) first).getPlan(), ((PlanItem) second).getPlan());
            case 10: { // plan rows of a group spanning several days: by date, then dragged order
                Plan p1 = ((PlanItem) first).getPlan();
                Plan p2 = ((PlanItem) second).getPlan();
                int c = asc(p1.getStartDate(), p2.getStartDate());
                return c != 0 ? c : bySort(p1, p2);
            }
            case 11: // focus minutes per day: by date
                return asc(((LockRecord) first).getStartDate(), ((LockRecord) second).getStartDate());
            case 12: // matters: their own order
            case 16:
            case 29:
                return asc(((Matter) first).getSortSelf(), ((Matter) second).getSortSelf());
            case 17: // done matters: latest done first
                return desc(((Matter) first).getDoneTime(), ((Matter) second).getDoneTime());
            case 18: // pie slices: most minutes first
                return desc(((LockRecord) first).getLockMinute(), ((LockRecord) second).getLockMinute());
            case 27: { // room members: latest focus start first
                LockRecord r1 = ((RoomUserRank) first).getLockRecord();
                LockRecord r2 = ((RoomUserRank) second).getLockRecord();
                return desc(r1 == null ? null : r1.getStartTime(), r2 == null ? null : r2.getStartTime());
            }
            case 28: // room members: most focus minutes today first
                return desc(((RoomUserRank) first).getTodayLockMinuteSum(), ((RoomUserRank) second).getTodayLockMinuteSum());
            default:
                return 0;
        }
    }

    private static int bySort(Plan p1, Plan p2) {
        int c = asc(p1.getSortInDate(), p2.getSortInDate());
        return c != 0 ? c : asc(p1.getCreateTime(), p2.getCreateTime());
    }

    static int asc(Comparable x, Comparable y) {
        if (x == null) return y == null ? 0 : 1;
        if (y == null) return -1;
        return x.compareTo(y);
    }

    static int desc(Comparable x, Comparable y) {
        if (x == null) return y == null ? 0 : 1;
        if (y == null) return -1;
        return y.compareTo(x);
    }
}
