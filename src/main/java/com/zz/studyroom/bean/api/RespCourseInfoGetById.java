/*
 * Response wrapper for a course lookup by id, pairing the inherited code and msg with one
 * CourseInfoBean; equality also compares inherited fields.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.CourseInfoBean;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RespCourseInfoGetById extends RespBaseBean {

    private CourseInfoBean data;

    public RespCourseInfoGetById(int code, String msg, CourseInfoBean data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

}
