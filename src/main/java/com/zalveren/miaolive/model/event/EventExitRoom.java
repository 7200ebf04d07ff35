package com.zalveren.miaolive.model.event;

/**
 * 退出房间, 清除业务相关逻辑
 */
public class EventExitRoom {
}
