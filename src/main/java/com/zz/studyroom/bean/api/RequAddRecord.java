package com.zz.studyroom.bean.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class RequAddRecord implements Serializable {
    private Integer id;
    private String userID;
    private String title;
    private String content;
    private String imgList;
    private String startDate;
    private Long startTime;
    private Long endTime;
    private Integer lockMinute;
    private Integer todoID;

}
