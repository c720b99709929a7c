package com.fenvevex.event;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 功能描述：(PlanFrag需要刷新了)
 */
@EqualsAndHashCode
@ToString
@Data
public final class TabPlanRefreshEvent implements Serializable {
}
