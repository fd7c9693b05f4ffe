package com.melvebex.csh.event;

/**
 * EventBus事件: 城市已更改
 */
public class CityChangedEvent {
}
