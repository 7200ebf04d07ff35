/*
 * Read-only pair of a city name and its pinyin, exposed through getters only.
 */
package com.zalveren.miaolive.model;

/**
 * A city with its pinyin, stored for the city search suggestions.
 */
public class CityInfo {

    private String name;
    private String pinyin;

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }
}
