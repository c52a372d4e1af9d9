/*
 * Builds a list of recommended scenes. It inflates search_recommend_list, empties its sc_ll_view
 * container, then adds one SearchRecommendCoView per scene. A tap on any tile is forwarded to the
 * single OnSCClickListener passed in. If the list or the listener is missing, the view stays
 * empty.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.SearchHotEntity;

import java.util.List;

public class SearchRecommendListView extends LinearLayout {
    private LinearLayout rootLayout;
    private LinearLayout sc_ll_view;

    public SearchRecommendListView(Context context) {
        super(context);
        initView(context, null, null);
    }

    public SearchRecommendListView(Context context, List<SearchHotEntity.DataBean.Scenes> data, OnSCClickListener listener) {
        super(context);
        initView(context, data, listener);
    }

    public interface OnSCClickListener {
        void onClick(SearchHotEntity.DataBean.Scenes scenes);
    }

    private void initView(Context context, List<SearchHotEntity.DataBean.Scenes> data, OnSCClickListener listener) {
        // Both are required: without either, nothing is inflated, so the forwarding below never
        // sees a null listener.
        if (data == null || listener == null)
            return;
        LayoutInflater.from(context).inflate(R.layout.search_recommend_list, this);
        rootLayout = findViewById(R.id.sc_root);
        sc_ll_view = findViewById(R.id.sc_ll_view);
        // Clears the container first, so only tiles for this list remain, even if the inflated
        // layout put children there.
        sc_ll_view.removeAllViews();
        // Tiles follow list order. An empty list gives an empty container, and a null entry gives
        // an empty tile with no click handler.
        for (int i = 0; i < data.size(); i++) {
            SearchHotEntity.DataBean.Scenes scenes = data.get(i);
            // Each tile's listener forwards the tapped scene unchanged to this view's listener.
            sc_ll_view.addView(new SearchRecommendCoView(getContext(), scenes, new SearchRecommendCoView.OnSCClickListener() {
                @Override
                public void onClick(SearchHotEntity.DataBean.Scenes scenes) {
                    if (listener!=null){
                        listener.onClick(scenes);
                    }
                }
            }));
        }
    }
}
