/*
 * Exposes a single float width through getContentWidth to callers that depend only on this
 * interface.
 */
package com.zalveren.miaolive.ui.view;

public interface ContentWidthProvider {
	float getContentWidth();
}
