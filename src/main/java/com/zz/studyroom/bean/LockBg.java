/*
 * Serializable Lombok holder of an Integer id, a URL string and a creation time.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class LockBg implements Serializable {
    private Integer id;
    private String url;
    private Long createTime;
}
