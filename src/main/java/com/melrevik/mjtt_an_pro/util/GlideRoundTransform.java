/*
 * Glide transformation that centre-crops to the requested size and paints the result through a
 * rounded rectangle. transform builds the shader and drawRound decides the shape, so subclasses
 * such as GlideTopRoundTransform change only the corners. The radius is fixed in pixels when the
 * object is constructed.
 */
package com.melrevik.mjtt_an_pro.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Glide transformation: centre-cropped to the target size with all four corners rounded
 * (radius 4dp).
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Corner radius in pixels: 4dp, for example 12 on a density-3 screen. It is protected so
     * subclasses draw with the same value.
     */
    protected final float radius;

    public GlideRoundTransform(Context context) {
        super(context);
        radius = Utils.dip2Px(context, 4);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // centerCrop scales the image to cover outWidth x outHeight and cuts off the overflow,
        // drawing into a pooled bitmap.
        Bitmap source = TransformationUtils.centerCrop(pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888), toTransform, outWidth, outHeight);
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // Defines only the shape; the paint already carries the image.
        drawRound(canvas, paint, source.getWidth(), source.getHeight());
        return result;
    }

    protected void drawRound(Canvas canvas, Paint paint, int width, int height) {
        canvas.drawRoundRect(new RectF(0f, 0f, width, height), radius, radius, paint);
    }

    @Override
    public String getId() {
        // The rounded radius is part of the cache key, so images rounded at one radius are not
        // reused for another.
        return getClass().getName() + Math.round(radius);
    }
}
