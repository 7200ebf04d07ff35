/*
 * Maps wheel positions to numbers: position i shows minValue + i, and there are maxValue −
 * minValue + 1 positions.
 */
package com.zalveren.miaolive.ui.view.wheelview;

import android.content.Context;

/**
 * Items of a number wheel: the numbers minValue to maxValue as text.
 */
public class NumberWheelAdapter {

    private final int minValue;
    private final int maxValue;
    private Context context;

    public NumberWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int getItemsCount() {
        // Both ends are included. For example, 0 to 9 gives 10 items, and getItemText(3) returns
        // "3".
        return maxValue - minValue + 1;
    }

    public String getItemText(int index) {
        return String.valueOf(minValue + index);
    }
}
