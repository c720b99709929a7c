/*
 * Holds one user's titles and colors for four numbered quadrants, q1 to q4, with Lombok @Data
 * generating accessors, equals, hashCode and toString.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A plain old Java object.
 */
@Data
public class PlanPriority implements Serializable {
    private Long id;
    private String userID;
    private String q1Title;
    private String q1Color;
    private String q2Title;
    private String q2Color;
    private String q3Title;
    private String q3Color;
    private String q4Title;
    private String q4Color;
    private Long createTime;
    private Long updateTime;
}
