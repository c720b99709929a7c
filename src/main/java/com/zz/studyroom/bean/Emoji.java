/*
 * Serializable Lombok data holder that pairs a name with an Integer resource ID, built through its
 * two-argument constructor.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class Emoji implements Serializable {
    private String name;
    private Integer resourceID;

    public Emoji(Integer resourceID, String name) {
        this.resourceID = resourceID;
        this.name = name;
    }
}
