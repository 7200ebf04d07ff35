/*
 * Callback contract that reports a finished red rain with its EventRedPacket, or asks to close it.
 */
package com.zalveren.miaolive.callback;

import com.zalveren.miaolive.model.event.EventRedPacket;

public interface RedRainListener {

    void redRainEnded(EventRedPacket eventRedPacket);

    void closeRedRain();

}
