/*
 * Recycler adapter for topic items, where each TJViewHolder row shows the topic image and the
 * topic title. The image is center-cropped, rounded on all corners and cross-faded in.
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
import com.melrevik.mjtt_an_pro.entity.PlayTjPagInfo;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TJListAdapter extends RecyclerArrayAdapter<PlayTjPagInfo.DataBean> {

    private Context mContext;

    public TJListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new TJViewHolder(mContext, parent);
    }


    class TJViewHolder extends BaseViewHolder<PlayTjPagInfo.DataBean> {

        private ImageView tj_image;
        private TextView tj_name;
        /**
         * This is the holder's own copy of the context, which hides the adapter's field of the
         * same name, and Glide is given this copy.
         */
        private Context mContext;

        public TJViewHolder(Context context, ViewGroup parent) {
            super(parent, R.layout.item_tj_list_view);
            this.mContext = context;
            tj_image = $(R.id.tj_image);
            tj_name = $(R.id.tj_name);
        }

        @Override
        public void setData(PlayTjPagInfo.DataBean data) {
            super.setData(data);

            // The transformations apply in order, so the corners are cut from the already cropped
            // image, with radius 20 and margin 0.
            Glide.with(mContext).
                    load(data.getTopic_image()).
                    crossFade().
                    bitmapTransform(new CenterCrop(mContext),
                            new RoundedCornersTransformation(mContext, 20, 0,
                                    RoundedCornersTransformation.CornerType.ALL)).
                    into(tj_image);
            tj_name.setText(data.getTopic_title());

        }
    }
}
