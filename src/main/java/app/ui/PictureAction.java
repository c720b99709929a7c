/*
 * Five plain constants for picture actions, with no fields or methods; only their identity
 * matters.
 */
package app.ui;

public enum PictureAction {
    /**
     * 下载当前图片
     */
    DOWNLOAD_NOW_PICTURE,

    /**
     * 切换随机图片
     */
    CHANGE_RANDOM,

    /**
     * 收藏添加
     */
    COLLECT_ADD,

    /**
     * 收藏删除
     */
    COLLECT_DELETED,

    /**
     * 个人收藏选择图片
     */
    PERSONAL_COLLECT_SELECT
}
