/*
 * Carries one login-related event as a type code, matching one of the constants 100 to 107, paired
 * with an untyped payload whose meaning depends on that code.
 */
package com.zalveren.miaolive.model;

public class EventLogin {
    //登录成功
    public static final int LOGIN_SUCCESS = 100;
    //登录失败
    public static final int LOGIN_FAIL = 101;
    //主播星级信息
    public static final int ANCHOR_STAR = 102;
    //账号被冻结
    public static final int ACCOUNT_FREEZE = 103;
    //用户在线时长
    public static final int ONLINE_TIME = 104;
    //手机登录唤醒PC
    public static final int NOTIFY_LIVE = 105;
    //PC审核信息推送
    public static final int HEAD_CHECK_STATUS = 106;
    //公会推流地址唤醒更新
    public static final int RTMP_INFO = 107;
    //数据
    private Object mObject;
    /**
     * The constructor accepts any int here without checking it against the constants above.
     */
    private int mType;

    public EventLogin(int type, Object object) {
        mType = type;
        mObject = object;
    }

    public Object getObject() {
        return mObject;
    }

    public int getType() {
        return mType;
    }
}
