/*
 * Declares an empty class with no fields or methods.
 */
package com.zalveren.miaolive.ui.voiceroom.model;

public class TakeEvent {
}
