/*
 * Interpolates a Point along a quadratic Bézier curve through one fixed control point, for use as
 * a TypeEvaluator in integer-coordinate animations.
 */
package com.zalveren.miaolive.ui.view;

import android.animation.TypeEvaluator;
import android.graphics.Point;

public class QuadraticPointEvaluator implements TypeEvaluator<Point> {

    private Point controlPoint;

    public QuadraticPointEvaluator(Point control){
        this.controlPoint = control;
    }

    @Override
    public Point evaluate(float fraction, Point startPoint, Point endPoint) {
        float t = 1 - fraction;

        // Weights are t², 2tf and f²; at fraction 0.5 they are 0.25, 0.5 and 0.25.
        float x = t * t *  startPoint.x + 2 * t * fraction * controlPoint.x +  fraction *fraction* endPoint.x;
        float y = t * t *  startPoint.y + 2 * t * fraction * controlPoint.y + fraction * fraction * endPoint.y;
        // The int cast truncates toward zero, so fractional positions are dropped.
        return new Point((int)x,(int)y);

    }
}
