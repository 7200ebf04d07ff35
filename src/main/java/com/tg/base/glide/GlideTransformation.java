/*
 * The same blur under its own class name, so its cache key and equality differ from
 * CoverTransformation's.
 */
package com.tg.base.glide;

/**
 * The blurred cover of the live screen; the same blur as CoverTransformation.
 */
public class GlideTransformation extends CoverTransformation {

    public GlideTransformation(int radius, int sampling) {
        super(radius, sampling);
    }
}
