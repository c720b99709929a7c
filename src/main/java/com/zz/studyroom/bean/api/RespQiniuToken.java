/*
 * Server reply that hands the client a Qiniu upload token, wrapped in the nested data object.
 */
package com.zz.studyroom.bean.api;

import java.io.Serializable;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@lombok.Data
public class RespQiniuToken extends RespBaseBean implements Serializable {
    private Data data;

    /** The upload token for Qiniu. */
    @lombok.Data
    public static class Data implements Serializable {
        private String token;
    }
}
