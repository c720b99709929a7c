/*
 * Holds one boxed Integer courseInfoId, so an unset value is null rather than 0.
 */
package com.zz.studyroom.bean.api;

import lombok.Data;

@Data
public class RequCourseInfoGetById extends RequBaseBean {
    private Integer courseInfoId;
}
