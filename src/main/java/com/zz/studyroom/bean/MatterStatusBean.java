/*
 * Wraps a list of MatterBean items as one expandable group whose expanded flag starts false.
 * getChildItemList returns the live list, so edits to matterBeanList appear as children.
 */
package com.zz.studyroom.bean;

import expandable.ExpandableItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class MatterStatusBean implements ExpandableItem, Serializable {
    public boolean mExpanded = false;
    private List<MatterBean> matterBeanList = new ArrayList<>();

    /**
     * Lombok's generated equals calls this, so only another MatterStatusBean can compare equal.
     */
    public boolean canEqual(Object o) {
        return o instanceof MatterStatusBean;
    }

    @Override
    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    @Override
    public List<?> getChildItemList() {
        return matterBeanList;
    }
}
