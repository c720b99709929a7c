/*
 * Field-less serializable class; every instance equals every other under @Data equality.
 */
package com.fenvevex.event;

import lombok.Data;

import java.io.Serializable;

@Data
public final class ToIsDoneMoreActEvent implements Serializable {
}
