/*
 * Carries one unread message count, set through the Lombok all-args constructor; as a primitive
 * int it cannot be null.
 */
package com.fenvevex.event;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 功能描述：(显示tabAbout小红点)
 */
@Data
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public final class ShowTabAboutRedPointEvent implements Serializable {
    private int unReadMsg;
}
