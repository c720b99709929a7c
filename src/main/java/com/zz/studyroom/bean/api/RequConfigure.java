/*
 * Carries an int versionCode, 0 by default, and a String versionName on top of the empty base
 * bean.
 */
package com.zz.studyroom.bean.api;

import lombok.Data;

@Data
public class RequConfigure extends RequBaseBean {
    private int versionCode;
    private String versionName;
}
