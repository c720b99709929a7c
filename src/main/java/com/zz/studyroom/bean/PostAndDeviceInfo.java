/*
 * Pairs an add-post request with device info in one serializable object, built either empty or
 * from both fields.
 */
package com.zz.studyroom.bean;

import com.zz.studyroom.bean.api.RequAddPost;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A plain old Java object.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PostAndDeviceInfo implements Serializable {
    RequAddPost post;
    DeviceInfo deviceInfo;

}
