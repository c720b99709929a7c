package com.fenvevex.event;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 功能描述：(LockRecordTimeline的排序更改)
 */
@EqualsAndHashCode
@ToString
@Data
public final class LockRecordTimelineSortChangeEvent implements Serializable {
}
