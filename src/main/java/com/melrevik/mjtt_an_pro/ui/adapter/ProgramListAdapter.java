/*
 * Shows a ranked list of ProgramsResponse items. For each program, the inner holder loads its
 * image cropped to a circle and shows the name, the album name behind a fixed prefix, the play
 * count, and a rank badge numbered from 1. The first three ranks get their own badge backgrounds,
 * and all later ranks share a default one. The rank comes from the holder's adapter position
 * rather than from the data, so the order of items in the adapter defines the ranking.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;

import com.melrevik.mjtt_an_pro.response.ProgramsResponse;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ProgramListAdapter extends RecyclerArrayAdapter<ProgramsResponse> {
    private Context mContext;

    public ProgramListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProgramListViewHolder(mContext, parent);
    }

    class ProgramListViewHolder extends BaseViewHolder<ProgramsResponse> {
        private Context mContext;
        private ImageView ivImg;
        private TextView tvName;
        private TextView tvDesc;
        private TextView tvPlayTimes;
        private TextView tvTag;

        public ProgramListViewHolder(Context context, ViewGroup parent) {
            super(parent, R.layout.item_program);
            mContext = context;
            ivImg = $(R.id.iv_img);
            tvName = $(R.id.tv_name);
            tvDesc = $(R.id.tv_desc);
            tvPlayTimes = $(R.id.tv_play_times);
            tvTag = $(R.id.tv_tag);
        }

        @Override
        public void setData(ProgramsResponse data) {
            super.setData(data);
            // The same drawable serves as the placeholder while loading and as the fallback when
            // loading fails.
            Glide.with(mContext).load(data.getImage())
                    .bitmapTransform(new CropCircleTransformation(mContext))
                    .placeholder(R.drawable.bg_default_top_map)
                    .error(R.drawable.bg_default_top_map)
                    .into(ivImg);
            tvName.setText(data.getName());

            // getAnchor_album() is dereferenced directly, so every item needs an album object;
            // only its name may be empty.
            String name = data.getAnchor_album().getName();
            if (!TextUtils.isEmpty(name)) {
                tvDesc.setText("所属专辑：" + name);
            } else {
                // Text is still set when the album name is empty, so a recycled row does not keep
                // the previous album line.
                tvDesc.setText(" ");
            }

            tvPlayTimes.setText(String.valueOf(data.getPlay_times()));

            // e.g. adapter position 0 gives badge "1" on bg_tag_1, and position 3 gives "4" on
            // bg_tag_def. If RecyclerView has no position yet, it returns -1, which yields badge
            // "0" on the default background.
            int position = getAdapterPosition();
            int positionText = position + 1;
            tvTag.setText(String.valueOf(positionText));
            // Made visible on every bind, so the badge shows on every row.
            tvTag.setVisibility(View.VISIBLE);
            if (positionText == 1) {
                tvTag.setBackgroundResource(R.drawable.bg_tag_1);
            } else if (positionText == 2) {
                tvTag.setBackgroundResource(R.drawable.bg_tag_2);
            } else if (positionText == 3) {
                tvTag.setBackgroundResource(R.drawable.bg_tag_3);
            } else {
                tvTag.setBackgroundResource(R.drawable.bg_tag_def);
            }

        }
    }
}
