// Stands in for Alipay ZIM's ZIMResponse (com.alipay.mobile.security.zim.api), which no registry
// serves: the outcome of a face check, code 1000 passed.
package com.alipay.mobile.security.zim.api;

public class ZIMResponse {
    public int code;
    public String reason;

    @Override
    public String toString() {
        return "ZIMResponse{code=" + code + ", reason='" + reason + "'}";
    }
}
