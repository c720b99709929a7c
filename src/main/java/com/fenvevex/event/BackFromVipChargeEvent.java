/*
 * Field-less serializable class; because of Lombok's @Data, any two instances compare equal.
 */
package com.fenvevex.event;

import lombok.Data;

import java.io.Serializable;

@Data
public final class BackFromVipChargeEvent implements Serializable {
}
