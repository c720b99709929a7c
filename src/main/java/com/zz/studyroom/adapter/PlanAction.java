/*
 * Two plan actions: marking done, or abandoning. Declaration order fixes their ordinals.
 */
package com.zz.studyroom.adapter;

public enum PlanAction {
    IS_DONE,
    ABANDON;

    PlanAction() {
    }
}
