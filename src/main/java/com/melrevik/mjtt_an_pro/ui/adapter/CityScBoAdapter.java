/*
 * Shows museums from SearchRecs.MuseumListBean items in item_city_sc_view, the same card layout
 * that CityScAdapter uses, with a rounded image, a name and an English name. RecyclerArrayAdapter
 * keeps the items and creates one CityScHolder per row through OnCreateViewHolder. It then passes
 * each bound item to setData, which starts the image load and fills the text views.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.SearchRecs;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.melrevik.mjtt_an_pro.wight.imagerecongnition.Scanner;

public class CityScBoAdapter extends RecyclerArrayAdapter<SearchRecs.MuseumListBean> {

    private Context mContext;

    public CityScBoAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityScHolder(mContext,parent);
    }

    class CityScHolder extends BaseViewHolder<SearchRecs.MuseumListBean> {

        private ImageView tj_image;
        private TextView tj_name,tj_en_name,sc_num;
        private Context mContext;

        public CityScHolder(Context context, ViewGroup itemView) {
            super(itemView, R.layout.item_city_sc_view);
            mContext = context;
            tj_image = $(R.id.tj_image);
            tj_name = $(R.id.tj_name);
            tj_en_name = $(R.id.tj_en_name);
            sc_num = $(R.id.sc_num);
        }

        @Override
        public void setData(SearchRecs.MuseumListBean data) {
            super.setData(data);
            // Cropping runs before rounding, so the rounded corners sit on the edges of the
            // cropped image. The radius comes from Scanner.dp2px(mContext, 8), and the margin is
            // zero.
            Glide.with(mContext)
                    .load(data.getImage())
                    .crossFade()
                    .bitmapTransform(new CenterCrop(mContext), new RoundedCornersTransformation(mContext, Scanner.dp2px(mContext, 8), 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(tj_image);
            tj_name.setText(data.getName());
            // The count view from the shared layout is hidden on every bind, so these cards show
            // only the image and the two names.
            sc_num.setVisibility(View.GONE);
            tj_en_name.setText(data.getName_en());
        }
    }

}
