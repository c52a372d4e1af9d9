/*
 * Banner image loader: it reads each banner item as a RadioBannerResonse and loads its image URL
 * into the given view with Glide as a center-cropped bitmap.
 */
package com.melrevik.mjtt_an_pro.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melrevik.mjtt_an_pro.response.RadioBannerResonse;
import com.youth.banner.loader.ImageLoader;

/**
 * desc: ImageLoader
 */
public class RadioGlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //Glide 加载图片简单用法
        RadioBannerResonse bannerResonse = (RadioBannerResonse) path;
        // Items of any other type fail at the cast above with ClassCastException.
        String imgUrl = bannerResonse.getImage();

        Glide.with(context)
                .load(imgUrl)
                .asBitmap()
                .centerCrop()
                .into(imageView);
    }
}
