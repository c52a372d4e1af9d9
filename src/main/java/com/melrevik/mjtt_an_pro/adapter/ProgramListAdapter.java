/*
 * Shows a ranked list of programs with EasyRecyclerView. Each row loads a circular cover image and
 * shows the program name, its album name, the play count and a rank badge. The badge number comes
 * from the row's adapter position, so rank follows the order the items sit in the adapter.
 */
package com.melrevik.mjtt_an_pro.adapter;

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
            // The cover is cropped into a circle; bg_default_top_map shows while loading and also
            // when the load fails.
            Glide.with(mContext)
                    .load(data.getImage())
                    .bitmapTransform(new CropCircleTransformation(mContext))
                    .placeholder(R.drawable.bg_default_top_map)
                    .error(R.drawable.bg_default_top_map)
                    .into(ivImg);

            tvName.setText(data.getName());
            String info = data.getAnchor_album().getName();
            // Without an album name the description is set to a single space rather than left
            // untouched, so a reused row never keeps the previous item's album text.
            if (!TextUtils.isEmpty(info)) {
                tvDesc.setText("所属专辑：" + info);
            } else {
                tvDesc.setText(" ");
            }

            tvPlayTimes.setText(String.valueOf(data.getPlay_times()));

            // Position is zero based, so the first row shows 1. Ranks 1, 2 and 3 get their own
            // badge backgrounds and every later rank gets the default one; position 4 shows 5 on
            // bg_tag_def.
            int tag = getAdapterPosition() + 1;
            tvTag.setText(String.valueOf(tag));
            tvTag.setVisibility(View.VISIBLE);

            if (tag == 1) {
                tvTag.setBackgroundResource(R.drawable.bg_tag_1);
            } else if (tag == 2) {
                tvTag.setBackgroundResource(R.drawable.bg_tag_2);
            } else if (tag == 3) {
                tvTag.setBackgroundResource(R.drawable.bg_tag_3);
            } else {
                tvTag.setBackgroundResource(R.drawable.bg_tag_def);
            }

        }
    }
}
