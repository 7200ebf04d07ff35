/*
 * Supplies empty bodies for the step, pause and repeat SVGA callbacks, so subclasses need to
 * implement only the remaining ones.
 */
package com.zalveren.miaolive.callback;

public abstract class SvgaCallbackAdapter implements com.opensource.svgaplayer.SVGACallback {

    @Override
    public void onStep(int frame, double percentage) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onRepeat() {

    }
}
