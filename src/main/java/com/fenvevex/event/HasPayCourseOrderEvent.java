package com.fenvevex.event;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 功能描述：(有过购买课程订单了)
 */
@EqualsAndHashCode
@ToString
@Data
public final class HasPayCourseOrderEvent implements Serializable {
}
