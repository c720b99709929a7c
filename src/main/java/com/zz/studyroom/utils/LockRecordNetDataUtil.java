/*
 * Holds the lock-record DAO taken from the shared AppDatabase instance when built with a context;
 * it has no other members.
 */
package com.zz.studyroom.utils;

import android.content.Context;

import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.LockRecordDao;

public class LockRecordNetDataUtil {

    public final LockRecordDao lockRecordDao;

    public LockRecordNetDataUtil(Context context){
        lockRecordDao = AppDatabase.getInstance(context).lockRecordDao();
    }

}
