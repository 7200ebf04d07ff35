/*
 * Reuses com.zalveren.miaolive.wxapi.WXEntryActivity unchanged under the huawei.wxapi package.
 */
package com.zalveren.miaolive.huawei.wxapi;

public class WXEntryActivity extends com.zalveren.miaolive.wxapi.WXEntryActivity {
}
