/*
 * Has one abstract method, so a lambda or method reference can implement it.
 */
package com.zz.studyroom.utils;

// 接收一个字符串结果的回调
public interface StringCallback {
    void accept(String result);
}
