/*
 * Binds a city row with the text on the left and the image on the right. It fills the same fields
 * as CityViewLeftImgHolder: the name, an optional English name, an attraction count shown only
 * above four, and an optional intro. The image gets all corners rounded and falls back to the
 * default country background.
 */
package com.melrevik.mjtt_an_pro.adapter;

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
import com.melrevik.mjtt_an_pro.util.RoundedCornersTransformation;

public class CityViewRightImgHolder extends BaseViewHolder<CityResponse> {
    private Context mContext;

    private TextView tvName;
    private TextView tvEnName;
    private TextView tvSceneCount;
    private TextView tvIntro;
    private ImageView ivImg;

    /**
     * Protected, and created by CityItemSingleAdapter for odd positions below 30.
     */
    protected CityViewRightImgHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.layout_right_img_left_text);
        this.mContext = context;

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
        // An empty English name or intro hides its view. Both are set on each bind so a recycled
        // row does not keep another city's state.
        tvEnName.setVisibility(TextUtils.isEmpty(data.getName_en()) ? View.GONE : View.VISIBLE);
        tvEnName.setText(data.getName_en());
        // Fewer than five attractions hides the count. For example, 7 shows "7处景点".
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
