/*
 * Server reply with one page of reminds; the list sits in a nested Data object next to
 * RespBaseBean's fields.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.RemindPRU;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@lombok.Data
public class RespRemindList extends RespBaseBean implements Serializable {
    private Data data;

    /** One page of reminds. */
    @lombok.Data
    public static class Data implements Serializable {
        private ArrayList<RemindPRU> remindPRUList;
    }
}
