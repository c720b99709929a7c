/*
 * Serializable chapter record; Lombok's @Data generates its accessors, equals, hashCode and
 * toString.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class CourseChapterBean implements Serializable {

    private int chapterId; // 章节ID
    private int courseId; // 课程ID
    private int chapterOrder; // 顺序
    private String title; // 标题

}
