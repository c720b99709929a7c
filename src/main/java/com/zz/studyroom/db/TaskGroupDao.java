/*
 * Room data-access interface for the taskGroup table: insert and update, lookups by server id,
 * name or localID, single-row queries for open, closed-or-deleted and pending-upload groups, a
 * count of expanded open groups, and the row with the highest localID.
 */
package com.zz.studyroom.db;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.zz.studyroom.bean.TaskGroup;

import java.util.List;

@Dao
public interface TaskGroupDao {

    @Insert
    Long insertGroup(TaskGroup taskGroup);

    @Update
    int update(TaskGroup taskGroup);

    @Query("select *  from taskGroup where id=:groupID")
    TaskGroup findByID(Integer groupID);

    /**
     * If several groups share a name, only one row comes back.
     */
    @Query("select *  from taskGroup where name=:groupName")
    TaskGroup findByName(String groupName);

    @Query("select *  from taskGroup where localID=:localGroupID")
    TaskGroup findByLocalID(@NonNull Long localGroupID);

    /**
     * Despite the list type, the limit keeps at most one group, the oldest by update time.
     */
    @Query("select *  from taskGroup where isClosed=0 and isDeleted=0 order by updateTimeStamp limit 1")
    List<TaskGroup> findNoDeletedNoClosed();

    @Query("select *  from taskGroup where isClosed=1 or isDeleted=1 order by updateTimeStamp limit 1")
    List<TaskGroup> findIsDeletedOrIsClosed();

    @Query("select *  from taskGroup where needUpdate = 1  order by updateTimeStamp limit 1")
    List<TaskGroup> findNeedUpdate();

    /**
     * count(localID) skips null localIDs and gives 0 when nothing matches.
     */
    @Query("select count(localID) from taskGroup where isExpand = 1 and isDeleted = 0 and isClosed = 0")
    Integer getCount();

    @Query("select * from taskGroup where localID in ( select MAX(localID) from taskGroup) order by localID desc limit 1")
    TaskGroup getMaxUpdateTime();

}
