/*
 * Carries a list of SecondReplyAndUser entries under sruList, wrapped in a Data holder next to the
 * inherited code and msg.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.SecondReplyAndUser;

import java.io.Serializable;
import java.util.ArrayList;

@lombok.Data
public class RespSecondReplyAndUserList extends RespBaseBean implements Serializable {
    private Data data;

    public RespSecondReplyAndUserList(int code,String msg,Data data){
        super.code=code;
        super.msg=msg;
        this.data=data;
    }

    @Override
    public boolean canEqual(Object o) {
        return o instanceof RespSecondReplyAndUserList;
    }

    @lombok.Data
    public class Data implements Serializable {
        private ArrayList<SecondReplyAndUser> sruList;

        public boolean canEqual(Object o) {
            return o instanceof Data;
        }
    }
}
