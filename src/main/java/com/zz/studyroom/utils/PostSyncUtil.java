/*
 * Syncs forum posts, replies and tags in both directions between local DAOs and the server.
 * scheduleSync holds a start back until ten seconds have passed since lastScheduleTime, queues a
 * ThrottledRunnable on the main looper, and replaces any runnable still waiting there.
 * syncPostsAndReplies pulls server changes, pushes each locally flagged post and then each flagged
 * reply with blocking Retrofit calls, and pulls again. A pull sends one cursor per type, kept in
 * app settings. It merges the rows without overwriting rows still flagged for upload, and moves a
 * cursor forward only after the whole batch is saved.
 */
package com.zz.studyroom.utils;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zz.studyroom.bean.Post;
import com.zz.studyroom.bean.PostReply;
import com.zz.studyroom.bean.PostTag;
import com.zz.studyroom.bean.api.RequPostGetAll;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.bean.api.RespAddPost;
import com.zz.studyroom.bean.api.RespAddReply;
import com.zz.studyroom.bean.api.RespPostAll;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PostDao;
import com.zz.studyroom.db.PostReplyDao;
import com.zz.studyroom.db.PostTagDao;
import com.fenvevex.event.PostUpdateByNetEvent;
import com.fenvevex.event.ReplyUpdateByNetEvent;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;

public abstract class PostSyncUtil {
    /**
     * Guards syncPending, pendingRunnable and the read of lastScheduleTime inside scheduleSync;
     * the handler post itself happens after the lock is released.
     */
    public static final Object LOCK = new Object();
    /**
     * Handler bound to the main looper; scheduled runnables are posted and cancelled through it,
     * so removeCallbacks only finds runnables that were posted here.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public static boolean enabled = false;
    public static boolean syncPending = false;
    public static ThrottledRunnable pendingRunnable = null;
    /**
     * Wall-clock milliseconds that start the ten-second throttle window; while it is 0, elapsed
     * equals the current time, so the first call is queued at once.
     */
    public static long lastScheduleTime = 0L;

    public static void scheduleSync(Context context) {
        long delay;
        ThrottledRunnable runnable;
        synchronized (LOCK) {
            // Records that a sync was requested, even when the run itself is delayed.
            syncPending = true;
            // Cancels the runnable still waiting in the queue, so a burst of calls collapses into
            // one queued sync; a runnable that has already started is not affected.
            if (pendingRunnable != null) {
                MAIN_HANDLER.removeCallbacks(pendingRunnable);
            }
            long now = System.currentTimeMillis();
            long elapsed = now - lastScheduleTime;
            long throttleDelay = 10000L;
            // Example: a schedule 4000 ms ago gives 10000 - 4000 = 6000 ms of delay, and one 12000
            // ms ago gives 0. Exactly 10000 ms also gives 0, because 10000 - 10000 is 0.
            delay = (elapsed > throttleDelay) ? 0L : throttleDelay - elapsed;
            // Each call builds a fresh runnable and stores it, so a later call can cancel this
            // one.
            runnable = new ThrottledRunnable(context, 2);
            pendingRunnable = runnable;
        }
        if (delay <= 0L) {
            MAIN_HANDLER.post(runnable);
            CommonUtils.logInfo("post sync queued now");
        } else {
            MAIN_HANDLER.postDelayed(runnable, delay);
            CommonUtils.logInfo("post sync queued delayMs=" + delay);
        }
    }

    /**
     * Runs in a fixed order: pre-pull, push posts, push replies, post-pull. It returns early if
     * there is no logged-in user or the user ID is blank. Every network call uses execute(), which
     * blocks the calling thread, so this must run off the main thread.
     */
    public static void syncPostsAndReplies(Context context) {
        boolean loggedIn;
        loggedIn = AppUtils.isUserLoggedIn();
        if (!loggedIn) {
            return;
        }
        String userID = AppUtils.getUserId();
        if (AppUtils.isNullOrBlank(userID)) {
            return;
        }
        PostDao postDao = AppDatabase.getInstance(context).postDao();
        PostReplyDao postReplyDao = AppDatabase.getInstance(context).postReplyDao();
        PostTagDao postTagDao = AppDatabase.getInstance(context).postTagDao();
        // Pulling first lets savePulledData merge server rows while rows flagged needUpdate=1 are
        // left alone, so pending local edits survive. If the pull fails, nothing is pushed and
        // every flag stays set for the next run.
        boolean prePullSuccess = pullPosts(postDao, postReplyDao, postTagDao, userID, "Pre-Pull");
        if (!prePullSuccess) {
            CommonUtils.logError("post pre-pull failed, skip push");
            return;
        }

        // Rows flagged for upload. The cast requires the DAO to return an ArrayList.
        ArrayList<Post> posts= (ArrayList<Post>) postDao.findNeedUpdate();
        Post localPost;
        for (int i = 0; i < posts.size(); i++) {
            localPost=posts.get(i);
            if (localPost == null) {
                continue;
            }
            // No server id and no postID means the server has never seen this post, so it is
            // added; any other post is sent as an edit.
            if (localPost.getId() == null && AppUtils.isNullOrBlank(localPost.getPostID())) {
                try {
                    BbsApi api = ApiHolder.apiFactory.retrofit.create(BbsApi.class);
                    RequestMsg msg = new RequestMsg();
                    msg.setData(localPost);
                    Call<RespAddPost> call = api.addPost(CommonUtils.getKey(localPost), msg);
                    // Retrofit gives a null body for a non-2xx status, which leads to the failure
                    // log below and leaves the row flagged.
                    RespAddPost resp = call.execute().body();
                    if (resp != null && resp.isSuccess()) {
                        Post addedPost = resp.getData();
                        if (addedPost == null) {
                            continue;
                        }
                        Post currentLocal = null;
                        boolean changed = true;
                        // A snapshot without localID cannot be matched to a row, so the server
                        // copy is inserted as a new row that is already synced.
                        if (localPost.getLocalID() == null) {
                            addedPost.setNeedUpdate(0);
                            postDao.insertPost(addedPost);
                            continue;
                        }
                        currentLocal = postDao.findPostByLocalID(localPost.getLocalID());
                        // The local row disappeared during the request; the server copy is written
                        // with the old localID and announced on the EventBus.
                        if (currentLocal == null) {
                            addedPost.setNeedUpdate(0);
                            addedPost.setLocalID(localPost.getLocalID());
                            postDao.updatePost(addedPost);
                            EventBus.getDefault().post(new PostUpdateByNetEvent(addedPost));
                            continue;
                        }
                        // Server identifiers are copied onto the current row so that the next sync
                        // sends an edit instead of adding the post a second time.
                        currentLocal.setId(addedPost.getId());
                        currentLocal.setPostID(addedPost.getPostID());
                        // Compares the row as it is now with the snapshot that was sent. If the
                        // user edited it during the request, needUpdate stays 1 so the newer
                        // content goes out next run, but the server IDs are still saved.
                        changed = isPostChanged(currentLocal, localPost);
                        if (changed) {
                            CommonUtils.logInfo("PostSyncUtil netAddPost: 本地有新的修改，保持 needUpdate=1");
                        } else {
                            currentLocal.setUpdateTime(addedPost.getUpdateTime());
                            currentLocal.setNeedUpdate(0);
                        }
                        postDao.updatePost(currentLocal);
                        EventBus.getDefault().post(new PostUpdateByNetEvent(currentLocal));
                        continue;
                    }
                    // A failure is only logged; the row keeps needUpdate=1 and is tried again on
                    // the next sync.
                    String msgText = (resp == null) ? "response body is null" : resp.getMsg();
                    CommonUtils.logError("netAddPost failed: " + msgText);
                } catch (Exception e) {
                    CommonUtils.logError("netAddPost exception: " + e.getMessage());
                }
                continue;
            }

            try {
                BbsApi api = ApiHolder.apiFactory.retrofit.create(BbsApi.class);
                RequestMsg msg = new RequestMsg();
                msg.setData(localPost);
                Call<RespAddPost> call = api.updatePost(CommonUtils.getKey(localPost), msg);
                RespAddPost resp = call.execute().body();
                if (resp != null && resp.isSuccess()) {
                    Post serverPost = resp.getData();
                    Post currentLocal = null;
                    boolean changed = true;
                    // Edit branch: a snapshot without localID cannot be matched to a row, so
                    // nothing local is written.
                    if (localPost.getLocalID() == null) {
                        continue;
                    }
                    currentLocal = postDao.findPostByLocalID(localPost.getLocalID());
                    if (currentLocal == null) {
                        if (serverPost != null) {
                            serverPost.setNeedUpdate(0);
                            serverPost.setLocalID(localPost.getLocalID());
                            postDao.updatePost(serverPost);
                        }
                        continue;
                    }
                    changed = isPostChanged(currentLocal, localPost);
                    if (changed) {
                        CommonUtils.logInfo("PostSyncUtil netUpdatePost: 本地有新的修改，保持 needUpdate=1");
                    } else {
                        // A null server payload still clears the flag but keeps the local
                        // updateTime.
                        if (serverPost != null) {
                            currentLocal.setUpdateTime(serverPost.getUpdateTime());
                        }
                        currentLocal.setNeedUpdate(0);
                    }
                    postDao.updatePost(currentLocal);
                    continue;
                }

                String msgText = (resp == null) ? "response body is null" : resp.getMsg();
                CommonUtils.logError("netUpdatePost failed: " + msgText);
            } catch (Exception e) {
                CommonUtils.logError("netUpdatePost exception: " + e.getMessage());
            }
        }
        // Replies are pushed after all posts, with the same add-or-edit rules and the same check
        // for edits made during the request.
        ArrayList<PostReply> replies= (ArrayList<PostReply>) postReplyDao.findNeedUpdate();
        PostReply localReply;
        for (int j = 0; j < replies.size(); j++) {
            localReply=replies.get(j);

            if (localReply == null) {
                continue;
            }
            // No server id and no replyID means the reply is new to the server and is added.
            if (localReply.getId() == null && AppUtils.isNullOrBlank(localReply.getReplyID())) {
                try {
                    BbsApi api = ApiHolder.apiFactory.retrofit.create(BbsApi.class);
                    RequestMsg msg = new RequestMsg();
                    msg.setData(localReply);
                    Call<RespAddReply> call = api.addReply(CommonUtils.getKey(localReply), msg);
                    RespAddReply replyResp = call.execute().body();
                    if (replyResp != null && replyResp.isSuccess()) {
                        PostReply addedReply = replyResp.getData();
                        PostReply currentLocal = null;
                        if (addedReply == null) {
                            continue;
                        }
                        boolean changed = true;
                        // Unlike the post branch, this insert also posts a ReplyUpdateByNetEvent.
                        if (localReply.getLocalID() == null) {
                            addedReply.setNeedUpdate(0);
                            postReplyDao.insert(addedReply);
                            EventBus.getDefault().post(new ReplyUpdateByNetEvent(addedReply));
                            continue;
                        }
                        currentLocal = postReplyDao.findByLocalID(localReply.getLocalID());
                        if (currentLocal == null) {
                            addedReply.setNeedUpdate(0);
                            addedReply.setLocalID(localReply.getLocalID());
                            postReplyDao.update(addedReply);
                            EventBus.getDefault().post(new ReplyUpdateByNetEvent(addedReply));
                            continue;
                        }
                        currentLocal.setId(addedReply.getId());
                        currentLocal.setReplyID(addedReply.getReplyID());
                        changed = isReplyChanged(currentLocal, localReply);
                        if (changed) {
                            CommonUtils.logInfo("PostSyncUtil netAddReply: 本地有新的修改，保持 needUpdate=1");
                        } else {
                            currentLocal.setUpdateTime(addedReply.getUpdateTime());
                            currentLocal.setNeedUpdate(0);
                        }
                        postReplyDao.update(currentLocal);
                        EventBus.getDefault().post(new ReplyUpdateByNetEvent(currentLocal));
                        continue;
                    }
                    String msgText = (replyResp == null) ? "response body is null" : replyResp.getMsg();
                    CommonUtils.logError("netAddReply failed: " + msgText);
                } catch (Exception e) {
                    CommonUtils.logError("netAddReply exception: " + e.getMessage());
                }
                continue;
            }

            try {
                BbsApi api = ApiHolder.apiFactory.retrofit.create(BbsApi.class);
                RequestMsg msg = new RequestMsg();
                msg.setData(localReply);
                Call<RespAddReply> call = api.updateReply(CommonUtils.getKey(localReply), msg);
                RespAddReply replyResp = call.execute().body();
                if (replyResp != null && replyResp.isSuccess()) {
                    PostReply serverReply = replyResp.getData();
                    PostReply currentLocal = null;
                    boolean changed = true;
                    // A snapshot without localID cannot be matched to a row, so the edit result is
                    // not stored locally.
                    if (localReply.getLocalID() == null) {
                        continue;
                    }
                    currentLocal = postReplyDao.findByLocalID(localReply.getLocalID());
                    if (currentLocal == null) {
                        if (serverReply != null) {
                            serverReply.setNeedUpdate(0);
                            serverReply.setLocalID(localReply.getLocalID());
                            postReplyDao.update(serverReply);
                        }
                        continue;
                    }
                    changed = isReplyChanged(currentLocal, localReply);
                    if (changed) {
                        CommonUtils.logInfo("PostSyncUtil netUpdateReply: 本地有新的修改，保持 needUpdate=1");
                    } else {
                        if (serverReply != null) {
                            currentLocal.setUpdateTime(serverReply.getUpdateTime());
                        }
                        currentLocal.setNeedUpdate(0);
                    }
                    postReplyDao.update(currentLocal);
                    continue;
                }

                String msgText = (replyResp == null) ? "response body is null" : replyResp.getMsg();
                CommonUtils.logError("netUpdateReply failed: " + msgText);
            } catch (Exception e) {
                CommonUtils.logError("netUpdateReply exception: " + e.getMessage());
            }
        }

        // The second pull fetches what the pushes changed on the server, including the new
        // updateTimes; its result is ignored.
        pullPosts(postDao, postReplyDao, postTagDao, userID, "Post-Pull");
    }

    /**
     * Fetches rows changed since the stored cursors, saves them, then advances the cursors. It
     * returns false for a null or unsuccessful body or for any exception, including one rethrown
     * by savePulledData, and in each of these cases no cursor moves. The tag only labels log
     * lines.
     */
    public static boolean pullPosts(PostDao postDao, PostReplyDao postReplyDao, PostTagDao postTagDao, String userID, String tag) {
        try {
            SyncCursors cursors = loadPullCursors();
            BbsApi api = ApiHolder.apiFactory.retrofit.create(BbsApi.class);

            RequPostGetAll requ = new RequPostGetAll();
            requ.setUserID(userID);
            // Step back one millisecond so items stamped with the cursor time are fetched again.
            long postCursor = cursors.postCursor;
            // Example: a stored cursor of 1700 sends 1699, and a cursor of 0 sends 0. The tag line
            // writes the ternary the other way round with the same result.
            requ.setUpdateTimePost(postCursor <= 0L ? 0L : Math.max(0L, postCursor - 1L));
            long replyCursor = cursors.replyCursor;
            requ.setUpdateTimeReply(replyCursor <= 0L ? 0L : Math.max(0L, replyCursor - 1L));
            long tagCursor = cursors.tagCursor;
            requ.setUpdateTimeTag(tagCursor > 0L ? Math.max(0L, tagCursor - 1L) : 0L);

            RequestMsg msg = new RequestMsg();
            msg.setData(requ);

            Call<RespPostAll> call = api.listAllPostsUpdatedSince(CommonUtils.getKey(requ), msg);

            RespPostAll resp = call.execute().body();
            if (resp != null && resp.isSuccess()) {
                RespPostAll.Data data = resp.getData();
                // Saving comes before updatePullCursors, so a save that throws leaves every cursor
                // unchanged and the same batch is fetched again.
                savePulledData(data, postDao, postReplyDao, postTagDao);
                // Null lists become empty lists, which leave the matching cursor where it was.
                updatePullCursors(
                        cursors,
                        data == null || data.getPostList() == null ? new ArrayList<>() : data.getPostList(),
                        data == null || data.getReplyList() == null ? new ArrayList<>() : data.getReplyList(),
                        data == null || data.getTagList() == null ? new ArrayList<>() : data.getTagList());
                return true;
            }
            String msgText = resp == null ? "response body is null" : resp.getMsg();
            CommonUtils.logError("netAllWithUpdateTime " + tag + " failed: " + msgText);
            return false;
        } catch (Exception e) {
            CommonUtils.logError("netAllWithUpdateTime " + tag + " exception: " + e.getMessage());
            return false;
        }
    }

    /**
     * Compares only editable content and flags. IDs, needUpdate and updateTime are left out, so
     * copying server IDs onto a row just before the check does not count as a local edit.
     */
    public static boolean isPostChanged(Post current, Post old) {
        return !Objects.equals(current.getTitle(), old.getTitle())
                || !Objects.equals(current.getContent(), old.getContent())
                || !Objects.equals(current.getImgList(), old.getImgList())
                || !Objects.equals(current.getTagID1(), old.getTagID1())
                || !Objects.equals(current.getTagID2(), old.getTagID2())
                || !Objects.equals(current.getTagID3(), old.getTagID3())
                || !Objects.equals(current.getIsTop(), old.getIsTop())
                || !Objects.equals(current.getIsCollect(), old.getIsCollect())
                || !Objects.equals(current.getIsDeleted(), old.getIsDeleted())
                || !Objects.equals(current.getIsBlock(), old.getIsBlock());
    }

    /**
     * Same rule for replies: content, images, the reply links and the deleted and blocked flags.
     */
    public static boolean isReplyChanged(PostReply current, PostReply old) {
        return !Objects.equals(current.getContent(), old.getContent())
                || !Objects.equals(current.getImgList(), old.getImgList())
                || !Objects.equals(current.getFirstReplyID(), old.getFirstReplyID())
                || !Objects.equals(current.getParentID(), old.getParentID())
                || !Objects.equals(current.getParentUserID(), old.getParentUserID())
                || !Objects.equals(current.getIsDeleted(), old.getIsDeleted())
                || !Objects.equals(current.getIsBlock(), old.getIsBlock());
    }

    /**
     * Reads the three cursors from settings and clamps any negative stored value to 0.
     */
    public static SyncCursors loadPullCursors() {
        long postCursor = Math.max(0L, AppUtils.getLongSetting(0L, "POST_PULL_CURSOR_POST"));
        long replyCursor = Math.max(0L, AppUtils.getLongSetting(0L, "POST_PULL_CURSOR_REPLY"));
        long tagCursor = Math.max(0L, AppUtils.getLongSetting(0L, "POST_PULL_CURSOR_TAG"));
        SyncCursors cursors = new SyncCursors();
        cursors.postCursor = postCursor;
        cursors.replyCursor = replyCursor;
        cursors.tagCursor = tagCursor;
        return cursors;
    }

    /**
     * Merges server rows into the local tables. A null data object saves nothing, and null items
     * are skipped. A failure on one item is logged and rethrown, so the cursors are not advanced.
     */
    public static void savePulledData(RespPostAll.Data data, PostDao postDao, PostReplyDao postReplyDao, PostTagDao postTagDao) {
        // A null data object leaves the tables and the later cursor update unchanged.
        if (data == null) {
            return;
        }

        ArrayList<Post> postList = data.getPostList();
        if(AppUtils.isNotEmptyList(postList)){
            Post post;
            for (int i = 0; i < postList.size(); i++) {
                post = postList.get(i);
                if (post == null) {
                    continue;
                }
                try {
                    // Cleared before saving so that pulled rows are not pushed back to the server.
                    post.setNeedUpdate(0);
                    // Rows are matched by server id, not by localID.
                    Post localPost = postDao.findPostByID(post.getId());
                    if (localPost == null) {
                        postDao.insertPost(post);
                        continue;
                    }
                    // A row still waiting for upload keeps its local content. The cursor still
                    // advances past this server version, so it is not fetched again unless it
                    // changes on the server.
                    if (localPost.getNeedUpdate()==1) {
                        CommonUtils.logInfo("queryPost="+localPost);
                        continue;
                    }
                    // Carrying over localID lets updatePost target the existing local row.
                    post.setLocalID(localPost.getLocalID());
                    postDao.updatePost(post);
                } catch (Exception e) {
                    CommonUtils.logError("saveDataFromNetServer post failed: " + e.getMessage());
                    throw new RuntimeException(e);
                }
            }
        }

        ArrayList<PostReply> replyList= data.getReplyList();
        if(AppUtils.isNotEmptyList(replyList)){
            PostReply reply;
            for (int i = 0; i < replyList.size(); i++) {
                reply = replyList.get(i);
                if (reply == null) {
                    continue;
                }
                try {
                    reply.setNeedUpdate(0);
                    // Replies follow the same merge rules as posts, matched by server id.
                    PostReply localReply = postReplyDao.findByID(reply.getId());
                    if (localReply == null) {
                        postReplyDao.insert(reply);
                        continue;
                    }
                    if (localReply.getNeedUpdate()==1) {
                        CommonUtils.logInfo("queryReply="+localReply);
                        continue;
                    }
                    reply.setLocalID(localReply.getLocalID());
                    postReplyDao.update(reply);
                } catch (Exception e) {
                    CommonUtils.logError("saveDataFromNetServer reply failed: " + e.getMessage());
                    throw new RuntimeException(e);
                }
            }
        }

        ArrayList<PostTag> tagList= data.getTagList();
        if(AppUtils.isNotEmptyList(tagList)){
            PostTag tag;
            for (int i = 0; i < tagList.size(); i++) {
                tag = tagList.get(i);
                if (tag == null) {
                    continue;
                }
                try {
                    tag.setNeedUpdate(0);
                    // Tags follow the same merge rules, matched by server id.
                    PostTag localTag = postTagDao.findByID(tag.getId());
                    if (localTag == null) {
                        postTagDao.insertTag(tag);
                        continue;
                    }
                    if (localTag.getNeedUpdate()==1 ){
                        CommonUtils.logInfo("queryTag="+localTag);
                        continue;
                    }
                    tag.setLocalID(localTag.getLocalID());
                    postTagDao.update(tag);
                } catch (Exception e) {
                    CommonUtils.logError("saveDataFromNetServer tag failed: " + e.getMessage());
                    throw new RuntimeException(e);
                }
            }
        }
    }

    public static void updatePullCursors(SyncCursors cursors, ArrayList<Post> posts, ArrayList<PostReply> replies, ArrayList<PostTag> tags) {
        // Each new cursor is the largest updateTime among the pulled rows and the old cursor, so
        // it never moves back. Example: a post cursor of 500 with pulled times 700, 650 and null
        // gives 700.
        long nextPostCursor = cursors.postCursor;
        for (Post post : posts) {
            if (post != null && post.getUpdateTime() != null) {
                nextPostCursor = Math.max(nextPostCursor, post.getUpdateTime());
            }
        }

        long nextReplyCursor = cursors.replyCursor;
        for (PostReply reply : replies) {
            if (reply != null && reply.getUpdateTime() != null) {
                nextReplyCursor = Math.max(nextReplyCursor, reply.getUpdateTime());
            }
        }

        long nextTagCursor = cursors.tagCursor;
        for (PostTag tag : tags) {
            if (tag != null && tag.getUpdateTime() != null) {
                nextTagCursor = Math.max(nextTagCursor, tag.getUpdateTime());
            }
        }

        long prevPostCursor = cursors.postCursor;
        long prevReplyCursor = cursors.replyCursor;
        long prevTagCursor = cursors.tagCursor;
        // A value is written only when it grew, so an empty or older batch changes no setting.
        if (nextPostCursor > cursors.postCursor) {
            AppUtils.putSettingValue("POST_PULL_CURSOR_POST", nextPostCursor);
        }
        if (nextReplyCursor > cursors.replyCursor) {
            AppUtils.putSettingValue("POST_PULL_CURSOR_REPLY", nextReplyCursor);
        }
        if (nextTagCursor > cursors.tagCursor) {
            AppUtils.putSettingValue("POST_PULL_CURSOR_TAG", nextTagCursor);
        }
        // Logs the old and new values even when nothing was written.
        CommonUtils.logInfo("post pull cursor update post " + prevPostCursor + " -> " + nextPostCursor
                + ", reply " + prevReplyCursor + " -> " + nextReplyCursor
                + ", tag " + prevTagCursor + " -> " + nextTagCursor);
    }
}
