/*
 * Holds and fills one country row in the mirrored layout, with the image on the right and text on
 * the left. The constructor inflates the layout through the base class and finds the name, English
 * name, intro and image views once. setData writes a CountryResponse into them each time the
 * holder is bound, with the same rules as CountryViewHolder.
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

public class CountryViewRightImgHolder extends BaseViewHolder<CountryResponse> {

    private TextView tvName;
    private TextView tvEnName;
    private TextView tvIntro;
    private ImageView ivImg;

    private Context mContext;

    @SuppressWarnings("unchecked")
    protected CountryViewRightImgHolder(Context context, ViewGroup parent) {
        // The base constructor inflates layout_right_img_left_text into parent; the view ids below
        // must exist in it.
        super(parent, R.layout.layout_right_img_left_text);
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
        // An empty or null English name hides the view. Visibility is set on every bind so a
        // reused holder is reset.
        tvEnName.setVisibility(TextUtils.isEmpty(data.getName_en()) ? View.GONE : View.VISIBLE);
        tvEnName.setText(data.getName_en());
        // An empty intro is hidden the same way; otherwise its text is shown.
        tvIntro.setVisibility(TextUtils.isEmpty(data.getIntro()) ? View.GONE : View.VISIBLE);
        tvIntro.setText(data.getIntro());
        // bg_default_country is the placeholder, and all corners are rounded.
        GlideUtil.glideLoadImg(mContext, data.getImage(),R.drawable.bg_default_country, ivImg, RoundedCornersTransformation.CornerType.ALL);
    }
}
