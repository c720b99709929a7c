/*
 * Response wrapper for a single course: the inherited code and msg carry status, and the nested
 * Data holds the course's prices, images, intro text and home-display settings.
 */
package com.zz.studyroom.bean.api;

import java.io.Serializable;

@lombok.Data
public class RespCourse extends RespBaseBean {

    public Data data;

    public RespCourse(int code, String msg, Data data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public RespCourse() {
    }

    @lombok.Data
    public class Data implements Serializable {
        private int courseId;
        private String courseName;
        private int originalPrice;
        private int currentPrice;
        private String discountInfo;
        private String headImg;
        private String introImgList;
        private String introNote;
        private int isShowHome;
        private String showHomeInfo;
    }
}
