/*
 * Wraps a single guard notification type code; the block comment pairs types with guard service
 * paths, and the code stores any int without checking it.
 */
package com.zalveren.miaolive.model;

import java.io.Serializable;

public class GuardNotifyBarrage implements Serializable {
    /*
   续职成功弹幕  /guardService/3301
   开通成功请亲注意查收 /guardService/3302
   免费弹幕使用权 /guardService/3303
   等级提升提示 /guardService/3304
   续职失败
   开通失败
    */

    private int guardType;

    public GuardNotifyBarrage() {
    }

    public int getGuardType() {
        return guardType;
    }

    public void setGuardType(int guardType) {
        this.guardType = guardType;
    }

    public GuardNotifyBarrage(int guardType) {
        this.guardType = guardType;
    }
}
