/*
 * Binds a city row with the image on the left and text on the right: the name, an optional English
 * name, an optional attraction count and an optional intro. The image is loaded through GlideUtil
 * with all corners rounded and the default country background as fallback. Apart from its layout,
 * it binds the same fields as CityViewRightImgHolder.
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

public class CityViewLeftImgHolder extends BaseViewHolder<CityResponse> {
    private Context mContext;

    private TextView tvName;
    private TextView tvEnName;
    private TextView tvSceneCount;
    private TextView tvIntro;
    private ImageView ivImg;

    /**
     * Protected, and created by CityItemSingleAdapter for even positions below 30.
     */
    protected CityViewLeftImgHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.layout_left_img_right_text);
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
        // Empty fields hide their views rather than leaving a blank gap. Visibility is set on
        // every bind because holders are recycled.
        tvEnName.setVisibility(TextUtils.isEmpty(data.getName_en()) ? View.GONE : View.VISIBLE);
        tvEnName.setText(data.getName_en());
        // The count shows only above 4. For example, 5 shows "5处景点", while 4 or fewer hides the
        // line.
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
