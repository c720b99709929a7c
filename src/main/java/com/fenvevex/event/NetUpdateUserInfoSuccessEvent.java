/*
 * Empty serializable class; with no fields, @Data equality makes all instances equal.
 */
package com.fenvevex.event;

import lombok.Data;

import java.io.Serializable;

@Data
public final class NetUpdateUserInfoSuccessEvent implements Serializable {
}
