/*
 * Serializable Lombok bean pairing a roomID with two Integer ranks, for today and the week.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class RoomNowInfo implements Serializable {

    private String roomID;
    private Integer myRankToday;
    private Integer myRankWeek;

}
