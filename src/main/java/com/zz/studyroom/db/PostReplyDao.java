/*
 * Declares the operations on PostReply records, grouped two ways: first replies by postID, and
 * replies under a first reply by firstReplyID. Each grouping has counts, offset-and-limit pages
 * and unpaged lists. The rest are lookups by id, local id or replyID string, and time-range and
 * keyword queries.
 */
package com.zz.studyroom.db;

import com.zz.studyroom.bean.PostReply;

import java.util.List;

public interface PostReplyDao {

    int countFirstReplyByPostID(String postID);

    int countReplyByPostID(String postID);

    List<PostReply> findReplyByFirstReplyID(int offset, int limit, String firstReplyID);

    /**
     * 指定首回复ID的回复数量
     */
    int countReplyByFirstReplyID(String firstReplyID);

    List<PostReply> findFirstReplyByPostID(int offset, int limit, String postID);

    /**
     * 查询文章首回复列表，分页从大到小排
     */
    List<PostReply> findFirstReplyByPostIDDesc(int offset, int limit, String postID);

    List<PostReply> findFirstReplyByPostID_All(String postID);

    /**
     * 范围查询——指定创建时间范围的回复列表
     */
    List<PostReply> findAllCreatedInScope(long startTime, long endTime);

    /**
     * 查询指定首回复的全部回复列表，不分页
     */
    List<PostReply> findAllReplyByFirstReplyID(String firstReplyID);

    PostReply findByID(Integer id);
    PostReply findByLocalID(Long localID);

    PostReply findByReplyID(String replyID);

    /**
     * 模糊搜索——未删除 回复
     */
    List<PostReply> searchAllUnDeleted(String keyword);

    List<PostReply> findNeedUpdate();

    long insert(PostReply cat);

    int update(PostReply cat);

    /**
     * Unlike the other members this has a default body that returns null, so an implementation
     * that does not override it reports no reply, and callers must handle null.
     */
    default PostReply getReplyHasMaxUpdateTime(){
        return null;
    }
}
