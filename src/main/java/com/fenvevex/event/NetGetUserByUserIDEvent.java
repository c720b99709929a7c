/*
 * Field-less serializable class; @Data adds no accessors, only equality and toString.
 */
package com.fenvevex.event;

import lombok.Data;

import java.io.Serializable;

@Data
public final class NetGetUserByUserIDEvent implements Serializable {
}
