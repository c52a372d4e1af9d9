package com.melrevik.mjtt_an_pro.wight.Periscope;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * Cubic Bezier evaluator: start and end points come from the animator, the two control points from the constructor.
 */

public class BezierEvaluator implements TypeEvaluator<PointF> {

    private PointF pointF1;
    private PointF pointF2;

    public BezierEvaluator(PointF pointF1, PointF pointF2) {
        this.pointF1 = pointF1;
        this.pointF2 = pointF2;
    }

    @Override
    public PointF evaluate(float t, PointF pointF0, PointF pointF3) {
        // Bernstein weights of a cubic Bezier curve. At t=0 the result is pointF0 and at t=1 it is
        // pointF3. At t=0.5 the weights are 1/8, 3/8, 3/8, 1/8.
        float one = 1.0f - t;
        // A new PointF is returned on every frame, so callers may keep the result.
        PointF point = new PointF();
        point.x = one * one * one * pointF0.x + 3 * one * one * t * pointF1.x
                + 3 * one * t * t * pointF2.x + t * t * t * pointF3.x;
        point.y = one * one * one * pointF0.y + 3 * one * one * t * pointF1.y
                + 3 * one * t * t * pointF2.y + t * t * t * pointF3.y;
        return point;
    }
}
