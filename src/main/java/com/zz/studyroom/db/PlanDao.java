/*
 * Declares the operations on Plan records. PlanDaoHelper reads the done, undone, recent-done and
 * per-day lists and writes through findPlanByLocalID, findPlanByPlanID, insertPlan and updatePlan.
 * Other members serve paged done and abandoned lists, with or without a collectionID, and keyword
 * search. Others give a month count returned as PlanMonthStat rows and the findNeedUpdate and
 * getMaxUpdateTimePlan queries.
 */
package com.zz.studyroom.db;

import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanMonthStat;

import java.util.List;

public interface PlanDao {

    public List<Plan> findPlansByPlanID(Integer id);

    public Plan findPlanByPlanID(Integer id);

    public Plan findPlanByLocalID(Long localID);

    /**
     * PlanDaoHelper.getSortInDate reads this list to choose a sortInDate for a new plan on that
     * day.
     */
    public List<Plan> getPlanSomeDay(String dateStr);

    /**
     * 按修改时间从近到远排序
     */
    public List<Plan> getPlanSomeDayOrderUpdateTimeDESC(String dateStr);

    public List<Plan> getAllRepeatPlan();

    public List<Plan> getAllUnRepeatPlan();

    public List<Plan> getAllUnDonePlan();

    public List<Plan> getAllIsDonePlanNoLimit();

    public List<Plan> getAllIsDonePlan(int page,int offset);//已完成

    public List<Plan> getTop10IsDonePlan();//最近已完成

    public List<Plan> getAllAbandonPlan(int page,int offset);//已放弃

    public List<Plan> getAllIsDonePlanUnCataloged(int page,int offset);//已完成，没分类目的

    public List<Plan> getAllIsDonePlanWithCollectionID(int page,int offset,Integer collectionID);//已完成，指定分类目的

    public List<Plan> getAllAbandonPlanUnCataloged(int page,int offset);//已放弃，没分类目的

    public List<Plan> getAllAbandonPlanWithCollectionID(int page,int offset,Integer collectionID);//已放弃，指定分类目的

    public List<Plan> search(int page, int offset, String keyword);

    public List<Plan> getAllNeedReminderPlan();

    public List<Plan> getAllHasEventIDLIstPlan();

    public List<PlanMonthStat> countPlansSomeMonth(String monthStart, String monthEnd);

    public List<Plan> getPlansInDateRange(String startDate, String endDate);

    public List<Plan> findNeedUpdate();

    public Plan getMaxUpdateTimePlan();

    public int updateUUIDIfMissing(Long localID, String uuid);

    public long insertPlan(Plan plan);

    public int updatePlan(Plan plan);

    public int deletePlanByLocalID(Long localID);
}
