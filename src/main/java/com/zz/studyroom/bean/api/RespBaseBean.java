/*
 * Holds the code and msg fields shared by every response wrapper and decides from code whether a
 * call succeeded.
 */
package com.zz.studyroom.bean.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class RespBaseBean implements Serializable {

    protected int code;
    protected String msg;

    protected boolean canEqual(Object o) {
        return o instanceof RespBaseBean;
    }

    /**
     * Both 200 and 0 count as success; any other code, such as 500, returns false.
     */
    public boolean isSuccess() {
        return code == 200 || code == 0;
    }
}
