/*
 * Wraps a page count and a list of ArticleAndCollect entries in a response that also carries code
 * and msg from RespBaseBean. Lombok equality compares only data, not code or msg.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.ArticleAndCollect;

import java.io.Serializable;
import java.util.ArrayList;

@lombok.Data
public class RespArticleCollectList extends RespBaseBean implements Serializable {

    private Data data;

    public RespArticleCollectList(int code, String msg, Data data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    @Override
    public boolean canEqual(Object o) {
        return o instanceof RespArticleCollectList;
    }

    /**
     * Data is a non-static inner class, so creating one directly needs an enclosing
     * RespArticleCollectList instance.
     */
    @lombok.Data
    public class Data implements Serializable {
        private int totalPage;
        private ArrayList<ArticleAndCollect> acList;

        public boolean canEqual(Object o) {
            return o instanceof Data;
        }
    }
}
