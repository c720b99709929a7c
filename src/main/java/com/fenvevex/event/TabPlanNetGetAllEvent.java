package com.fenvevex.event;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 功能描述：(基于网络的任务重新拉取)
 */
@EqualsAndHashCode
@ToString
@Data
public final class TabPlanNetGetAllEvent implements Serializable {
}
