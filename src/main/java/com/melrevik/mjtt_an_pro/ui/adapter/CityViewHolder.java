/*
 * Binds a CityResponse to a city tile with a name, an optional English name, a rounded image and a
 * city-guide badge. The image source depends on mDownloadPage, which is fixed at construction. On
 * the download page a local image path is preferred, resolved once and then remembered on the
 * entity. The badge reads a list of city ids, which must be supplied through setHaveCityGuideList
 * before setData to affect that bind.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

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

    private TextView tv_country;
    private TextView tvEnName;
    private ImageView ri_img;
    private ImageView ivCityGuideTag;
    private Context mContext;
    /**
     * 是否从下载页面加载图片
     */
    private boolean mDownloadPage;

    public CityViewHolder(Context context, ViewGroup itemView, boolean downloadPage) {
        super(itemView, R.layout.country_item);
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
        // The English name view is hidden (GONE, taking no space) when the name is null or empty.
        if (!TextUtils.isEmpty(data.getName_en())) {
            tvEnName.setVisibility(View.VISIBLE);
            tvEnName.setText(data.getName_en());
        } else {
            tvEnName.setVisibility(View.GONE);
        }


        String url = data.getImage();
        // On the download page the path is resolved in this order: the path already stored on the
        // entity, then DBUtil.getCityImagePath(id), then the online image. The chosen value is
        // written back with setImagePath, so a later bind of the same object takes the first
        // branch and skips the database query, even when the stored value is the online image.
        if (mDownloadPage) {
            url = data.getImagePath();
            if (!TextUtils.isEmpty(url)) {
                LogUtil.d("下载页，有图片路径 " + data.getName());
            } else {
                LogUtil.d("下载页，查询图片路径 " + data.getName());
                url = DBUtil.getCityImagePath(data.getId());
                if (TextUtils.isEmpty(url)) {
                    url = data.getImage();
                    LogUtil.d("下载页，使用在线图片 " + data.getName());
                }
                data.setImagePath(url);
            }
        }

        // One default drawable serves as the placeholder while loading and as the error image if
        // the load fails. The bitmap is centre-cropped and then rounded with a 15 px radius.
        Glide.with(mContext)
                .load(url)
                .crossFade()
                .placeholder(R.drawable.bg_default_country)
                .error(R.drawable.bg_default_country)
                .bitmapTransform(new CenterCrop(mContext), new RoundedCornersTransformation(mContext, 15, 0, RoundedCornersTransformation.CornerType.ALL))
                .into(ri_img);

        // A null list hides the badge for every city.
        if (haveCityGuideList != null && haveCityGuideList.contains(data.getId())) {
            ivCityGuideTag.setVisibility(View.VISIBLE);
        } else {
            ivCityGuideTag.setVisibility(View.GONE);
        }
    }

    /**
     * 设置具备城市导览路线的城市ID列表。如果列表中不包含就表示在列表中不显示城市导览的标识
     */
    private List<Integer> haveCityGuideList;

    public void setHaveCityGuideList(List<Integer> haveCityGuideList) {
        this.haveCityGuideList = haveCityGuideList;
    }
}
