/*
 * Read-only holder of a single string, exposed through its getter.
 */
package com.zalveren.miaolive.model;

/**
 * A hot city from /Room/GetHotCity; position is the city name shown on its chip.
 */
public class HotCity {

    private String position;

    public String getPosition() {
        return position;
    }
}
