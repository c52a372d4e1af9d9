/*
 * Static helpers that wrap Glide to load an image URL into an ImageView with a choice of cropping,
 * rounded or circular corners, placeholder and error images. Each method builds one request chain
 * and hands it to Glide. The chain starts with Glide.with, which takes a Context or a BaseFragment
 * and ties the request to that lifecycle. It then calls load(url), adds any transformation
 * options, fades the image in and stores both source and transformed results in the disk cache.
 * Several overloads only forward to another with a default value. No state is shared between
 * calls.
 */
package com.melrevik.mjtt_an_pro.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseFragment;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Glide 加载图片的辅助类
 */

public class GlideUtil {

    // 加载网络图片
    public static void glideLoadImg(Context context, String url, ImageView imageView) {
        // Passes 0 as the placeholder and error resource to the four-argument overload, so a null
        // context or an empty URL returns there without loading.
        glideLoadImg(context, url, 0, imageView);
    }

    public static void glideLoadImg(BaseFragment fragment, String url, ImageView imageView) {
        // Forwards to the fragment overload, which has no null or empty-URL checks, so every call
        // reaches Glide.
        glideLoadImg(fragment, url, 0, imageView);
    }

    // 加载可设置圆角弧度的图片
    public static void glideLoadImg(Context context, String url, ImageView imageView, int radius) {
        // The radius is in dp, converted by Utils.convertDpToPixel and cut to int by the cast, so
        // a result of 16.5 becomes 16. CenterCrop comes before the rounding in the list, so the
        // corners are cut from the bitmap already cropped to the view's bounds. The fade lasts 200
        // ms.
        Glide.with(context)
                .load(url)
                .centerCrop()
                .bitmapTransform(new CenterCrop(context),
                        new RoundedCornersTransformation(context, (int) Utils.convertDpToPixel(radius, context), 0, RoundedCornersTransformation.CornerType.ALL))
                .crossFade(200)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    // 加载可设置圆角弧度的图片
    public static void glideLoadImg(Context context, String url, int errResId, ImageView imageView, RoundedCornersTransformation.CornerType cornerType) {
        // Uses a fixed 6 dp radius on only the corners named by cornerType. errResId is shown
        // while loading and again if the load fails.
        Glide.with(context)
                .load(url)
                .centerCrop()
                .placeholder(errResId)
                .error(errResId)
                .bitmapTransform(new CenterCrop(context),
                        new RoundedCornersTransformation(context, (int) Utils.convertDpToPixel(6, context), 0, cornerType))
                .crossFade(200)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    // 加载可设置圆角弧度的图片
    public static void glideLoadImg(Context context, String url, int errResId, ImageView imageView, RoundedCornersTransformation.CornerType cornerType, int radius) {
        // Same chain as the overload above, but the caller supplies the dp radius instead of 6.
        Glide.with(context)
                .load(url)
                .centerCrop()
                .placeholder(errResId)
                .error(errResId)
                .bitmapTransform(new CenterCrop(context),
                        new RoundedCornersTransformation(context, (int) Utils.convertDpToPixel(radius, context), 0, cornerType))
                .crossFade(200)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void glideLoadImg(Context context, String url, int errResId, ImageView imageView) {
        // Returns early so Glide.with is never given a null context.
        if (context == null)
            return;
        // TextUtils.isEmpty is true for null and for "". The view is then left untouched and keeps
        // whatever image it already showed.
        if (TextUtils.isEmpty(url))
            return;
        // No crop or transformation is requested here, and crossFade uses Glide's default
        // duration.
        Glide.with(context)
                .load(url)
                .placeholder(errResId)
                .error(errResId)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void glideLoadImg(BaseFragment fragment, String url, int errResId, ImageView imageView) {
        // The request follows the fragment's lifecycle rather than a plain Context.
        Glide.with(fragment)
                .load(url)
                .placeholder(errResId)
                .error(errResId)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }


    public static void glideLoadImgCenterCrop(Context context, String url, int errResId, ImageView imageView) {
        // Like the four-argument Context overload, but it adds centerCrop and has no null-context
        // or empty-URL guard.
        Glide.with(context)
                .load(url)
                .centerCrop()
                .placeholder(errResId)
                .error(errResId)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void glideLoadImgCenterCrop(BaseFragment fragment, String url, int errResId, ImageView imageView) {
        // Fragment-lifecycle version of the centerCrop loader above.
        Glide.with(fragment)
                .load(url)
                .centerCrop()
                .placeholder(errResId)
                .error(errResId)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void glideLoadImgDefRadius(BaseFragment fragment, String url, ImageView imageView) {
        // The request follows the fragment, but the transformations need fragment.getContext().
        // The fragment must therefore be attached when this runs. The radius is fixed at 8 dp on
        // all corners.
        Glide.with(fragment)
                .load(url)
                .centerCrop()
                .bitmapTransform(new CenterCrop(fragment.getContext()),
                        new RoundedCornersTransformation(fragment.getContext(), (int) Utils.convertDpToPixel(8, fragment.getContext()), 0, RoundedCornersTransformation.CornerType.ALL))
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void glideLoadImgDefRadiu(Context context, String url, ImageView imageView) {
        // Differently spelled alias that forwards its arguments unchanged to
        // glideLoadImgDefRadius.
        glideLoadImgDefRadius(context, url, imageView);
    }

    public static void glideLoadImgDefRadius(Context context, String url, ImageView imageView) {
        // Context version of the fixed 8 dp rounded-corner loader.
        Glide.with(context)
                .load(url)
                .centerCrop()
                .bitmapTransform(new CenterCrop(context),
                        new RoundedCornersTransformation(context, (int) Utils.convertDpToPixel(8, context), 0, RoundedCornersTransformation.CornerType.ALL))
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void glideLoadImgDefRadius(Context context, String url, int radius, ImageView imageView) {
        // Same as the 8 dp version, but the radius comes from the caller in dp.
        Glide.with(context)
                .load(url)
                .centerCrop()
                .bitmapTransform(new CenterCrop(context),
                        new RoundedCornersTransformation(context, (int) Utils.convertDpToPixel(radius, context), 0, RoundedCornersTransformation.CornerType.ALL))
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void glideLoadImgDefRadiusCenter(Context context, String url, int radius, ImageView imageView) {
        // FitCenter scales the whole image to fit inside the view without cropping. The rounding
        // then applies to the corners of that fitted bitmap, which need not touch the view's
        // edges.
        Glide.with(context)
                .load(url)
                .bitmapTransform(new FitCenter(context),
                        new RoundedCornersTransformation(context, (int) Utils.convertDpToPixel(radius, context), 0, RoundedCornersTransformation.CornerType.ALL))
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Loads a Bitmap at its original size instead of the view's size and applies
     * GlideRoundTransform. It then sizes the view itself in onResourceReady, so the view's height
     * follows the image's aspect ratio at the given width.
     */
    public static void glideLoadImgDefRadius2(final Context context, String url, final int width, final ImageView imageView) {
        // 全部角圆角
        Glide
                .with(context)
                .load(url)
                .asBitmap()
                .transform(new GlideRoundTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        int imgWidth = resource.getWidth();
                        int imgHeight = resource.getHeight();
                        // Keeps the aspect ratio with integer math. For example, width 600 and a
                        // 1200x800 bitmap give 600*800/1200 = 400.
                        int h = width * imgHeight / imgWidth;
                        // getLayoutParams returns null for a view with no layout params, so the
                        // view must already have them.
                        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                        lp.height = h;
                        lp.width = width;
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    /**
     * Same flow as glideLoadImgDefRadius2, but it applies GlideTopRoundTransform.
     */
    public static void glideLoadImgDefRadiusTop(final Context context, String url, final int width, final ImageView imageView) {
        // 仅顶部圆角
        Glide
                .with(context)
                .load(url)
                .asBitmap()
                .transform(new GlideTopRoundTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        int imgWidth = resource.getWidth();
                        int imgHeight = resource.getHeight();
                        // Example: width 300 and a 400x1000 bitmap give 300*1000/400 = 750.
                        int h = width * imgHeight / imgWidth;
                        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                        lp.height = h;
                        lp.width = width;
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    /**
     * Skips the separate centerCrop call. Cropping comes only from the CenterCrop inside
     * bitmapTransform, followed by an 8 dp rounding on all corners.
     */
    public static void glideLoadImgDefRadiusFillType (Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .bitmapTransform(new CenterCrop(context),
                        new RoundedCornersTransformation(context, (int) Utils.convertDpToPixel(8, context), 0, RoundedCornersTransformation.CornerType.ALL))
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    // 加载圆形图
    public static void glideLoadCircleImg(Context context, String url, ImageView imageView) {
        // An empty or null URL returns without setting even the placeholder.
        if (TextUtils.isEmpty(url))
            return;
        // bg_default_play_img shows while loading. No error drawable is set, and
        // CropCircleTransformation crops the result to a circle.
        Glide.with(context)
                .load(url)
                .crossFade()
                .placeholder(R.drawable.bg_default_play_img)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .bitmapTransform(new CropCircleTransformation(context))
                .into(imageView);
    }

    public static void glideLoadCircleImgThumb(Context context, String url, ImageView imageView) {
        // Same chain as glideLoadCircleImg but without the empty-URL guard, so null or empty URLs
        // still reach Glide.
        Glide.with(context)
                .load(url)
                .crossFade()
                .placeholder(R.drawable.bg_default_play_img)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .bitmapTransform(new CropCircleTransformation(context))
                .into(imageView);
    }

    public static void glideLoadDefImg(Context context, String url, ImageView imageView) {
        // A plain load with no placeholder, transformation or explicit cache strategy, so Glide's
        // defaults apply. It returns early on an empty URL.
        if (TextUtils.isEmpty(url))
            return;
        Glide.with(context)
                .load(url)
                .crossFade()
                .into(imageView);
    }


}
