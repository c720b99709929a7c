package com.fenvevex.event;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 功能描述：(Plan移动到了今天了)
 */
@EqualsAndHashCode
@ToString
@Data
public final class PlanMoveToTodayEvent implements Serializable {
}
