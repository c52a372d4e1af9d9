/*
 * Binds people entries into EasyRecyclerView rows of layout item_trve. Each entry shows a
 * circle-cropped avatar, a nickname, a description and a latest-program line. OnCreateViewHolder
 * builds one AnchorListViewHolder per row, which caches its four views. setData rewrites all of
 * them on every bind.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.AnchorsResponse;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class AnchorListAdapter extends RecyclerArrayAdapter<AnchorsResponse> {

    private Context mContext;

    public AnchorListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnchorListViewHolder(mContext, parent);
    }

    /**
     * An inner class so it can be created by the enclosing adapter's OnCreateViewHolder.
     */
    class AnchorListViewHolder extends BaseViewHolder<AnchorsResponse> {

        private Context mContext;

        private ImageView ivImg;
        private TextView tvName;
        private TextView tvDesc;
        private TextView tvContent;

        public AnchorListViewHolder(Context context, ViewGroup parent) {
            super(parent, R.layout.item_trve);
            this.mContext = context;
            ivImg = (ImageView) $(R.id.iv_img);
            tvName = (TextView) $(R.id.tv_name);
            tvDesc = (TextView) $(R.id.tv_desc);
            tvContent = (TextView) $(R.id.tv_content);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void setData(AnchorsResponse data) {
            super.setData(data);
            // The same default drawable serves as both placeholder and error image, so a row whose
            // avatar is missing or fails to load still shows a picture.
            Glide.with(mContext)
                    .load(data.getAvatar())
                    .bitmapTransform(new CropCircleTransformation(mContext))
                    .placeholder(R.drawable.bg_default_top_map)
                    .error(R.drawable.bg_default_top_map)
                    .into(ivImg);
            tvName.setText(data.getNickname());
            tvDesc.setText(data.getDescription());
            String latest_program = data.getLatest_program();
            // TextUtils.isEmpty treats both null and "" as empty, so either case falls to the else
            // branch.
            if (!TextUtils.isEmpty(latest_program)) {
                // Prefixes a fixed 最近更新： label to the latest program name.
                tvContent.setText("最近更新：" + latest_program);
            } else {
                // Set on every bind so a recycled row never keeps the previous entry's
                // latest-program text.
                tvContent.setText(" ");
            }

        }
    }
}
