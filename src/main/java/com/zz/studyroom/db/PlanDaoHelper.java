/*
 * Wraps PlanDao and PlanCollectionDao calls that need plan lists and sort positions. The done,
 * undone and recent-done lists go through a filter that drops any plan whose collectionID matches
 * a collection returned as deleted or closed. Plans with no collectionID are never dropped.
 * getSortInDate picks a sort value for a new plan on a day. The two update methods merge a plan
 * with its stored row before writing, setting needUpdate to 0 for a server copy and 1 for a local
 * edit.
 */
package com.zz.studyroom.db;

import android.content.Context;

import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.CommonUtils;

import java.util.ArrayList;

public class PlanDaoHelper {
    /**
     * 获取所有已完成
     */
    public static ArrayList<Plan> getAllIsDoneList(Context context){
        ArrayList<Plan> list=(ArrayList)AppDatabase.getInstance(context).planDao().getAllIsDonePlanNoLimit();
        return filterCollectionIsDeleteOrClose(context, list);
    }

    /**
     * 获取所有未完成
     */
    public static ArrayList<Plan> getAllUnDoneList(Context context){
        ArrayList<Plan> list=(ArrayList)AppDatabase.getInstance(context).planDao().getAllUnDonePlan();
        return filterCollectionIsDeleteOrClose(context, list);
    }

    public static ArrayList<PlanCollection> getCollectionList(Context context){
        ArrayList<PlanCollection> list=(ArrayList) AppDatabase.getInstance(context).planCollectionDao().findNoDeletedNoClosed();
        // A null from the DAO becomes an empty list, so callers can iterate without a check.
        if(list==null){
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * 获取最近已完成
     */
    public static ArrayList<Plan> getTop10IsDoneList(Context context) {
        ArrayList<Plan> list=(ArrayList)AppDatabase.getInstance(context).planDao().getTop10IsDonePlan();
        return filterCollectionIsDeleteOrClose(context, list);
    }

    /**
     * 过滤——清单已删除或关闭时，计划也视为删除或关闭
     */
    private static ArrayList<Plan> filterCollectionIsDeleteOrClose(Context context, ArrayList<Plan> list) {
        ArrayList<PlanCollection> collectionList= (ArrayList) AppDatabase.getInstance(context).planCollectionDao().findIsDeletedOrIsClosed();
        ArrayList<Plan> planList=new ArrayList<>();
        for (Plan p : list) {
            if(!isInsideDeletedOrClosed(p,collectionList)){
                planList.add(p);
            }
        }
        return planList;
    }

    //计划是否在已删除或关闭的清单中
    private static boolean isInsideDeletedOrClosed(Plan p, ArrayList<PlanCollection> collectionList) {
        //计划没有归属于清单，在“未分清”中
        if(p.getCollectionID()==null){
            return false;
        }
        // The loop does not stop at the first match; b ends true if any collection id equals the
        // plan's collectionID, compared with equals so boxed values of the same number match.
        boolean b=false;
        for (PlanCollection e : collectionList) {
            if(e.getId().equals(p.getCollectionID())){
                b=true;//计划找到了所在清单
            }
        }
        return b;
    }

    public static int getSortInDate(Context context,String dateStr) {
        ArrayList<Plan> list= (ArrayList)AppDatabase.getInstance(context).planDao().getPlanSomeDay(dateStr);
        if(AppUtils.isEmptyList(list)){
            return 1000;
        }
        int sortInDate;
        boolean isAdd= AppUtils.getBooleanSetting("PLAN_SORT_IS_BOTTOM",true);
        if(isAdd){
            sortInDate=1000;
            for (Plan e:list) {
                // When the setting is true, the result is the largest sortInDate at or above 1000,
                // plus 1000. For example, existing 1000 and 2500 give 3500, while a lone 500 gives
                // 2000 because values under 1000 are ignored. Null values are skipped.
                if(e.getSortInDate()!=null&&e.getSortInDate()>=sortInDate){
                    sortInDate=e.getSortInDate();
                }
            }
            sortInDate=sortInDate+1000;
        }else {
            sortInDate=1000;
            for (Plan e:list) {
                // Otherwise the result is the smallest sortInDate under 1000, minus 10, or 990
                // when none is under 1000. For example, 1000 and 2500 give 990, and 980 and 990
                // give 970.
                if(e.getSortInDate()!=null&&e.getSortInDate()<sortInDate){
                    sortInDate=e.getSortInDate();
                }
            }
            sortInDate=sortInDate-10;
        }
        return sortInDate;
    }


    /**
     * 服务端更新覆盖
     */
    public static void updatePlan(Context context, Plan serverPlan,Plan localPlan){
        // The server copy takes needUpdate 0 and the local row's localID and calendar event id
        // list, so the write targets the stored row and keeps its event ids.
        serverPlan.setNeedUpdate(0);
        //转移id
        serverPlan.setLocalID(localPlan.getLocalID());
        serverPlan.setCalEventIDList(localPlan.getCalEventIDList());
        PlanDao planDao = AppDatabase.getInstance(context).planDao();
        if(localPlan.getLocalID()==null) {
            CommonUtils.log("kkk----insertPlan");
            planDao.insertPlan(serverPlan);
        }else {
            CommonUtils.log("kkk----updatePlan=="+ serverPlan.getLocalID());
            CommonUtils.log("kkk----updatePlan=="+ serverPlan.getId());
            planDao.updatePlan(serverPlan);
        }
    }

    public static void updatePlanForEdit(Context context, Plan plan) {
        if (context == null || plan == null) {
            return;
        }
        plan.setNeedUpdate(1);
        PlanDao planDao = AppDatabase.getInstance(context).planDao();
        Plan existingPlan = null;
        // The stored row is searched by localID first and then by plan id, so a plan that carries
        // only an id can still find its local row.
        if (plan.getLocalID() != null) {
            existingPlan = planDao.findPlanByLocalID(plan.getLocalID());
        }
        if (existingPlan == null && plan.getId() != null) {
            existingPlan = planDao.findPlanByPlanID(plan.getId());
        }
        if (existingPlan != null) {
            if (plan.getId() == null && existingPlan.getId() != null) {
                plan.setId(existingPlan.getId());
            }
            if (AppUtils.isNullOrBlank(plan.getUuid()) && AppUtils.isNonBlankString(existingPlan.getUuid())) {
                plan.setUuid(existingPlan.getUuid());
            }
            plan.setLocalID(existingPlan.getLocalID());
        }
        // updatePlan runs even when no stored row was found; the plan is then written with
        // whatever localID it already carries.
        planDao.updatePlan(plan);
    }
}
