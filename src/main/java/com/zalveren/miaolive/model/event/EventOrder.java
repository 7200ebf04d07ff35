/*
 * Pairs an order object of any type with a PayType. Both are null until their setters run.
 */
package com.zalveren.miaolive.model.event;

import com.zalveren.miaolive.order.PayType;

public class EventOrder {

    private Object order;
    private PayType type;

    public Object getOrder() {
        return order;
    }

    public PayType getType() {
        return type;
    }

    public void setOrder(Object amount) {
        this.order = amount;
    }

    public void setType(PayType type) {
        this.type = type;
    }
}
