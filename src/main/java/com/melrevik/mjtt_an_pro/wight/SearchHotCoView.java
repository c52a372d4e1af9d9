/*
 * Builds one hot-country tile. The constructor inflates search_hotcoview, shows the country's name
 * and loads its image through GlideUtil. A tap on the root layout reports the country to
 * OnSCClickListener. SearchHotListView adds one tile per country and forwards these taps to its
 * own listener. A missing country or listener leaves the tile empty.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.SearchHotEntity;
import com.melrevik.mjtt_an_pro.util.GlideUtil;

public class SearchHotCoView extends LinearLayout {
    private ImageView bigbg;
    private TextView name;
    private LinearLayout rootLayout;


    public SearchHotCoView(Context context) {
        super(context);
        initView(context, null, null);
    }

    public SearchHotCoView(Context context, SearchHotEntity.DataBean.HotCountriesBean.Countries bean, OnSCClickListener listener) {
        super(context);
        initView(context, bean, listener);
    }

    public interface OnSCClickListener {
        void onClick(SearchHotEntity.DataBean.HotCountriesBean.Countries country);
    }

    private void initView(Context context, SearchHotEntity.DataBean.HotCountriesBean.Countries bean, OnSCClickListener listener) {
        // Both are required: without either, nothing is inflated and the tile has no click
        // handler.
        if (bean == null || listener == null)
            return;
        LayoutInflater.from(context).inflate(R.layout.search_hotcoview, this);
        rootLayout = findViewById(R.id.sc_root);
        bigbg = findViewById(R.id.sc_img);
        name =  findViewById(R.id.tv_sc);
        name.setText(bean.getName());
        // bigbg only exists after the inflate above, so the load has to follow it.
        GlideUtil.glideLoadImgDefRadius(context,bean.getImage(),bigbg);
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.getId();
                // The country captured at construction is the one reported.
                listener.onClick(bean);
            }
        });
    }
}
