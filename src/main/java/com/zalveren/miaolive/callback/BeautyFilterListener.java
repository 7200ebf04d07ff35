/*
 * Callback contract receiving beauty parameters by index, filter resource selections and filter
 * strength.
 */
package com.zalveren.miaolive.callback;

public interface BeautyFilterListener {

    void setBeautyParam(int index, float varValue);

    void setFilterStyle(String resPath, String filterName);

    void setFilterStrength(float value);
}
