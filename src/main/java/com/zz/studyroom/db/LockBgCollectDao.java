package com.zz.studyroom.db;

import com.zz.studyroom.bean.LockBgCollect;

import java.util.List;

/**
 * 锁屏收藏夹操作接口Dao
 */

public interface LockBgCollectDao {

    /**
     * 根据图片url查询数据
     */
    LockBgCollect findByURL(String url);

    /**
     * 插入数据
     */
    long insert(LockBgCollect lockBgCollect);

    /**
     * 删除数据
     */
    void deleteByUrl(String url);

    /**
     * 删除全部数据
     */
    void deleteAll();

    /**
     * 查询全部数据
     */
    List<LockBgCollect> getAllCollect();

    /**
     * 随机取一个出来
     */
    LockBgCollect randOne();

    /**
     * 通过ID查询图片
     */
    List<LockBgCollect> findByID(Integer id);

    /**
     * 更新数据
     */
    int update(LockBgCollect lockBgCollect);

}
