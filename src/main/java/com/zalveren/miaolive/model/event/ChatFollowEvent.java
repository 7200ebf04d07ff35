package com.zalveren.miaolive.model.event;

/**
 * 关注成功
 */
public class ChatFollowEvent {
}
