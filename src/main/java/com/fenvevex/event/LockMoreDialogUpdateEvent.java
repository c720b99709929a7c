package com.fenvevex.event;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 功能描述：(多功能对话框更新)
 */
@EqualsAndHashCode
@ToString
@Data
public final class LockMoreDialogUpdateEvent implements Serializable {
}
