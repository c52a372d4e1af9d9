/*
 * Shows home-page questions as cards with a scene image, the question text and an underlined
 * location line, using the same row layout as the quiz list. Each bind either loads the scene's
 * image or resets to the default picture. It also sets the location line's visibility, so recycled
 * cards match their current entry.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.HomeQaPagInfo;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class QAListAdapter3 extends RecyclerArrayAdapter<HomeQaPagInfo.DataBean> {

    private Context mContext;

    public QAListAdapter3(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder; viewType is not consulted.
        return new DownloadQAViewHolder(mContext, parent);
    }

    class DownloadQAViewHolder extends BaseViewHolder<HomeQaPagInfo.DataBean> {

        private Context mContext;
        private ImageView ivImg;

        private TextView pa_city;
        private TextView pa_qa_txt;
        private LinearLayout sc_layout;
        public DownloadQAViewHolder(Context ctx, ViewGroup parent) {
            super(parent, R.layout.item_qa_list_view2);

            this.mContext = ctx;

            pa_city = $(R.id.pa_city);
            pa_qa_txt = $(R.id.pa_qa_txt);
            ivImg = $(R.id.iv_img);
            sc_layout = $(R.id.sc_layout);
        }

        @Override
        public void setData(HomeQaPagInfo.DataBean item) {
            super.setData(item);

            // Loads the scene image center-cropped, with only the top corners rounded at radius
            // 15. The default country picture shows while loading and on failure.
            if(item.getScene() != null) {
                    Glide.with(mContext).load(item.getScene().getImage())
                            .crossFade()
                            .placeholder(R.drawable.bg_default_country)
                            .error(R.drawable.bg_default_country)
                            .bitmapTransform(new CenterCrop(mContext), new RoundedCornersTransformation(mContext, 15, 0, RoundedCornersTransformation.CornerType.TOP))
                            .into(ivImg);
            } else {
                // Clearing first cancels any load started for an earlier entry, so a late result
                // cannot replace the default picture.
                Glide.clear(ivImg);
                ivImg.setImageResource(R.drawable.bg_default_country);
            }

            pa_qa_txt.setText(item.getQuestion());
            if(item.getScene() != null) {
                // The location line is hidden when the scene is missing or both its city and name
                // are empty.
                if(TextUtils.isEmpty(item.getScene().getCity_name()) && TextUtils.isEmpty(item.getScene().getName())){
                    sc_layout.setVisibility(View.GONE);
                }else {
                    sc_layout.setVisibility(View.VISIBLE);
                    // Null names become empty strings, so scene name "Old Town" with no city gives
                    // " • Old Town".
                    String cityName = item.getScene().getCity_name() != null ? item.getScene().getCity_name() : "";
                    String sceneName = item.getScene().getName() != null ? item.getScene().getName() : "";
                    SpannableString spa = new SpannableString(cityName + " • " + sceneName);
                    // Underlines the whole text, separator included.
                    spa.setSpan(new UnderlineSpan(), 0, spa.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    pa_city.setText(spa);
                }
            }else {
                sc_layout.setVisibility(View.GONE);
            }


        }
    }

}
