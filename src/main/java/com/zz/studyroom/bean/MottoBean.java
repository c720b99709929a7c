/*
 * Serializable record of a motto with its image, English and Chinese text, source and display time
 * format. Lombok supplies the accessors, equals and hashCode.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class MottoBean implements Serializable {

    private int id;
    private String image;
    private String english;
    private String chinese;
    private String source;
    private String showTimeFormat;

    public boolean canEqual(Object o) {
        return o instanceof MottoBean;
    }

}
