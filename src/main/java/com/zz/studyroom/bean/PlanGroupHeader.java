/*
 * Serializable header holding a single type string, built through the all-arguments constructor.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class PlanGroupHeader implements Serializable {
    private String type;
}
