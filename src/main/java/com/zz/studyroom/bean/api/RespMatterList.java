/*
 * Response whose data holds a list of Matter objects, alongside the code and message kept in
 * RespBaseBean; Lombok supplies the accessors.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.Matter;

import java.io.Serializable;
import java.util.ArrayList;

@lombok.Data
public class RespMatterList extends RespBaseBean implements Serializable {
    private Data data;

    public RespMatterList(int code, String msg, RespMatterList.Data data) {
        super.code = code;
        super.msg = msg;
        this.data = data;
    }

    /**
     * Static, so a Data can be built without an enclosing response.
     */
    @lombok.Data
    public static class Data implements Serializable {
        private ArrayList<Matter> matterList;
    }
}
