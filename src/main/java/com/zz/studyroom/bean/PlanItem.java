/*
 * List entry that stands for a group when plan is null, otherwise for one plan.
 */
package com.zz.studyroom.bean;

import com.zz.studyroom.utils.StudyRoomHelper;

import java.io.Serializable;

import lombok.Data;

@Data
public class PlanItem implements Serializable {
    private Plan plan;
    private String groupName;
    private boolean isExpanding;
    public PlanItem(Plan plan, String groupName){
        this.plan = plan;
        this.groupName = groupName;
        // Key is built per group, e.g. groupName "Today" reads GROUP_IS_EXPAND_Today, so items
        // sharing a groupName read the same setting.
        isExpanding = StudyRoomHelper.getBooleanSetting("GROUP_IS_EXPAND_"+groupName,true);
    }

    public boolean isGroup(){
        return plan == null;
    }
}
