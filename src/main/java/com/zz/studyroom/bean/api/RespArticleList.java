/*
 * Wraps a page of InfoBean articles and banners, with minId and count, in a response that also
 * carries code and msg. Lombok equality compares only data.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.InfoBean;

import java.io.Serializable;
import java.util.ArrayList;

@lombok.Data
public class RespArticleList extends RespBaseBean implements Serializable {

    private Data data;

    public RespArticleList(int code, String msg, Data data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    @Override
    public boolean canEqual(Object o) {
        return o instanceof RespArticleList;
    }

    /**
     * Non-static inner class, so creating one directly needs an enclosing RespArticleList
     * instance; both lists may be null until set.
     */
    @lombok.Data
    public class Data implements Serializable {

        private int minId;
        private int count;
        private ArrayList<InfoBean> article;
        private ArrayList<InfoBean> banner;

        public boolean canEqual(Object o) {
            return o instanceof Data;
        }

    }
}
