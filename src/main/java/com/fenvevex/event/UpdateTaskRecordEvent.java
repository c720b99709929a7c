package com.fenvevex.event;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 功能描述：(任务设置记录处更新)
 */
@EqualsAndHashCode
@ToString
@Data
public final class UpdateTaskRecordEvent implements Serializable {
}
