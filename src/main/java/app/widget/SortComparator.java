/*
 * Compares widget and list items under one of thirteen modes fixed at construction. sortType picks
 * which type both arguments are cast to and which field decides the order. Many modes compare a
 * nullable field and return 0 when either side is null, so under a stable sort such as
 * Collections.sort those items keep their relative places. A sortType outside the handled cases
 * throws ClassCastException.
 */
package app.widget;

import com.zz.studyroom.bean.Matter;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.bean.TaskGroup;

import java.util.Comparator;

import arrayholder.OrderedEntry;
import sortkey.SortKeyed;
import timeditem.TimedItem;

public final class SortComparator implements Comparator {
    /**
     * Chooses the branch in compare; both arguments must be of the type that branch casts to, or a
     * ClassCastException follows.
     */
    public final int sortType;

    public SortComparator(int sortType) {
        this.sortType = sortType;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (sortType) {
            // Done time descending: the second item's time is compared with the first, so a later
            // done time sorts first.
            case 0:
                Matter matter = (Matter) first;
                Matter matter1 = (Matter) second;
                return matter.getDoneTime() != null && matter1.getDoneTime() != null
                        ? matter1.getDoneTime().compareTo(matter.getDoneTime()) : 0;
            case 1:
                Plan plan = (Plan) first;
                Plan plan1 = (Plan) second;
                // Orders first by WidgetHelper.planDoneFlag ascending, then by sortInDate
                // ascending, then by local ID ascending. A null plan or field counts as 1000 for
                // sortInDate and 0 for the ID. Example: sortInDate null against 5 compares 1000
                // with 5, so the plan without a value goes after.
                int compare = Integer.compare(WidgetHelper.planDoneFlag(plan), WidgetHelper.planDoneFlag(plan1));
                if (compare == 0) {
                    compare = Integer.compare(plan != null && plan.getSortInDate() != null
                            ? plan.getSortInDate().intValue() : 1000,
                            plan1 != null && plan1.getSortInDate() != null ? plan1.getSortInDate().intValue() : 1000);
                    if (compare == 0) {
                        return Long.compare(plan != null && plan.getLocalID() != null
                                ? plan.getLocalID().longValue() : 0L,
                                plan1 != null && plan1.getLocalID() != null ? plan1.getLocalID().longValue() : 0L);
                    }
                }
                return compare;
            // Cases 2, 3, 4, 5, 7, 8, 9 and 10 all sort ascending by getSortSelf, with null on
            // either side counting as equal; only the cast type differs.
            case 2:
                Matter matter3 = (Matter) first;
                Matter matter4 = (Matter) second;
                return matter3.getSortSelf() != null && matter4.getSortSelf() != null
                        ? matter3.getSortSelf().compareTo(matter4.getSortSelf()) : 0;
            case 3:
                PlanCollection planCollection = (PlanCollection) first;
                PlanCollection planCollection1 = (PlanCollection) second;
                return planCollection.getSortSelf() != null && planCollection1.getSortSelf() != null
                        ? planCollection.getSortSelf().compareTo(planCollection1.getSortSelf()) : 0;
            case 4:
                PlanCollection planCollection2 = (PlanCollection) first;
                PlanCollection planCollection3 = (PlanCollection) second;
                return planCollection2.getSortSelf() != null && planCollection3.getSortSelf() != null
                        ? planCollection2.getSortSelf().compareTo(planCollection3.getSortSelf()) : 0;
            case 5:
                TaskGroup taskGroup = (TaskGroup) first;
                TaskGroup taskGroup1 = (TaskGroup) second;
                return taskGroup.getSortSelf() != null && taskGroup1.getSortSelf() != null
                        ? taskGroup.getSortSelf().compareTo(taskGroup1.getSortSelf()) : 0;
            // Descending by sortKey: second minus first, so a larger key comes first.
            case 6:
                SortKeyed sortKeyed = (SortKeyed) first;
                return ((SortKeyed) second).sortKey() - sortKeyed.sortKey();
            case 7:
                Matter matter5 = (Matter) first;
                Matter matter6 = (Matter) second;
                return matter5.getSortSelf() != null && matter6.getSortSelf() != null
                        ? matter5.getSortSelf().compareTo(matter6.getSortSelf()) : 0;
            case 8:
                PlanCollection planCollection4 = (PlanCollection) first;
                PlanCollection planCollection5 = (PlanCollection) second;
                return planCollection4.getSortSelf() != null && planCollection5.getSortSelf() != null
                        ? planCollection4.getSortSelf().compareTo(planCollection5.getSortSelf()) : 0;
            case 9:
                TaskGroup taskGroup2 = (TaskGroup) first;
                TaskGroup taskGroup3 = (TaskGroup) second;
                return taskGroup2.getSortSelf() != null && taskGroup3.getSortSelf() != null
                        ? taskGroup2.getSortSelf().compareTo(taskGroup3.getSortSelf()) : 0;
            case 10:
                PlanCollection planCollection6 = (PlanCollection) first;
                PlanCollection planCollection7 = (PlanCollection) second;
                return planCollection6.getSortSelf() != null && planCollection7.getSortSelf() != null
                        ? planCollection6.getSortSelf().compareTo(planCollection7.getSortSelf()) : 0;
            // Ascending by time, decided by direct comparison of the two longs.
            case 11:
                TimedItem timedItem = (TimedItem) first;
                TimedItem timedItem1 = (TimedItem) second;
                long time = timedItem.time();
                long otherTime = timedItem1.time();
                return time < otherTime ? -1 : otherTime == time ? 0 : 1;
            // Ascending by order: first minus second.
            case 12:
                OrderedEntry arrayHolder = (OrderedEntry) first;
                OrderedEntry arrayHolder1 = (OrderedEntry) second;
                return arrayHolder.order - arrayHolder1.order;
            // Any sortType outside 0 to 12 throws, whatever the arguments are.
            default:
                if (first == null) {
                    second.getClass();
                    throw new ClassCastException();
                }
                throw new ClassCastException();
        }
    }
}
