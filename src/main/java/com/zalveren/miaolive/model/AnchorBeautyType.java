/*
 * Holds one anchor's beauty settings: a map of numeric keys to float levels, filter mode, name and
 * strength, and a sticker path. The map is built lazily with defaults on its first read.
 */
package com.zalveren.miaolive.model;

import java.io.Serializable;

public class AnchorBeautyType implements Serializable {
    /**
     * Stays null until getBeautyArray or setBeautyArray runs.
     */
    private SparseArrayMap beautyArray;
    private String filterMode;
    private String filterName;
    /**
     * Filter strength starts at 0.65 unless setFilterValue changes it.
     */
    private float filterValue = 0.65f;
    private String stickerPath;

    /**
     * When the field is null this builds and keeps a map with seven preset entries, then returns
     * the same map on later calls, so changes the caller makes to it persist here. Calling
     * setBeautyArray(null) makes the next call build the defaults again.
     */
    public SparseArrayMap getBeautyArray() {
        if (this.beautyArray == null) {
            this.beautyArray = new SparseArrayMap();
            this.beautyArray.put(4, Float.valueOf(0.8f));
            this.beautyArray.put(1, Float.valueOf(0.75f));
            this.beautyArray.put(3, Float.valueOf(0.9f));
            this.beautyArray.put(6, Float.valueOf(1.0f));
            this.beautyArray.put(5, Float.valueOf(0.47f));
            this.beautyArray.put(7, Float.valueOf(0.0f));
            this.beautyArray.put(11, Float.valueOf(0.7f));
        }
        return this.beautyArray;
    }

    public String getFilterMode() {
        return this.filterMode;
    }

    public String getFilterName() {
        return this.filterName;
    }

    public float getFilterValue() {
        return this.filterValue;
    }

    public String getStickerPath() {
        return this.stickerPath;
    }

    public void setBeautyArray(SparseArrayMap beautyArray) {
        this.beautyArray = beautyArray;
    }

    public void setFilterMode(String filterMode) {
        this.filterMode = filterMode;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setFilterValue(float filterValue) {
        this.filterValue = filterValue;
    }

    public void setStickerPath(String stickerPath) {
        this.stickerPath = stickerPath;
    }

    /**
     * Reads the beautyArray field directly, not through the getter, so it prints null before the
     * first read and does not create the defaults. stickerPath is left out of the output.
     */
    @Override
    public String toString() {
        return "AnchorBeautyType{beautyArray=" + this.beautyArray + ", filterValue=" + this.filterValue + ", filterMode='" + this.filterMode + '\'' + ", filterName='" + this.filterName + '\'' + '}';
    }
}
