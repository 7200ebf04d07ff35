package com.zalveren.miaolive.model.event;

/**
 * for reset 原生首页列表的数据
 */
public class EventHomeTab {
}
