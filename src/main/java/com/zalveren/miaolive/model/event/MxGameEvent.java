/*
 * Holds no fields or methods, so an instance conveys nothing beyond its type.
 */
package com.zalveren.miaolive.model.event;

public class MxGameEvent {
}
