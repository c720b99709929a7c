/*
 * Wraps a search hit that is either a post or a reply, created through fromPost or fromReply. The
 * time getters read the reply when isReply is true, otherwise the post, and turn null timestamps
 * into 0.
 */
package com.zz.studyroom.bean;

public class PostSearchResult {
    public static final int TYPE_POST = 0;
    public static final int TYPE_REPLY = 1;
    public static final int TYPE_SECOND_REPLY = 2;

    private final int type;
    private final Post post;
    private final PostReply reply;

    private PostSearchResult(int type, Post post, PostReply reply) {
        this.type = type;
        this.post = post;
        this.reply = reply;
    }

    /**
     * Takes the first timestamp when present, otherwise the second, and 0 when both are null.
     */
    private long firstNonNull(Long first, Long second) {
        if (first != null) {
            return first;
        }
        return valueOrZero(second);
    }

    public static PostSearchResult fromPost(Post post) {
        return new PostSearchResult(TYPE_POST, post, null);
    }

    public static PostSearchResult fromReply(PostReply reply, Post post) {
        // For example, a firstReplyID of "abc" gives TYPE_SECOND_REPLY, while null or "  " gives
        // TYPE_REPLY.
        int type = reply.getFirstReplyID() == null || reply.getFirstReplyID().trim().isEmpty()
                ? TYPE_REPLY
                : TYPE_SECOND_REPLY;
        return new PostSearchResult(type, post, reply);
    }

    private long valueOrZero(Long value) {
        return value == null ? 0L : value;
    }

    public long getCreateTime() {
        return valueOrZero(isReply() ? reply.getCreateTime() : post.getCreateTime());
    }

    public Post getPost() {
        return post;
    }

    public PostReply getReply() {
        return reply;
    }

    /**
     * Prefers the update time, so an edited item sorts by its last change rather than its
     * creation.
     */
    public long getSortTime() {
        if (isReply()) {
            return firstNonNull(reply.getUpdateTime(), reply.getCreateTime());
        }
        return firstNonNull(post.getUpdateTime(), post.getCreateTime());
    }

    public int getType() {
        return type;
    }

    public boolean isReply() {
        return type != TYPE_POST;
    }
}
