package com.zz.studyroom.bean.api;

import lombok.Data;

import java.io.Serializable;

/**
 * 请求消息
 */
@Data
public class RequestMsg implements Serializable {
    // 请求头
    private RequestHead head;
    // data：消息体
    private Object data;
}
