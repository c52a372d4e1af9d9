/*
 * Holds one downloaded city guide row. It finds its views once in the constructor, and on each
 * bind it loads the guide image from its stored path, center-cropped with rounded top corners. The
 * delete button uses a single click handler passed in by the adapter. The bound
 * DownloadCityGuideInfo is placed in the button's tag, so that handler can tell which guide was
 * tapped.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.database.DownloadCityGuideInfo;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CityGuideViewHolder extends BaseViewHolder<DownloadCityGuideInfo> {


    private Context mContext;

    private ImageView ivImg;

    private TextView tvDelete;

    private TextView tvName;

    private RelativeLayout rlItem;

    private TextView tvOpenFile;


    /**
     * The onClick handler is attached here once, not on each bind; it relies on the tag set in
     * setData to identify the item.
     */
    public CityGuideViewHolder(Context mContext, ViewGroup parent, DownloadScenicAdapter.OnClick onClick) {
        super(parent, R.layout.item_city_guide);
        this.mContext = mContext;
        rlItem = $(R.id.rl_city_guide);
        ivImg = $(R.id.iv_img);
        tvName = $(R.id.tv_name);
        tvDelete = $(R.id.tv_del_guide);
        tvOpenFile = $(R.id.tv_open);
        tvDelete.setOnClickListener(onClick);
    }

    @Override
    public void setData(DownloadCityGuideInfo data) {
        super.setData(data);
        // Placeholder and error use the same default image, so a missing or unreadable file shows
        // the default. CenterCrop runs before rounding, so the corners are cut on the cropped
        // bitmap.
        Glide.with(mContext)
                .load(data.getImgPath())
                .placeholder(R.drawable.bg_default_country)
                .error(R.drawable.bg_default_country)
                .bitmapTransform(new CenterCrop(mContext), new RoundedCornersTransformation(mContext, 15, 0, RoundedCornersTransformation.CornerType.TOP))
                .into(ivImg);

        // The tag is replaced on every bind, so a recycled holder's delete button points to its
        // current guide.
        tvDelete.setTag(data);
    }

}
