/*
 * Holds one shared ApiClient, created once when the class loads.
 */
package com.zz.studyroom.utils;

public abstract class ApiHolder {
    public static final ApiClient apiFactory = new ApiClient();
}
