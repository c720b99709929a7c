/*
 * Kind 0 needs a Plan argument and passes its in-date sort value through unchanged, null included.
 * PlanIntSortKey's kind 2, by contrast, maps null to 1000.
 */
package app.widget;

import com.zz.studyroom.activity.PlanBatchEditAct;
import com.zz.studyroom.bean.Plan;

import java.util.ArrayList;
import java.util.function.Function;

// kind 为 0 时取计划的日内排序值，否则返回新的空列表
public final class PlanSortMapper implements Function {

    public final int kind;

    public PlanSortMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 0:
                return ((Plan) o).getSortInDate();
            default: {
                int defaultType = PlanBatchEditAct.DEFAULT_TYPE;
                return new ArrayList<>();
            }
        }
    }
}
