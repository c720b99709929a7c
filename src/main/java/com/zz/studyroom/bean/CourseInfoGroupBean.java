/*
 * Groups CourseInfoBean items under a title so ExpandableGroup can show them as one expandable
 * header with child rows.
 */
package com.zz.studyroom.bean;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.io.Serializable;
import java.util.List;

public class CourseInfoGroupBean extends ExpandableGroup<CourseInfoBean> implements Serializable {

    /**
     * The title becomes the group header, and items are its children in list order.
     */
    public CourseInfoGroupBean(String title, List<CourseInfoBean> items) {
        super(title, items);
    }
}
