/*
 * Room data-access interface for the taskRecord table, where a record belongs to a task either
 * through taskID or, as a second task, through a nonzero assistTaskID. Visible rows have isShow=1,
 * and the single-row and top-10 lookups also accept a null isShow. From
 * getWithScopeTimeAndTaskIDGroupClickDate onward, an assist match also needs pairState=2. The
 * first three per-task queries do not ask for it.
 */
package com.zz.studyroom.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.zz.studyroom.bean.TaskRecord;

import java.util.List;

@Dao
public interface TaskRecordDao {

    @Insert
    long insertRecord(TaskRecord record);

    @Update
    int updateRecord(TaskRecord record);

    @Delete
    int deleteRecord(TaskRecord record);

    @Query("delete from taskRecord")
    void deleteAll();

    /**
     * assistTaskID!=0 stops a taskID of 0 from matching every record that has no assist task.
     */
    @Query("select * from taskRecord where isShow=1 and (taskID=:taskID or (assistTaskID=:taskID and assistTaskID!=0)) order by startTime desc")
    List<TaskRecord> getAllRecordWithTaskID(Integer taskID);


    /**
     * strStartTime is compared as text, so the yyMMdd argument must use the same format the
     * records store.
     */
    @Query("select * from taskRecord where strStartTime=:yyMMdd and (taskID=:taskID or (assistTaskID=:taskID and assistTaskID!=0)) and isShow=1")
    List<TaskRecord> getRecordSomeDayWithTaskID(String yyMMdd, Integer taskID);

    /**
     * The subquery takes the day string of the task's newest visible record by startTime; the
     * outer query returns every visible record of that task on that same day, newest first.
     */
    @Query("select * from taskRecord where strStartTime = ( select strStartTime from taskRecord where (taskID=:taskID or (assistTaskID=:taskID and assistTaskID!=0)) and isShow = 1 order by startTime desc limit 1 ) and isShow=1 and (taskID=:taskID or (assistTaskID=:taskID and assistTaskID!=0))  order by startTime desc ")
    List<TaskRecord> getRecordsWithStartTimeAndTaskID(Long oneDayBeginInMillis, Integer taskID);

    /**
     * Offers one visible record at a time for upload, and only one whose effect or taskIntent is
     * nonzero, oldest update first.
     */
    @Query("select * from taskRecord where needUpdate = 1 and isShow=1 and (effect!=0 or taskIntent!=0) order by updateTimeStamp limit 1 ")
    List<TaskRecord> findNeedUpdate();

    /**
     * The subquery picks the day of the most recently updated matching record that starts at or
     * after startTime; the outer query returns that day's matching records that have a nonzero
     * effect and an intervalTime, latest start first.
     */
    @Query("select * from taskRecord where isShow=1 and strStartTime = (select strStartTime from taskRecord where (taskID=:taskID or (assistTaskID=:taskID and pairState=2 and assistTaskID!=0)) and isShow=1 and startTime >= :startTime order by updateTimeStamp desc limit 1)  and (taskID=:taskID or (assistTaskID=:taskID and pairState=2 and assistTaskID!=0))and effect != 0 and isShow = 1 and intervalTime is not null order by startTime desc ")
    List<TaskRecord> getWithScopeTimeAndTaskIDGroupClickDate(Long startTime, Long endTime, Integer taskID);

    /**
     * The subquery has no ORDER BY, so which day gets summed depends on the row SQLite yields
     * first among matches from startTime on.
     */
    @Query("select SUM(intervalTime) from taskRecord where isShow=1 and strStartTime = (select strStartTime from taskRecord where (taskID=:taskID or (assistTaskID=:taskID and pairState=2 and assistTaskID!=0))  and isShow=1  and startTime >= :startTime  limit 1 ) " +
            "            and (taskID=:taskID or (assistTaskID=:taskID and pairState=2 and assistTaskID!=0))  and isShow = 1   ")
    List<TaskRecord> sumRecordsWithIntervalTimeAndTaskID(Long startTime, Long endTime, Integer taskID);

    /**
     * Counts visible matching records that start at or after startTime.
     */
    @Query("select COUNT(id) from taskRecord where (taskID=:taskID or (assistTaskID=:taskID and pairState=2 and assistTaskID!=0)) and  isShow=1   and startTime >= :startTime ")
    int countWithScopeTimeAndTaskID(Long startTime, Long endTime, Integer taskID);

    @Query("select * from taskRecord where localID in ( select MAX(localID) from taskRecord) order by localID desc limit 1")
    TaskRecord getMaxUpdateTime();

    /**
     * Latest record by startTime; returns null when the task has none.
     */
    @Query("select * from taskRecord where (taskID=:taskID or (assistTaskID=:taskID and pairState=2 and assistTaskID!=0)) and  (isShow=1 or isShow is null) order by startTime desc limit 1")
    TaskRecord findLastByTaskIDOrderCreateTime(Integer taskID);

    /**
     * Needs a clickTime to be set, but still orders by startTime rather than by clickTime.
     */
    @Query("select * from taskRecord where (taskID=:taskID or (assistTaskID=:taskID and pairState=2 and assistTaskID!=0)) and (isShow=1 or isShow is null) and clickTime is not null order by startTime desc limit 1")
    TaskRecord findLastByTaskIDOrderClickTime(Integer taskID);

    /**
     * Ten most recently updated records, or fewer when the task has fewer.
     */
    @Query("select * from taskRecord where (taskID=:taskID or (assistTaskID=:taskID and pairState=2 and assistTaskID!=0)) and (isShow=1 or isShow is null) order by updateTimeStamp desc limit 10")
    List<TaskRecord> findTop10ByTaskID(Integer taskID);

    /**
     * For example, passing today's yyMMdd gives the most recently updated record from any other
     * day.
     */
    @Query("select * from taskRecord where (taskID=:taskID or (assistTaskID=:taskID and pairState=2 and assistTaskID!=0)) and strStartTime!=:strStartTime and (isShow=1 or isShow is null) order by updateTimeStamp desc limit 1 ")
    List<TaskRecord> findLastByTaskIDAndClickDate(Integer taskID, String strStartTime);

    @Query("select * from taskRecord where localID=:localID")
    TaskRecord findByLocalID(Long localID);

    @Query("select * from taskRecord where id=:id")
    TaskRecord findByID(Integer id);
}
