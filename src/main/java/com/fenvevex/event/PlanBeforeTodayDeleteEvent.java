/*
 * Field-less serializable class; @Data generates only equality, hashCode and toString here.
 */
package com.fenvevex.event;

import lombok.Data;

import java.io.Serializable;

@Data
public final class PlanBeforeTodayDeleteEvent implements Serializable {
}
