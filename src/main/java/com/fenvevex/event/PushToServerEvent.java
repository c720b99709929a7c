package com.fenvevex.event;

/**
 * 功能描述：(空事件)
 */
public final class PushToServerEvent {
}
