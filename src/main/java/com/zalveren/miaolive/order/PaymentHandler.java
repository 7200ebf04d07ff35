/*
 * Contract for a payment channel: load an order, then pay it from an activity.
 */
package com.zalveren.miaolive.order;

import android.app.Activity;

public interface PaymentHandler {

    void pay(Activity activity , Object order);

    void loadOrder(int id , int privilegedId);
}
