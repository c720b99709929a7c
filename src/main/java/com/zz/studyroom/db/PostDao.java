/*
 * Declares the operations on Post records. Most list and count queries come in pairs, one over all
 * posts and one narrowed by tagID. The non-top lists and one search take paging arguments, and
 * lookups work by id, local id or postID string.
 */
package com.zz.studyroom.db;

import com.zz.studyroom.bean.Post;

import java.util.List;

public interface PostDao {

    public List<Post> getAllTopAndUnDeleted();

    public int countAllUnDeleted();

    public int countAllUnDeletedWithTagID(Integer tagID);

    public List<Post> getAllTopAndUnDeletedWithTagID(Integer tagID);

    /**
     * Takes offset then limit, whereas searchUnTopAndUnDeleted takes page then offset; callers
     * must follow each method's own order.
     */
    public List<Post> getUnTopAndUnDeleted(int offset, int limit);

    public List<Post> getUnTopAndUnDeletedWithTagID(int offset, int limit,Integer tagID);

    public List<Post> getAllCollectPost();

    public Post findPostByID(Integer id);

    public Post findPostByLocalID(Long localID);

    public Post findPostByPostID(String postID);

    public List<Post> findAllCreatedInScope(long startTime, long endTime);

    /**
     * 获取指定postID列表中所有未删除的
     */
    public List<Post> findAllUnDeletedByPostIDs(List<String> postIDList);

    public List<Post> findNeedUpdate();

    public List<Post> getPostListForWidget();

    public Post getMaxUpdateTimePost();

    /**
     * 模糊搜索——未删除
     */
    public List<Post> searchAllUnDeleted(String keyword);

    /**
     * 模糊搜索——未删除 未置顶，分页
     */
    public List<Post> searchUnTopAndUnDeleted(int page, int offset, String keyword);

    /**
     * 模糊搜索——未删除
     */
    public List<Post> searchAllTopAndUnDeleted(String keyword);

    public long insertPost(Post cat);

    public int updatePost(Post cat);

}
