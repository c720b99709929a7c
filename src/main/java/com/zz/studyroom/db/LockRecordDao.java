/*
 * Declares the operations on LockRecord objects: insert, update and delete, lookups by localID or
 * id, and queries over start and end times, single days given as strings, and task ids. Some
 * queries return totals of locked minutes as Integer. The interface holds no SQL, so filtering and
 * ordering depend on the class that implements it.
 */
package com.zz.studyroom.db;

import com.zz.studyroom.bean.LockRecord;

import java.util.List;

public interface LockRecordDao {

    long insertRecord(LockRecord bean);

    LockRecord findRecordByLocalID(Long localId);

    LockRecord findRecordByID(Integer id);

    void delete(LockRecord record);

    List<LockRecord> findNeedUpdate();

    List<LockRecord> findIsExistSame(Long startTime);

    int update(LockRecord record);

    Integer sumLockMinuteWithStartTime(Long startTime);

    LockRecord getMaxUpdateTimePlan();

    Integer sumLockMinuteWithStartTimeAndEndTime(Long startTime, Long endTime);

    List<LockRecord> sumRecordsSomeMonth(Long startTime, Long endTime);

    List<LockRecord> sumRecordsWithIntervalTimeAndTaskID(Long startTime, Long endTime, Integer taskAllID);

    List<LockRecord> findRecordsWithScopeTimeWithTaskID(Long startTime, Long endTime, Integer taskAllID);

    List<LockRecord> findRecordsWithScopeTime(Long startTime, Long endTime);

    List<LockRecord> getRecordWithScopeTime(Long startTime, Long endTime);

    List<LockRecord> getRecordsWithStartTimeAndTaskID(Long startTime, Integer taskAllID);

    List<LockRecord> getRecordSomeDay(String someDay);

    List<LockRecord> getRecordSomeDayWithTaskID(String someDay, Integer taskAllID);

    List<LockRecord> getAllRecordWithTaskID(Integer taskID);

    LockRecord getTopOneRecordWithTaskIDOrderEndTime(Integer taskID);
}
