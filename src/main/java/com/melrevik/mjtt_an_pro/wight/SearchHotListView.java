/*
 * Builds one hot-countries section. It inflates search_hotlist, shows the section title, wires a
 * "more" link and appends one SearchHotCoView per country into sc_ll_view. A single
 * OnSCClickListener receives both kinds of tap: onClick with the tapped country, and onMoreClick
 * with the section's id. If the bean or the listener is missing, the view stays empty.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.SearchHotEntity;

public class SearchHotListView extends LinearLayout {
    private LinearLayout rootLayout;
    private LinearLayout sc_ll_view;

    private TextView more;
    private TextView hotTitle;


    public SearchHotListView(Context context) {
        super(context);
        initView(context, null, null);
    }

    public SearchHotListView(Context context, SearchHotEntity.DataBean.HotCountriesBean bean, OnSCClickListener listener) {
        super(context);
        initView(context, bean, listener);
    }

    public interface OnSCClickListener {
        void onClick(SearchHotEntity.DataBean.HotCountriesBean.Countries country);
        void onMoreClick(int key);
    }

    private void initView(Context context, SearchHotEntity.DataBean.HotCountriesBean bean, OnSCClickListener listener) {
        // Because the listener is required here, the later listener != null checks always pass.
        if (bean == null || listener == null)
            return;
        LayoutInflater.from(context).inflate(R.layout.search_hotlist, this);
        rootLayout = findViewById(R.id.sc_root);
        sc_ll_view = findViewById(R.id.sc_ll_view);
        more = findViewById(R.id.more_list);
        hotTitle = findViewById(R.id.hot_title);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    // Reports the section's id, not a country, so the caller can tell which
                    // section asked for more.
                    listener.onMoreClick(bean.getId());
                }
            }
        });
        hotTitle.setText(bean.getTitle());
        // Tiles are appended in list order, and getCountries() must not return null. An empty list
        // leaves the row empty, and a null entry yields an empty tile with no click handler.
        for (int i = 0; i < bean.getCountries().size(); i++) {
            SearchHotEntity.DataBean.HotCountriesBean.Countries country = bean.getCountries().get(i);
            // Each tile gets its own small listener that forwards the tapped country to this
            // section's listener.
            sc_ll_view.addView(new SearchHotCoView(getContext(), country, new SearchHotCoView.OnSCClickListener() {
                @Override
                public void onClick(SearchHotEntity.DataBean.HotCountriesBean.Countries country) {
                    if (listener!=null){
                        listener.onClick(country);
                    }
                }
            }));
        }
    }
}
