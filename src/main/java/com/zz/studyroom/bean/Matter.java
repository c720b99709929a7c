/*
 * Serializable bean for a user's dated item with a color, a sort order and a done state; @Data
 * generates its accessors and equality.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class Matter implements Serializable {
    /**
     * Here localID is an Integer, while the other beans use Long.
     */
    private Integer localID;
    private Integer id;
    private String userID;
    private String title;
    private String content;
    private String dateStr;
    private String color;
    private Integer sortSelf;
    private Integer isDone;
    private Long doneTime;
    private Integer isDeleted;

    public boolean canEqual(Object other) {
        return other instanceof Matter;
    }
}
