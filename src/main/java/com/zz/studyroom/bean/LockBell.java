/*
 * Lombok holder for a bell option, not Serializable; the constructor sets all four fields, and the
 * generated setter can change the selection later.
 */
package com.zz.studyroom.bean;

import lombok.Data;

@Data
public class LockBell {
    private String name;
    private int second;
    private int resID;
    private boolean isSelected;

    public LockBell(String name, int second, int resID, boolean isSelected) {
        this.name = name;
        this.second = second;
        this.resID = resID;
        this.isSelected = isSelected;
    }
}
