/*
 * Binds a CityResponse to the mirror-image row layout, layout_right_img_left_text, with the text
 * on the left and the image on the right. The name, the optional English name, the scene count and
 * the intro are filled the same way as in the left-image row. The protected constructor caches the
 * views, and setData refills them on each bind, handing the image to GlideUtil with the default
 * country drawable.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CityViewRightImgHolder extends BaseViewHolder<CityResponse> {

    private TextView tvName;
    private TextView tvEnName;
    private TextView tvSceneCount;
    private TextView tvIntro;
    private ImageView ivImg;
    private Context mContext;

    protected CityViewRightImgHolder(Context context, ViewGroup itemView) {
        super(itemView, R.layout.layout_right_img_left_text);
        mContext = context;
        tvName = $(R.id.tv_name);
        tvEnName = $(R.id.tv_en_name);
        tvSceneCount = $(R.id.tv_scene_count);
        tvIntro = $(R.id.tv_intro);
        ivImg = $(R.id.iv_img);
    }

    @Override
    public void setData(CityResponse data) {
        super.setData(data);

        tvName.setText(data.getName());
        // The English name and the intro are set even when hidden, and their visibility is
        // recomputed each time, so a reused row reflects only the current city.
        tvEnName.setVisibility(TextUtils.isEmpty(data.getName_en()) ? View.GONE : View.VISIBLE);
        tvEnName.setText(data.getName_en());
        // The threshold is strict: 4 scenes hide the count, while 6 scenes show 6处景点.
        if (data.getScene_count() > 4) {
            tvSceneCount.setVisibility(View.VISIBLE);
            tvSceneCount.setText(data.getScene_count() + "处景点");
        } else {
            tvSceneCount.setVisibility(View.GONE);
        }
        tvIntro.setVisibility(TextUtils.isEmpty(data.getIntro()) ? View.GONE : View.VISIBLE);
        tvIntro.setText(data.getIntro());

        GlideUtil.glideLoadImg(mContext, data.getImage(), R.drawable.bg_default_country, ivImg, RoundedCornersTransformation.CornerType.ALL);

    }

}
