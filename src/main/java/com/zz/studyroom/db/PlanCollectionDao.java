/*
 * Declares the operations on PlanCollection records: lookups by collection id, local id or name,
 * lists split by deleted-or-closed state, rows needing update, the latest update time, and insert
 * and update.
 */
package com.zz.studyroom.db;

import com.zz.studyroom.bean.PlanCollection;

import java.util.List;

public interface PlanCollectionDao {

    public List<PlanCollection> findNoDeletedNoClosed();

    public List<PlanCollection> findIsDeletedOrIsClosed();

    public PlanCollection findByCollectionID(Integer id);

    public PlanCollection findByLocalID(Long localID);

    public PlanCollection findByCollectionName(String title);

    public List<PlanCollection> findNeedUpdate();

    public PlanCollection getMaxUpdateTime();

    Long insertCollection(PlanCollection collection);

    int update(PlanCollection collection);

}
