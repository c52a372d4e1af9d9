/*
 * Builds a collapsible continent row: a header with image, name and bag count, and beneath it a
 * tag flow of the continent's countries. Tapping the header toggles the tags. Tapping a tag passes
 * that country to the listener given at construction.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.CityBroCountryEntryInfo;
import com.melrevik.mjtt_an_pro.ui.adapter.CityBagCountAdapter;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.wight.flowtag.FlowTagLayout;
import com.melrevik.mjtt_an_pro.wight.flowtag.OnTagClickListener;

import java.util.ArrayList;
import java.util.List;

public class BagContinentView extends LinearLayout {

    private Context mContext;
    private List<CityBroCountryEntryInfo.DataBean.CountryListBean> mCountList = new ArrayList<>();
    private CityBroCountryEntryInfo.DataBean bean;
    private FlowTagLayout countLayout;
    private CityBagCountAdapter mCountAdapter;
    private LinearLayout content_layout;
    private ImageView iv_con;
    private TextView tv_num, tv_con;
    private OnHisClickListener tagClickListener;

    /**
     * All setup happens in the constructor. With a null entity nothing is inflated, leaving an
     * empty LinearLayout.
     */
    public BagContinentView(Context context, CityBroCountryEntryInfo.DataBean entity, OnHisClickListener tagClickListener) {
        super(context);
        this.mContext = context;
        this.bean = entity;
        this.tagClickListener = tagClickListener;
        initView(context, entity, tagClickListener);
    }


    private void initView(Context context, CityBroCountryEntryInfo.DataBean entity, OnHisClickListener tagClickListener) {
        if (entity != null) {
            // The list field is replaced by the entity's own list, and the adapter is filled from
            // that same list below, so tag positions index the same items.
            mCountList = entity.getCountry_list();
            LayoutInflater.from(context).inflate(R.layout.view_bag_continent, this);
            countLayout = (FlowTagLayout) findViewById(R.id.country_tags);
            content_layout = (LinearLayout) findViewById(R.id.content_layout);
            iv_con = (ImageView) findViewById(R.id.iv_con);
            tv_num = (TextView) findViewById(R.id.tv_num);
            tv_con = (TextView) findViewById(R.id.tv_con);
            // Overrides the adapter's delete callback with an empty body, so delete clicks do
            // nothing here.
            mCountAdapter = new CityBagCountAdapter(mContext) {
                @Override
                public void onDeleteClick(int position) {

                }
            };
            countLayout.setAdapter(mCountAdapter);
            mCountAdapter.addAll(mCountList);
            countLayout.setOnTagClickListener(new OnTagClickListener() {
                @Override
                public void onItemClick(FlowTagLayout parent, View view, int position) {
                    // The listener may be null, and then taps are ignored. The position comes from
                    // the tag layout and is used directly as an index into mCountList.
                    if (tagClickListener != null) {
                        tagClickListener.onClick(mCountList.get(position));
                    }
                }

            });
            // The bag count is shown with a fixed unit suffix, so 7 becomes 7 followed by the
            // unit.
            tv_num.setText(entity.getBag_count() + "个");
            tv_con.setText(entity.getName());
            GlideUtil.glideLoadImgDefRadius(context, entity.getImage(), iv_con);

            content_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any state other than VISIBLE counts as hidden, so an INVISIBLE tag layout
                    // becomes VISIBLE on the first tap.
                    if (countLayout.getVisibility() == VISIBLE) {
                        countLayout.setVisibility(GONE);
                    } else {
                        countLayout.setVisibility(VISIBLE);
                    }

                }
            });
        }
    }

    public interface OnHisClickListener {
        void onClick(CityBroCountryEntryInfo.DataBean.CountryListBean entity);
    }
}
