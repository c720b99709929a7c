/*
 * Response wrapper for course listings: the inherited code and msg carry status, while the nested
 * Data holds the course info list and the chapter list side by side.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.CourseChapterBean;
import com.zz.studyroom.bean.CourseInfoBean;

import java.io.Serializable;
import java.util.ArrayList;

@lombok.Data
public class RespCourseInfoList extends RespBaseBean {

    private Data data;

    public RespCourseInfoList(int code, String msg, Data data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    @lombok.Data
    public class Data implements Serializable {
        private ArrayList<CourseInfoBean> courseInfoList;

        private ArrayList<CourseChapterBean> courseChapterList;
    }
}
