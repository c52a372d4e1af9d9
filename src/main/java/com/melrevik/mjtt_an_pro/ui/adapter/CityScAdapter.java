/*
 * Shows scenic spots from ScenicSpotResponse items as cards with a rounded image, a name, an
 * English name and a narration count. RecyclerArrayAdapter keeps the items and calls
 * OnCreateViewHolder to create a CityScHolder over item_city_sc_view. setData then fills that
 * holder for each item the library binds to it.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.melrevik.mjtt_an_pro.wight.imagerecongnition.Scanner;

public class CityScAdapter extends RecyclerArrayAdapter<ScenicSpotResponse> {

    private Context mContext;

    public CityScAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityScHolder(mContext,parent);
    }

    class CityScHolder extends BaseViewHolder<ScenicSpotResponse> {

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
        public void setData(ScenicSpotResponse data) {
            super.setData(data);
            // The image is centre-cropped first and then rounded on all corners, using a radius
            // from Scanner.dp2px(mContext, 8) and no margin.
            Glide.with(mContext)
                    .load(data.getImage())
                    .crossFade()
                    .bitmapTransform(new CenterCrop(mContext), new RoundedCornersTransformation(mContext, Scanner.dp2px(mContext, 8), 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(tj_image);
            tj_name.setText(data.getName());
            // The count shown is one more than getSubscenes(), so 3 sub-scenes display as 4个讲解.
            // The parentheses make the addition numeric before concatenation; without them the
            // text would read 31个讲解.
            sc_num.setText((data.getSubscenes()+1) + "个讲解");
            tj_en_name.setText(data.getName_en());
        }
    }

}
