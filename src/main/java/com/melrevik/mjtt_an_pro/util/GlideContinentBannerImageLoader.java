/*
 * Supplies banner images from HomeBannerEntity items through Glide: with fillet set they go
 * through GlideUtil.glideLoadImg with rounded corners on all sides, otherwise they are
 * center-cropped, with one default drawable shown while loading and on error.
 */
package com.melrevik.mjtt_an_pro.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.HomeBannerEntity;
import com.youth.banner.loader.ImageLoader;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideContinentBannerImageLoader extends ImageLoader {

    private boolean mFillet;

    public GlideContinentBannerImageLoader(boolean fillet) {
        mFillet = fillet;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Each banner item must be a HomeBannerEntity; any other type throws ClassCastException
        // here.
        String imgUrl = ((HomeBannerEntity) path).getBanner_image();
        if (mFillet) {
            GlideUtil.glideLoadImg(context, imgUrl, R.drawable.bg_default_top_map, imageView, RoundedCornersTransformation.CornerType.ALL);
        } else {
            Glide.with(context).load(imgUrl).centerCrop()
                    .error(R.drawable.bg_default_top_map)
                    .placeholder(R.drawable.bg_default_top_map)
                    .into(imageView);
        }
    }
}
