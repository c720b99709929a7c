/*
 * Serializable widget theme: colour strings for each widget region plus int alpha values for
 * header and content, with Lombok-generated accessors.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class WidgetTheme implements Serializable {
    private String headerColor;
    private int headerAlpha;

    private String contentColor;
    private int contentAlpha;

    private String iconColor;
    private String bottomShortCutColor;

    private String middleTextColor;
    private String timeColor;


    private String themeName;
}
