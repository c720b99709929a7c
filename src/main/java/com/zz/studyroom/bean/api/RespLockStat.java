/*
 * Response bean for focus statistics. Its data holds today's and this week's totals in minutes
 * plus the count of consecutive focus days.
 */
package com.zz.studyroom.bean.api;

import java.io.Serializable;

import lombok.NoArgsConstructor;

@lombok.Data
public class RespLockStat extends RespBaseBean implements Serializable {


    public RespLockStat(int code,String msg, Data data){
        this.code=code;
        this.msg=msg;
        this.data=data;
    }

    @NoArgsConstructor
    @lombok.Data
    public class Data implements Serializable{
        /**
         * The boxed Integer fields start as null when unset, so callers should check for null
         * before unboxing.
         */
        private Integer todayLockMinuteSum;  //今日专注时长
        private Integer weekLockMinuteSum;  // 本周专注时长
        private Integer continuousDays; // 连续专注天数
    }

    private Data data;

}
