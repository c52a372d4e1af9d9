/*
 * Builds one recommended scene tile for search. The constructor inflates search_recommendcoview
 * and shows the scene name, the spot count with a fixed label, and the scene image. A tap on the
 * root layout reports the scene to OnSCClickListener. SearchRecommendListView adds one of these
 * per scene. If the scene or the listener is missing, the tile stays empty.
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

public class SearchRecommendCoView extends LinearLayout {
    private ImageView bigbg;
    private TextView name;
    private TextView sc_tag;

    private LinearLayout rootLayout;


    public SearchRecommendCoView(Context context) {
        super(context);
        initView(context, null, null);
    }

    public SearchRecommendCoView(Context context, SearchHotEntity.DataBean.Scenes bean, OnSCClickListener listener) {
        super(context);
        initView(context, bean, listener);
    }

    public interface OnSCClickListener {
        void onClick(SearchHotEntity.DataBean.Scenes scenes);
    }

    private void initView(Context context, SearchHotEntity.DataBean.Scenes bean, OnSCClickListener listener) {
        // Both are required: without either, nothing is inflated and the tile has no click
        // handler.
        if (bean == null || listener == null)
            return;
        LayoutInflater.from(context).inflate(R.layout.search_recommendcoview, this);
        rootLayout = findViewById(R.id.sc_root);
        bigbg = findViewById(R.id.sc_img);
        name =  findViewById(R.id.tv_sc);
        sc_tag =  findViewById(R.id.sc_tag);
        name.setText(bean.getName());
        // The count comes first and the fixed label follows; concatenation turns the count into
        // text, so setText does not treat it as a resource id.
        sc_tag.setText(bean.getSpot_sum()+"处讲解");
        GlideUtil.glideLoadImgDefRadius(context,bean.getImage(),bigbg);
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.getId();
                // The scene captured at construction is the one reported.
                listener.onClick(bean);
            }
        });
    }
}
