/*
 * Maps a plan or plan collection to an int key picked by kind, for use wherever a ToIntFunction is
 * expected, such as building a comparator. The argument's type must match the kind, or the cast
 * throws ClassCastException.
 */
package app.widget;

import com.zz.studyroom.activity.PlanBatchEditAct;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanCollection;

import java.util.function.ToIntFunction;

// 按 kind 取计划或清单的整数排序键，缺省值为 1000
public final class PlanIntSortKey implements ToIntFunction {

    public final int kind;

    public PlanIntSortKey(int kind) {
        this.kind = kind;
    }

    @Override
    public final int applyAsInt(Object o) {
        int fallback = 1000;
        switch (kind) {
            case 0: {
                Plan plan = (Plan) o;
                // A null done flag counts as 0, the same value the list widget treats as not done.
                return plan.getIsDone() == null ? 0 : plan.getIsDone();
            }
            case 1: {
                PlanCollection group = (PlanCollection) o;
                int defaultType = PlanBatchEditAct.DEFAULT_TYPE;
                return group.getSortSelf() != null ? group.getSortSelf() : fallback;
            }
            case 2: {
                Plan plan = (Plan) o;
                int defaultType = PlanBatchEditAct.DEFAULT_TYPE;
                return plan.getSortInDate() != null ? plan.getSortInDate() : fallback;
            }
            // Any kind other than 0, 1 or 2 behaves exactly like kind 1.
            default: {
                PlanCollection group = (PlanCollection) o;
                int defaultType = PlanBatchEditAct.DEFAULT_TYPE;
                return group.getSortSelf() != null ? group.getSortSelf() : fallback;
            }
        }
    }
}
