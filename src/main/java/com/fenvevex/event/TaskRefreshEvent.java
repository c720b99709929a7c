/*
 * Field-less serializable class; @Data equality over no fields makes instances equal.
 */
package com.fenvevex.event;

import lombok.Data;

import java.io.Serializable;

@Data
public final class TaskRefreshEvent implements Serializable {
}
