/*
 * Wraps an IsCollect holder in a public data field. Because callSuper is true, equals and hashCode
 * also compare code and msg from RespBaseBean.
 */
package com.zz.studyroom.bean.api;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RespArticleIsCollect extends RespBaseBean implements Serializable {

    public IsCollect data;

    public RespArticleIsCollect(int code, String msg, IsCollect isCollect) {
        this.code = code;
        this.msg = msg;
        this.data = isCollect;
    }

    @Override
    public boolean canEqual(Object o) {
        return o instanceof RespArticleIsCollect;
    }


    @lombok.Data
    public class IsCollect implements Serializable {
        /**
         * An int rather than a boolean, so Lombok names the accessors getIsCollect and
         * setIsCollect.
         */
        int isCollect;

        public boolean canEqual(Object o) {
            return o instanceof IsCollect;
        }
    }
}
