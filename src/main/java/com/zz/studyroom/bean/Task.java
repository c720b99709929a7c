/*
 * Holds one task's data as a serializable bean. Lombok's @Data generates getters, setters,
 * toString, equals and hashCode over every field, and the generated equals relies on the canEqual
 * declared at the end.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class Task implements Serializable {
    private Integer localID;
    private Integer needUpdate;
    private Integer id;
    private String userID;
    private String title;
    private String content;
    private Integer groupID;
    private Integer isShowNotOnlyInGroup;
    private Integer sortSelf;
    private Integer sortInGroup;
    private Integer targetHour;
    private String targetDate;
    private String startDate;
    private String endDate;
    private Integer countType;
    private Integer lockMinute;
    private String txColor;
    private String bgColor;
    private String bgURL;
    private Long doneTime;
    private Long createTime;
    private Long updateTime;
    private Integer isDone;
    private Integer isDeleted;
    private Integer type;
    private Integer unit;
    private String unitStr;
    private Integer isNeedOneDayNum;
    private Double oneDayNum;
    private Double defaultNum;
    private Double targetNum;
    private String repeatFlag;
    private Integer dueDateMinute;
    private Long dueDelayReminderTime;
    private String uiTodayStatus;
    private String uiLastTime;
    private String uiTotalStatus;
    private String uiRepeatFlag;
    private String uiTargetStatus;
    /**
     * A primitive boolean, so it reads false rather than null when never set, and Lombok names its
     * getter isUiIsTodayChecked.
     */
    private boolean uiIsTodayChecked;
    private List<Boolean> uiWeekStat;
    private List<Boolean> uiRecentStat;

    /**
     * Declaring canEqual here stops Lombok generating its own protected one. Lombok's equals calls
     * other.canEqual(this), so any Task, subclasses included, passes this check.
     */
    public boolean canEqual(Object o) {
        return o instanceof Task;
    }
}
