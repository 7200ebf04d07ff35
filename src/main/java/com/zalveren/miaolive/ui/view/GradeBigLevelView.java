/*
 * Reuses GradeLevelView's drawing unchanged and only scales the whole view by two.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tg.base.view.GradeLevelView;

/**
 * The level row of the full-screen enter banner: the same level icon and grade badge as
 * GradeLevelView, drawn at twice the size.
 */
public class GradeBigLevelView extends GradeLevelView {

    public GradeBigLevelView(Context context) {
        this(context, null);
    }

    public GradeBigLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scale is applied after layout and around the default centre pivot. The view still takes
        // its unscaled size in its parent, and the doubled content can reach past those bounds.
        setScaleX(2f);
        setScaleY(2f);
    }
}
