/*
 * Draws a pill-shaped track and a white knob from the stored state, at a fixed preferred size in
 * dp. toggleSwitch stores STATE_SWITCH_ON or STATE_SWITCH_OFF and requests a redraw, and the tap
 * path without a listener goes through it too. onDraw reads isOn both for the green or grey track
 * and for which side the knob sits on. A disabled view ignores touches.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * iOS-style on/off switch. A tap asks the OnStateChangedListener (toggleToOn / toggleToOff),
 * which changes the switch with toggleSwitch; without a listener the tap toggles it directly.
 * getState() is STATE_SWITCH_OFF or STATE_SWITCH_ON.
 */
public class SwitchView extends View {

    public static final int STATE_SWITCH_OFF = 1;
    public static final int STATE_SWITCH_OFF2 = 2;
    public static final int STATE_SWITCH_ON2 = 3;
    public static final int STATE_SWITCH_ON = 4;

    private int state = STATE_SWITCH_OFF;
    private OnStateChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getState() {
        return state;
    }

    public void toggleSwitch(boolean on) {
        state = on ? STATE_SWITCH_ON : STATE_SWITCH_OFF;
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Counts STATE_SWITCH_ON2 as on as well, so a state of 3 or 4 draws a green track with the
     * knob on the right.
     */
    private boolean isOn() {
        return state == STATE_SWITCH_ON || state == STATE_SWITCH_ON2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred size is 51 by 31 dp, which at density 2.0 is 102 by 62 pixels, and resolveSize
        // then fits it to the parent's spec.
        int width = (int) (51 * getResources().getDisplayMetrics().density);
        int height = (int) (31 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        rect.set(0, 0, w, h);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isOn() ? Color.parseColor("#4CD864") : Color.parseColor("#E3E3E3"));
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The knob leaves a margin of h/16 to the track edge, so for h = 62 the radius is 31 -
        // 3.875 = 27.125. Its centre sits h/2 in from the left when off, or from the right when
        // on.
        float r = h / 2 - h / 16;
        float cx = isOn() ? w - h / 2 : h / 2;
        canvas.drawCircle(cx, h / 2, r, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // Only the finger lift acts. Returning true for every event, ACTION_DOWN included, is what
        // lets the view receive the ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (listener != null) {
                if (isOn()) {
                    listener.toggleToOff();
                } else {
                    listener.toggleToOn();
                }
            } else {
                toggleSwitch(!isOn());
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface OnStateChangedListener {
        void toggleToOn();

        void toggleToOff();
    }
}
