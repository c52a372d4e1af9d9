/*
 * Binds one downloaded city-guide row. The guide's image is loaded with Glide, centre-cropped and
 * rounded on the top corners. The delete button carries the item as its tag, so one shared click
 * handler can tell which guide to remove.
 */
package com.melrevik.mjtt_an_pro.adapter;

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
    private RelativeLayout rlItem;
    private ImageView ivImg;
    private TextView tvName;
    private TextView tvDelete;
    private TextView tvOpenFile;

    public CityGuideViewHolder(Context context, ViewGroup parent, DownloadScenicAdapter.OnClick onDelete) {
        super(parent, R.layout.item_city_guide);

        mContext = context;
        rlItem = $(R.id.rl_city_guide);
        ivImg = $(R.id.iv_img);
        tvName = $(R.id.tv_name);
        tvDelete = $(R.id.tv_del_guide);
        tvOpenFile = $(R.id.tv_open);
        // The delete handler comes from the caller and is attached once per holder, not per bind.
        tvDelete.setOnClickListener(onDelete);
    }

    @Override
    public void setData(DownloadCityGuideInfo item) {
        super.setData(item);
        // Placeholder and error use the same default country background, so a missing or failed
        // path looks the same. The corners are rounded with radius 15 and margin 0.
        Glide.with(mContext)
                .load(item.getImgPath())
                .placeholder(R.drawable.bg_default_country)
                .error(R.drawable.bg_default_country)
                .bitmapTransform(new CenterCrop(mContext),
                        new RoundedCornersTransformation(mContext, 15, 0, RoundedCornersTransformation.CornerType.TOP))
                .into(ivImg);
        // The tag is reset on every bind, so a recycled holder hands the handler its current item
        // rather than an earlier one.
        tvDelete.setTag(item);
    }
}
