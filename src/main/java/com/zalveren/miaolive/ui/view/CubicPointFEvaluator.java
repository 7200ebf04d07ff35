/*
 * Interpolates a PointF along a cubic Bézier curve from the start to the end value, bent by two
 * fixed control points, for use as a TypeEvaluator in animations.
 */
package com.zalveren.miaolive.ui.view;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 三次方估值器
 */

public class CubicPointFEvaluator implements TypeEvaluator<PointF> {

    private PointF controlPoint1;
    private PointF controlPoint2;

    public CubicPointFEvaluator(PointF control1, PointF control2) {
        this.controlPoint1 = control1;
        this.controlPoint2 = control2;
    }

    @Override
    public PointF evaluate(float fraction, PointF startPoint, PointF endPoint) {
        // Bernstein weights t³, 3t²f, 3tf² and f³. At fraction 0 the result is the start point and
        // at 1 the end point. At 0.5 the weights are 0.125, 0.375, 0.375 and 0.125.
        float t = 1 - fraction;
        PointF pointF = new PointF();
        pointF.x = t * t * t * startPoint.x + 3 * t * t * fraction * controlPoint1.x +
                3 * t * fraction * fraction * controlPoint2.x +
                fraction * fraction * fraction * endPoint.x;
        pointF.y = t * t * t * startPoint.y + 3 * t * t * fraction * controlPoint1.y +
                3 * t * fraction * fraction * controlPoint2.y +
                fraction * fraction * fraction * endPoint.y;
        return pointF;
    }
}
