package com.melvebex.csh.event;

/**
 * EventBus事件: 车型已更改
 */
public class CarModeEvent {
}
