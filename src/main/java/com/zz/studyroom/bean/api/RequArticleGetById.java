/*
 * Extends the empty base bean with a boxed Integer id and a Long updateTime, both null until set.
 */
package com.zz.studyroom.bean.api;

import lombok.Data;

@Data
public class RequArticleGetById extends RequBaseBean {
    private Integer id;

    private Long updateTime;
}
