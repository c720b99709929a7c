/*
 * Serializable holder, with Lombok-generated accessors, for an app's label, icon and package name.
 */
package com.zz.studyroom.bean.api;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

import lombok.Data;

//app信息
@Data
public class AppInfo implements Serializable {
    private String appLabel;
    private Drawable appIcon;
    private String pkgName;
}
