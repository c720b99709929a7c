/*
 * Serializable Lombok data holder that groups a record's reply, post and user IDs with strings
 * describing the app, system, SIM and device, plus a Long creation time; it has no logic of its
 * own.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class DeviceInfo implements Serializable {
    private Integer id;
    private String replyID;
    private String postID;
    private String userID;
    private String appPackage;
    private String system;
    private String emulator;
    private String signalInfo;
    private String sim;
    private String phoneID;
    private String oaid;
    private String ext;
    private Long createTime;
}
