/*
 * Callback pair: one call on each tick and one when ticking stops.
 */
package com.zalveren.miaolive.ui.fragment.drawlottery.banner;

public interface BannerTickListener {
    void onTick();

    void onStop();
}
