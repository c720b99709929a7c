/*
 * Carries tag lists in a Data holder next to the inherited code and msg; the holder has four
 * separate BBSTag lists, each of which a caller may fill or leave null.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.BBSTag;

import java.io.Serializable;
import java.util.ArrayList;

@lombok.Data
public class RespTagList extends RespBaseBean implements Serializable {
    private Data data;

    public RespTagList(int code,String msg,Data data){
        super.code=code;
        super.msg=msg;
        this.data=data;
    }

    @Override
    public boolean canEqual(Object o) {
        return o instanceof RespTagList;
    }

    /**
     * Inner class, built as resp.new Data().
     */
    @lombok.Data
    public class Data implements Serializable{
        private ArrayList<BBSTag> recommendList;
        private ArrayList<BBSTag> hotList;
        private ArrayList<BBSTag> randomList;
        private ArrayList<BBSTag> tagList;

        public boolean canEqual(Object o) {
            return o instanceof Data;
        }
    }
}
