// Stands in for Alipay ZIM's ZIMCallback (com.alipay.mobile.security.zim.api): receives the outcome
// of a face check.
package com.alipay.mobile.security.zim.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
