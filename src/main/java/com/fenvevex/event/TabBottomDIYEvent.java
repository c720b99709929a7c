package com.fenvevex.event;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 功能描述：(DIY改变BottomTab)
 */
@EqualsAndHashCode
@ToString
@Data
public final class TabBottomDIYEvent implements Serializable {
}
