/*
 * Holds one purchasable prop's details as a plain Serializable bean: display and resource strings,
 * price, duration, a type code and a VIP level limit. Each setter stores its argument as given and
 * each getter returns the stored value, with nothing checked or derived. A fresh instance
 * therefore has zero ints and null strings until a caller fills it.
 */
package com.zalveren.miaolive.model;

import java.io.Serializable;

public class PropsInfo implements Serializable {

    //类型 1——坐骑, 2——头饰, 3——进场特效, 4——发言颜色, 5——500送礼
    public final static int PROPS_MOUNT = 1;
    public final static int PROPS_HEAD = 2;
    public final static int PROPS_ENTER = 3;
    public final static int PROPS_BARRAGE = 4;
    public final static int PROPS_500 = 5;

    /**
     * enterCartoon : 进场资源
     * mallIcon : 商城图片
     * remark : 说明
     * resourceUrl : 资源地址
     * smallCartoon : 头饰资源
     */

    private int duration;
    private String enterCartoon;
    private String mallIcon;
    /**
     * mountType and mountid are separate ints with no link enforced between them. Setting one
     * leaves the other as it was.
     */
    private int mountType;
    private int mountid;
    private String name;
    private int price;
    private int propsType;
    private String remark;
    private String resourceUrl;
    private String smallCartoon;
    /**
     * Stored as given; nothing in this class compares it with a user's level.
     */
    private int vipLevelLimit;

    public int getDuration() {
        return duration;
    }

    public String getEnterCartoon() {
        return enterCartoon;
    }

    public String getMallIcon() {
        return mallIcon;
    }

    public int getMountType() {
        return mountType;
    }

    public int getMountid() {
        return mountid;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getPropsType() {
        return propsType;
    }

    public String getRemark() {
        return remark;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public String getSmallCartoon() {
        return smallCartoon;
    }

    public int getVipLevelLimit() {
        return vipLevelLimit;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEnterCartoon(String enterCartoon) {
        this.enterCartoon = enterCartoon;
    }

    public void setMallIcon(String mallIcon) {
        this.mallIcon = mallIcon;
    }

    public void setMountType(int mountType) {
        this.mountType = mountType;
    }

    public void setMountid(int mountid) {
        this.mountid = mountid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPropsType(int propsType) {
        this.propsType = propsType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setSmallCartoon(String smallCartoon) {
        this.smallCartoon = smallCartoon;
    }

    public void setVipLevelLimit(int vipLevelLimit) {
        this.vipLevelLimit = vipLevelLimit;
    }
}
