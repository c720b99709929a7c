/*
 * Request bean extending RequBaseBean with a string page ID and an update time.
 */
package com.zz.studyroom.bean.api;

import lombok.Data;

@Data
public class RequPageGetByStrId extends RequBaseBean {
    private String pageStrID;
    private Long updateTime;
}
