/*
 * Room data-access interface for the postTag table: insert and update of PostTag rows, single-row
 * lookups by id, tagID or localID, and capped lists of open, closed and pending-upload rows,
 * oldest update first.
 */
package com.zz.studyroom.db;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.zz.studyroom.bean.PostTag;

import java.util.List;

@Dao
public interface PostTagDao {

    @Insert
    Long insertTag(PostTag tag);

    @Update
    int update(PostTag tag);

    @Query("select *  from postTag where id=:postTagID")
    PostTag findByID(Integer postTagID);

    @Query("select *  from postTag where tagID=:tagId")
    PostTag findByTagID(@NonNull Integer tagId);

    @Query("select * from postTag where localID=:localID")
    PostTag findByLocalID(Long localID);

    @Query("select *  from postTag where isClosed=0 and isDeleted=0 order by updateTimeStamp limit 10")
    List<PostTag> findNoDeletedNoClosed();

    @Query("select *  from postTag where isClosed=1 order by updateTimeStamp limit 10")
    List<PostTag> findIsClosed();

    /**
     * At most one row comes back, the one flagged needUpdate with the oldest updateTimeStamp,
     * wrapped in a list.
     */
    @Query("select *  from postTag where needUpdate = 1  order by updateTimeStamp limit 1")
    List<PostTag> findNeedUpdate();

    /**
     * Returns the row with the largest localID; the outer ordering and limit only trim the result
     * to one row, and none comes back on an empty table.
     */
    @Query("select * from postTag where localID in ( select MAX(localID) from postTag) order by localID desc limit 1")
    PostTag getMaxUpdateTime();

}
