/*
 * Serializable pair of a package name and activity class name, both defaulting to empty strings.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class CurrentTopPkg implements Serializable {


    String pkgName = "";
    String actClassName = "";

}
