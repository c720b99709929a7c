/*
 * Plain mutable holder grouping two flags, an index, an option list, two bounds and a Plan.
 */
package com.zz.studyroom.fragment;

import com.zz.studyroom.bean.Plan;

import java.util.ArrayList;

public final class PlanState {
    public boolean enabled;
    public boolean checked;
    public int index;
    public ArrayList options;
    public Long minValue;
    public Integer maxValue;
    public Plan plan;
}
