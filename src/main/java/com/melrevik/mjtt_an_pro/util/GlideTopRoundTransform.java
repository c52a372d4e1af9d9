package com.melrevik.mjtt_an_pro.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Like GlideRoundTransform, but only the top two corners are rounded.
 */
public class GlideTopRoundTransform extends GlideRoundTransform {

    public GlideTopRoundTransform(Context context) {
        super(context);
    }

    @Override
    protected void drawRound(Canvas canvas, Paint paint, int width, int height) {
        canvas.drawRoundRect(new RectF(0f, 0f, width, height), radius, radius, paint);
        // square off the bottom corners
        canvas.drawRect(new RectF(0f, height - radius, width, height), paint);
    }
}
