/*
 * Wraps a list of Matter items as one expandable group whose expanded flag starts false.
 * getChildItemList returns the live list instance, so edits to matterList show up as the group's
 * children.
 */
package com.zz.studyroom.bean;

import expandable.ExpandableItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class MatterExpandBean implements ExpandableItem, Serializable {
    public boolean mExpanded = false;
    private List<Matter> matterList = new ArrayList<>();

    /**
     * Lombok's generated equals calls this, so only another MatterExpandBean can compare equal.
     */
    public boolean canEqual(Object o) {
        return o instanceof MatterExpandBean;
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
        return matterList;
    }
}
