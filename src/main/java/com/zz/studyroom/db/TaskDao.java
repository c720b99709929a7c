/*
 * Room data-access interface for the task table: insert, update and delete of Task entities,
 * lookups by localID or server id, and filtered lists of undone, done, grouped and repeat-dated
 * tasks. Several lists leave out rows flagged isDeleted, rows with a replyID and rows linked to a
 * lockScreenTaskID. They sort by update time, due date or repeat date.
 */
package com.zz.studyroom.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.zz.studyroom.bean.Task;

import java.util.List;

@Dao
public interface TaskDao {

    @Insert
    long insertTask(Task task);

    @Update
    int updateTask(Task task);

    @Delete
    int deleteTask(Task task);

    @Query("select * from task where localID=:localID")
    Task findTaskByLocalID(Integer localID);

    @Query("select * from task where id=:taskID")
    Task findTaskByID(Integer taskID);

    /**
     * Includes rows flagged deleted, because only isDone is tested.
     */
    @Query("select * from task where isDone=0 order by updateTimeStamp desc")
    List<Task> getAllUnDone();


    /**
     * Keeps taskType 0 to 2 only and treats a null or 0 replyID and lockScreenTaskID alike as
     * unset; rows sort by type first, then by newest update.
     */
    @Query("select * from task where isDone=0 and isDeleted=0 and (taskType=0 or taskType=1 or taskType=2) and (replyID is null or replyID = 0)  and (lockScreenTaskID is null or lockScreenTaskID = 0)  " +
            "order by  taskType asc , updateTimeStamp desc")
    List<Task> getAllUnDoneUnCataloged();

    @Query("select * from task where isDone=1 order by doneTime desc")
    List<Task> getAllDonePlan();

    @Query("select * from task where (isDone=1 and isDeleted=0) order by updateTimeStamp desc")
    List<Task> getAllIsDoneUnCataloged();

    @Query("select * from task where (groupID=:groupID and isDone=0) order by updateTimeStamp desc")
    List<Task> getAllUnDoneWithGroupID(Integer groupID);

    @Query("select * from task where (groupID=:groupID and taskType=0 ) order by updateTimeStamp desc")
    List<Task> getAllByGroupID(Integer groupID);

    @Query("select * from task where (groupID=:groupID and isDone=1 and isDeleted=0 ) order by updateTimeStamp desc")
    List<Task> getAllIsDoneWithGroupID(Integer groupID);

    /**
     * At most one task, the oldest by updateTimeStamp with needUpdate set, is returned each call.
     */
    @Query("select  * from task where needUpdate = 1  order by updateTimeStamp limit 1")
    List<Task> findNeedUpdate();

    /**
     * Unlike getAllUnDoneUnCataloged, a replyID of 0 does not pass here, because only null does;
     * rows sort by dueDate, then repeatDate, then updateTimeStamp, and SQLite places nulls first
     * in ascending order.
     */
    @Query("select  * from task where isDone=0 and (taskType=0 or taskType=1 or taskType=2) and replyID is null and  isDeleted=0 and (lockScreenTaskID is null or lockScreenTaskID = 0) order by dueDate,repeatDate,updateTimeStamp")
    List<Task> getAllUnDoneTypeNum();

    @Query("select * from task where isDeleted = 0 and taskType= 2 and replyID is null  and isDone = 0 and (lockScreenTaskID is null or lockScreenTaskID = 0) ")
    List<Task> getAllUnDoneTypeLock();

    /**
     * Together with getTypeNumWithRepeatNotNull, this splits undone type-0 tasks on whether
     * repeatDate is set.
     */
    @Query("select  * from task where isDone=0 and taskType=0 and  isDeleted=0 and replyID is null and (lockScreenTaskID is null or lockScreenTaskID = 0) and repeatDate is null  order by dueDate,updateTimeStamp")
    List<Task> getTypeNumWithRepeatNull();


    @Query("select  * from task where isDone=0 and taskType=0 and  isDeleted=0 and replyID is null  and (lockScreenTaskID is null or lockScreenTaskID = 0)  and repeatDate is not null order by repeatDate,updateTimeStamp")
    List<Task> getTypeNumWithRepeatNotNull();

    /**
     * Picks the row with the largest localID, not the largest updateTimeStamp.
     */
    @Query("select * from task where localID in ( select MAX(localID) from task) order by localID desc limit 1")
    Task getMaxUpdateTime();

    /**
     * Removes every row of the table, including ones still flagged needUpdate.
     */
    @Query("delete from task")
    void deleteAll();

}
