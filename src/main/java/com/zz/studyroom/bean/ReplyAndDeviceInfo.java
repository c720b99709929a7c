/*
 * Pairs an add-reply request with the device info sent with it, so both travel as one serializable
 * object.
 */
package com.zz.studyroom.bean;

import com.zz.studyroom.bean.api.RequAddReply;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ReplyAndDeviceInfo implements Serializable {
    RequAddReply reply;
    DeviceInfo deviceInfo;
}
