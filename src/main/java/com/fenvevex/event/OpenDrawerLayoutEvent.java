/*
 * Field-less serializable class whose @Data-generated equals and hashCode make instances
 * interchangeable.
 */
package com.fenvevex.event;

import lombok.Data;

import java.io.Serializable;

@Data
public final class OpenDrawerLayoutEvent implements Serializable {
}
