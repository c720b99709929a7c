package com.fenvevex.event;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 功能描述：(LockPie的设置有修改)
 */
@EqualsAndHashCode
@ToString
@Data
public final class LockPieSettingsChangeEvent implements Serializable {
}
