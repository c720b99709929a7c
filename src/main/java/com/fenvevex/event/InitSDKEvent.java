package com.fenvevex.event;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 功能描述：(初始化各个SDK)
 */
@EqualsAndHashCode
@ToString
@Data
public final class InitSDKEvent implements Serializable {
}
