package com.fenvevex.event;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 功能描述：(TabPlan顶部的列表更改了)
 */
@EqualsAndHashCode
@ToString
@Data
public final class TabPlanTopColRefreshEvent implements Serializable {
}
