/*
 * Binds a list of CityRouteInfo entries to cards that show a rounded cover image and a route name.
 * The EasyRecyclerView RecyclerArrayAdapter stores the items and calls OnCreateViewHolder for each
 * new row, which builds a CityRouteHolder over item_city_route_view. The library then hands each
 * item to setData, which starts an asynchronous Glide load of the intro image and sets the name.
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
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CityRouteAdapter extends RecyclerArrayAdapter<CityRouteInfo> {

    private Context mContext;

    public CityRouteAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter's context is passed on because the holder needs it to build the Glide
        // request and the bitmap transformations.
        return new CityRouteHolder(mContext,parent);
    }

    class CityRouteHolder extends BaseViewHolder<CityRouteInfo> {

        private ImageView tj_image;
        private TextView tj_name;
        private Context mContext;

        public CityRouteHolder(Context context, ViewGroup itemView) {
            super(itemView, R.layout.item_city_route_view);
            this.mContext = context;
            tj_image = $(R.id.tj_image);
            tj_name = $(R.id.tj_name);
        }

        @Override
        public void setData(CityRouteInfo data) {
            super.setData(data);
            // Transformations run in the order given: the bitmap is centre-cropped to the view
            // first, then its corners are rounded with a 20 px radius and no margin, so the
            // rounding falls on the cropped edges.
            Glide.with(mContext)
                    .load(data.getIntro_image())
                    .crossFade()
                    .bitmapTransform(new CenterCrop(mContext), new RoundedCornersTransformation(mContext, 20, 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(tj_image);
            tj_name.setText(data.getName());
        }
    }

}
