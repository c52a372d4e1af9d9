/*
 * Shows recommended destination brochures as a list of rounded images with titles. Tapping an
 * image opens TourBrochureActivity for that brochure, passing its id along with its country and
 * city so the screen knows which brochure to load.
 */
package com.melrevik.mjtt_an_pro.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.response.BrochureRecommendEntity;
import com.melrevik.mjtt_an_pro.ui.brochure.TourBrochureActivity;
import com.melrevik.mjtt_an_pro.util.GlideUtil;

import java.util.List;

/**
 * 热门目的地攻略Adapter
 */
public class TourBrochureRecommendAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;
    private List<BrochureRecommendEntity> mDataList;

    public TourBrochureRecommendAdapter(Context mContext, List<BrochureRecommendEntity> list) {
        this.mContext = mContext;
        this.mDataList = list;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_brochure_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Each row shows the entry at the same index in the list given to the constructor.
        BrochureRecommendEntity recommendEntity = mDataList.get(position);
        //使用Glide 显示圆角图片；不使用系统CircleImageView
        GlideUtil.glideLoadImgDefRadius(mContext, recommendEntity.getImage(),
                (ImageView) holder.getView(R.id.civ_image));
        holder.setText(R.id.tv_name, recommendEntity.getTitle());
        // Only the image responds to taps. The three extra keys are how the brochure screen learns
        // which brochure, country and city to show.
        holder.setOnClickListener(R.id.civ_image, v -> {
            Intent intent = new Intent(mContext, TourBrochureActivity.class);
            intent.putExtra("brochure_id",recommendEntity.getId());
            intent.putExtra("country_id",recommendEntity.getCountry());
            intent.putExtra("city_id",recommendEntity.getCity());
            mContext.startActivity(intent);
        });
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // A bind with payloads changes nothing; an empty payload list falls back to the full bind
        // above.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return mDataList == null ? 0 : mDataList.size();
    }
}
