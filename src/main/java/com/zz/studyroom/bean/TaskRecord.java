/*
 * Holds one check-in record as a mutable, serializable value object, with a getter and setter for
 * each of its twenty fields. equals, hashCode and toString all read those same twenty fields
 * through the getters. Both the local ID and the server ID take part, so two objects are equal
 * only when every field matches, nulls included. The class keeps no shared state and needs no call
 * order, and any field may stay null until it is set.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

/**
 * All flag, status and count fields are boxed Integers, not primitives, so an unset value is null
 * rather than 0, and equals treats null and 0 as different.
 */
public class TaskRecord implements Serializable {

    private Long localID;//打卡本地ID（时间戳）
    private Integer needUpdate;//优先更新
    private Integer id;//服务器记录ID
    private String userID;//打卡用户
    private String title;//打卡标题
    private String content;//打卡内容
    private String imgList;//打卡图片列表(e.g. “img1,img2,img3”)
    private String clickDate;//打卡日期
    private Long clickTime;//打卡时间戳
    private Integer num;//打卡积分
    private Double numD;//打卡积分预留
    private Long createTime;//打卡时间戳
    private Long updateTime;//修改时间戳
    private Integer isDeleted;//删除标志，默认0不删除，1删除
    private Integer isPrimary;//首次打卡标志 1是首次打卡 0不是首次打卡
    private Integer isBlock;//屏蔽标志 1是屏蔽 0不是屏蔽
    private Integer isHideByUs;//动态不公开标志 1是不公开，0公开
    private Integer reportNum;//当前打卡被举报的次数
    private Integer auditStatus;//打卡审核情况 -1是电脑审核 0是未审核 1审核通过 2审核不通过
    private Integer taskID;//计划任务ID

    /**
     * Returns true for any TaskRecord or subclass instance. equals calls it on the other object,
     * so a subclass that overrides it to demand its own type refuses equality in both directions
     * and keeps equals symmetric.
     */
    public boolean canEqual(Object other) {
        return other instanceof TaskRecord;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TaskRecord)) return false;
        TaskRecord other = (TaskRecord) o;
        // Asks the other side, not this one, so a subclass with a stricter canEqual rejects a
        // plain TaskRecord even though the instanceof test above passed.
        if (!other.canEqual((Object) this)) return false;
        // Each field uses the same null-safe rule: both null is a match, one null fails, and
        // otherwise the boxed value's own equals decides.
        Object this$localID = getLocalID(), other$localID = other.getLocalID();
        if (this$localID == null ? other$localID != null : !this$localID.equals(other$localID)) return false;
        Object this$needUpdate = getNeedUpdate(), other$needUpdate = other.getNeedUpdate();
        if (this$needUpdate == null ? other$needUpdate != null : !this$needUpdate.equals(other$needUpdate))
            return false;
        // The server id is only one of twenty compared fields, so two copies of the same server
        // record are unequal once any local field, such as needUpdate, differs.
        Object this$id = getId(), other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        Object this$clickTime = getClickTime(), other$clickTime = other.getClickTime();
        if (this$clickTime == null ? other$clickTime != null : !this$clickTime.equals(other$clickTime)) return false;
        Object this$num = getNum(), other$num = other.getNum();
        if (this$num == null ? other$num != null : !this$num.equals(other$num)) return false;
        // Double.equals compares bit patterns, so two NaN scores count as equal while 0.0 and -0.0
        // do not.
        Object this$numD = getNumD(), other$numD = other.getNumD();
        if (this$numD == null ? other$numD != null : !this$numD.equals(other$numD)) return false;
        Object this$createTime = getCreateTime(), other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        Object this$updateTime = getUpdateTime(), other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
            return false;
        Object this$isDeleted = getIsDeleted(), other$isDeleted = other.getIsDeleted();
        if (this$isDeleted == null ? other$isDeleted != null : !this$isDeleted.equals(other$isDeleted)) return false;
        Object this$isPrimary = getIsPrimary(), other$isPrimary = other.getIsPrimary();
        if (this$isPrimary == null ? other$isPrimary != null : !this$isPrimary.equals(other$isPrimary)) return false;
        Object this$isBlock = getIsBlock(), other$isBlock = other.getIsBlock();
        if (this$isBlock == null ? other$isBlock != null : !this$isBlock.equals(other$isBlock)) return false;
        Object this$isHideByUs = getIsHideByUs(), other$isHideByUs = other.getIsHideByUs();
        if (this$isHideByUs == null ? other$isHideByUs != null : !this$isHideByUs.equals(other$isHideByUs))
            return false;
        Object this$reportNum = getReportNum(), other$reportNum = other.getReportNum();
        if (this$reportNum == null ? other$reportNum != null : !this$reportNum.equals(other$reportNum)) return false;
        Object this$auditStatus = getAuditStatus(), other$auditStatus = other.getAuditStatus();
        if (this$auditStatus == null ? other$auditStatus != null : !this$auditStatus.equals(other$auditStatus))
            return false;
        Object this$taskID = getTaskID(), other$taskID = other.getTaskID();
        if (this$taskID == null ? other$taskID != null : !this$taskID.equals(other$taskID)) return false;
        // The String fields come after the numeric ones. This order only changes which mismatch
        // returns false first, not the final result.
        Object this$userID = getUserID(), other$userID = other.getUserID();
        if (this$userID == null ? other$userID != null : !this$userID.equals(other$userID)) return false;
        Object this$title = getTitle(), other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
        Object this$content = getContent(), other$content = other.getContent();
        if (this$content == null ? other$content != null : !this$content.equals(other$content)) return false;
        Object this$imgList = getImgList(), other$imgList = other.getImgList();
        if (this$imgList == null ? other$imgList != null : !this$imgList.equals(other$imgList)) return false;
        Object this$clickDate = getClickDate(), other$clickDate = other.getClickDate();
        if (this$clickDate == null ? other$clickDate != null : !this$clickDate.equals(other$clickDate)) return false;
        // Reached only when all twenty pairs have matched.
        return true;
    }

    /**
     * equals and hashCode read fields through these getters rather than directly, so a subclass
     * that overrides a getter changes what equality and hashing see.
     */
    public Integer getAuditStatus() {
        return this.auditStatus;
    }

    public String getClickDate() {
        return this.clickDate;
    }

    public Long getClickTime() {
        return this.clickTime;
    }

    public String getContent() {
        return this.content;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public Integer getId() {
        return this.id;
    }

    public String getImgList() {
        return this.imgList;
    }

    public Integer getIsBlock() {
        return this.isBlock;
    }

    public Integer getIsDeleted() {
        return this.isDeleted;
    }

    public Integer getIsHideByUs() {
        return this.isHideByUs;
    }

    public Integer getIsPrimary() {
        return this.isPrimary;
    }

    public Long getLocalID() {
        return this.localID;
    }

    public Integer getNeedUpdate() {
        return this.needUpdate;
    }

    public Integer getNum() {
        return this.num;
    }

    public Double getNumD() {
        return this.numD;
    }

    public Integer getReportNum() {
        return this.reportNum;
    }

    public Integer getTaskID() {
        return this.taskID;
    }

    public String getTitle() {
        return this.title;
    }

    public Long getUpdateTime() {
        return this.updateTime;
    }

    public String getUserID() {
        return this.userID;
    }

    /**
     * Combines the same twenty fields that equals compares, in the same order, so equal records
     * always hash alike. Each step multiplies the running value by 59 and adds the field's hash,
     * or 43 when the field is null.
     */
    @Override
    public int hashCode() {
        int result = 1;
        Object $localID = getLocalID();
        // Example: with localID null the result becomes 1 * 59 + 43 = 102, and if needUpdate is
        // also null the next step gives 102 * 59 + 43 = 6061.
        result = result * 59 + ($localID == null ? 43 : $localID.hashCode());
        Object $needUpdate = getNeedUpdate();
        result = result * 59 + ($needUpdate == null ? 43 : $needUpdate.hashCode());
        Object $id = getId();
        result = result * 59 + ($id == null ? 43 : $id.hashCode());
        Object $clickTime = getClickTime();
        result = result * 59 + ($clickTime == null ? 43 : $clickTime.hashCode());
        Object $num = getNum();
        result = result * 59 + ($num == null ? 43 : $num.hashCode());
        Object $numD = getNumD();
        // Double.hashCode folds the 64-bit pattern into an int, matching the bit-based
        // Double.equals used in equals.
        result = result * 59 + ($numD == null ? 43 : $numD.hashCode());
        Object $createTime = getCreateTime();
        result = result * 59 + ($createTime == null ? 43 : $createTime.hashCode());
        Object $updateTime = getUpdateTime();
        result = result * 59 + ($updateTime == null ? 43 : $updateTime.hashCode());
        Object $isDeleted = getIsDeleted();
        result = result * 59 + ($isDeleted == null ? 43 : $isDeleted.hashCode());
        Object $isPrimary = getIsPrimary();
        result = result * 59 + ($isPrimary == null ? 43 : $isPrimary.hashCode());
        Object $isBlock = getIsBlock();
        result = result * 59 + ($isBlock == null ? 43 : $isBlock.hashCode());
        Object $isHideByUs = getIsHideByUs();
        result = result * 59 + ($isHideByUs == null ? 43 : $isHideByUs.hashCode());
        Object $reportNum = getReportNum();
        result = result * 59 + ($reportNum == null ? 43 : $reportNum.hashCode());
        Object $auditStatus = getAuditStatus();
        result = result * 59 + ($auditStatus == null ? 43 : $auditStatus.hashCode());
        Object $taskID = getTaskID();
        result = result * 59 + ($taskID == null ? 43 : $taskID.hashCode());
        Object $userID = getUserID();
        result = result * 59 + ($userID == null ? 43 : $userID.hashCode());
        Object $title = getTitle();
        result = result * 59 + ($title == null ? 43 : $title.hashCode());
        Object $content = getContent();
        result = result * 59 + ($content == null ? 43 : $content.hashCode());
        Object $imgList = getImgList();
        result = result * 59 + ($imgList == null ? 43 : $imgList.hashCode());
        Object $clickDate = getClickDate();
        result = result * 59 + ($clickDate == null ? 43 : $clickDate.hashCode());
        // int arithmetic wraps on overflow, so with many fields set the result can be negative.
        return result;
    }

    /**
     * Setters store the value as given with no range check, so auditStatus and the 0/1 flags can
     * hold any Integer or null, not only the codes listed in the field comments.
     */
    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setClickDate(String clickDate) {
        this.clickDate = clickDate;
    }

    public void setClickTime(Long clickTime) {
        this.clickTime = clickTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImgList(String imgList) {
        this.imgList = imgList;
    }

    public void setIsBlock(Integer isBlock) {
        this.isBlock = isBlock;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsHideByUs(Integer isHideByUs) {
        this.isHideByUs = isHideByUs;
    }

    public void setIsPrimary(Integer isPrimary) {
        this.isPrimary = isPrimary;
    }

    /**
     * localID feeds equals and hashCode like every other field. Changing it, or any field, while
     * the record sits in a HashSet or serves as a HashMap key makes that entry unreachable by
     * lookup.
     */
    public void setLocalID(Long localID) {
        this.localID = localID;
    }

    public void setNeedUpdate(Integer needUpdate) {
        this.needUpdate = needUpdate;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setNumD(Double numD) {
        this.numD = numD;
    }

    public void setReportNum(Integer reportNum) {
        this.reportNum = reportNum;
    }

    public void setTaskID(Integer taskID) {
        this.taskID = taskID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }


    /**
     * Prints every field through its getter. String concatenation renders unset fields as the text
     * null, and content and imgList appear in full.
     */
    @Override
    public String toString() {
        return "TaskRecord(localID=" + getLocalID() + ", needUpdate=" + getNeedUpdate() + ", id=" + getId() + ", userID=" + getUserID() + ", title=" + getTitle() + ", content=" + getContent() + ", imgList=" + getImgList() + ", clickDate=" + getClickDate() + ", clickTime=" + getClickTime() + ", num=" + getNum() + ", numD=" + getNumD() + ", createTime=" + getCreateTime() + ", updateTime=" + getUpdateTime() + ", isDeleted=" + getIsDeleted() + ", isPrimary=" + getIsPrimary() + ", isBlock=" + getIsBlock() + ", isHideByUs=" + getIsHideByUs() + ", reportNum=" + getReportNum() + ", auditStatus=" + getAuditStatus() + ", taskID=" + getTaskID() + ")";
    }
}
