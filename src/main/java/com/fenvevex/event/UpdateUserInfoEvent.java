package com.fenvevex.event;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 功能描述：(用户信息更新)
 */
@EqualsAndHashCode
@ToString
@Data
public final class UpdateUserInfoEvent implements Serializable {
}
