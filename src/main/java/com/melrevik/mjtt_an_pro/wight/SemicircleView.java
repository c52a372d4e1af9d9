/*
 * Draws a gauge arc spanning 165 degrees from a start of 45 degrees. A red background arc is
 * covered by a grey arc whose sweep, currentAngle, is the part of the range the current value has
 * not yet reached. setMaxValues sets how many degrees one unit of value takes. setCurrentValues
 * clamps a value and animates currentAngle toward 165 minus that value's angle. onDraw redraws
 * both arcs and invalidates itself, so animated changes show on the next frame.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Formatter;
import java.util.Locale;

public class SemicircleView extends View {
    private String mCurrentText = "";//文本值
    private String mTotalText = "";//文本值

    /**
     * Angles are in degrees as Canvas.drawArc uses them, measured clockwise from the 3 o'clock
     * direction.
     */
    private float startAngle = 45;//开始的角度
    private float sweepAngle = 165;//划过的角度
    /**
     * Sweep of the grey arc: 165 at value 0 and 0 at the maximum, so more of the red arc shows as
     * the value grows.
     */
    private float currentAngle = 165;//中间值，三个参数都是为了做动画
    private float lastAngle;//中间值，三个参数都是为了做动画

    private float maxValues = 100;//最大值
    private float curValues = 0;//当前值
    /**
     * Stays 0 until setMaxValues runs, and the one-argument constructor never calls it.
     */
    private float degreesPerValue;//每个值占多少度

    /**
     * dipToPx reads the display metrics through getContext(), which the View constructor has
     * already set when these field initialisers run.
     */
    private float bgArcWidth = dipToPx(2);//圆弧的宽度
    private float progressWidth = dipToPx(2);//当前进度的圆弧宽度
    private float textSize = dipToPx(12);//字体大小
    /**
     * Default diameter in pixels used by getMeasuredSize when the parent does not fix the size.
     */
    private int mWidth = 300;//直径

    private RectF bgRect;//背景矩阵大小
    private Paint textPaint;//绘制文字画笔
    private Paint allArcPaint;//总进度画笔
    private Paint progressPaint;//当前进度画笔
    private ValueAnimator progressAnimator;
    private final StringBuilder formatBuilder = new StringBuilder();
    private final Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());

    private PaintFlagsDrawFilter mDrawFilter;//抗锯齿

    public SemicircleView(Context context) {
        // Skips initCofig, so degreesPerValue stays 0, no animation starts, and the arc starts
        // fully grey.
        super(context, null);
        initView();
    }

    public SemicircleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        initCofig(context, attributeSet);
        initView();
    }

    public SemicircleView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initCofig(context, attributeSet);
        initView();
    }

    private void initCofig(Context context, AttributeSet attributeSet) {
        // This runs while degreesPerValue is still 0, so the target angle is 0 and the animator
        // goes from 165 to 165. setMaxValues then sets 165 / 100 = 1.65 degrees per unit for later
        // calls.
        setCurrentValues(curValues);
        setMaxValues(maxValues);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width and height are measured separately, each defaulting to mWidth plus that axis's
        // padding.
        setMeasuredDimension(getMeasuredSize(widthMeasureSpec, true), getMeasuredSize(heightMeasureSpec, false));
    }

    /**
     * EXACTLY uses the given size. AT_MOST takes the smaller of the default and the spec size.
     * UNSPECIFIED keeps the default, which is mWidth plus padding, for example 300 + 20 = 320.
     */
    private int getMeasuredSize(int measureSpec, boolean isWidth) {
        int padding = isWidth ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int defaultSize = mWidth + padding;
        int result = defaultSize;

        int specSize = MeasureSpec.getSize(measureSpec);
        int specMode = MeasureSpec.getMode(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        }
        return result;
    }

    private void initView() {
        // Both arcs are stroked with round caps, so they are drawn as rounded lines and not
        // filled.
        allArcPaint = new Paint();
        allArcPaint.setAntiAlias(true);
        allArcPaint.setStyle(Paint.Style.STROKE);
        allArcPaint.setStrokeWidth(bgArcWidth);
        allArcPaint.setStrokeCap(Paint.Cap.ROUND);
        allArcPaint.setColor(Color.RED);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(progressWidth);
        progressPaint.setColor(Color.parseColor("#666666"));


        //设置抗锯齿
        mDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(mDrawFilter);
        // The rectangle follows the current size, using the shorter side.
        if (bgRect == null) {
            bgRect = new RectF();
        }
        // For a 320 x 301 view, the shorter side gives centerXY 150 by integer division. With
        // progressWidth 4, the rect becomes (2, 0, 300, 298), pulled in by half the stroke at the
        // left and bottom only.
        int centerXY = Math.min(getWidth(), getHeight()) / 2;
        float radius = centerXY - centerXY;
        bgRect.set(radius + progressWidth / 2, radius, centerXY + centerXY, centerXY + centerXY - progressWidth / 2);
        // The red arc is the full track. The grey arc starts at the same angle and is drawn
        // second, so it lies on top.
        canvas.drawArc(bgRect, startAngle, sweepAngle, false, allArcPaint);
        canvas.drawArc(bgRect, startAngle, currentAngle, false, progressPaint);
        // Schedules another draw, which is how animator updates to currentAngle reach the screen;
        // the update listener itself does not invalidate.
        invalidate();
    }

    /**
     * 设置最大值
     */
    public void setMaxValues(float maxValue) {
        maxValues = maxValue;
        // For example, max 100 gives 1.65 degrees per unit and max 50 gives 3.3. The arc is not
        // redrawn for the new scale here; later setCurrentValues calls use it.
        degreesPerValue = sweepAngle / maxValues;
    }

    /**
     * 设置当前值
     */
    public void setCurrentValues(float currentValue) {
        // The value is clamped to the range 0 to maxValues using the max in force now; for
        // example, 120 with max 100 becomes 100.
        if (currentValue > maxValues) {
            currentValue = maxValues;
        }
        if (currentValue < 0) {
            currentValue = 0;
        }
        curValues = currentValue;
        // Starting from the present currentAngle, which may be mid-animation, lets a new value
        // continue from where the arc is instead of jumping.
        lastAngle = currentAngle;
        // With max 100, a value of 40 gives 66 degrees, so the target grey sweep is 165 - 66 = 99.
        float currentValuesAngle = currentValue * degreesPerValue;
        setAnimation(lastAngle, currentValuesAngle);
    }

    /**
     * 画当前进度的动画
     */
    private void setAnimation(float last, float current) {
        // 165 is the same span as sweepAngle, so the end value is the unfilled remainder of the
        // arc.
        progressAnimator = ValueAnimator.ofFloat(last, 165 - current);
        progressAnimator.setTarget(currentAngle);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame derives curValues back from the angle; for example, a grey sweep of
                // 99 at 1.65 degrees per unit gives (165 - 99) / 1.65 = 40.
                currentAngle = (float) animation.getAnimatedValue();
                curValues = (165 - currentAngle) / degreesPerValue;
            }
        });
        progressAnimator.start();
    }


    /**
     * 设置直径
     */
    public void setDiameter(int mWidth) {
        // Only stores the value. It takes effect the next time the view is measured, and nothing
        // here requests a layout.
        this.mWidth = mWidth;
    }

    private int dipToPx(float dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero, then truncates to int; for example, 2 dip at density 2.75
        // gives 5.5 + 0.5 = 6.
        return (int) (dip * density + (dip >= 0 ? 0.5f : -0.5f));
    }

}
