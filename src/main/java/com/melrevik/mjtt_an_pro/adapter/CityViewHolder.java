/*
 * Binds one city card: the name, an optional English name, an image with rounded top corners, and
 * a tag when the city's id is in the list of cities with a guide. On the download page the image
 * source is chosen in order: the path cached on the item, then the path stored in the database,
 * then the online image. The choice is written back into the item, so later binds of the same item
 * skip the database lookup.
 */
package com.melrevik.mjtt_an_pro.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.util.DBUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.xutils.common.util.LogUtil;

public class CityViewHolder extends BaseViewHolder<CityResponse> {
    private Context mContext;

    private TextView tv_country;
    private TextView tvEnName;
    private ImageView ri_img;

    private ImageView ivCityGuideTag;

    private List<Integer> haveCityGuideList;

    private boolean mDownloadPage;


    /**
     * downloadPage is fixed for the holder's lifetime. The guide-id list is supplied afterwards
     * through setHaveCityGuideList.
     */
    public CityViewHolder(Context context, ViewGroup parent, boolean downloadPage) {
        super(parent, R.layout.country_item);
        this.mContext = context;

        tv_country = $(R.id.tv_country);
        tvEnName = $(R.id.tv_en_name);
        ri_img = $(R.id.ri_img);

        ivCityGuideTag = $(R.id.iv_city_guide_tag);

        mDownloadPage = downloadPage;
    }

    @Override
    public void setData(CityResponse data) {
        super.setData(data);
        tv_country.setText(data.getName());
        // An empty English name hides its view so no blank line is left. Both branches set
        // visibility because holders are recycled.
        if (!TextUtils.isEmpty(data.getName_en())) {
            tvEnName.setVisibility(View.VISIBLE);
            tvEnName.setText(data.getName_en());
        } else {
            tvEnName.setVisibility(View.GONE);
        }


        String image = data.getImage();
        // The online image set above is used directly off the download page. On it, the value is
        // replaced by a local path when one is found.
        if (mDownloadPage) {
            //下载页面
            image = data.getImagePath();
            if (!TextUtils.isEmpty(image)) {
                LogUtil.d("下载页，有图片路径 " + data.getName());
            } else {
                LogUtil.d("下载页，查询图片路径 " + data.getName());
                image = DBUtil.getCityImagePath(data.getId());
                if (TextUtils.isEmpty(image)) {
                    image = data.getImage();
                    LogUtil.d("下载页，使用在线图片 " + data.getName());
                }
                // Even the online-image fallback is cached, so the next bind takes the first
                // branch and does not query the database again.
                data.setImagePath(image);
            }
        }

        Glide.with(mContext)
                .load(image)
                .crossFade()
                .placeholder(R.drawable.bg_default_country)
                .error(R.drawable.bg_default_country)
                .bitmapTransform(new CenterCrop(mContext),  new RoundedCornersTransformation(mContext, 15, 0, RoundedCornersTransformation.CornerType.TOP))
                .into(ri_img);

        // With no list, or when the id is absent from it, the tag is hidden.
        if (haveCityGuideList != null && haveCityGuideList.contains(data.getId())) {
            ivCityGuideTag.setVisibility(View.VISIBLE);
        } else {
            ivCityGuideTag.setVisibility(View.GONE);
        }
    }

    public void setHaveCityGuideList(List<Integer> cityGuideIdList) {
        this.haveCityGuideList = cityGuideIdList;
    }
}
