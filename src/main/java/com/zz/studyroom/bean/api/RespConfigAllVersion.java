/*
 * Wraps a Data holding a raw JSON string and offers a static Gson parse of a string into
 * VipCharge. It uses only @Getter and @Setter, so it has no generated equals or hashCode, and
 * toString is hand-written.
 */
package com.zz.studyroom.bean.api;

import com.google.gson.Gson;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RespConfigAllVersion extends RespBaseBean implements Serializable {

    private Data data;

    public RespConfigAllVersion(int code, String msg, Data data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }


    @lombok.Data
    public class Data implements Serializable {
        private String jsonStr;

        public boolean canEqual(Object o) {
            return o instanceof Data;
        }

        /**
         * Overrides the Lombok toString so jsonStr prints wrapped in single quotes inside
         * Data{...}.
         */
        @Override
        public String toString() {
            return "Data{jsonStr='" + jsonStr + "'}";
        }

    }

    @lombok.Data
    public class VipCharge implements Serializable{
        String foreverFlag;
        String foreverContent;

        public boolean canEqual(Object o) {
            return o instanceof VipCharge;
        }
    }

    /**
     * Parses str with a new Gson into a VipCharge; if parsing throws, the stack trace is printed
     * and null is returned, so callers must handle a null result.
     */
    public static VipCharge strToVipCharge(String str){
        VipCharge vipCharge = null;
        try {
            Gson gson = new Gson();
            vipCharge = gson.fromJson(str, VipCharge.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vipCharge;
    }

    /**
     * Prints only data, through Data.toString; code and msg do not appear.
     */
    @Override
    public String toString() {
        return "RespConfigure{" +
                "data=" + data +
                '}';
    }
}
