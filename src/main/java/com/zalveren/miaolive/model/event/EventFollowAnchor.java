package com.zalveren.miaolive.model.event;

/**
 * for share, 更新列表中该主播的关注状态
 * 包括: 1.首页列表 2.关注列表
 */
public class EventFollowAnchor {
}
