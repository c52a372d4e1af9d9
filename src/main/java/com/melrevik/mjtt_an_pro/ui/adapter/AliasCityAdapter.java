/*
 * Shows a RecyclerView of city cards, each with a rounded-corner image and a name. Taps on a card
 * go to the listener given at construction, along with the position and the city. The constructor
 * keeps the caller's list reference, so later changes to that list appear only after the caller
 * notifies the adapter.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.response.AliasCityInfo;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class AliasCityAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The constructor replaces this empty list with its argument, which may be null; getItemCount
     * then reports zero.
     */
    private List<AliasCityInfo> mList = new ArrayList<>();
    private Context mContext;
    private OnClickHisItemListener mListener;

    public AliasCityAdapter(Context context, List<AliasCityInfo> list, OnClickHisItemListener onClickHisItemListener) {
        mContext = context;
        this.mList = list;
        this.mListener = onClickHisItemListener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attach set to false gives the card the RecyclerView's
        // layout params without adding it twice.
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_aliacs_city, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        final AliasCityInfo aliasCityInfo = mList.get(position);
        GlideUtil.glideLoadImg(mContext, aliasCityInfo.getImage(), R.drawable.bg_default_country, (ImageView) holder.getView(R.id.city_image),
									   RoundedCornersTransformation.CornerType.ALL);
        holder.setText(R.id.city_name, aliasCityInfo.getName());
        // The position and city are captured at bind time and sent together, so the listener need
        // not look the city up again.
        holder.setOnClickListener(R.id.city_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickItem(position, aliasCityInfo);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public interface OnClickHisItemListener {
        void onClickItem(int position, AliasCityInfo response);
    }
}
