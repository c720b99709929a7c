/*
 * Empty serializable base type; because it has no fields, Lombok's @Data adds only a no-argument
 * constructor, equals, hashCode and toString.
 */
package com.zz.studyroom.bean.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class RequBaseBean implements Serializable {
}
