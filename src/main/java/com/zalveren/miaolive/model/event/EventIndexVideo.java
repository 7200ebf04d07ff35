/*
 * Carries one int position, given at construction and changeable through its setter.
 */
package com.zalveren.miaolive.model.event;

public class EventIndexVideo {

    private int pistion;

    public EventIndexVideo(int pistion) {
        this.pistion = pistion;
    }

    public int getPistion() {
        return pistion;
    }

    public void setPistion(int pistion) {
        this.pistion = pistion;
    }
}
