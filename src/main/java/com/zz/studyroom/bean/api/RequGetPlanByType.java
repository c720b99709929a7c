package com.zz.studyroom.bean.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class RequGetPlanByType implements Serializable {
    Integer pageNum; //当前的页码
    Integer pageSize;//页面大小
    Integer pageStartRow;//当前页的起始行
    String userID;       //用户ID
    Integer collectionID;//计划集合ID
    Integer folderID;    //文件夹ID
    String type;         //筛选类型
}
