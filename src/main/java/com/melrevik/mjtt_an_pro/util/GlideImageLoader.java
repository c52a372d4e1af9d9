/*
 * Loads banner images with Glide for two kinds of item: tour-brochure entries read their image
 * field and ordinary banners read their link image, with the kind fixed once by the constructor.
 * The URL is then drawn with rounded corners through GlideUtil when fillet is set, or
 * center-cropped with the default drawable as placeholder and error image.
 */
package com.melrevik.mjtt_an_pro.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.BannerEntity;
import com.melrevik.mjtt_an_pro.response.BrochureVideoEntity;
import com.youth.banner.loader.ImageLoader;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideImageLoader extends ImageLoader {

    public static final int TYPE_TOUR_BROCHURE = 1;

    private boolean mFillet;

    /**
     * 区分 导览手册 和 普通的轮播
     */
    private boolean mIsTourBrochure = false;

    public GlideImageLoader(boolean fillet) {
        mFillet = fillet;
    }

    /**
     * Only TYPE_TOUR_BROCHURE switches to brochure mode; any other type value leaves the loader in
     * ordinary banner mode.
     */
    public GlideImageLoader(int type, boolean isFillet) {
        if (type == TYPE_TOUR_BROCHURE) {
            mIsTourBrochure = true;
        }
        mFillet = isFillet;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        String imgUrl = "";
        // The item must match the mode: a BrochureVideoEntity in brochure mode and a BannerEntity
        // otherwise, or the cast throws ClassCastException.
        if (mIsTourBrochure) {
            BrochureVideoEntity entity = (BrochureVideoEntity) path;
            imgUrl = entity.getImage();
        } else {
            BannerEntity bannerEntity = (BannerEntity) path;
            imgUrl = bannerEntity.getLink_image();
        }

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
