/*
 * Shows recommended brochures as cards made of an image and a title. Tapping a card's image opens
 * TourBrochureActivity for that brochure and passes its brochure, country and city ids as extras.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.response.BrochureRecommendEntity;
import com.melrevik.mjtt_an_pro.ui.activity.brochure.TourBrochureActivity;
import com.melrevik.mjtt_an_pro.util.GlideUtil;

import java.util.List;

public class TourBrochureRecommendAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;
    private List<BrochureRecommendEntity> mDataList;

    public TourBrochureRecommendAdapter(Context context, List<BrochureRecommendEntity> list){
        this.mContext = context;
        this.mDataList = list;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each item is inflated from item_brochure_recommend and wrapped in the app's own
        // BaseViewHolder, which has the setText and setOnClickListener helpers used below.
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_brochure_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        final BrochureRecommendEntity bean = mDataList.get(position);
        GlideUtil.glideLoadImgDefRadius(mContext, bean.getImage(), (ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_name, bean.getTitle());
        // Only the image takes taps, not the title. The listener is set on every bind so it
        // captures the bean currently bound.
        holder.setOnClickListener(R.id.iv_img,view -> {
            Intent intent = new Intent(mContext, TourBrochureActivity.class);
            // These extra keys must match the ones the receiving activity reads.
            intent.putExtra("brochure_id", bean.getId());
            intent.putExtra("country_id", bean.getCountry());
            intent.putExtra("city_id", bean.getCity());
            mContext.startActivity(intent);
        });
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Calls that carry payloads skip rebinding; calls without payloads do a full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder,position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDataList == null ? 0 : mDataList.size();
    }
}
