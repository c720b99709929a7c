/*
 * Holds an int unread count that is read-only after construction, because @Getter generates no
 * setter.
 */
package com.fenvevex.event;

import lombok.AllArgsConstructor;
import lombok.Getter;

import java.io.Serializable;

@Getter
@AllArgsConstructor
public final class UnReadMsgEvent implements Serializable {
    private int unReadMsg;
}
