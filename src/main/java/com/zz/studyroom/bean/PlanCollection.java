/*
 * Serializable data holder for a plan collection; Lombok's @Data generates getters, setters,
 * equals, hashCode and toString from every field below.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class PlanCollection implements Serializable {
    private Long localID;    //本地ID，仅本地用
    private Integer needUpdate; //是否需要更新，仅本地用
    /**
     * Kept apart from localID, so one object carries both identifiers.
     */
    private Integer id;

    private String userID;
    private String collectionName;
    private String collectionColor;
    private String collectionIcon;
    private Integer classify;
    private Integer sortSelf;
    private Integer folderID;
    private Integer sortInFolder;  //在文件夹中的排序
    private Long createTime;
    private Long updateTime;
    private Integer isDeleted;  //是否已经被删除
    private Integer isClosed;  //是否关闭

}
