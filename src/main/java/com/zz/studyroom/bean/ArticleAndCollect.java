package com.zz.studyroom.bean;

import lombok.Data;

/**
 * 文章ID id
 * 文章标题 title
 * 配图列表 headImgList
 * 图片列表类型 headImgType
 * 文章内容详情 content
 * 文章内容摘要 summary
 * 文章更新时间 updateTime
 * 是否轮播文章 isBanner
 * 轮播文章排序 bannerOrder
 * 首页轮播文章 isBannerHome
 * 文章所属分类ID tabId
 * 文章ID articleID
 * 用户ID userID
 * 是否置顶(不是轮播) isTop
 * 创建时间 createTime
 */

@Data
public class ArticleAndCollect {
    private int id;
    private String title;
    private String headImgList;
    private int headImgType;
    private String content;
    private String summary;
    private Long updateTime;

    private int isBanner ;//是否轮播文章

    private int bannerOrder;//轮播文章排序

    private int isBannerHome ;//首页轮播文章

    private int tabId ;//文章所属分类ID
    private int articleID ;//文章ID

    private String userID ;//创建者
    private int isTop ;//是否置顶
    private Long createTime ;//创建时间

    /**
     * Only id, title, image list, content and summary are copied. updateTime is always 0 and
     * isCollect is always 1. Type, banner, tab, top and time fields are dropped.
     */
    public static InfoBean toInfoBean(ArticleAndCollect articleContent) {
        InfoBean infoBeanData = new InfoBean();
        infoBeanData.setId(articleContent.getId());
        infoBeanData.setTitle(articleContent.getTitle());
        infoBeanData.setHeadImgList(articleContent.getHeadImgList());
        infoBeanData.setContent(articleContent.getContent());
        infoBeanData.setSummary(articleContent.getSummary());
        infoBeanData.setUpdateTime(0L);
        infoBeanData.setIsCollect(1);

        return infoBeanData;
    }


}
