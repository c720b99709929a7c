/*
 * Serializable data holder for a plan folder, with the same fields as PlanCollection except
 * localID and needUpdate; @Data generates its accessors, equals and hashCode.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class PlanFolder implements Serializable {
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
