/*
 * Server reply carrying one PlanPriority in data, alongside the status fields of RespBaseBean.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.PlanPriority;

import java.io.Serializable;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@lombok.Data
public class RespPlanPriority extends RespBaseBean implements Serializable {
    private PlanPriority data;
}
