/*
 * Reuses com.zalveren.miaolive.wxapi.WXPayEntryActivity unchanged under the huawei.wxapi package.
 */
package com.zalveren.miaolive.huawei.wxapi;

public class WXPayEntryActivity extends com.zalveren.miaolive.wxapi.WXPayEntryActivity {

}
