/*
 * Declares insert, lookup by id, done and undone listing, update, delete and delete-all operations
 * for Matter records.
 */
package com.zz.studyroom.db;

import com.zz.studyroom.bean.Matter;

import java.util.List;

public interface MatterDao {

    long insertMatter(Matter task);

    Matter findMatterByID(Integer id);

    List<Matter> getAllUnDonePlan();

    List<Matter> getAllDonePlan();

    int updateMatter(Matter matter);

    int deleteMatter(Matter matter);

    void deleteAll();
}
