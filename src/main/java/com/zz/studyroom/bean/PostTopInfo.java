/*
 * Carries the data shown at the top of a post: a list of tags and one course with its prices,
 * cover, intro material and home-page display settings.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;

@Data
public class PostTopInfo implements Serializable {
    public ArrayList<BBSTag> tagList;
    public Course course;

    /**
     * Course is a non-static inner class, so each instance needs an enclosing PostTopInfo and Java
     * serialization writes that outer object along with it.
     */
    @Data
    public class Course implements Serializable {
        private int courseId;
        private String courseName;
        //原始价格
        private int originalPrice;
        //当前价格
        private int currentPrice;
        private String discountInfo;
        //课程封面
        private String headImg;
        //课程详情图片
        private String introImgList;
        //课程简介文字
        private String introNote;
        //是否显示在首页课程推荐
        private int isShowHome;
        //首页课程展示语
        private String showHomeInfo;
    }


}
