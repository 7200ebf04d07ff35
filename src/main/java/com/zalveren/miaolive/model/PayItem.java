/*
 * Pairs an int drawable resource id with a name; the id stays 0 and the name null until their
 * setters run.
 */
package com.zalveren.miaolive.model;

public class PayItem {
    private int drawableRes;
    private String name;

    public int getDrawableRes() {
        return drawableRes;
    }

    public String getName() {
        return name;
    }

    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public void setName(String name) {
        this.name = name;
    }
}
