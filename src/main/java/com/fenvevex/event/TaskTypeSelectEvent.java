/*
 * Holds one string type, set in the constructor and exposed by @Data accessors.
 */
package com.fenvevex.event;

import lombok.AllArgsConstructor;
import lombok.Data;

import java.io.Serializable;

@Data
@AllArgsConstructor
public final class TaskTypeSelectEvent implements Serializable {
    private String type;
}
