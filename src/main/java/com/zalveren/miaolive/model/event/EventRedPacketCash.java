/*
 * Holds one int amount, which reads 0 until setCash is called.
 */
package com.zalveren.miaolive.model.event;

/**
 * Coins grabbed from an unpacked red packet.
 */
public class EventRedPacketCash {

    private int cash;

    public int getCash() {
        return cash;
    }

    public void setCash(int cash) {
        this.cash = cash;
    }
}
