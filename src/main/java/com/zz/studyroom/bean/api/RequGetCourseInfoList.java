/*
 * Wraps a single int courseId that, unlike the Integer ID beans, cannot be null and defaults to 0.
 */
package com.zz.studyroom.bean.api;

import lombok.Data;

@Data
public class RequGetCourseInfoList extends RequBaseBean {

    private int courseId;
}
