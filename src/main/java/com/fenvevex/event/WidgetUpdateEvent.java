package com.fenvevex.event;

import java.io.Serializable;

/**
 * 功能描述：(空事件,实现Serializable接口)
 */

public final class WidgetUpdateEvent implements Serializable {
}
