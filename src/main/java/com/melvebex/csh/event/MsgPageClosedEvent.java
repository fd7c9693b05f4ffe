package com.melvebex.csh.event;

/** 消息页已关闭 */
public class MsgPageClosedEvent {
}
