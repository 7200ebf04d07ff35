/*
 * Immutable pair set in the constructor; the getters return Object, so a cast to the wrong type
 * fails with ClassCastException at the receiver, and null values pass through.
 */
package com.zalveren.miaolive.model.event;

/**
 * A pair of values carried by a room message: usually a code or user index first and a value
 * (an int, a boolean or a text) second. Receivers cast each value to the type their message uses.
 */
public class Parameter {

    private Object first;
    private Object second;

    public Parameter(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object getFirst() {
        return first;
    }

    public Object getSecond() {
        return second;
    }
}
