/*
 * Holds and fills one country row in the layout with the image on the left and text on the right.
 * The constructor inflates the layout through the base class and finds the name, English name,
 * intro and image views once. setData then writes a CountryResponse into them each time the holder
 * is bound. The layout is its only difference from CountryViewRightImgHolder.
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
import com.melrevik.mjtt_an_pro.response.CountryResponse;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CountryViewHolder extends BaseViewHolder<CountryResponse> {

    private TextView tvName;
    private TextView tvEnName;
    private TextView tvIntro;
    private ImageView ivImg;

    private Context mContext;

    @SuppressWarnings("unchecked")
    protected CountryViewHolder(Context context, ViewGroup parent) {
        // The base constructor inflates layout_left_img_right_text into parent; the lookups below
        // depend on it.
        super(parent, R.layout.layout_left_img_right_text);
        this.mContext = context;
        tvName = $(R.id.tv_name);
        tvEnName = $(R.id.tv_en_name);
        tvIntro = $(R.id.tv_intro);
        ivImg = $(R.id.iv_img);
    }

    @Override
    public void setData(CountryResponse data) {
        super.setData(data);
        tvName.setText(data.getName());
        // An empty or null English name hides that line instead of leaving a blank gap. Visibility
        // is set on every bind, so a reused holder doesn't keep an earlier row's hidden state.
        tvEnName.setVisibility(TextUtils.isEmpty(data.getName_en()) ? View.GONE : View.VISIBLE);
        tvEnName.setText(data.getName_en());
        // Same rule as the English name: an empty intro is hidden, and any other intro is shown.
        tvIntro.setVisibility(TextUtils.isEmpty(data.getIntro()) ? View.GONE : View.VISIBLE);
        tvIntro.setText(data.getIntro());
        // bg_default_country is the placeholder, and all four corners are rounded.
        GlideUtil.glideLoadImg(mContext, data.getImage(), R.drawable.bg_default_country, ivImg, RoundedCornersTransformation.CornerType.ALL);
    }
}
