package com.fenvevex.event;

import java.io.Serializable;

/**
 * 功能描述：(实现了Serializable的BaseEvent)
 */

public abstract class BaseEvent2 implements Serializable {
}
