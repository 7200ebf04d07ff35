/*
 * Has no fields or methods; only its type can tell it apart.
 */
package com.zalveren.miaolive.model.event;

public class EventCash {
}
