package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.User;
import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 发送用户信息所需的请求实体
 */
@AllArgsConstructor
@Data
public class RequUser extends RequBaseBean {
    // 用户实体
    private User userBean;
}
