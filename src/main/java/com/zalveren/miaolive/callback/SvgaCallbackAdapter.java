package com.zalveren.miaolive.callback;

/**
 * Empty defaults for three callbacks, so subclasses override only the ones they need.
 */
public abstract class SvgaCallbackAdapter implements com.opensource.svgaplayer.d_2 {

    @Override
    public void b(int frame, double percentage) {

    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }
}
