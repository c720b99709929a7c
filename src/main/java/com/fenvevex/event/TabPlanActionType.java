/*
 * Three kinds of plan change that TabPlanUpdateEvent can report.
 */
package com.fenvevex.event;

public enum TabPlanActionType {
    IS_DONE,
    DRAG,
    EDIT
}
