/*
 * Pairs a lock record with the device info sent with it, as one serializable object.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class RecordAndDeviceInfo implements Serializable {
    LockRecord record;
    DeviceInfo deviceInfo;


}
