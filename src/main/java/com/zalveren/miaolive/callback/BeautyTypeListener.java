/*
 * Callback contract that passes a selected AnchorBeautyType to its implementer.
 */
package com.zalveren.miaolive.callback;

import com.zalveren.miaolive.model.AnchorBeautyType;

public interface BeautyTypeListener {

    void onBeautyType(AnchorBeautyType anchorBeautyType);

}
