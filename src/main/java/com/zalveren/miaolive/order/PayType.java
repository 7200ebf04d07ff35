/*
 * Payment channels; each value tags order requests and EventOrder posts.
 */
package com.zalveren.miaolive.order;

public enum  PayType {
    ALIPAY,
    WEIXIN,
    HEEPAY,
    GOOGLE
}
