package com.melvebex.csh.event;

/**
 * EventBus事件: 登录成功
 */
public class LoginEvent {
}
