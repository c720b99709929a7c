/*
 * Response bean for the app configuration. The constructor fills the inherited code and msg and
 * this class's data, and data carries a raw JSON string. strToConfigureBean uses Gson to parse a
 * JSON string into a Configure tree: wallpaper-ad settings plus a nested Recommend block of rules.
 */
package com.zz.studyroom.bean.api;

import com.google.gson.Gson;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

public class RespConfigure extends RespBaseBean implements Serializable {

    /**
     * Sets the code and msg fields inherited from RespBaseBean alongside this class's own data
     * field.
     */
    public RespConfigure(int code, String msg, Data data){
        this.code=code;
        this.msg=msg;
        this.data=data;
    }

    @lombok.Data
    public class Data implements Serializable{
        private String jsonStr;

        @Override
        public String toString() {
            return "Data{" +
                    "jsonStr='" + jsonStr + '\'' +
                    '}';
        }
    }
    @Override
    public String toString() {
        return "RespConfigure{" +
                "data=" + data +
                '}';
    }

    @Getter
    @Setter
    private Data data;

    @lombok.Data
    public class Configure implements Serializable{
        boolean wallpaperADisShow;
        int wallpaperADNumber;
        Recommend recommend;
    }
    @lombok.Data
    public class Recommend implements Serializable{
        boolean isOpen;           // 是否开启推荐文章
        int needLockMinute;     // 学习了多久，才能看到新推荐的内容
        int androidSDKInt;
        boolean onlyVip;   // 是否只推荐给vip
        boolean onlyFreeUser;   // 是否只推荐给非vip
        int random;
        boolean hasXiaoHongShu;
        boolean hasZhiHu;
        boolean hasGaokao;
    }


    /**
     * Returns null when the input is malformed JSON, because the exception is caught and only
     * printed, so callers must check for null.
     */
    public static Configure strToConfigureBean(String jsonStr) {
        Configure configure = null;
        try {
            Gson gson = new Gson();
            configure = gson.fromJson(jsonStr, Configure.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return configure;
    }
}
