package com.zz.studyroom.bean.api;

import lombok.Data;

/**
 * 请求头
 */
@Data
public class RequestHead {
    // requestId
    private String requestId;
}
