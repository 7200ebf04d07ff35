// Stands in for Alipay ZIM's ZIMFacadeBuilder (com.alipay.mobile.security.zim.api).
package com.alipay.mobile.security.zim.api;

import android.content.Context;

public class ZIMFacadeBuilder {
    public static ZIMFacade create(Context context) {
        return new ZIMFacade(context);
    }
}
